// Stand-in for the Compose runtime CompositionImpl as a scope observer (internal).
package app.thread

class ObservingListener : DialogButtonListener {
    val observations = ScopeMap()
    val dependencies = ScopeMap()
}
