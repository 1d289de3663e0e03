package app.proxy2

/** The settings adapter's one callback. */
class SingleActionCallback(val action: (Any?) -> Any?)
