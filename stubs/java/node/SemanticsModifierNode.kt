// Stand-in for Compose UI SemanticsModifierNode.
package node

interface SemanticsModifierNode {
    val shouldClearDescendantSemantics: Boolean
    val shouldMergeDescendantSemantics: Boolean
    fun applySemantics(config: semantics.SemanticsConfiguration)
}
