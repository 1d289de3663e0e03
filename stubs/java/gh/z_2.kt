// Stand-in for a kotlinx.coroutines shared-flow implementation (shrunk name).
package gh

abstract class z_2 : kotlinx.coroutines.flow.SharedFlow<Any?>
