// Stand-in for Compose UI NodeChain (internal).
package b1

class NodeChain(val coordinator: Any?)
