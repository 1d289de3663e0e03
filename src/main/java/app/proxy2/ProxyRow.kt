/*
 * Wraps a monitored proxy as a row for the proxy list.
 */
package app.proxy2

import app.proxy.MonitorItem

data class ProxyRow(val item: MonitorItem) : ListItem()
