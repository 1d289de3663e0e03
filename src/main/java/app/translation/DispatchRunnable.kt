/*
 * Runs one of many small callbacks, chosen by the integer `kind` given at construction, so that a
 * single `Runnable` type can carry any of them to a handler, executor or view queue. Each branch
 * casts `target` and `argument` to the types that branch expects and then calls into them.
 * `ViewTranslationHelper.applyResponsesSafely` posts kind 0 to a view so translation responses are
 * applied on the main thread. The secondary constructor fixes kind 12, which settles a
 * `ChainedFuture` from an input future. A kind paired with the wrong object types fails with a
 * `ClassCastException` only when `run` executes.
 */
package app.translation

import abtesting.ExperimentInfo
import abtesting.AbTestingException
import android.app.job.JobParameters
import android.app.job.JobService
import android.graphics.Typeface
import android.os.StrictMode
import android.util.Log
import android.util.LongSparseArray
import android.view.View
import android.view.translation.ViewTranslationResponse
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.dispatch.ErrorReporter
import app.proxy2.ProxyItem
import app.ui2.MainActivityDelayedAction
import com.boardgames.bd.mtproto.MainActivity
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.common.util.concurrent.ListenableFuture
import com.unity3d.services.store.core.api.Store
import com.google.android.gms.tasks.TaskCompletionSource
import components.DeferredProvider
import components.LazyProviderSet
import effects.SpecialEffect
import executors.PriorityThreadFactory
import experiments.ExperimentPayload
import androidx.core.content.res.ResourcesCompat
import futures.ChainedFuture
import com.google.common.util.concurrent.Futures
import io.appmetrica.analytics.billing.impl.j_2
import io.appmetrica.analytics.billinginterface.internal.ProductInfo
import io.appmetrica.analytics.idsync.impl.G
import io.appmetrica.analytics.idsync.impl.q_2
import io.appmetrica.analytics.impl.Ed
import io.appmetrica.analytics.impl.Jg
import io.appmetrica.analytics.impl.O0
import io.appmetrica.analytics.impl.Rg
import io.appmetrica.analytics.impl.U9
import io.appmetrica.analytics.impl.Y
import io.appmetrica.analytics.impl.cb_2
import io.appmetrica.analytics.impl.hc_2
import io.appmetrica.analytics.plugins.PluginErrorDetails
import messaging.ExperimentReporter
import providers.ProviderHandler
import providers.ValueProvider
import com.google.common.collect.ImmutableCollection
import tasks.TaskHolder
import transitions.AnimationEffect
import transitions.TransitionInfo
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException

/**
 * `kind` picks the branch in `run`; `target` is usually the receiver and `argument` the value
 * handed to it, and both stay untyped until that branch casts them.
 */
class DispatchRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {

    /**
     * Maps to kind 12 with `owner` as target and `input` as argument; the third parameter is never
     * read.
     */
    constructor(owner: ChainedFuture, input: ListenableFuture<*>, ignored: Int) : this(12, owner, input)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Any kind outside 0 to 21 falls through to the final `else` branch.
        when (kind) {
            0 -> ViewTranslationHelper.applyResponses(
                target as TranslationHost,
                argument as LongSparseArray<ViewTranslationResponse>
            )

            1 -> (target as ResourcesCompat.FontCallback).onFontRetrieved(argument as Typeface)

            2 -> {
                val info = target as TransitionInfo
                val effect: SpecialEffect = argument as AnimationEffect
                // The container's pending transition for the view is ended before the effect is
                // marked complete, so completion observers see the view already settled.
                info.container.endViewTransition(info.view)
                effect.complete()
            }

            3 -> Ed.a(
                target as Ed,
                argument as List<*>?
            )

            4 -> O0.a(
                target as O0,
                argument as PluginErrorDetails?
            )

            5 -> U9.a(
                target as U9,
                argument as Jg?
            )

            6 -> U9.a(
                target as Jg,
                argument as Rg?
            )

            7 -> cb_2.a(
                target as Jg,
                argument as cb_2?
            )

            8 -> hc_2.a(
                target as hc_2,
                argument as Y?
            )

            9 -> Store.a(target as Int?, argument as String?)

            10 -> {
                // Passing `false` to `jobFinished` tells the job scheduler the job does not need
                // to be rescheduled.
                val service: JobService = target as JobInfoSchedulerService
                val params = argument as JobParameters?
                service.jobFinished(params, false)
            }

            // Reports the experiment as active with A/B testing
            11 -> {
                val reporter = target as ExperimentReporter
                val node = argument as ExperimentPayload

                // Only `AbTestingException` is caught and logged; any other exception from these
                // calls propagates out of `run`.
                try {
                    node.toString()
                    com.bumptech.glide.c_2.g()
                    val abTesting = reporter.abTesting
                    val info = ExperimentInfo(
                        node.experimentId(),
                        node.variantId(),
                        node.triggerEvent(),
                        Date(node.startTimeMillis()),
                        node.triggerTimeoutMillis(),
                        node.timeToLiveMillis()
                    )
                    abTesting.requireAnalytics()
                    ExperimentInfo.validate(info.toStringMap())
                    val list = ArrayList<ExperimentInfo>()
                    val map = info.toStringMap()
                    // The map is a fresh copy from `toStringMap`, so removing the trigger event
                    // here affects only the entry added to the list, not `info`.
                    map.remove("triggerEvent")
                    list.add(ExperimentInfo.fromMap(map))
                    abTesting.addExperiments(list)
                } catch (exception: AbTestingException) {
                    Log.e(
                        "FIAM.Headless",
                        "Unable to set experiment as active with ABT, missing analytics?\n" +
                            exception.message
                    )
                }
            }

            // Copies the outcome of an already finished input future into `owner`: cancellation
            // cancels the owner without interrupting it, a failure becomes the owner's exception,
            // and success leaves the owner untouched here.
            12 -> {
                val owner = target as ChainedFuture
                val future = argument as ListenableFuture<*>
                try {
                    if (future.isCancelled) {
                        owner.pendingInput = null
                        owner.cancel(false)
                    } else {
                        // `ExecutionException` is unwrapped to its cause, while a
                        // `RuntimeException` or `Error` raised by `getDone` itself is stored as it
                        // is.
                        val error: Throwable = try {
                            Futures.getDone(future)
                            return
                        } catch (e: ExecutionException) {
                            owner.setException(e.cause)
                            return
                        } catch (e: RuntimeException) {
                            e
                        } catch (e: Error) {
                            e
                        }
                        owner.setException(error)
                    }
                } finally {
                    // This `finally` also runs after the early returns inside the inner try, so
                    // `finish(null)` is reached on every path, including success.
                    owner.finish(null)
                }
            }

            13 -> (target as ChainedFuture).finish(argument as ImmutableCollection<*>?)

            14 -> {
                val component = target as DeferredProvider
                val callback = argument as ValueProvider

                // `provide()` is allowed only once: the first call replaces the `NOT_PROVIDED`
                // marker with the callback, and any later call is reported as an illegal state.
                if (component.delegate === DeferredProvider.NOT_PROVIDED) {
                    val handler: ProviderHandler

                    // The handler swap and the delegate assignment happen under the component's
                    // lock so a concurrent reader sees either both changes or neither.
                    synchronized(component) {
                        handler = component.handler
                        component.handler = null

                        component.delegate = callback
                    }

                    // The detached handler is invoked after the lock is released, so its callback
                    // code does not run while holding the component's monitor.
                    handler.handle(callback)
                } else {
                    ErrorReporter.illegalState("provide() can be called only once.")
                }
            }

            15 -> {
                val component = target as LazyProviderSet
                val callback = argument as ValueProvider

                synchronized(component) {
                    // A null `values` means the set has not been materialized yet, so the provider
                    // is queued; otherwise its value is resolved immediately with `get()` and
                    // added.
                    if (component.values == null) {
                        component.pendingProviders.add(callback)
                    } else {
                        component.values?.add(callback.get())
                    }
                }
            }

            16 -> {
                val factory = target as PriorityThreadFactory
                val command = argument as Runnable
                // Priority and the optional StrictMode policy are applied to the current thread
                // before `command` runs, so the command executes under them.
                android.os.Process.setThreadPriority(factory.priority)
                val policy = factory.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                command.run()
            }

            17 -> {
                val callable = target as Callable<*>
                val source: TaskCompletionSource<Any?> = (argument as TaskHolder).completion as TaskCompletionSource<Any?>

                try {
                    // The task completes with the callable's return value, or with any `Exception`
                    // it throws; an `Error` is not caught here.
                    source.setResult(callable.call())
                } catch (e: Exception) {
                    source.setException(e)
                }
            }

            18 -> j_2.a(
                target as j_2,
                argument as ProductInfo?
            )

            19 -> ConstraintTrackingWorker.c(
                target as ConstraintTrackingWorker,
                argument as ListenableFuture<*>?
            )

            20 -> q_2.a(
                target as q_2,
                argument as G?
            )

            21 -> {
                val activity = target as MainActivity
                val proxy = argument as ProxyItem

                // Nothing happens if the activity is no longer alive, which keeps the handler and
                // ad calls below off a finished activity.
                if (!activity.isAlive()) {
                    return
                }

                val timeoutRunnable = activity.adsTimeoutRunnable
                val handler = activity.adsHandler

                activity.isCycling = true
                activity.setControlsEnabled(false)
                activity.advanceProxyPhase()
                handler.removeCallbacks(timeoutRunnable)
                // Any previously posted timeout is removed first, so exactly one 60000 ms (60 s)
                // timeout is pending from this point.
                handler.postDelayed(timeoutRunnable, 60000L)

                if (activity.adsHelper.showRewardedAd(app.ui2.ResetCallback(activity, proxy, 1))) {
                    activity.onRewardedAdShown(proxy)
                } else {
                    handler.removeCallbacks(timeoutRunnable)
                    activity.onRewardedAdUnavailable()
                    MainActivity.connectToProxy(activity, proxy)
                }
            }

            else -> com.monetization.ads.mediation.banner.a_2.a(
                target as com.monetization.ads.mediation.banner.a_2,
                argument as View?
            )
        }
    }
}
