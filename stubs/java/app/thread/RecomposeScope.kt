// Stand-in for the Compose runtime RecomposeScopeImpl (internal).
package app.thread

class RecomposeScope(val currentGeneration: Int) {
    var trackedEntries: androidx.collection.MutableObjectIntMap<Any?>? = null
    var trackedItems: MutableSet<Any?>? = null
}
