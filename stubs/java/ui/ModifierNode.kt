// Stand-in for Compose UI Modifier.Node.
package ui

open class ModifierNode {
    var kindSet = 0
    var aggregateChildKindSet = 0
    var parent: ModifierNode? = null
    @JvmField var attached = false
}
