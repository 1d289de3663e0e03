// Stand-in for the Compose runtime composeRuntimeError outline.
package app.thread

object StateChecks {
    fun runtimeError(message: String): Nothing = throw IllegalStateException(message)
}
