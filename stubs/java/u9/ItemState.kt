// Stand-in for the Material MaterialShapeDrawable (setParentAbsoluteElevation target).
package u9

open class ItemState(val itemConfig: ItemConfig) {
    open fun refresh() {
    }
}
