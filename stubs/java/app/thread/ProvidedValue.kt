// Stand-in for the Compose runtime StaticValueHolder.
package app.thread

class ProvidedValue(val value: Any?) : StateHolder
