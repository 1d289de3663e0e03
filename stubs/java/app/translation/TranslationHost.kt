// Stand-in for Compose UI AndroidContentCaptureManager as the view translation host (internal).
package app.translation

abstract class TranslationHost(val view: android.view.View) {
    abstract fun currentNodes(): Map<Int, platform.NodeWithBounds>
}
