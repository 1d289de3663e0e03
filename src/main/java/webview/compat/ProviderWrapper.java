/*
 * Puts many unrelated roles behind one class: the int kind names the role and the single delegate
 * field holds the object that role works on. Every role method casts delegate to the type it
 * needs, so a call made for another kind fails with a ClassCastException. Roles include a WebView
 * provider factory that proxies boundary objects, a ContentInfo wrapper, a latch and counter, ad
 * load and show callbacks that read and write AdManager's static fields, analytics session start
 * and update, gRPC header writing, touch-handler dispatch and pruning, and a multimap kept in a
 * MutableScatterMap. Apart from the AdManager statics, instances share no state.
 */
package webview.compat;

import app.dispatch.ErrorReporter;
import app.dispatch.SwitchRunnable;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;

import tasks.ActionRunner;

import android.webkit.WebView;
import com.yandex.mobile.ads.appopenad.AppOpenAd;
import com.yandex.mobile.ads.appopenad.AppOpenAdLoadListener;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.rewarded.RewardedAd;

import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

import measurement.CharCodes;
import measurement.Analytics;
import measurement.AnalyticsImpl;
import measurement.Emitter;
import measurement.EventSink;
import measurement.MeasurementFlags;
import measurement.LogStore;
import measurement.ResponseHandler;
import measurement.SessionState;
import measurement.State;
import measurement.Tracker;

import app.core.EventLogger;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import app.core.TaggedHolder;
import app.core.ViewWrapper;

import app.ui2.AdLifecycleListener;
import app.ui2.AdManager;

import androidx.collection.MutableScatterMap;
import androidx.collection.ScatterMapKt;
import collection.Event;
import androidx.collection.MutableScatterSet;

import io.grpc.Metadata;

import streams.Sender;

import ui.touch.TouchHandler;

import vector.ItemArray;

import app.serial.AbstractDecoder;

import kotlin.jvm.functions.Function0;

import callbacks.NoOpAction;

import androidx.appcompat.app.AppCompatActivity;

import results.ResultCallback;
import listeners.Listener;
import handlers.Handler;
import handlers.Receiver;
import handlers.Updater;
import java.util.function.Function;
import holders.Holder;
import registry.Registrar;
import dispatchers.Dispatcher;
import views.ViewHelper;
import insets.InsetsHolder;
import streaming.Session;
import streaming.Writer;
import com.google.common.io.BaseEncoding;
import tracing.Tracer;
import pointer.Token;
import layout.EventContext;
import android.os.Message;
import errors.ExceptionHelper;

public class ProviderWrapper implements ProviderFactory, ResultCallback, org.chromium.net.c_2, Tracker, Emitter, Listener, EventLogger, AppOpenAdLoadListener, Sender,
        Handler, Receiver, Updater, OnApplyWindowInsetsListener {
    /**
     * Only the constructors and toString read kind; no role method checks it before casting
     * delegate.
     */
    public final int kind;
    /**
     * Public and mutable, so code outside this class can replace the object a role works on after
     * construction.
     */
    public Object delegate;

    /**
     * Builds the delegate for self-contained kinds: 19 gets a touch-handler array with 16 slots,
     * 20 a counter starting at 0, 23 a latch with count 1, 28 an empty scatter map for the
     * multimap methods, and any other kind an OkHttpClient. For example, new ProviderWrapper(20)
     * followed by two increment() calls leaves the counter at 2.
     */
    public ProviderWrapper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 19:
                this.delegate = new ItemArray(new TouchHandler[16]);
                return;
            case 20:
                this.delegate = new AtomicLong();
                return;
            case 23:
                this.delegate = new CountDownLatch(1);
                return;
            case 25:
                // Kind 25 leaves delegate null until a caller assigns the public field.
                return;
            case 28:
                {
                    // reads the shared empty table before the map is created
                    long[] emptyGroup = ScatterMapKt.EmptyGroup;
                    this.delegate = new MutableScatterMap();
                    return;
                }
            // Any kind not listed above, 0 included, gets an HTTP client; the WebView loader uses
            // the two-argument constructor for kind 0, so it never lands here.
            default:
                {
                    OkHttpClient client = new OkHttpClient();
                    this.delegate = client;
                    return;
                }
        }
    }

    /**
     * Stores the given object without checking its type, so the caller must pair it with a
     * matching kind, as the loader does with a boundary factory and kind 0 and parseCode does with
     * a State and kind 4.
     */
    public ProviderWrapper(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Kind 1 forwards reset, onError and handle to the callback; the dispatcher is not stored.
     */
    public ProviderWrapper(Dispatcher dispatcher, ResultCallback callback) {
        this.kind = 1;
        this.delegate = callback;
    }

    /**
     * delegate is set before registration, so an ActionRunner invoked during register already sees
     * an initialized object.
     */
    public ProviderWrapper(Registrar registrar) {
        this.kind = 3;
        this.delegate = new AtomicReference<>();
        registrar.register(new ActionRunner(this, 18));
    }

    /**
     * From Android R (API 30) on, the view goes into a ViewWrapper and is also assigned to its
     * view field; older releases use ViewHelper. Both get the value 16.
     */
    public ProviderWrapper(View view) {
        this.kind = 11;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ViewWrapper wrapper = new ViewWrapper(view, 16);
            wrapper.view = view;
            this.delegate = wrapper;
        } else {
            this.delegate = new ViewHelper(view, 16);
        }
    }

    public ProviderWrapper(ContentInfo contentInfo) {
        this.kind = 10;
        // getClass() throws NullPointerException on a null argument, so a null ContentInfo never
        // gets stored.
        contentInfo.getClass();
        this.delegate = contentInfo;
    }

    @Override
    public String toString() {
        // Only kind 10 gets a custom form, ContentInfoCompat{...} around the platform object's own
        // text; every other kind falls back to Object.toString().
        switch (this.kind) {
            case 10:
                return "ContentInfoCompat{" + ((ContentInfo) this.delegate) + "}";
            default:
                return super.toString();
        }
    }

    // The app-open request StartupTasks builds before AdManager.loadAppOpenAd (which builds its own).
    public static AdRequest createAdRequest(ProviderWrapper helper) {
        // Each call builds a new request; nothing is cached between calls.
        return new AdRequest.Builder("YOUR_APP_OPEN_AD_UNIT_ID").build();
    }

    /**
     * The delegate must be an AppCompatActivity; it goes to AdManager.showRewardedAd along with
     * two separate NoOpAction(5) instances.
     */
    public static void showInterstitial(ProviderWrapper wrapper) {
        NoOpAction firstAction = new NoOpAction(5);
        NoOpAction secondAction = new NoOpAction(5);
        // Throws NullPointerException before any ad call when wrapper is null.
        wrapper.getClass();
        boolean initialized = AdManager.sdkInitialized;
        AdManager.showRewardedAd((AppCompatActivity) wrapper.delegate, firstAction, secondAction);
    }

    public static ProviderWrapper parseCode(String code) {
        // Only a string of exactly one character is mapped through CharCodes.fromChar; null, empty
        // or longer strings give UNINITIALIZED. For example, "A" maps fromChar('A'), while "AB"
        // gives UNINITIALIZED.
        State state = !TextUtils.isEmpty(code) && code.length() <= 1 ? CharCodes.fromChar(code.charAt(0)) : State.UNINITIALIZED;
        return new ProviderWrapper(state, 4);
    }

    @Override
    public void logEvent(String str, String name, Bundle bundle) {
        // TextUtils.isEmpty treats null as empty, so a null str also takes the error-event path.
        boolean isEmpty = TextUtils.isEmpty(str);
        EventSink events = (EventSink) this.delegate;
        if (isEmpty) {
            // Logged with origin "auto" and name "_err", carrying the caller's bundle.
            events.logErrorEvent("auto", "_err", bundle);
            return;
        }
        events.getClass();
        // Any non-empty str is reported as an unexpected call; the EventSink receives nothing.
        ErrorReporter.report("Unexpected call on client side");
    }

    @Override
    public void increment() {
        ((AtomicLong) this.delegate).getAndAdd(1L);
    }

    @Override
    public Object apply(Object value) {
        // The holder's function receives a one-element Object array that wraps value, not value
        // itself; apply("x") passes new Object[]{"x"}.
        return ((Function) ((Holder) this.delegate).function).apply(new Object[]{value});
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo) this.delegate).getClip();
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) this.delegate).getFlags();
    }

    @Override
    public ContentInfo getWrapped() {
        // Returns the same ContentInfo instance the constructor stored.
        return (ContentInfo) this.delegate;
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.delegate).getSource();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Copies the left, top and right system-window insets into the holder before update(), so
        // update sees all three new values together.
        InsetsHolder holder = (InsetsHolder) this.delegate;
        holder.left = insets.getSystemWindowInsetLeft();
        holder.top = insets.getSystemWindowInsetTop();
        holder.right = insets.getSystemWindowInsetRight();
        holder.update();
        // Returns the insets unchanged, so they keep propagating to other listeners.
        return insets;
    }

    @Override
    public String[] getSupportedFeatures() {
        // Feature names are plain strings, so unlike the other two factory methods this result
        // needs no proxy.
        return ((WebViewProviderFactoryBoundaryInterface) this.delegate).getSupportedFeatures();
    }

    @Override
    public FileChannel openFile() throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) this.delegate;
        // getStatSize() returns -1 when the descriptor is not a regular file, such as a pipe or
        // socket.
        if (parcelFileDescriptor.getStatSize() != -1L) {
            // The auto-close stream takes over the descriptor, so closing the stream or its
            // channel also closes the descriptor.
            return new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor).getChannel();
        }
        // The descriptor is closed before the error, so it is not left open when openFile fails;
        // null is returned only if throwWithValue returns normally.
        parcelFileDescriptor.close();
        ExceptionHelper.throwWithValue(parcelFileDescriptor, "Not a file: ");
        return null;
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        // The factory returns an untyped boundary object; newProxy exposes it as the typed
        // converter interface.
        return (WebkitToCompatConverterBoundaryInterface) AbstractDecoder.newProxy(WebkitToCompatConverterBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).getWebkitToCompatConverter());
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        // Same wrapping as the converter: the per-WebView object from the factory is proxied as
        // WebViewProviderBoundaryInterface.
        return (WebViewProviderBoundaryInterface) AbstractDecoder.newProxy(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).createWebView(webView));
    }

    @Override
    public void reset() {
        ((ResultCallback) this.delegate).reset();
    }

    @Override
    public void release() {
        ((CountDownLatch) this.delegate).countDown();
    }

    @Override
    public void onError(Throwable th) {
        ((ResultCallback) this.delegate).reset();
    }

    @Override
    public void onSuccess(Object result) {
        ((CountDownLatch) this.delegate).countDown();
    }

    @Override
    public void onFailure(Exception exc) {
        ((CountDownLatch) this.delegate).countDown();
    }

    @Override
    public void handle(Message message) {
        ((ResultCallback) this.delegate).handle(message);
    }

    @Override
    public void record(String name, int code, Throwable t, byte[] buffer, Map map) {
        ((ResponseHandler) this.delegate).onResponse(name, code, t, buffer, map);
    }

    public boolean showRewardedAd(Function0 action) {
        boolean initialized = AdManager.sdkInitialized;
        AppCompatActivity activity = (AppCompatActivity) this.delegate;
        // Returns true only when a rewarded ad is actually shown. Suppression or a running
        // cooldown rejects the call before anything else is checked.
        if (AdManager.adsSuppressed || !AdManager.isCooldownOver()) {
            return false;
        }
        RewardedAd rewardedAd = AdManager.rewardedAd;
        if (rewardedAd == null) {
            // With no rewarded ad loaded, the no-callback path runs for the activity, but the
            // action is not queued and the caller gets false.
            AdManager.showRewardedAdNoCallback(activity);
            return false;
        } else if (AdManager.pendingAction != null || AdManager.appOpenShowing) {
            return false;
        } else {
            // All flags and the pending action are set before show(), so listener callbacks fired
            // during show already see them.
            AdManager.appOpenStuck = false;
            AdManager.pendingAction = action;
            AdManager.adActionFlushed = false;
            AdManager.appOpenShowing = true;
            // The event listener is attached before show() so that no event from this show is
            // missed.
            rewardedAd.setAdEventListener(new TaggedHolder(1, activity, rewardedAd));
            rewardedAd.show(activity);
            // Any earlier timeout is cancelled before a new one is posted for adCooldownMs.
            AdManager.cancelRetry();
            SwitchRunnable runnable = new SwitchRunnable(4);
            AdManager.adResetJob = runnable;
            AdManager.mainHandler.postDelayed(runnable, AdManager.adCooldownMs);
            return true;
        }
    }

    public void writeHeaders(Metadata metadata, byte[] payload) {
        // The tracer is started before the path is built; the matching Tracer.impl step runs on
        // both the normal and the failing path.
        Tracer.start();
        try {
            // The path is "/" followed by the full method name, for example "/pkg.Svc/Call".
            String path = "/" + (String) ((Session) this.delegate).method.getFullMethodName();
            // With a payload the call switches to GET and the payload goes base64 into the query:
            // bytes {1,2,3} turn "/pkg.Svc/Call" into "/pkg.Svc/Call?AQID".
            if (payload != null) {
                ((Session) this.delegate).useGet = true;
                path = path + "?" + BaseEncoding.base64().encode(payload);
            }
            // streamReady runs under the stream state's lock, so it cannot interleave with other
            // code holding that lock.
            synchronized (((Session) this.delegate).state.lock) {
                Writer.streamReady(((Session) this.delegate).state, metadata, path);
            }
        } catch (Throwable e) {
            // A failure in the trace step is attached as suppressed to the original exception,
            // which is then rethrown, so the first cause is kept.
            try {
                Tracer.impl.getClass();
            } catch (Throwable e1) {
                e.addSuppressed(e1);
            }
            throw e;
        }
        Tracer.impl.getClass();
    }

    @Override
    public void onAdFailedToLoad(AdRequestError error) {
        // Throws NullPointerException on a null error before any AdManager state changes.
        error.getClass();
        Log.e("AdManager", "\u274c AppOpenAd failed to load: " + error.getDescription());
        AdManager.appOpenRequested = false;
        AdManager.appOpenAd = null;
        // The failure time comes from elapsedRealtime, a monotonic clock that wall-clock changes
        // do not move.
        AdManager.appOpenLastFailedAt = SystemClock.elapsedRealtime();
    }

    @Override
    public void onAdLoaded(AppOpenAd appOpenAd) {
        Activity activity = (Activity) this.delegate;
        appOpenAd.getClass();
        AdManager.appOpenRequested = false;
        // A successful load clears the stored failure time.
        AdManager.appOpenLastFailedAt = 0L;
        boolean waiting = AdManager.waitingForAppOpen;
        // MAX_VALUE stands for a tour that has not completed, so every 5000 ms window test treats
        // it as far too late.
        long never = Long.MAX_VALUE;
        // a late ad is dropped unless it already showed once
        if (waiting && !AdManager.appOpenNotificationShown && (AdManager.tourCompletedAt == 0L ? Long.MAX_VALUE : SystemClock.elapsedRealtime() - AdManager.tourCompletedAt) > 5000L) {
            AdManager.appOpenAd = null;
            return;
        }
        AdManager.appOpenAd = appOpenAd;
        SystemClock.elapsedRealtime();
        // The listener is attached before any automatic show below, so it receives that show's
        // events.
        appOpenAd.setAdEventListener(new AdLifecycleListener(activity, 0));
        long sinceStart = AdManager.tourCompletedAt != 0L ? SystemClock.elapsedRealtime() - AdManager.tourCompletedAt : never;
        // Shows right away only when no ad is on screen, the app is in the foreground and the tour
        // completed within 5000 ms. Otherwise the ad stays in AdManager.appOpenAd for a later
        // show.
        if (!AdManager.adShowing && AdManager.isForeground && sinceStart <= 5000L) {
            boolean initialized = AdManager.sdkInitialized;
            AdManager.showAppOpenAd(activity);
        }
    }

    public void checkForeground() {
        Analytics analytics = (Analytics) this.delegate;
        analytics.ensureInit();
        AnalyticsImpl analyticsImpl = (AnalyticsImpl) analytics.impl;
        SessionState serverItem = analyticsImpl.session;
        AnalyticsImpl.ensureSession(serverItem);
        analyticsImpl.clock.getClass();
        // Expiry is checked against wall-clock time, while the session start below may also record
        // elapsed time.
        if (serverItem.isExpired(System.currentTimeMillis())) {
            SessionState serverItem2 = analyticsImpl.session;
            AnalyticsImpl.ensureSession(serverItem2);
            // canMeasureTime is set even when the app turns out not to be in the foreground, so a
            // later updateSession call will start the session instead.
            serverItem2.canMeasureTime.set(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            // 100 is ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND.
            if (runningAppProcessInfo.importance == 100) {
                LogStore logStore = analyticsImpl.logger;
                AnalyticsImpl.ensureLogger(logStore);
                logStore.verbose.log("Detected application was in foreground");
                // The elapsed-time argument is the current elapsedRealtime only when the
                // default-session-timeout flag is on; otherwise it is 0.
                startSession(System.currentTimeMillis(), analyticsImpl.config.getBoolean(null, MeasurementFlags.defaultSessionTimeout) ? SystemClock.elapsedRealtime() : 0L);
            }
        }
    }

    public boolean dispatchAll(Event event, EventContext eventContext, Token token, boolean deliver) {
        int size;
        boolean removed;
        ItemArray handlers = (ItemArray) this.delegate;
        // size is read once, so handlers appended during dispatch are not visited in this pass.
        size = handlers.size;
        if (size > 0) {
            removed = false;
            for (int i = 0; i < size; i++) {
                // every handler is dispatched, even after one reported true
                removed = ((TouchHandler) handlers.items[i]).dispatch(event, eventContext, token, deliver) || removed;
            }
            // True when any handler returned true; results false, true, false give true.
            return removed;
        } else {
            return false;
        }
    }

    public void pruneInactive() {
        ItemArray handlers = (ItemArray) this.delegate;
        int index = 0;
        // size is re-read on every pass because removals shrink the array.
        while (true) {
            if (index >= handlers.size) {
                break;
            }
            TouchHandler handler = (TouchHandler) handlers.items[index];
            // A handler whose modifier is detached is cancelled before removal; index is not
            // advanced, so the handler that now sits at that position is checked next.
            if (!handler.modifier.attached) {
                handler.cancel();
                handlers.remove(index);
            } else {
                ++index;
                // Attached handlers are kept and prune their own inactive children.
                handler.pruneInactive();
            }
        }
    }

    public void removeDisposed(Token token) {
        ItemArray handlers = (ItemArray) this.delegate;
        // The walk runs from the end, so a removal cannot shift a handler the loop has yet to
        // visit.
        for (int i = handlers.size - 1; i > -1; --i) {
            // A handler tracking no pointer ids is dropped.
            if (((TouchHandler) handlers.items[i]).pointerIds.size == 0) {
                handlers.remove(i);
            }
        }
    }

    public void startSession(long timestamp, long elapsed) {
        Analytics analytics = (Analytics) this.delegate;
        analytics.ensureInit();
        AnalyticsImpl analyticsImpl = (AnalyticsImpl) analytics.impl;
        // When analytics is disabled, nothing is recorded and the session fields stay unchanged.
        if (analyticsImpl.isEnabled()) {
            SessionState serverItem = analyticsImpl.session;
            AnalyticsImpl.ensureSession(serverItem);
            serverItem.sessionStart.set(timestamp);
            analyticsImpl.clock.getClass();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            LogStore logStore = analyticsImpl.logger;
            AnalyticsImpl.ensureLogger(logStore);
            logStore.verbose.logValue(elapsedRealtime, "Session started, time");
            // The session id is the start time in whole seconds, so a timestamp of 12345678 gives 12345.
            long seconds = timestamp / 1000L;
            Long valueOf = seconds;
            EventSink events = analyticsImpl.events;
            AnalyticsImpl.ensureEvents(events);
            // The "_sid" event is logged with the same timestamp, and before the "_s"
            // session-start event.
            events.logEventWithTimestamp(timestamp, valueOf, "auto", "_sid");
            AnalyticsImpl.ensureSession(serverItem);
            serverItem.id.set(seconds);
            // Clearing canMeasureTime stops updateSession from starting another session until the
            // session expires again.
            serverItem.canMeasureTime.set(false);
            Bundle bundle = new Bundle();
            bundle.putLong("_sid", seconds);
            AnalyticsImpl.ensureEvents(events);
            events.logEventBundle(timestamp, elapsed, bundle, "auto", "_s");
            String str = serverItem.referrer.get();
            // A session-start referrer event "_ssr", holding the referrer under "_ffr", is logged
            // only when a referrer is stored.
            if (!TextUtils.isEmpty(str)) {
                Bundle bundle2 = new Bundle();
                bundle2.putString("_ffr", str);
                AnalyticsImpl.ensureEvents(events);
                events.logEventBundle(timestamp, elapsed, bundle2, "auto", "_ssr");
            }
        }
    }

    public void updateSession(long timestamp, long elapsed) {
        Analytics analytics = (Analytics) this.delegate;
        analytics.ensureInit();
        // processStart runs before any session field is read.
        analytics.processStart();
        AnalyticsImpl analyticsImpl = (AnalyticsImpl) analytics.impl;
        SessionState serverItem = analyticsImpl.session;
        AnalyticsImpl.ensureSession(serverItem);
        // On expiry, reportNow runs before sessionStart moves to timestamp.
        if (serverItem.isExpired(timestamp)) {
            AnalyticsImpl.ensureSession(serverItem);
            serverItem.canMeasureTime.set(true);
            analyticsImpl.getReporter().reportNow();
        }
        AnalyticsImpl.ensureSession(serverItem);
        // sessionStart moves to timestamp on every call, expired or not.
        serverItem.sessionStart.set(timestamp);
        // True after an expiry here, or when checkForeground marked it earlier without starting a
        // session; startSession then clears it again.
        if (serverItem.canMeasureTime.isTrue()) {
            startSession(timestamp, elapsed);
        }
    }

    public void putValue(Object key, Object value) {
        MutableScatterMap arrayMap = (MutableScatterMap) this.delegate;
        // A non-negative result is the key's existing slot.
        int indexOf = arrayMap.findInsertIndex(key);
        boolean absent = indexOf < 0;
        Object existing = absent ? null : arrayMap.values[indexOf];
        // Turns the map into a multimap. For example, put(k,a) stores a, then put(k,b) stores a
        // set {a,b}, then put(k,c) adds c to that set.
        if (existing != null) {
            if (existing instanceof MutableScatterSet) {
                ((MutableScatterSet) existing).add(value);
                value = existing;
            } else if (existing != value) {
                MutableScatterSet set = new MutableScatterSet();
                set.add(existing);
                set.add(value);
                value = set;
            } else {
                value = existing;
            }
        }
        if (absent) {
            // a negative index encodes the insertion slot
            int slot = ~indexOf;
            arrayMap.keys[slot] = key;
            arrayMap.values[slot] = value;
            return;
        }
        arrayMap.values[indexOf] = value;
    }

    public boolean removeEntry(Object key, Object value) {
        boolean removed;
        MutableScatterSet set;
        MutableScatterMap arrayMap = (MutableScatterMap) this.delegate;
        Object stored = arrayMap.get(key);
        // A missing key returns false and leaves the map unchanged.
        if (stored == null) {
            return false;
        }
        if (stored instanceof MutableScatterSet) {
            set = (MutableScatterSet) stored;
            removed = set.remove(value);
            // A set is kept while it still has members and is never collapsed back to a single
            // value. Removing a from {a,b} leaves {b}; removing b next removes the key and returns
            // true.
            if (!removed || !set.isEmpty()) {
                return removed;
            }
            arrayMap.remove(key);
        } else if (!stored.equals(value)) {
            return false;
        } else {
            arrayMap.remove(key);
            removed = true;
        }
        return removed;
    }

    /**
     * Removes value from every key. A key is dropped when its set becomes empty or its single
     * value is that same instance.
     */
    public void removeValue(Object value) {
        MutableScatterMap arrayMap = (MutableScatterMap) this.delegate;
        long[] metadata = arrayMap.metadata;
        // Groups 0 through length-2 are scanned; the final metadata word is never read as a group.
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int i = 0;
            while (true) {
                long controlBytes = metadata[i];
                // skip groups without any occupied slot
                if (((~controlBytes << 7) & controlBytes & -9187201950435737472L) != -9187201950435737472L) {
                    // Gives 8 slots for every group before the last and 7 for the last one. With
                    // lastGroup 3, i = 0 gives ~(-3) >>> 31 = 0, so 8, and i = 3 gives ~0 >>> 31 =
                    // 1, so 7.
                    int slotCount = 8 - ((~(i - lastGroup)) >>> 31);
                    for (int slotInGroup = 0; slotInGroup < slotCount; slotInGroup++) {
                        // A slot counts as holding an entry when the top bit of its control byte,
                        // the lowest byte of controlBytes, is clear.
                        if ((controlBytes & 255) < 128) {
                            // Each group covers 8 slots, so group 2, slot 5 maps to slot 21.
                            int slot = (i << 3) + slotInGroup;
                            Object key = arrayMap.keys[slot];
                            Object value2 = arrayMap.values[slot];
                            boolean empty;
                            if (value2 instanceof MutableScatterSet) {
                                MutableScatterSet set = (MutableScatterSet) value2;
                                // value is removed from every set that contains it, even when the
                                // set is kept.
                                set.remove(value);
                                empty = set.isEmpty();
                            } else {
                                // A single value is dropped only when it is the same instance as
                                // value.
                                empty = value2 == value;
                            }
                            if (empty) {
                                // controlBytes was read before this loop, so removing here does not change
                                // which slots the rest of the group visits.
                                arrayMap.removeValueAt(slot);
                            }
                        }
                        // Shifts the next slot's control byte into the lowest byte for the
                        // following test.
                        controlBytes >>= 8;
                    }
                    // Only the last group has fewer than 8 slots, so the scan ends after it.
                    if (slotCount != 8) {
                        return;
                    }
                }
                // Ends the scan at the last group even when that group was skipped for having no
                // occupied slot.
                if (i == lastGroup) {
                    return;
                }
                i++;
            }
        }
    }
}
