// Stand-in for Compose UI NodeChain (internal).
package node

class NodeChain(val head: ui.ModifierNode, val tail: ui.ModifierNode?)
