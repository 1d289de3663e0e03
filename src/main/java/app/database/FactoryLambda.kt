/*
 * Packages a target object and a case number into one parameterless function. invoke() switches on
 * caseIndex, casts target to the type that branch expects, and returns either what it builds or
 * what the matching static a() returns. Case 0 alone builds a database open helper from a
 * ServerConfig, and every other case forwards to a single call. A target of the wrong type for its
 * case fails with ClassCastException.
 */
package app.database

import com.yandex.mobile.ads.feed.FeedAdAdapter
import coroutines.JobHandle
import java.io.File
import java.util.Objects
import kotlin.jvm.internal.Ref
import refs.RefHolder
import yads.c05
import yads.c40
import yads.d13
import yads.d52
import yads.di2
import yads.fh_2
import yads.g91
import yads.i32
import yads.jb_2
import yads.kj5
import yads.m23
import yads.mc1
import yads.mf4
import yads.n02
import yads.oi2
import yads.p83
import yads.pm2
import yads.qh_2
import yads.qm
import yads.qv2
import yads.r50
import yads.rh0
import yads.rk4
import yads.rq5
import yads.tn1
import yads.tq5
import yads.u02
import yads.vr5
import yads.xb0

/** Лямбда-фабрика без аргументов: ветка в invoke() выбирается по caseIndex. */
class FactoryLambda(val target: Any?, val caseIndex: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (caseIndex) {
        0 -> {
            // Case 0 reads the name, backup choice, callback, recovery flag and WAL flag from the
            // config and returns the helper already configured.
            val config = target as ServerConfig
            val file = config.name
            // With a name and the no-backup option, the file goes under noBackupFilesDir as an
            // absolute path, so name "app.db" gives noBackupFilesDir/app.db. requireNonNull throws
            // if that directory is null.
            val helper = if (file != null && config.useNoBackupDirectory) {
                OpenHelper(
                    config.context,
                    File(Objects.requireNonNull(config.context.noBackupFilesDir), file).absolutePath,
                    RefHolder(1),
                    config.callback,
                    config.allowDataLossOnRecovery
                )
            } else {
                // Otherwise the name is passed as is, which also covers a null name.
                OpenHelper(
                    config.context,
                    config.name,
                    RefHolder(1),
                    config.callback,
                    config.allowDataLossOnRecovery
                )
            }
            // WAL is applied whichever constructor branch ran.
            helper.setWriteAheadLoggingEnabled(config.walEnabled)
            helper
        }
        1 -> c05.a(target as c05)
        2 -> c40.a(target as c40)
        3 -> d13.a(target as d13)
        4 -> d52.a(target as d52)
        // Here and in cases 14, 17 and 23, the cast type differs from the class whose a() is
        // called, so the target must be of the cast type rather than that class.
        5 -> di2.a(target as JobHandle)
        6 -> fh_2.a(target as fh_2)
        7 -> g91.a(target as g91)
        8 -> i32.a(target as i32)
        9 -> jb_2.a(target as jb_2)
        10 -> kj5.a(target as kj5)
        11 -> m23.a(target as m23)
        12 -> mc1.a(target as mc1)
        13 -> mf4.a(target as mf4)
        14 -> n02.a(target as FeedAdAdapter)
        15 -> oi2.a(target as oi2)
        16 -> p83.a(target as p83)
        17 -> pm2.a(target as Ref.ObjectRef<*>)
        18 -> qh_2.a(target as qh_2)
        19 -> qm.a(target as qm)
        20 -> qv2.a(target as qv2)
        21 -> r50.a(target as r50)
        22 -> rh0.a(target as rh0)
        23 -> rk4.a(target as pm2)
        24 -> rq5.a(target as rq5)
        25 -> tn1.a(target as tn1)
        26 -> tq5.a(target as tq5)
        27 -> u02.a(target as u02)
        // Any index above 28 or below 0 reaches the else branch that follows, which casts target
        // to xb0.
        28 -> vr5.a(target as vr5)
        else -> xb0.a(target as xb0)
    }
}
