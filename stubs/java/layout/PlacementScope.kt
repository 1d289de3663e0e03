// Stand-in for Compose UI Placeable.PlacementScope.
package layout

class PlacementScope {
    companion object {
        fun markPlacement(scope: PlacementScope?, placeable: node.NodeCoordinator) {
        }
    }
}
