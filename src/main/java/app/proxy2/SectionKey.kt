package app.proxy2

import app.proxy.ProxyType

/**
 * Equality covers both fields, so a null listTag forms its own key.
 */
data class SectionKey(val protocolType: ProxyType, val listTag: String?)
