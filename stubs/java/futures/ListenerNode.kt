// Stand-in for the Guava AbstractFuture.Listener node.
package futures

class ListenerNode
