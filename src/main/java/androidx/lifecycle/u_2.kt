/*
 * Runs one of several suspend bodies chosen by kind. Each body is a hand-written state machine:
 * label records where to resume, and receiver carries any value that must survive a suspension.
 * invoke builds a fresh instance through create and starts it with a successful Unit result. Most
 * bodies then start a nested suspend call with this object as its continuation and return
 * COROUTINE_SUSPENDED if that call suspends, so the later resumption re-enters invokeSuspend at
 * the next label. The bodies cover LiveData and view-tag cleanup, flow and channel forwarding, a
 * guarded DataStore edit, proxy monitoring and favorites state, country flag strings, migrations,
 * and a loop that drains a channel until a pending counter hits zero.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
package androidx.lifecycle

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.view.View
import com.boardgames.bd.mtproto.R
import datastore.DataMigrationInitializer
import flags.CountryFlagResolver
import flags.CountryInfo
import monitor.MonitorLoadBlock
import monitor.MonitorMatchBlock
import app.proxy.ProxyMonitorViewModel
import proxy.FavoriteItemsBlock
import app.proxy2.ParsedProxies
import app.proxy2.ProxyItem
import app.proxy2.ProxyViewModel
import app.proxy2.fetchProxies
import app.proxy2.loadRawList
import storage.Loader
import storage.ThreadLocalHolder
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Bodies of several suspend lambdas in one class; [kind] selects the body that [invokeSuspend] runs. */
internal class u_2 : kotlin.coroutines.jvm.internal.SuspendLambda, Function2<Any?, Any?, Any?> {
  /**
   * Resume point for the active body. It is 0 before the first run and is raised just before each
   * nested call that may suspend. Any value a body does not expect goes to ai.h2_2.k with the
   * resume-before-invoke message, and the body returns null.
   */
  @JvmField var label: Int = 0
  /**
   * Fixed per instance and read by both create and invokeSuspend. create passes it on unchanged,
   * except that kind 16 uses its own constructor and any unlisted kind becomes 18.
   */
  @JvmField val kind: Int
  /**
   * Set only at construction. create hands it unchanged to the new instance, so every run of the
   * same lambda sees the same captured object.
   */
  @JvmField val capture: Any?
  @JvmField var receiver: Any? = null

  /**
   * Kind 16 keeps the function to call in receiver and the Data whose value it receives in
   * capture.
   */
  constructor(function: Function2<Any?, Any?, Any?>, request: androidx.datastore.core.Data<*>, completion: kotlin.coroutines.Continuation<Any?>?) : super(2, completion) {
    kind = 16
    receiver = function
    capture = request
  }

  /**
   * Used by the kinds that fix both receiver and capture when the lambda is built. For these kinds
   * create ignores its value argument.
   */
  constructor(receiver: Any?, capture: Any?, completion: kotlin.coroutines.Continuation<Any?>?, kind: Int) : super(2, completion) {
    this.kind = kind
    this.receiver = receiver
    this.capture = capture
  }

  /**
   * For the kinds listed in create, receiver is filled from create's value argument. Kind 10
   * leaves receiver null until its own body stores the home host set there.
   */
  constructor(capture: Any?, completion: kotlin.coroutines.Continuation<Any?>?, kind: Int) : super(2, completion) {
    this.kind = kind
    this.capture = capture
  }

  /**
   * Builds the instance that actually runs, so one template object can be invoked many times
   * without sharing label state. Kinds 3, 4, 5, 7, 15 and 17 copy value into receiver. Each of
   * those bodies then reads it as, in order: a flow collector, a producer scope, a flow collector,
   * the value to emit, an initializer, or a key.
   */
  override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
    @Suppress("UNCHECKED_CAST") val completion = completion as kotlin.coroutines.Continuation<Any?>
    return when (kind) {
      0 -> u_2(receiver as w_2, capture as LiveData<*>, completion, 0)
      1 -> u_2(receiver as v.h1_2, capture as View, completion, 1)
      2 -> u_2(receiver as kotlinx.coroutines.flow.StateFlow<Any?>, capture as c1.u1_2, completion, 2)
      3 -> {
        val block = u_2(capture as gh.z_2, completion, 3)
        block.receiver = value
        block
      }
      4 -> {
        val block = u_2(capture as kotlinx.coroutines.flow.internal.ChannelFlow<Any?>, completion, 4)
        block.receiver = value
        block
      }
      5 -> {
        val block = u_2(capture as kotlinx.coroutines.flow.internal.ChannelFlowOperator<Any?, Any?>, completion, 5)
        block.receiver = value
        block
      }
      6 -> u_2(receiver as kotlinx.coroutines.flow.Flow<Any?>, capture as kotlinx.coroutines.flow.internal.SendingCollector<Any?>, completion, 6)
      7 -> {
        val block = u_2(capture as kotlinx.coroutines.flow.FlowCollector<Any?>, completion, 7)
        block.receiver = value
        block
      }
      8 -> u_2(receiver as ThreadLocalHolder, capture as Function1<Any?, Any?>, completion, 8)
      9 -> u_2(receiver as s3.a_2, capture as Uri, completion, 9)
      10 -> u_2(capture as ProxyMonitorViewModel, completion, 10)
      11 -> u_2(receiver as ProxyViewModel, capture as ArrayList<*>, completion, 11)
      12 -> u_2(receiver as ProxyViewModel, capture as kotlin.jvm.internal.Ref.ObjectRef<Any?>, completion, 12)
      13 -> u_2(receiver as ProxyViewModel, capture as ProxyItem, completion, 13)
      14 -> u_2(receiver as CountryFlagResolver, capture as String, completion, 14)
      15 -> {
        val block = u_2(capture as List<*>, completion, 15)
        block.receiver = value
        block
      }
      16 -> u_2(receiver as Function2<Any?, Any?, Any?>, capture as androidx.datastore.core.Data<*>, completion)
      17 -> {
        val block = u_2(capture as y2.d0_2, completion, 17)
        block.receiver = value
        block
      }
      else -> u_2(capture as c5.d_2, completion, 18)
    } as kotlin.coroutines.Continuation<Unit>
  }

  /**
   * p1 is the lambda's argument and p2 the caller's continuation. Kinds 2 and 3 collect a
   * StateFlow or a SharedFlow, whose collect does not return normally. For those two kinds invoke
   * reports COROUTINE_SUSPENDED whatever the first run returned.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? {
    return when (kind) {
      2, 3 -> {
        (create(p1, p2 as kotlin.coroutines.Continuation<Any?>) as u_2).invokeSuspend(Result.success(Unit))
        kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
      }
      else -> (create(p1, p2 as kotlin.coroutines.Continuation<Any?>) as u_2).invokeSuspend(Result.success(Unit))
    }
  }

  override fun invokeSuspend(resumed: Result<Any?>): Any? {
    // Only read after the matching throwOnFailure, so a failed resumption throws before any cast
    // of this value.
    val result: Any? = resumed.value
    val unit: Any = Unit
    val suspended: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
    when (kind) {
      0 -> {
        when (this.label) {
          0 -> {
            resumed.throwOnFailure()
            // The mediator comes from w_2 and the source from capture. Both go to r0_2 kind 0 on
            // Dispatchers.Main.immediate, which runs without redispatch when already on the main
            // thread.
            val mediator: MediatorLiveData<Any> = (receiver as w_2).b
            val source = capture as LiveData<*>
            this.label = 1
            if (suspend { kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main.immediate, r0_2(mediator, source, null, 0) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
              return suspended
            }
          }
          1 -> resumed.throwOnFailure()
          else -> {
            ai.h2_2.k("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        return unit
      }

      1 -> {
        // Waits for the first element of holder.r that passes fh.m1_2. Whether that wait
        // completes, fails or is cancelled, the composition-context tag on rootView is cleared.
        val holder = receiver as v.h1_2
        val rootView = capture as View
        val state = this.label
        if (state != 0 && state != 1) {
          ai.h2_2.k("call to 'resume' before 'invoke' with coroutine")
          return null
        }
        if (state == 0) {
          resumed.throwOnFailure()
        }
        try {
          if (state != 0) {
            // Kept inside the try so that a failed resumption also goes through the tag cleanup in
            // the catch block.
            resumed.throwOnFailure()
          } else {
            this.label = 1
            if (suspend { (holder.r as kotlinx.coroutines.flow.Flow<Any?>).first(fh.m1_2(2, null, 1) as suspend (Any?) -> Boolean) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
              return suspended
            }
          }
        } catch (t: Throwable) {
          // An identity check, so the tag is cleared only if it still refers to this holder. A
          // holder installed on the view later is left in place.
          if (c1.e3_2.b(rootView) === holder) {
            rootView.setTag(R.id.androidx_compose_ui_view_composition_context, null)
          }
          throw t
        }
        if (c1.e3_2.b(rootView) === holder) {
          rootView.setTag(R.id.androidx_compose_ui_view_composition_context, null)
        }
        return unit
      }

      2 -> {
        when (this.label) {
          0 -> {
            resumed.throwOnFailure()
            val flow: kotlinx.coroutines.flow.Flow<Any?> = receiver as kotlinx.coroutines.flow.StateFlow<Any?>
            // c1.z2 is built with the capture and 0 and receives every StateFlow value for as long
            // as the collection runs.
            val collector = c1.z2(capture as c1.u1_2, 0)
            this.label = 1
            if (suspend { flow.collect(collector as kotlinx.coroutines.flow.FlowCollector<Any?>) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
              return suspended
            }
          }
          1 -> resumed.throwOnFailure()
          else -> {
            ai.h2_2.k("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        // Reached only if collect returns, which a StateFlow collection does not do normally.
        throw KotlinNothingValueException()
      }

      3 -> {
        when (this.label) {
          0 -> {
            resumed.throwOnFailure()
            val collector = receiver as kotlinx.coroutines.flow.FlowCollector<Any?>
            val ref = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
            val sharedFlow: kotlinx.coroutines.flow.SharedFlow<Any?> = capture as gh.z_2
            // A fresh ObjectRef is made per run and handed to fh.w_2 together with the downstream
            // collector, which then collects the shared flow.
            val wrapper = fh.w_2(ref, collector, 4)
            this.label = 1
            suspend { sharedFlow.collect(wrapper as kotlinx.coroutines.flow.FlowCollector<Any?>) }.startCoroutineUninterceptedOrReturn(this)
          }
          1 -> {
            resumed.throwOnFailure()
            throw KotlinNothingValueException()
          }
          else -> {
            ai.h2_2.k("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        return suspended
      }

      4 -> {
        when (this.label) {
          0 -> {
            resumed.throwOnFailure()
            val channel = receiver as kotlinx.coroutines.channels.ProducerScope<Any?>
            val transformer = capture as kotlinx.coroutines.flow.internal.ChannelFlow<Any?>
            this.label = 1
            // The ChannelFlow sends its elements into the producer scope given to invoke. The body
            // finishes with Unit once collectTo returns.
            if (suspend { transformer.collectTo(channel) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
              return suspended
            }
          }
          1 -> resumed.throwOnFailure()
          else -> {
            ai.h2_2.k("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        return unit
      }

      5 -> {
        when (this.label) {
          0 -> {
            resumed.throwOnFailure()
            val collector = receiver as kotlinx.coroutines.flow.FlowCollector<Any?>
            val mapper = capture as kotlinx.coroutines.flow.internal.ChannelFlowOperator<Any?, Any?>
            this.label = 1
            // The operator collects its upstream straight into the collector given to invoke.
            if (suspend { mapper.flowCollect(collector) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
              return suspended
            }
          }
          1 -> resumed.throwOnFailure()
          else -> {
            ai.h2_2.k("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        return unit
      }

      6 -> {
        when (this.label) {
          0 -> {
            resumed.throwOnFailure()
            val source = receiver as kotlinx.coroutines.flow.Flow<Any?>
            val sink = capture as kotlinx.coroutines.flow.internal.SendingCollector<Any?>
            this.label = 1
            // Every element of the source flow is passed to the SendingCollector held in capture.
            if (suspend { source.collect(sink as kotlinx.coroutines.flow.FlowCollector<Any?>) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
              return suspended
            }
          }
          1 -> resumed.throwOnFailure()
          else -> {
            ai.h2_2.k("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        return unit
      }

      7 -> {
        when (this.label) {
          0 -> {
            resumed.throwOnFailure()
            val value = receiver
            val collector = capture as kotlinx.coroutines.flow.FlowCollector<Any?>
            this.label = 1
            // Emits the single value passed to invoke, then completes with Unit.
            if (suspend { collector.emit(value) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
              return suspended
            }
          }
          1 -> resumed.throwOnFailure()
          else -> {
            ai.h2_2.k("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        return unit
      }

      8 -> {
        val helper = receiver as ThreadLocalHolder
        val inEditLocal = helper.inEdit
        val edited: Any?
        when (this.label) {
          0 -> {
            resumed.throwOnFailure()
            // Guards against re-entry. If an edit is already marked as running on the holder, the
            // message goes to ai.h2_2.k and the body returns null without touching the store.
            if (inEditLocal.get() == true) {
              ai.h2_2.k("Don't call JavaDataStorage.edit() from within an existing edit() callback.\n" + "This causes deadlocks, and is generally indicative of a code smell.\n" +
                  "Instead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
              return null
            }
            // Set before updateData starts. Each exit path below resets it: a failure while
            // starting, a failed resumption, a failed cast, and normal completion.
            inEditLocal.set(true)
            edited = try {
              // The caller's Function1 is wrapped in v_2 kind 2 and then in c3.c_2 kind 1 to form
              // the transform passed to dataStore.updateData.
              val transform = v_2(capture as Function1<Any?, Any?>, null, 2)
              this.label = 1
              suspend { helper.dataStore.updateData(c3.c_2(transform, null, 1)) }.startCoroutineUninterceptedOrReturn(this)
            } catch (t: Throwable) {
              // Resetting here keeps a failed start from leaving the flag set, which would block
              // every later edit.
              inEditLocal.set(false)
              throw t
            }
            // The edit flag stays set while the update is suspended.
            if (edited === suspended) {
              return suspended
            }
          }
          1 -> {
            // On resumption the updated data arrives as result. A failure is rethrown only after
            // the flag is cleared.
            edited = try {
              resumed.throwOnFailure()
              result
            } catch (t: Throwable) {
              inEditLocal.set(false)
              throw t
            }
          }
          else -> {
            ai.h2_2.k("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        val preferences = try {
          // The updated data is returned as Preferences. A cast failure still clears the edit flag
          // first.
          edited as androidx.datastore.preferences.core.Preferences
        } catch (t: Throwable) {
          inEditLocal.set(false)
          throw t
        }
        inEditLocal.set(false)
        return preferences
      }

      9 -> {
        when (this.label) {
          0 -> {
            resumed.throwOnFailure()
            // registerTrigger is called with the wrapper from s3.a_2, the captured Uri and this as
            // continuation. The body returns Unit after the call finishes.
            val manager: app.measurement.MeasurementWrapper = (receiver as s3.a_2).a_3
            val uri = capture as Uri
            this.label = 1
            if (app.measurement.MeasurementWrapper.registerTrigger(manager, uri, this) === suspended) {
              return suspended
            }
          }
          1 -> resumed.throwOnFailure()
          else -> {
            ai.h2_2.k("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        return unit
      }

      10 -> {
        // Runs in three stages. MonitorLoadBlock loads entries on Dispatchers.IO. r0_2 kind 8
        // probes them inside coroutineScope. MonitorMatchBlock matches the results against the
        // home hosts on Dispatchers.Default.
        val viewModel = capture as ProxyMonitorViewModel
        val homeHosts: Set<*>
        val probed: Any?
        if (this.label == 2) {
          homeHosts = receiver as Set<*>
          resumed.throwOnFailure()
          probed = result
        } else {
          val loaded: Any?
          when (this.label) {
            0 -> {
              resumed.throwOnFailure()
              this.label = 1
              // The loaded value is used as a List. It either returns directly or arrives as
              // result at label 1.
              loaded = suspend { kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO, MonitorLoadBlock(viewModel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(this)
              if (loaded === suspended) {
                return suspended
              }
            }
            1 -> {
              resumed.throwOnFailure()
              loaded = result
            }
            3 -> {
              resumed.throwOnFailure()
              // Label 3 is the final stage, so the match result is the body's return value.
              return result
            }
            else -> {
              ai.h2_2.k("call to 'resume' before 'invoke' with coroutine")
              return null
            }
          }
          val list = loaded as List<*>
          list.size
          val context: Context = viewModel.context
          // Host names come from the vless_monitor_home_hosts string array resource.
          val hostArray: Array<String> = context.resources.getStringArray(R.array.vless_monitor_home_hosts)
          // Trimmed, lower-cased, non-blank host entries.
          val hosts = ArrayList<String>()
          // For example, " Example.COM " becomes "example.com", while "   " is dropped because it
          // is blank after trimming. Lowercasing uses the default locale.
          for (entry in hostArray) {
            val trimmed = entry.trim().toString()
            val nonBlank = if (trimmed.isBlank()) null else trimmed
            val host = nonBlank?.lowercase(Locale.getDefault())
            if (host != null) {
              hosts.add(host)
            }
          }
          // toSet removes duplicates, so "a.com" listed twice counts once.
          homeHosts = hosts.toSet()
          homeHosts.size
          // Stored before the probe call so that label 2 can recover it after resumption.
          this.receiver = homeHosts
          this.label = 2
          // coroutineScope waits for every child that r0_2 kind 8 starts before its result is
          // used.
          probed = suspend { kotlinx.coroutines.coroutineScope(r0_2(list, viewModel, null, 8) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(this)
          if (probed === suspended) {
            return suspended
          }
        }
        val probedList = probed as List<*>
        // Cleared before the last stage because the set is now passed to MonitorMatchBlock
        // directly.
        this.receiver = null
        this.label = 3
        // Returned as-is: either the matched result or COROUTINE_SUSPENDED, in which case label 3
        // returns the result on resumption.
        return suspend { kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Default, MonitorMatchBlock(probedList, viewModel, homeHosts, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(this)
      }

      11 -> {
        when (this.label) {
          0 -> {
            resumed.throwOnFailure()
            val viewModel = this.receiver as ProxyViewModel
            val results = capture as ArrayList<*>
            val target = viewModel.historyLive
            this.label = 1
            // filterIsInstance keeps only ProxyItem entries from the captured list. Results go to
            // historyLive, and true is passed as the second argument.
            if (suspend { viewModel.fetchProxies(results.filterIsInstance<ProxyItem>(), true, target) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
              return suspended
            }
          }
          1 -> resumed.throwOnFailure()
          else -> {
            ai.h2_2.k("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        return unit
      }

      12 -> {
        val viewModel = this.receiver as ProxyViewModel
        val parsed: Any?
        when (this.label) {
          0 -> {
            resumed.throwOnFailure()
            this.label = 1
            // The parsed list is nullable. It returns directly or arrives as result at label 1.
            parsed = suspend { viewModel.loadRawList() }.startCoroutineUninterceptedOrReturn(this)
            if (parsed === suspended) {
              return suspended
            }
          }
          1 -> {
            resumed.throwOnFailure()
            parsed = result
          }
          else -> {
            ai.h2_2.k("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        // When the parsed list is null, the shared ref and both LiveData values are left
        // untouched.
        val proxies = parsed as ParsedProxies?
        if (proxies != null) {
          (capture as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element = viewModel.applyFetchResult(proxies, false)
          val lastFetchTime = viewModel.prefs.getLong(viewModel.lastFetchTimeKey, 0L)
          // A stored time of 0 or less posts null, so a missing key reads as having no last fetch.
          // For example, 1700000000000 is posted as is, while 0 posts null.
          viewModel.lastFetchTimeLive.postValue(if (lastFetchTime > 0L) lastFetchTime else null)
        }
        return unit
      }

      13 -> {
        val item = capture as ProxyItem
        val viewModel = this.receiver as ProxyViewModel
        val prefKey = viewModel.favoritesKey
        val sharedPrefs: SharedPreferences = viewModel.prefs
        val updated: Any?
        when (this.label) {
          0 -> {
            resumed.throwOnFailure()
            val emptyDefault = emptySet<String>()
            // The set returned by getStringSet is copied into a mutable set before any change. The
            // stored instance is never edited in place.
            val currentSet = sharedPrefs.getStringSet(prefKey, emptyDefault)
            val toggled = (currentSet ?: emptyDefault).toMutableSet()
            // Toggles membership of the item id. For example, with {"a","b"} and id "b" the result
            // is {"a"}, and with id "c" it is {"a","b","c"}.
            if (toggled.contains(item.id)) {
              toggled.remove(item.id)
            } else {
              toggled.add(item.id)
            }
            // apply writes asynchronously, and the body goes straight on to rebuild the favorites
            // list from the toggled set.
            sharedPrefs.edit().putStringSet(prefKey, toggled).apply()
            this.label = 1
            // FavoriteItemsBlock on Dispatchers.IO turns the toggled id set into the list of
            // favorite items.
            updated = suspend { kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO, FavoriteItemsBlock(toggled, viewModel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(this)
            if (updated === suspended) {
              return suspended
            }
          }
          1 -> {
            resumed.throwOnFailure()
            updated = result
          }
          // Label 2 is reached after the final fetchProxies suspension, so there is nothing left
          // to do.
          2 -> {
            resumed.throwOnFailure()
            return unit
          }
          else -> {
            ai.h2_2.k("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        val updatedItems = updated as List<*>
        // The list is posted before fetchProxies runs, so observers see the new favorites at once.
        // The fetch then targets the same favoritesLive.
        viewModel.favoritesLive.postValue(updatedItems.filterIsInstance<ProxyItem>())
        val target = viewModel.favoritesLive
        this.label = 2
        if (suspend { viewModel.fetchProxies(updatedItems.filterIsInstance<ProxyItem>(), true, target) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
          return suspended
        }
        return unit
      }

      14 -> {
        val country = capture as String
        val resolver = receiver as CountryFlagResolver
        val countryInfo: Any?
        when (this.label) {
          0 -> {
            resumed.throwOnFailure()
            // A cached string is returned at once, with no load.
            val cachedFlag = resolver.cache[country] as String?
            if (cachedFlag != null) {
              return cachedFlag
            }
            this.label = 1
            // A cache miss loads the country info through Loader kind 1 on Dispatchers.IO.
            countryInfo = suspend { kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO, Loader(resolver, country, null, 1) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(this)
            if (countryInfo === suspended) {
              return suspended
            }
          }
          1 -> {
            resumed.throwOnFailure()
            countryInfo = result
          }
          else -> {
            ai.h2_2.k("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        // A two-letter code becomes a pair of regional indicator symbols; anything else keeps the globe.
        val countryCode = (countryInfo as CountryInfo).countryCode
        var flagString = "\uD83C\uDF10"
        if (countryCode != null) {
          val upperCode = countryCode.uppercase(Locale.ROOT)
          if (upperCode.length == 2) {
            // 65 is 'A', so each letter's offset from 'A' is added to the regional indicator for
            // A. For example, "DE" gives 68-65=3, so 0x1F1E9, and 69-65=4, so 0x1F1EA.
            val firstIndicator = upperCode[0].code - 65 + 0x1F1E6
            val secondIndicator = upperCode[1].code - 65 + 0x1F1E6
            flagString = String(Character.toChars(firstIndicator)) + String(Character.toChars(secondIndicator))
          }
        }
        // The fallback is cached as well, so a country without a two-letter code is not loaded
        // again.
        resolver.cache[country] = flagString
        return flagString
      }

      15 -> {
        when (this.label) {
          0 -> {
            resumed.throwOnFailure()
            val decoder = receiver as androidx.datastore.core.InitializerApi<Any?>
            val list = capture as List<*>
            this.label = 1
            // Migrations in the captured list run against the initializer given to invoke, with
            // this as continuation.
            if (DataMigrationInitializer.runMigrations(list, decoder, this) === suspended) {
              return suspended
            }
          }
          1 -> resumed.throwOnFailure()
          else -> {
            ai.h2_2.k("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        return unit
      }

      16 -> {
        val outcome: Any?
        when (this.label) {
          0 -> {
            resumed.throwOnFailure()
            // The stored function is called with the Data's value and this as continuation.
            val suspendFunction = receiver as kotlin.coroutines.jvm.internal.SuspendLambda
            val value = (capture as androidx.datastore.core.Data<*>).value
            this.label = 1
            // The result is returned directly, even COROUTINE_SUSPENDED. When resumed at label 1,
            // the function's final value becomes the body's result.
            outcome = (suspendFunction as Function2<Any?, Any?, Any?>).invoke(value, this)
          }
          1 -> {
            resumed.throwOnFailure()
            outcome = result
          }
          else -> {
            ai.h2_2.k("call to 'resume' before 'invoke' with coroutine")
            outcome = null
          }
        }
        return outcome
      }

      17 -> {
        when (this.label) {
          0 -> {
            resumed.throwOnFailure()
            val key = receiver as y2.o0_2
            val reader = capture as y2.d0_2
            this.label = 1
            // y2.d0_2.c is called with the reader from capture, the key given to invoke, and this
            // as continuation. The body returns Unit.
            if (y2.d0_2.c(reader, key, this) === suspended) {
              return suspended
            }
          }
          1 -> resumed.throwOnFailure()
          else -> {
            ai.h2_2.k("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        }
        return unit
      }

      else -> {
        val actor = capture as c5.d_2
        // Label 1 means the body suspended waiting for a channel element, with the consumer kept
        // in receiver. Label 2 means it suspended inside the consumer.
        val state = this.label
        if (state != 0) {
          if (state != 1) {
            if (state != 2) {
              ai.h2_2.k("call to 'resume' before 'invoke' with coroutine")
              return null
            }
            resumed.throwOnFailure()
          } else {
            // The consumer is taken from receiver, because it was stored there before the wait on
            // the channel.
            val consumer: Function2<Any?, Any?, Any?> = receiver as u_2
            resumed.throwOnFailure()
            this.receiver = null
            this.label = 2
            if (consumer.invoke(result, this) === suspended) {
              return suspended
            }
          }
          // Each delivered element lowers the pending counter by one. The body ends only when the
          // counter reaches exactly zero. For example, a count of 3 lets three elements through
          // before Unit is returned.
          if ((actor.d as androidx.datastore.core.AtomicInt).decrementAndGet() == 0) {
            return unit
          }
        } else {
          resumed.throwOnFailure()
          // A fresh start needs a positive pending count. Otherwise "Check failed." goes to
          // ai.h2_2.k and null is returned.
          if ((actor.d as androidx.datastore.core.AtomicInt).get() <= 0) {
            ai.h2_2.k("Check failed.")
            return null
          }
        }
        // Takes queued messages one at a time and hands each to the consumer until the pending count reaches zero.
        consume@ while (true) {
          (actor.a as kotlinx.coroutines.CoroutineScope).coroutineContext.ensureActive()
          // The consumer and the channel are re-read from the actor on every pass of the outer
          // loop.
          val consumer: Function2<Any?, Any?, Any?> = actor.b as u_2
          val channel = actor.c as kotlinx.coroutines.channels.BufferedChannel<Any?>
          // Stored before any suspension so that label 1 can find the consumer again.
          this.receiver = consumer
          this.label = 1
          val positionUpdater = eh.e_2.d
          val segmentUpdater = eh.e_2.h_3
          var segment = segmentUpdater.get(channel) as kotlinx.coroutines.channels.ChannelSegment<Any?>
          while (!channel.isClosedForReceive) {
            // Each attempt claims a new position. A cell that cannot be used is skipped, not
            // retried.
            val position = positionUpdater.getAndIncrement(channel)
            val segmentSize = kotlinx.coroutines.channels.SEGMENT_SIZE
            // If SEGMENT_SIZE were 32, position 70 would map to segment 2 and cell 6.
            val segmentId = position / segmentSize
            val cellIndex = (position % segmentSize).toInt()
            val current: kotlinx.coroutines.channels.ChannelSegment<Any?> = if (segment.id != segmentId) {
              // A null from eh.e_2.o moves on to the next claimed position.
              eh.e_2.o(channel, segmentId, segment) ?: continue
            } else {
              segment
            }
            // The first attempt passes no waiter, so it either takes an element at once or reports
            // through one of the eh.g_2 markers.
            var received: Any? = eh.e_2.G(channel, current, cellIndex, position, null)
            val suspendedMarker = eh.g_2.m
            if (received === suspendedMarker) {
              ai.h2_2.k("unexpected")
              return null
            }
            val failedMarker = eh.g_2.o
            // The eh.g_2.o result leads to the next position. Any other result yields an element
            // or a wait.
            if (received !== failedMarker) {
              if (received === eh.g_2.n) {
                // No element yet: wait for one with a cancellable continuation.
                val waiter = kotlinx.coroutines.getOrCreateCancellableContinuation(this.intercepted())
                try {
                  val cellState = eh.e_2.G(channel, current, cellIndex, position, waiter)
                  if (cellState === suspendedMarker) {
                    // The waiter is now parked in this cell. Cancelling it runs cleanup for this
                    // segment and index.
                    waiter.invokeOnCancellation(current, cellIndex)
                  } else if (cellState === failedMarker) {
                    // The cell's a() is called only for positions below channel.sendersCounter.
                    if (position < channel.sendersCounter) {
                      // The comparison against sendersCounter decides whether the segment's
                      // cleanPrev runs before the retry.
                      current.cleanPrev()
                    }
                    var retrySegment = segmentUpdater.get(channel) as kotlinx.coroutines.channels.ChannelSegment<Any?>
                    while (true) {
                      if (channel.isClosedForReceive) {
                        // Once channel.isClosedForReceive holds, retrying stops and the waiter is resumed with a
                        // failure built from eh.e_2.q(channel).
                        waiter.resumeWith(Result.failure(eh.e_2.q(channel)))
                        break
                      }
                      val retryPosition = positionUpdater.getAndIncrement(channel)
                      val retrySize = kotlinx.coroutines.channels.SEGMENT_SIZE
                      val retryId = retryPosition / retrySize
                      val retryIndex = (retryPosition % retrySize).toInt()
                      val next: kotlinx.coroutines.channels.ChannelSegment<Any?> = if (retrySegment.id != retryId) {
                        eh.e_2.o(channel, retryId, retrySegment) ?: continue
                      } else {
                        retrySegment
                      }
                      // The retry loop claims positions until one holds an element, accepts the
                      // waiter, or the channel closes for receive.
                      val retryState = eh.e_2.G(channel, next, retryIndex, retryPosition, waiter)
                      retrySegment = next
                      if (retryState === eh.g_2.m) {
                        waiter.invokeOnCancellation(retrySegment, retryIndex)
                        break
                      }
                      if (retryState === eh.g_2.o) {
                        if (retryPosition < channel.sendersCounter) {
                          retrySegment.cleanPrev()
                        }
                        continue
                      }
                      if (retryState === eh.g_2.n) {
                        throw IllegalStateException("unexpected")
                      }
                      retrySegment.cleanPrev()
                      // An element found on retry resumes the waiter directly, so getResult below
                      // returns it without suspending.
                      waiter.resume(retryState, null)
                      break
                    }
                  } else {
                    current.cleanPrev()
                    waiter.resume(cellState, null)
                  }
                } catch (t: Throwable) {
                  // On any failure while attaching the waiter, waiter.releaseClaimedReusableContinuation() runs before the error is
                  // rethrown.
                  waiter.releaseClaimedReusableContinuation()
                  throw t
                }
                // This is either a delivered element or COROUTINE_SUSPENDED, and in the second
                // case the element arrives later as result at label 1.
                received = waiter.getResult()
              } else {
                // An element taken on the first attempt needs no waiter. Only the segment's
                // cleanPrev runs.
                current.cleanPrev()
              }
              if (received === suspended) {
                return suspended
              }
              // receiver is cleared before the consumer runs, because label 2 does not need the
              // consumer again.
              this.receiver = null
              this.label = 2
              // If the consumer suspends, resumption enters at label 2, which decrements the
              // counter and continues the loop.
              if (consumer.invoke(received, this) === suspended) {
                return suspended
              }
              // Finishing only at zero keeps one running body for all pending messages. Elements
              // sent while the count is positive are picked up by this same loop.
              if ((actor.d as androidx.datastore.core.AtomicInt).decrementAndGet() == 0) {
                return unit
              }
              continue@consume
            }
            if (position < channel.sendersCounter) {
              current.cleanPrev()
            }
            // Keeps the segment just visited so the next position in it avoids a lookup through
            // eh.e_2.o.
            segment = current
          }
          // Reached only when channel.isClosedForReceive ends the inner loop. The channel's q() value is thrown
          // instead of delivering more elements.
          throw eh.e_2.q(channel)
        }
      }
    }
  }
}
