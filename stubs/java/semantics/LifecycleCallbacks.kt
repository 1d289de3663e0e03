// Stand-in for Compose UI SemanticsConfiguration.
package semantics

class LifecycleCallbacks {
    var isClearingSemantics = false
    var isMergingSemanticsOfDescendants = false
}
