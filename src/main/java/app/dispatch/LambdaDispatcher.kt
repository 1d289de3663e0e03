/*
 * Turns one of sixteen static calls into a one-argument function by capturing four values and a
 * kind. invoke casts the captured values and the argument, then forwards them in the order the
 * selected target declares. The constructors differ only in parameter order, so each caller can
 * supply values in the order of its target.
 */
package app.dispatch

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.a0_2
import org.json.JSONArray
import yads.ag1
import yads.ak1
import yads.c51
import yads.c61
import yads.cg1
import yads.d21
import yads.d61
import yads.dp0
import yads.du0
import yads.e41
import yads.f81
import yads.ff1
import yads.g51
import yads.h41
import yads.hg1
import yads.jt0
import yads.m51
import yads.mc1
import yads.mt
import yads.nb5
import yads.oy4
import yads.pj1
import yads.pn
import yads.py1
import yads.qw0
import yads.rd3
import yads.rf1
import yads.t61
import yads.t95
import yads.tb1
import yads.tf1
import yads.ty1
import yads.u84
import yads.ub1
import yads.uj1
import yads.uo
import yads.vb5
import yads.vj1
import yads.vt0
import yads.w93
import yads.xf1
import yads.y61
import yads.z41
import yads.z51

/**
 * One-argument function that calls one static method, selected by [kind], with the
 * captured [arg1]..[arg4] and the supplied argument.
 */
class LambdaDispatcher private constructor(
    val kind: Int,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
) : Function1<Any?, Any?> {

    /**
     * Fixes kind 12. Parameters come in the order arg1, arg4, arg2, arg3, the same order in which
     * kind 12 passes them to y61.a.
     */
    constructor(arg1: t61?, arg4: ty1?, arg2: f81?, arg3: y61?) :
        this(12, arg1, arg2, arg3, arg4)

    /**
     * Takes arg4 ahead of arg3, matching kinds 1, 8, 10, 13 and 14, which pass arg4 before arg3.
     * It is more specific than the next overload, so it is chosen whenever the third argument is
     * statically a ty1.
     */
    constructor(arg1: Any?, arg2: Any?, arg4: ty1?, arg3: Any?, kind: Int) :
        this(kind, arg1, arg2, arg3, arg4)

    constructor(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, kind: Int) :
        this(kind, arg1, arg2, arg3, arg4)

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> cg1.a(arg1 as cg1?, arg2 as hg1?, arg3 as ag1?, arg4 as ty1?, p1)

        1 -> d61.a(arg1 as d61?, arg2 as ub1?, arg4 as ty1?, arg3 as c61?, p1)

        2 -> du0.a(arg1 as du0?, arg2 as dp0?, arg3 as ArrayList<*>?, arg4, p1 as t95?)

        3 -> h41.a(arg1 as h41?, arg2 as ff1?, arg3 as mt?, arg4 as e41?, p1)

        4 -> jt0.a(arg1 as Int?, arg2 as dp0?, arg3 as String?, arg4, p1 as JSONArray?)

        5 -> m51.a(arg1 as m51?, arg2 as z51?, arg3 as mt?, arg4 as g51?, p1)

        // Kinds 6 and 7 unbox p1 as Boolean and Int, so a null argument throws. Kinds 0, 1, 3, 5,
        // 8, 10 and 12 to 14 pass p1 on uncast.
        6 -> tb1.a(arg1 as mc1?, arg2 as a0_2?, arg3 as tb1?, arg4 as RecyclerView?, p1 as Boolean)

        7 -> tf1.a(arg1 as xf1?, arg2 as List<*>?, arg3 as rf1?, arg4 as mt?, p1 as Int)

        8 -> uj1.a(arg1 as uj1?, arg2 as ak1?, arg4 as ty1?, arg3 as pj1?, p1)

        9 -> vb5.a(arg1 as vb5?, arg2 as nb5?, arg3 as yads.c4_2?, arg4 as Context?, p1 as u84?)

        10 -> vj1.a(arg1 as d21?, arg2 as oy4?, arg4 as ty1?, arg3 as DisplayMetrics?, p1)

        11 -> vt0.a(arg1 as vt0?, arg2, arg3 as dp0?, arg4 as String?, p1 as t95?)

        12 -> y61.a(arg1 as t61?, arg4 as ty1?, arg2 as f81?, arg3 as y61?, p1)

        13 -> z41.a(arg1 as z41?, arg2 as View?, arg4 as ty1?, arg3 as qw0?, p1)

        14 -> z41.a(arg1 as c51?, arg2 as py1?, arg4 as ty1?, arg3 as py1?, p1)

        else -> com.monetization.ads.mediation.banner.c_2.a(
            arg1 as pn?, arg2 as uo?,
            arg3 as com.monetization.ads.mediation.banner.c_2?, arg4 as w93?, p1 as rd3?
        )
    }
}
