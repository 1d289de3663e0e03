// Stand-in for R8 throw outlines of several libraries (Compose runtime, Firebase, Glide, protobuf).
package app.dispatch

object ErrorReporter {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun illegalState(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun report(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun reportUnexpected(value: Any?, message: String): Nothing = throw IllegalStateException(message + value)
}
