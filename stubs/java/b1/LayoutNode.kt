// Stand-in for Compose UI LayoutNode (internal).
package b1

class LayoutNode(val nodeChain: NodeChain) {
    var owner: Any? = null
    var parent: LayoutNode? = null
}
