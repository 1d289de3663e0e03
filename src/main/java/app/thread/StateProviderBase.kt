/*
 * Reconciles a requested value with the holder registered for it, reusing a compatible holder and
 * otherwise making a new one. store is a StateObserver built from onChange.
 */
package app.thread

abstract class StateProviderBase(
    onChange: () -> Unit,
) {
    val store = StateObserver(onChange)

    abstract fun providerFor(value: Any?): ValueRequest

    fun reconcile(key: ValueRequest, registered: StateHolder?): StateHolder {
        var element: StateHolder? = null

        // A provided request keeps its ProvidedState and writes the new value into its state, or
        // null when unset.
        if (registered is ProvidedState) {
            if (key.isProvided) {
                element = registered.also {
                    it.state.value = if (key.isUnset) null
                    else key._maybeValue ?: StateChecks.runtimeError("Unexpected form of a provided value")
                }
            }
        } else if (registered is ProvidedValue) {
            // A plain value is reused only when it equals the one held: 5 against ProvidedValue(5)
            // keeps it, while 6 yields a new ProvidedValue(6).
            if (key.isUnset || key._maybeValue != null) {
                if (!key.isProvided) {
                    val provided = if (key.isUnset) null
                    else key._maybeValue ?: StateChecks.runtimeError("Unexpected form of a provided value")
                    element = registered.takeIf {
                        provided == it.value
                    }
                }
            }
        }

        if (element == null) {
            return if (key.isProvided) {
                // Without a policy, the new state compares values structurally.
                ProvidedState(ParcelableMutableState(key._maybeValue, key.policy ?: structuralEqualityPolicy()))
            } else {
                ProvidedValue(
                    if (key.isUnset) null
                    else key._maybeValue ?: StateChecks.runtimeError("Unexpected form of a provided value")
                )
            }
        }

        return element
    }
}
