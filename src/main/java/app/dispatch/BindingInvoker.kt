/*
 * Wraps one of fifteen static calls as a one-argument function. A constructor captures up to five
 * values and a kind. Each invoke casts those slots and the incoming argument to the types the
 * chosen call takes, then forwards them. The three public constructors differ only in how their
 * parameters map onto the slots, so a caller can pass values in the order of the target call. A
 * slot or argument whose runtime type does not match its cast makes invoke throw
 * ClassCastException.
 */
package app.dispatch

import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView
import kotlin.jvm.internal.a0_2
import org.json.JSONObject
import yads.ak1
import yads.da1
import yads.dj2
import yads.dp0
import yads.f81
import yads.g51
import yads.ie1
import yads.m51
import yads.mj1
import yads.mt
import yads.nw0
import yads.o65
import yads.py1
import yads.qu1
import yads.qw0
import yads.sz4
import yads.t61
import yads.ty1
import yads.u41
import yads.uj1
import yads.uk1
import yads.up1
import yads.ww0
import yads.x41
import yads.y61
import yads.z51
import yads.z91

/**
 * Function that calls one static method, selected by [kind], with the captured
 * [first]..[fifth] slots and the supplied argument.
 */
class BindingInvoker private constructor(
    val kind: Int,
    val first: Any?, val second: Any?, val third: Any?,
    val fourth: Any?, val fifth: Any?,
) : Function1<Any?, Any?> {

    /**
     * Fixes kind 1 and takes second before first, the same order in which kind 1 passes them to
     * m51.a.
     */
    constructor(second: z51?, first: m51?, third: mt?, fourth: g51?, fifth: ty1?) :
        this(1, first, second, third, fourth, fifth)

    /**
     * Puts its fifth parameter, an mt, into third. Kinds 3, 10 and 12 hand third to their target
     * last, so values arrive here in call order. This overload is more specific than the next one,
     * so a call whose fifth argument is statically an mt resolves here.
     */
    constructor(first: Any?, second: Any?, fourth: Any?, fifth: Any?, third: mt?, kind: Int) :
        this(kind, first, second, third, fourth, fifth)

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) :
        this(kind, first, second, third, fourth, fifth)

    /**
     * Kind 13 and the fallback cast arg to a non-null Int, so a null argument throws. Any kind
     * outside 0 to 13 reaches the fallback, which makes the same y61.a call shape for every such
     * kind.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> m51.a(first as m51?, second as z51?, third as mt?, fourth as g51?, fifth as qu1?, arg as Uri?)
        1 -> m51.a(second as z51?, first as m51?, third as mt?, fourth as g51?, fifth as ty1?, arg as dj2?)
        2 -> nw0.a(first as nw0?, second as View?, third as mt?, fourth as Drawable?, fifth as List<*>?, arg)
        3 -> o65.a(first as a0_2?, second as dp0?, fourth as String?, fifth as o65?, third as mt?, arg)
        4 -> sz4.a(first as TextView?, second as py1?, third as py1?, fourth as py1?, fifth as ty1?, arg as JSONObject?)
        5 -> u41.a(first as u41?, second as x41?, third as ty1?, fourth as py1?, fifth as py1?, arg)
        6 -> uj1.a(first as uj1?, second as ak1?, fourth as ty1?, fifth as mj1?, third as mt?, arg)
        7 -> uk1.a(first as uk1?, second as z91?, third as ie1?, fourth as DisplayMetrics?, fifth as ty1?, arg as List<*>?)
        8 -> uk1.a(first as uk1?, second as z91?, third as da1?, fourth as ty1?, fifth as dp0?, arg)
        9 -> ww0.a(first as ww0?, second as View?, third as dp0?, fourth as qw0?, fifth as ty1?, arg as up1?)
        10 -> y61.a(first as t61?, second as ty1?, fourth as f81?, fifth as y61?, third as mt?, arg)
        11 -> y61.a(first as y61?, second as f81?, third as py1?, fourth as ty1?, fifth as py1?, arg)
        12 -> y61.a(first as List<*>?, second as Function1<Any?, Any?>?, fourth as ty1?, fifth as y61?, third as mt?, arg)
        13 -> y61.a(first as y61?, second as ArrayList<*>?, third as f81?, fourth as dp0?, fifth as ty1?, arg as Int)
        else -> y61.a(first as y61?, second as f81?, third as mt?, fourth as t61?, fifth as t61?, arg as Int)
    }
}
