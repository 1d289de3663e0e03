// Stand-in for the Compose UI fastJoinToString helper.
package strings

object TextJoiner {
    fun join(separator: String, list: List<*>) = list.joinToString(separator)
}
