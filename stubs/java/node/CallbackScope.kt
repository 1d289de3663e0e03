// Stand-in for a Compose UI node that reaches its Owner (internal).
package node

class CallbackScope(val owner: platform.AndroidComposeView)
