// Stand-in for Compose UI LayoutNodeLayoutDelegate (placement side, internal).
package node

abstract class SectionKey(val layoutNode: LayoutNode) {
    abstract fun outerCoordinator(): NodeCoordinator
}
