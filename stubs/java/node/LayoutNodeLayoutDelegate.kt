// Stand-in for Compose UI LayoutNodeLayoutDelegate (placement side, internal).
package node

abstract class LayoutNodeLayoutDelegate(val layoutNode: LayoutNode) {
    abstract fun outerCoordinator(): NodeCoordinator
}
