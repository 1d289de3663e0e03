// Stand-in for Compose UI LayoutNode (internal).
package node

class LayoutNode(val nodes: NodeChain)
