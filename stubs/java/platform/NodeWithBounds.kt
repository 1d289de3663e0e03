// Stand-in for Compose UI SemanticsNodeWithAdjustedBounds.
package platform

class NodeWithBounds(val node: semantics.SemanticsNode?)
