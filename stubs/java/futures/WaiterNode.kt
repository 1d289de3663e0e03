// Stand-in for the Guava AbstractFuture.Waiter node.
package futures

class WaiterNode
