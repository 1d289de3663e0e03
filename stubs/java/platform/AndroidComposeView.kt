// Stand-in for Compose UI AndroidComposeView (the Owner).
package platform

class AndroidComposeView(val androidViewsHandler: AndroidViewsHandler) {
    val placementScope = layout.PlacementScope()
    var callback: ((node.CoordinatorHandle) -> Unit)? = null
    fun callback() = callback

    companion object {
        /**
         * Always false in this stub, unlike Compose UI, which hands the event to the view's
         * inherited dispatchKeyEvent.
         */
        fun dispatchKeyEventToSuper(view: AndroidComposeView, event: android.view.KeyEvent) = false
    }
}
