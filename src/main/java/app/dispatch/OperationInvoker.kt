@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.dispatch

import hh.x_2
import yads.c82
import yads.e20
import yads.j20
import yads.nv1
import yads.t10
import yads.v10
import yads.y10

/**
 * Two-argument function whose body is selected by [kind].
 */
class OperationInvoker(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> c82.a(p1 as nv1?, p2 as nv1?)

        // Kinds 1 to 4 unbox p2 as Double, so a null p2 throws NullPointerException.
        1 -> e20.a(p1 as t10?, p2 as Double)

        2 -> j20.a(p1 as t10?, p2 as Double)

        3 -> v10.a(p1 as t10?, p2 as Double)

        4 -> y10.a(p1 as t10?, p2 as Double)

        // p2 is ignored here.
        5 -> p1 as Boolean

        6 -> (p1 as kotlin.coroutines.CoroutineContext).plus(p2 as kotlin.coroutines.CoroutineContext.Element)

        7 -> (p1 as kotlin.coroutines.CoroutineContext).plus(p2 as kotlin.coroutines.CoroutineContext.Element)

        8 -> kotlin.jvm.internal.Intrinsics.areEqual(p1, p2)

        9 -> (p1 as Int) + 1

        10 -> { // joins the elements with ", "
            val acc = p1 as String
            val elem = p2 as kotlin.coroutines.CoroutineContext.Element
            // The first element is taken without a separator. For example, "a" plus element b
            // gives "a, b".
            if (acc.isEmpty()) elem.toString() else acc + ", " + elem
        }

        11 -> { // merges the element into the accumulated context, keeping the ContinuationInterceptor entry outermost
            val ctx = p1 as kotlin.coroutines.CoroutineContext
            val element = p2 as kotlin.coroutines.CoroutineContext.Element
            // Removing element.key first makes an element with the same key replace the old one,
            // so it is never held twice.
            val removed = ctx.minusKey(element.key)
            val empty = kotlin.coroutines.EmptyCoroutineContext
            if (removed === empty) element
            else {
                val interceptor = removed.get(kotlin.coroutines.ContinuationInterceptor.Key) as kotlin.coroutines.ContinuationInterceptor?
                if (interceptor == null) kotlin.coroutines.CombinedContext(removed, element)
                else {
                    // The ContinuationInterceptor entry is taken out and re-added last, so it stays outermost in
                    // the CombinedContext chain.
                    val left = removed.minusKey(kotlin.coroutines.ContinuationInterceptor.Key)
                    if (left === empty) kotlin.coroutines.CombinedContext(element, interceptor)
                    else kotlin.coroutines.CombinedContext(kotlin.coroutines.CombinedContext(left, element), interceptor)
                }
            }
        }

        12 -> { // counts ThreadContextElement elements
            val element = p2 as kotlin.coroutines.CoroutineContext.Element
            if (element is kotlinx.coroutines.ThreadContextElement<*>) {
                // A non-Int accumulator counts as 1. A count of 0 yields the element itself, not a
                // number.
                val count = (p1 as? Int) ?: 1
                if (count == 0) element else count + 1
            } else p1
        }

        13 -> { // keeps the first ThreadContextElement element
            val acc = p1 as kotlinx.coroutines.ThreadContextElement<*>?
            val element = p2 as kotlin.coroutines.CoroutineContext.Element
            acc ?: element as? kotlinx.coroutines.ThreadContextElement<*>
        }

        14 -> { // stores each ThreadContextElement element and the value it returned into the x_2 state
            val installer = p1 as x_2
            val element = p2 as kotlin.coroutines.CoroutineContext.Element
            if (element is kotlinx.coroutines.ThreadContextElement<*>) {
                // b[i] holds the element's old value and c[i] the element, so both arrays share
                // index d. d advances once per ThreadContextElement element.
                val oldLocalValue = element.updateThreadContext(installer.a)
                val i = installer.d
                installer.b[i] = oldLocalValue
                installer.d = i + 1
                installer.c[i] = element
            }
            installer
        }

        15 -> {
            val composer = p1 as v.o_2
            val changed = p2 as Int
            // When the low two bits equal 2 and s() is true, the call is skipped and F() runs
            // instead.
            if ((changed and 3) == 2 && composer.s()) {
                composer.F()
            } else {
                w4.b_2.a(null, "YOUR_AD_UNIT_ID", composer, 0, 1)
            }
            Unit
        }

        else -> {
            val composer = p1 as v.o_2
            val changed = p2 as Int
            if ((changed and 3) == 2 && composer.s()) {
                composer.F()
            } else {
                w4.b_2.a(null, null, composer, 0, 3)
            }
            Unit
        }
    }
}
