// Stand-in for the Material MaterialShapeDrawable (setParentAbsoluteElevation target).
package u9

open class ShapeDrawable(val drawableState: ShapeDrawableState) {
    open fun refresh() {
    }
}
