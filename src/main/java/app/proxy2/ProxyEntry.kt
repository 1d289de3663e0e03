package app.proxy2

/** A row of the settings list (SettingsListAdapter); the list is never filled, so it carries nothing. */
class ProxyEntry
