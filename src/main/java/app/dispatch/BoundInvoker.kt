package app.dispatch

import kotlin.jvm.internal.a0_2
import yads.f81
import yads.nr
import yads.sm2
import yads.y61

/**
 * Forwards its argument to [y61.a] together with the captured [owner] and [target].
 * [kind] 0 treats the argument as an [nr], any other value as an [sm2].
 */
class BoundInvoker(
    val owner: a0_2?,
    val target: f81?,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Any kind other than 0 casts to sm2, so an argument of the wrong type throws
     * ClassCastException.
     */
    override fun invoke(secondArg: Any?): Any? = when (kind) {
        0 -> y61.a(owner, target, secondArg as nr?)
        else -> y61.a(owner, target, secondArg as sm2?)
    }
}
