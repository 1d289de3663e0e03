/*
 * Pairs a list URL with the kind of list it supplies.
 */
package app.proxy

data class MonitorSource(val url: String, val category: ListKind)
