/*
 * Routes broadcasts to one of three handlers chosen by receiverType, which is fixed at
 * construction together with target. onReceive casts target to the matching type on every call.
 * Type 0 turns app-update broadcast extras into an InstallState and, under the registry's lock,
 * unregisters and notifies listeners once a download finishes. Type 1 just calls update on its
 * target, and any other type checks the intent and schedules measurement work for two known
 * actions. Both fields are vals, so one instance keeps a single role for its lifetime.
 */
package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.internal.measurement.k4_2
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.InstallStatus
import common.IndexedTask
import common.ReceiverTarget
import measurement.MeasurementFlags
import measurement.MeasurementRuntime
import playupdate.ListenerRegistry
import java.util.HashSet

// One receiver class for several registrations; receiverType selects what target holds.
class MultiplexReceiver : BroadcastReceiver {
    /**
     * Shortcut for the measurement role: type 2 is not 0 or 1, so it falls into the else branch of
     * onReceive.
     */
    constructor(instance: MeasurementRuntime) : super() {receiverType = 2; target = instance}
    /**
     * type 0 expects a ListenerRegistry, 1 a ReceiverTarget, and any other value a
     * MeasurementRuntime; a mismatched target fails the cast in onReceive.
     */
    constructor(instance: Any, type: Int) : super() {receiverType = type; target = instance}

    @JvmField
    val target: Any
    @JvmField
    val receiverType: Int
    override fun onReceive(context: Context, intent: Intent?) {
        when (receiverType) {
            0 -> {
                target as ListenerRegistry
                // Only broadcasts whose package.name extra equals this app's package go on; a
                // broadcast for any other package is logged and ignored.
                if (context.packageName != intent!!.getStringExtra("package.name")) {
                    target.logger.log(
                        "ListenerRegistryBroadcastReceiver received broadcast for third party app: %s",
                        intent.getStringExtra("package.name")
                    )
                    return
                }
                target.logger.log("List of extras in received intent:")
                // Every extra is logged before parsing, so the intent is expected to carry a
                // non-null extras bundle here.
                for (key in intent.extras!!.keySet()) {
                    target.logger.log("Key: %s; value: %s", key, intent.extras!!.get(key))
                }
                val registryLogger: ReceiverLogger = target.logger
                registryLogger.log("List of extras in received intent needed by fromUpdateIntent:")
                registryLogger.log(
                    "Key: %s; value: %s", "install.status",
                    intent.getIntExtra("install.status", 0)
                )
                registryLogger.log(
                    "Key: %s; value: %s", "error.code", intent.getIntExtra("error.code", 0)
                )
                // Missing numeric extras default to 0, so an intent without install.status yields
                // a status that is not DOWNLOADED and no listener acts.
                val installState = InstallState.zza(
                    intent.getIntExtra("install.status", 0),
                    intent.getLongExtra("bytes.downloaded", 0L),
                    intent.getLongExtra("total.bytes.to.download", 0L),
                    intent.getIntExtra("error.code", 0),
                    intent.getStringExtra("package.name")!!
                )
                target.logger.log("ListenerRegistryBroadcastReceiver.onReceive: %s", installState)
                // Locking on the registry and iterating over a HashSet copy lets
                // unregisterListener change target.listeners inside the loop without disturbing
                // the iteration.
                synchronized(target) {
                    for (listener in HashSet(target.listeners)) {
                        val activity = listener.activity
                        // Only install status DOWNLOADED acts. Each listener is unregistered before its
                        // activity is notified, so a repeated broadcast does not notify it twice.
                        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                            activity.appUpdateManager.unregisterListener(listener)
                            activity.onUpdateDownloaded()
                        }
                    }
                }
            }
            // Role 1 ignores both the context and the intent.
            1 -> {
                (target as ReceiverTarget).update()
            }
            else -> {
                target as MeasurementRuntime
                // Null intents and null actions are logged as warnings and dropped before anything
                // is scheduled.
                if (intent == null) {
                    // Each use of the runtime's logger or scheduler in this branch is preceded by
                    // ensureInitialized on that same object.
                    val logger = target.logger
                    MeasurementRuntime.ensureInitialized(logger)
                    logger.warning.log("App receiver called with null intent")
                    return
                }
                val action = intent.action
                if (action == null) {
                    val logger = target.logger
                    MeasurementRuntime.ensureInitialized(logger)
                    logger.warning.log("App receiver called with null action")
                    return
                }
                when (action) {
                    "com.google.android.gms.measurement.BATCHES_AVAILABLE" -> {
                        val logger = target.logger
                        MeasurementRuntime.ensureInitialized(logger)
                        logger.verbose.log("[sgtm] App Receiver notified batches are available")
                        // A batches broadcast always posts IndexedTask index 22 to the runtime's
                        // scheduler; the receiver itself only logs and posts.
                        val scheduler = target.scheduler
                        MeasurementRuntime.ensureInitialized(scheduler)
                        scheduler.post(IndexedTask(target, 22))
                    }
                    "com.google.android.gms.measurement.TRIGGERS_AVAILABLE" -> {
                        // Triggers are gated: after k4_2.a(), nothing is logged or posted unless
                        // the TRIGGERS_FLAG config check passes, and then index 23 is posted.
                        k4_2.a()
                        if (target.config.isEnabled(null, MeasurementFlags.TRIGGERS_FLAG)) {
                            val logger = target.logger
                            MeasurementRuntime.ensureInitialized(logger)
                            logger.verbose.log("App receiver notified triggers are available")
                            val scheduler = target.scheduler
                            MeasurementRuntime.ensureInitialized(scheduler)
                            scheduler.post(IndexedTask(target, 23))
                        }
                    }
                    else -> {
                        // Any other action only logs a warning; nothing is scheduled.
                        val logger = target.logger
                        MeasurementRuntime.ensureInitialized(logger)
                        logger.warning.log("App receiver called with unknown action")
                    }
                }
            }
        }
    }

}
