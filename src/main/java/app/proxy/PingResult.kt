/*
 * Pairs a candidate server with the ping time measured for it.
 */
package app.proxy

data class PingResult(val candidate: VlessCandidate, val pingMs: Long)
