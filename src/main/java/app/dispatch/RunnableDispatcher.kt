/*
 * Packages one of six calls as a Runnable. The constructor captures four slots and a kind, and run
 * casts the slots and makes the selected call, discarding any result.
 */
package app.dispatch

import androidx.work.Configuration
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkGenerationalId
import io.appmetrica.analytics.impl.I0
import io.appmetrica.analytics.impl.O0
import io.appmetrica.analytics.plugins.PluginErrorDetails
import kotlin.jvm.internal.a0_2
import yads.ca_2
import yads.hc4
import yads.k73
import yads.n51
import yads.n73
import yads.o04
import yads.o73
import yads.s51
import yads.u63

/**
 * Runnable that makes one call, selected by [kind], with the captured slots [s1]..[s4].
 */
class RunnableDispatcher private constructor(
    val kind: Int,
    val s1: Any?,
    val s2: Any?,
    val s3: Any?,
    val s4: Any?,
) : Runnable {

    /**
     * Fixes kind 2 and accepts s3 before s2, the same order kind 2 uses when calling s51.a.
     */
    constructor(s1: a0_2?, s3: s51?, s2: String?, s4: n51?) :
        this(2, s1, s2, s3, s4)

    constructor(s1: Any?, s2: Any?, s3: Any?, s4: Any?, kind: Int) :
        this(kind, s1, s2, s3, s4)

    override fun run() {
        when (kind) {
            0 -> ca_2.a(s1 as o04?, s2 as String?, s3 as Map<*, *>?, s4 as hc4?)

            // Kind 1 calls an instance method, so a null s1 throws NullPointerException rather
            // than being forwarded.
            1 -> (s1 as n73).a(s2 as o73?, s3 as k73?, s4 as u63?)

            2 -> s51.a(s1 as a0_2?, s3 as s51?, s2 as String?, s4 as n51?)

            3 -> Schedulers.b(s1 as List<*>?, s2 as WorkGenerationalId?, s3 as Configuration?, s4 as WorkDatabase?)

            4 -> I0.a(s1 as I0?, s2 as String?, s3 as String?, s4 as String?)

            else -> O0.a(s1 as O0?, s2 as String?, s3 as String?, s4 as PluginErrorDetails?)
        }
    }
}
