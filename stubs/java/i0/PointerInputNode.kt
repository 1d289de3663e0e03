// Stand-in for Compose UI Modifier.Node (pointer-input node, internal).
package i0

open class PointerInputNode(val layoutNode: b1.LayoutNode) {
    var isAttached = false
    val node get() = this
}
