// Stand-in for the Material MaterialShapeDrawable state (elevation overlay, parent elevation).
package u9

class ItemConfig(val config: k9.ScrollConfig?) {
    var scrollOffset = 0f
}
