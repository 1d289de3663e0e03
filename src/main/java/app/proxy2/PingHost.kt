package app.proxy2

import java.net.InetSocketAddress
import java.net.Socket

/** Time in ms (at least 1) of a TCP connect to host:port within [timeoutMs]; -1 when it fails. */
fun pingHost(port: Int, host: String, timeoutMs: Int): Long {
    val start = System.nanoTime()
    return try {
        Socket().use { it.connect(InetSocketAddress(host, port), timeoutMs) }
        ((System.nanoTime() - start + 999_999L) / 1_000_000L).coerceAtLeast(1L)
    } catch (e: Exception) {
        -1L
    }
}
