// Stand-in for Compose UI requireOwner (LayoutNode's attached Owner).
package node

object OwnerLookup {
    fun requireOwner(node: LayoutNode): platform.AndroidComposeView = throw IllegalStateException("LayoutNode should be attached to an owner")
}
