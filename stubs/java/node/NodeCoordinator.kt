// Stand-in for Compose UI NodeCoordinator (internal).
package node

abstract class NodeCoordinator {
    var wrappedBy: NodeCoordinator? = null
    var placementScope: layout.PlacementScope? = null
    var apparentToRealOffset = 0L
    abstract fun placeAt(position: Long, zIndex: Float, layerBlock: ((Any?) -> Unit)?)
}
