// Stand-in for Compose UI placement of a layout node with an optional layer block (internal).
package node

class Placement(val position: Long, val layerBlock: ((Any?) -> Unit)?)
