// Stand-in for the Compose throwIllegalArgumentException outline.
package app.dispatch

object ArgumentErrorReporter {
    @JvmStatic fun report(message: String): Nothing = throw IllegalArgumentException(message)
}
