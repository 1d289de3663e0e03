// Stand-in for the Compose runtime ProvidedValue (CompositionLocal provider request).
package app.thread

class ValueRequest(val _maybeValue: Any?, val isProvided: Boolean, val isUnset: Boolean, val policy: SnapshotMutationPolicy<Any?>?)
