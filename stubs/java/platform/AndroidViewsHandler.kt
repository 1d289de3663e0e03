// Stand-in for Compose UI AndroidViewsHandler.
package platform

/**
 * Unlike Compose's class, it keeps FrameLayout's own measuring and layout of its children.
 */
class AndroidViewsHandler(context: android.content.Context) : android.widget.FrameLayout(context) {
    val layoutNodeToHolder = HashMap<Any?, viewinterop.ViewFactoryHolder>()
    val holderToLayoutNode = HashMap<viewinterop.ViewFactoryHolder, Any?>()
}
