// Stand-in for Compose UI requireLayoutNode (DelegatableNode extension).
package app.util

fun i0.PointerInputNode.findNode(): b1.LayoutNode = layoutNode
