// Stand-in for a Compose UI LayoutCoordinates wrapper around a NodeCoordinator (internal).
package node

class CoordinatorHandle(val coordinator: NodeCoordinator)
