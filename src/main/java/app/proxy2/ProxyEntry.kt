package app.proxy2

/** A row of the settings list (ProxyListAdapter2); the list is never filled, so it carries nothing. */
class ProxyEntry
