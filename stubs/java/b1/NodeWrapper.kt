// Stand-in for Compose UI NodeCoordinator as LayoutCoordinates (internal).
package b1

abstract class NodeWrapper(val node: i0.PointerInputNode, val size: android.util.Size) {
    abstract fun localToWindow(relativeToLocal: l0.Offset): l0.Offset
}
