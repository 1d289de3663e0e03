// Stand-in for a kotlinx.coroutines flow predicate lambda (shrunk name): true once the Recomposer state is "ShutDown".
package fh

class m1_2(private val arity: Int, private val completion: Any?, private val kind: Int) : suspend (Any?) -> Boolean {
    override suspend fun invoke(state: Any?): Boolean = state == "ShutDown"
}
