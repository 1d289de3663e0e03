// Stand-in for the Compose UI geometry Offset.
package l0

data class Offset(val x: Float, val y: Float) {
    companion object {
        val Zero = Offset(0f, 0f)
    }
}
