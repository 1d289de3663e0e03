// Stand-in for the Compose runtime DynamicValueHolder.
package app.thread

class ProvidedState(val state: ParcelableMutableState) : StateHolder
