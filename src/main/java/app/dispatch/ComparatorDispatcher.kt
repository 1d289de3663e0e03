/*
 * Provides twenty-one orderings behind a single Comparator, picked by the kind fixed at
 * construction. Kinds 0 to 15 forward both operands to a static comparison, while 16 and up
 * compare inline. Operands are cast on every call. A collection that mixes types fails with an
 * exception during sorting, and so do nulls in the kinds that cast without a question mark.
 */
package app.dispatch

import java.util.Comparator
import yads.d62
import yads.es
import yads.fs
import yads.gl0
import yads.gs
import yads.hr1
import yads.jl0
import yads.kl0
import yads.kr1
import yads.ks4
import yads.ls4
import yads.nx
import yads.qn5
import yads.rn5
import yads.vv
import yads.yn5
import yads.yx2
import yads.zk0

/**
 * Comparator whose ordering is selected by [kind].
 */
class ComparatorDispatcher(
    val kind: Int,
) : Comparator<Any?> {
    override fun compare(p1: Any?, p2: Any?): Int {
        return when (kind) {
            0 -> es.a(p1 as d62?, p2 as d62?)

            1 -> gs.a(p1 as fs?, p2 as fs?)

            2 -> jl0.a(p1 as jl0?, p2 as jl0?)

            3 -> jl0.b(p1 as jl0?, p2 as jl0?)

            4 -> kl0.a(p1 as Int?, p2 as Int?)

            5 -> kl0.b(p1 as Int?, p2 as Int?)

            6 -> zk0.a(p1 as List<*>?, p2 as List<*>?)

            7 -> gl0.a(p1 as List<*>?, p2 as List<*>?)

            8 -> jl0.a(p1 as List<*>?, p2 as List<*>?)

            9 -> kr1.a(p1 as hr1?, p2 as hr1?)

            10 -> ls4.a(p1 as ks4?, p2 as ks4?)

            11 -> ls4.b(p1 as ks4?, p2 as ks4?)

            12 -> nx.a(p1 as nx?, p2 as nx?)

            13 -> rn5.a(p1 as rn5?, p2 as rn5?)

            14 -> yn5.a(p1 as qn5?, p2 as qn5?)

            15 -> yx2.a(p1 as vv?, p2 as vv?)

            16 -> { // by w.q.v, then by o()
                val l1 = p1 as b1.y_2
                val l2 = p2 as b1.y_2
                val o1 = l1.w
                val o2 = l2.w
                val i1 = o1.q.v
                val i2 = o2.q.v
                // The o() tie-break runs only when the two v values are equal. Two items with v 3
                // and 5 give -1 without calling o().
                if (i1 == i2) kotlin.jvm.internal.Intrinsics.compare(l1.o(), l2.o()) else i1.compareTo(i2)
            }

            17 -> { // by the h1.n_2.n value, 0 when absent
                val c1 = p1 as h1.k_2
                val c2 = p2 as h1.k_2
                val weightKey = h1.n_2.n
                // A missing key counts as weight 0. A stored value that is not a Number throws
                // ClassCastException instead of being skipped.
                val w1 = ((c1.d.b[weightKey] ?: 0f) as Number).toFloat()
                val w2 = ((c2.d.b[weightKey] ?: 0f) as Number).toFloat()
                w1.compareTo(w2)
            }

            18 -> { // entries with e() first, then by g().value
                val c1 = p1 as ed.f_2
                val c2 = p2 as ed.f_2
                when {
                    c1.e() && !c2.e() -> -1
                    c2.e() && !c1.e() -> 1
                    else -> c1.g().value.compareTo(c2.g().value)
                }
            }

            19 -> { // by length, then byte by byte
                val a1 = p1 as ByteArray
                val a2 = p2 as ByteArray

                // Equal-length arrays are compared element by element as signed bytes, so 0x80
                // (-128) sorts before 0x01. Identical arrays fall through the loop and return 0
                // from the size difference.
                if (a1.size == a2.size)
                    for (i in a1.indices) {
                        val elem1 = a1[i]
                        val elem2 = a2[i]
                        if (elem1 != elem2) return elem1 - elem2
                    }

                // Different lengths decide on their own: a 3-byte array against a 5-byte one
                // returns -2 whatever the contents.
                a1.size - a2.size
            }

            else -> {
                val a1 = p1 as v.h0_2
                val a2 = p2 as v.h0_2
                kotlin.jvm.internal.Intrinsics.compare(a1.b, a2.b)
            }
        }
    }
}
