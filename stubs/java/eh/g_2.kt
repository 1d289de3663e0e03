// Stand-in for the private cell-state symbols of kotlinx.coroutines BufferedChannelKt (shrunk name), reached by reflection.
package eh

object g_2 {
    private fun symbol(name: String): Any = Class.forName("kotlinx.coroutines.channels.BufferedChannelKt").getDeclaredMethod(name).invoke(null)

    @JvmField val m = symbol("access\$getSUSPEND\$p")
    @JvmField val n = symbol("access\$getSUSPEND_NO_WAITER\$p")
    @JvmField val o = symbol("access\$getFAILED\$p")
}
