// Stand-in for the Material MaterialShapeDrawable state (elevation overlay, parent elevation).
package u9

class ShapeDrawableState(val elevationOverlayProvider: k9.ElevationOverlayProvider?) {
    var parentAbsoluteElevation = 0f
}
