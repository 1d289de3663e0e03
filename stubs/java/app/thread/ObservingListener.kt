// Stand-in for the Compose runtime CompositionImpl as a scope observer (internal).
package app.thread

class ObservingListener : ScopeObserver {
    val observations = ScopeMap()
    val dependencies = ScopeMap()
}
