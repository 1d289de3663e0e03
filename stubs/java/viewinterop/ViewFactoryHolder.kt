// Stand-in for Compose UI ViewFactoryHolder (AndroidView interop).
package viewinterop

class ViewFactoryHolder(context: android.content.Context) : android.view.View(context)
