// Stand-in for Compose UI SemanticsNode.
package semantics

class SemanticsNode(val id: Int, val config: SemanticsConfiguration)
