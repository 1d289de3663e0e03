/*
 * Adapts twenty-four different one-argument callbacks to a single Function1 class. Each instance
 * captures two values plus a kind, and invoke casts them together with its argument before calling
 * the selected target or running a small inline body. Several kinds unbox a Long or a Double from
 * the argument, so a null argument throws for them. The file-level suppression lets the inline
 * bodies reach internal kotlinx.coroutines types such as MutexImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.dispatch

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.util.DisplayMetrics
import android.view.View
import com.boardgames.bd.mtproto.monitor.VlessMonitorActivity
import kotlin.jvm.internal.a0_2
import yads.a72
import yads.aa5
import yads.ak1
import yads.bw
import yads.ca5
import yads.dj2
import yads.dp0
import yads.e13
import yads.ea5
import yads.ew
import yads.gq1
import yads.h03
import yads.jp0
import yads.jt0
import yads.k03
import yads.kt0
import yads.lu2
import yads.m51
import yads.mq
import yads.mt
import yads.n65
import yads.o65
import yads.ow
import yads.p83
import yads.qf1
import yads.rd3
import yads.ru2
import yads.rw
import yads.sf1
import yads.t95
import yads.td1
import yads.tw
import yads.ty1
import yads.uj1
import yads.v95
import yads.vz0
import yads.w61
import yads.ww0
import yads.x51
import yads.xw
import yads.xw0
import yads.z51

/**
 * One-argument function whose body, selected by [kind], uses the captured [first] and [second].
 */
class ContinuationDispatcher(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {

    /**
     * Fixes kind 13 and takes second first, matching the order in which kind 13 passes them to
     * td1.a.
     */
    constructor(second: Function1<Any?, Any?>?, first: k03?) : this(13, first, second)

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> aa5.a(first as aa5?, second as Function1<Any?, Any?>?, p1 as t95?)

        // Kinds 1, 10, 11 and 14 each take a Throwable as the argument, alongside two captured
        // values.
        1 -> bw.a(first as ew?, second as bw?, p1 as Throwable?)

        2 -> dp0.a(first as eg.k_2?, second as ty1?, p1 as jp0?)

        3 -> e13.a(first as Context?, second as String?, p1 as String?)

        4 -> ea5.a(first as ea5?, second as String?, p1 as t95?)

        // Kind 5 forwards second without a cast, so its type is left to jt0.a.
        5 -> jt0.a(first as Int?, second, p1 as List<*>?)

        6 -> kt0.a(first as dp0?, second as Function1<Any?, Any?>?, p1 as t95?)

        7 -> m51.a(first as m51?, second as z51?, p1 as x51?)

        8 -> mq.b(first as xw0?, second as mt?, p1 as View?)

        9 -> o65.a(first as a0_2?, second as n65?, p1 as t95?)

        10 -> ow.a(first as rw?, second as ow?, p1 as Throwable?)

        11 -> ru2.a(first as ru2?, second as lu2?, p1 as Throwable?)

        12 -> sf1.a(first as ty1?, second as String?, p1 as qf1?)

        13 -> td1.a(second as Function1<Any?, Any?>?, first as h03?, p1 as dj2?)

        14 -> tw.a(first as xw?, second as tw?, p1 as Throwable?)

        // Kinds 15, 17 and 19 unbox p1 as a primitive, so a null argument throws
        // NullPointerException.
        15 -> uj1.a(first as uj1?, second as ak1?, p1 as Long)

        16 -> v95.a(first as v95?, second as ca5?, p1 as String?)

        17 -> vz0.a(first as gq1?, second as DisplayMetrics?, p1 as Long)

        18 -> w61.a(first as w61?, second as Function1<Any?, Any?>?, p1 as Editable?)

        19 -> ww0.a(first as ww0?, second as View?, p1 as Double)

        20 -> {
            // removes the captured callback from the holder's e
            val holder = first as dh.d_2
            holder.e.removeCallbacks(second as androidx.recyclerview.widget.f_2)
            Unit
        }

        21 -> {
            // unlocks with the owner stored in the captured continuation
            val lock = first as kotlinx.coroutines.sync.MutexImpl
            // Mutex.unlock throws IllegalStateException when the mutex is not held by the given
            // owner, so this kind must run only after a matching lock with owner.c.
            val owner = second as lh.c_2
            // unlock receives the owner, not the continuation itself.
            lock.unlock(owner.c)
            Unit
        }

        22 -> com.monetization.ads.mediation.appopenad.c_2.a(first as a72?, second as p83?, p1 as rd3?)

        else -> {
            // opens the market page for app.packageName, falling back to the web listing, then dismisses the dialog
            val context: Context = first as VlessMonitorActivity
            // Any kind other than 0 to 22 lands here, so first must be a VlessMonitorActivity and
            // second a BottomSheetDialog.
            val dialog: androidx.appcompat.app.AppCompatDialog = second as com.google.android.material.bottomsheet.BottomSheetDialog
            val app = p1 as app.proxy2.AvailableClient
            val packageName = app.packageName
            val marketUri = Uri.parse("market://details?id=$packageName")
            val webUri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            val intent = Intent(Intent.ACTION_VIEW, marketUri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The web listing is opened only when no installed app handles the market URI. If that
            // second start also finds no handler, the exception propagates and dismiss is not
            // reached.
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                val webIntent = Intent(Intent.ACTION_VIEW, webUri)
                webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(webIntent)
            }
            dialog.dismiss()
            Unit
        }
    }
}
