/*
 * Pairs a protocol type with an optional list tag as a value-equal key.
 */
package app.proxy2

import app.proxy.ProxyType

data class SectionKey(@JvmField val protocolType: ProxyType, @JvmField val listTag: String?)
