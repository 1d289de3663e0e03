// Stand-in for R8 throw outlines of several libraries (collection bounds checks, Tink, casts).
package app.dispatch

object ErrorReporter2 {
    @JvmStatic fun fail(message: String): Nothing = throw IndexOutOfBoundsException(message)
    @JvmStatic fun failOrder(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun report(): Nothing = throw IllegalStateException()
    @JvmStatic fun reportError(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun reportUnexpected(): Nothing = throw ClassCastException()
}
