// Stand-in for Compose UI SemanticsConfiguration.
package semantics

class SemanticsConfiguration {
    val props = HashMap<Any, Any?>()
    var isClearingSemantics = false
    var isMergingSemanticsOfDescendants = false
}
