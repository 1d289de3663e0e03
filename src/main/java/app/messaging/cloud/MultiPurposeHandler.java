/*
 * Bundles many unrelated callbacks into one class whose role is set by kind and by the objects
 * stored in first and second. The interface methods accept, onSubscribe, onComplete, onError,
 * onSuccess and toString switch on kind. The other methods just cast first or second to the type
 * they need, so a handler works only with the methods that match how it was built; a mismatch
 * fails with ClassCastException. Roles include sending cloud messaging requests through the
 * service proxy, forwarding Rx signals, running async steps one after another, applying window
 * insets to a bottom sheet and rescheduling failed trigger registration.
 */
package app.messaging.cloud;

import loading.Options;

import app.dispatch.ErrorReporter;

import android.animation.ValueAnimator;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.ImageDecoder;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import behavior.InsetCallbackState;

import com.google.android.material.internal.ViewUtils.RelativePadding;
import behavior.BottomSheetBehavior;
import com.google.common.util.concurrent.ListenableFuture;

import runnables.FontFailureTask;

import io.reactivex.SingleObserver;

import resources.DrawableResource;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import inapp.SubscriptionHolder;
import inapp.InAppSettings;

import com.google.common.util.concurrent.MoreExecutors;
import futures.RunState;
import futures.SequencedTask;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.SettableFuture;
import futures.CallableTask;
import futures.TaskFuture;
import futures.CompletionListener;
import com.google.common.util.concurrent.AsyncCallable;

import compat.fonts.CallbackExecutor;
import compat.fonts.FontResult;

import wrappers.CallbackAdapter;

import resolvers.TypeResolver;

import measurement.MeasurementFlags;
import analytics.DelayedTask;
import analytics.AnalyticsHost;
import analytics.TriggerScheduler;
import measurement.LogStore;
import analytics.PendingTrigger;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;

import com.google.android.gms.tasks.TaskCompletionSource;

import factories.AdapterFactory;

import com.google.android.gms.common.api.internal.RemoteCall;

import stubs.VersionCallbackStub;

import com.google.android.gms.common.wrappers.Wrappers;

public class MultiPurposeHandler implements RemoteCall, AsyncCallable, SingleObserver, OnApplyWindowInsetsListener, io.reactivex.CompletableObserver, TypeResolver, io.reactivex.MaybeObserver {
    /**
     * Fixed at construction; the interface methods switch on it.
     */
    public final int kind;
    /**
     * Untyped slots filled by the constructors and cast by each method, e.g. for accept first
     * holds the CloudMessagingApi and second the request.
     */
    public Object first, second;

    /**
     * Kinds 8 and 16 build their own slot objects; any other kind gets a CallbackHolder in first
     * and an adapter around that same holder in second.
     */
    public MultiPurposeHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 8:
            // The chain starts with an already completed future, so the first chainFuture call can
            // start its step at once.
            first = new AtomicReference(Futures.immediateVoidFuture());
            second = new behavior.CallbackQueue(3, false);
                break;
            case 16:
            // The list collects steps and the tracker is the listener that addAnimatorListener
            // attaches.
            first = new ArrayList();
            second = new animators.AnimatorTracker();
                break;
            default: {
                callbacks.CallbackHolder holder = new callbacks.CallbackHolder(23);
                first = holder;
                second = new CallbackAdapter(holder, 29);
            }
        }
    }

    /**
     * Kind 19 keeps an empty map in first beside the loader in second.
     */
    public MultiPurposeHandler(cache.CacheLoader loader) {
        kind = 19;
        first = new HashMap();
        second = loader;
    }

    public MultiPurposeHandler(events.EventSource source, display.DisplayCallbacks callbacks) {
        kind = 10;
        SubscriptionHolder holder = new SubscriptionHolder();
        holder.source = source;
        // The subscribed handler gets the holder that records the source; the display callbacks go
        // in second.
        source.subscribe(new handlers.EventHandler(holder, 15));
        first = holder;
        second = callbacks;
    }

    /**
     * Decodes with a listener given the target width, height and options. Only an
     * AnimatedImageDrawable is wrapped; any other drawable is reported and null is returned, so
     * callers must handle null.
     */
    public static DrawableResource decodeAnimatedDrawable(ImageDecoder.Source source, int width, int height, Options options) throws IOException {
        Drawable decodeDrawable = ImageDecoder.decodeDrawable(source, new decoders.DecoderListener(width, height, options));
        if (decodeDrawable instanceof AnimatedImageDrawable) {
            return new DrawableResource((AnimatedImageDrawable) decodeDrawable, 2);
        }
        ErrorReporter.reportUnexpected(decodeDrawable, "Received unexpected drawable type for animated image, failing: ");
        return null;
    }

    /**
     * Sets only kind; first and second stay null.
     */
    public MultiPurposeHandler(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Argument order differs from the three-argument constructor: the second parameter goes to
     * second and the third to first.
     */
    public MultiPurposeHandler(int kind, Object second, Object first, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public MultiPurposeHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Leaves first null, so only methods that read second apply.
     */
    public MultiPurposeHandler(Object second, int kind) {
        this.kind = kind;
        this.second = second;
    }

    @Override // RemoteCall
    public void accept(Object client, Object completion) throws android.os.RemoteException {
        // Kind 0 sends the message request in second with transaction code 2 and a status
        // callback. Every other kind sends the version request in second with code 1 and a version
        // callback.
        switch (kind) {
        case 0:
            CloudMessagingApi api1 = (CloudMessagingApi) first;
            // The stub completes the caller's task when the service answers through the binder
            // written below.
            StatusCallbackStub callback = new StatusCallbackStub(api1, (TaskCompletionSource) completion);
            CloudMessagingServiceProxy proxy = (CloudMessagingServiceProxy) ((CloudMessagingClient) client).getService();
            // Both branches send the same server params; they differ only in the RequestParams
            // boolean, false here and true for the version request.
            api.ServerParams serverParameters = new api.ServerParams(-1, -1, 0, true);
            api.RequestParams request = new api.RequestParams(serverParameters, false);
            request.active = false;
            messages.MessageRequest topicRequest = (messages.MessageRequest) second;
            Parcel parcel = Parcel.obtain();
            // The service reads this layout in order: interface token, callback binder, then each
            // parcelable preceded by 1 to mark it as present.
            parcel.writeInterfaceToken("com.google.android.gms.cloudmessaging.internal.ICloudMessagingService");
            parcel.writeStrongBinder(callback);
            parcel.writeInt(1);
            topicRequest.writeToParcel(parcel, 0);
            parcel.writeInt(1);
            request.writeToParcel(parcel, 0);
            // transact recycles this parcel and rethrows any exception from the reply.
            proxy.transact(parcel, 2);
            break;
        default:
            CloudMessagingApi api2 = (CloudMessagingApi) first;
            VersionCallbackStub callback2 = new VersionCallbackStub(api2, (TaskCompletionSource) completion);
            Context context = api2.context;
            // Stays 0 if the package lookup below fails, and 0 is then sent in the request.
            int versionCode = 0;
            try {
                versionCode = Wrappers.packageManager(context).getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
            }
            messages.VersionRequest versionRequest = (messages.VersionRequest) second;
            // The request is changed in place, so the object in second carries this version
            // afterwards.
            versionRequest.versionCode = versionCode;
            CloudMessagingServiceProxy proxy2 = (CloudMessagingServiceProxy) ((CloudMessagingClient) client).getService();
            api.ServerParams serverParameters2 = new api.ServerParams(-1, -1, 0, true);

            api.RequestParams request2 = new api.RequestParams(serverParameters2, true);
            request2.active = false;
            Parcel versionParcel = Parcel.obtain();
            versionParcel.writeInterfaceToken("com.google.android.gms.cloudmessaging.internal.ICloudMessagingService");
            versionParcel.writeStrongBinder(callback2);
            versionParcel.writeInt(1);
            versionRequest.writeToParcel(versionParcel, 0);
            versionParcel.writeInt(1);
            request2.writeToParcel(versionParcel, 0);
            // Code 1 here against code 2 for the message request picks which service method runs.
            proxy2.transact(versionParcel, 1);
            break;
        }
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        // Kinds 12 and 18 use setOnce on the reference in first, which accepts only one
        // disposable. Kind 27 and all others use replace on second, which swaps in the new
        // disposable without disposing the old one.
        switch (kind) {
            case 12: {
                io.reactivex.internal.disposables.DisposableHelper.setOnce((AtomicReference) first, disposable);
                break;
            }
            case 18: {
                io.reactivex.internal.disposables.DisposableHelper.setOnce((AtomicReference) first, disposable);
                break;
            }
            case 27: {
                io.reactivex.internal.disposables.DisposableHelper.replace((AtomicReference) second, disposable);
                break;
            }
            default:
                io.reactivex.internal.disposables.DisposableHelper.replace((AtomicReference) second, disposable);
        }
    }

    @Override // TypeResolver
    public adapters.TypeAdapter resolve(Type type) {
        // Passes null as the first factory argument, with the type and the options in second.
        return ((AdapterFactory) first).create(null, type, (factories.AdapterOptions) second);
    }

    @Override // AsyncCallable
    public ListenableFuture call() throws Exception {
        SequencedTask task = (SequencedTask) first;
        // Runs the caller's step only if its task moves from NOT_RUN to STARTED. A task in any
        // other state gets a cancelled future, so a step never starts twice.
        if (!task.compareAndSet(RunState.NOT_RUN, RunState.STARTED)) {
            // Reuses the shared cancelled instance when it exists, else builds a fresh one.
            futures.CancelledFuture cancelled = futures.CancelledFuture.instance;
            if (cancelled != null) {
                return cancelled;
            }
            return new futures.CancelledFuture();
        }
        // second is the AsyncCallable handed to chainFuture.
        return ((AsyncCallable) second).call();
    }

    /**
     * Expects the kind 16 layout: the tracker in second becomes the animator's listener, and a new
     * step is added to the list in first.
     */
    public void addAnimatorListener(ValueAnimator animator) {
        animator.addListener((animators.AnimatorTracker) second);
        ((ArrayList) first).add(new steps.AnimationStep(29));
    }

    public Boolean handleBackKey(KeyEvent keyEvent) {
        // Any event but a released back key, or a null one, returns null so the caller can
        // handle it.
        if (keyEvent == null || keyEvent.getKeyCode() != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_UP) {
            return null;
        }
        // A null listener means nothing handled the key, so FALSE is returned; otherwise the view
        // group in first is passed to onClick and TRUE is returned.
        View.OnClickListener onClickListener = (View.OnClickListener) second;
        if (onClickListener != null) {
            onClickListener.onClick((ViewGroup) first);
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    public behavior.BehaviorCallback getDelegateBehavior() {
        // Reads the field that setCallback writes in the renderer params.
        return ((render.Renderer) second).params.callback;
    }

    @Override // OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // second holds the padding the view had before insets. Padding is recomputed from it on
        // each call, so repeated calls do not add insets twice.
        InsetCallbackState insetState = (InsetCallbackState) this.first;
        RelativePadding relativePadding = (RelativePadding) this.second;
        int padding = relativePadding.start;
        int endPadding = relativePadding.end;
        int initialBottom = relativePadding.bottom;
        androidx.core.graphics.Insets systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        androidx.core.graphics.Insets mandatoryGestureInsets = insets.getInsets(WindowInsetsCompat.Type.mandatorySystemGestures());
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) insetState.behavior;
        // The top system bar inset is stored in w on every call, before any flag is checked.
        bottomSheetBehavior.w = systemBarInsets.top;
        // In RTL the start and end paddings swap sides. For example, padding 16 and end 8 with a
        // left inset of 24 gives a left padding of 8 + 24 = 32.
        boolean rtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        // Current paddings are the defaults, so a side whose flag is off keeps its present
        // padding.
        int bottomPadding = view.getPaddingBottom();
        int leftPadding = view.getPaddingLeft();
        int rightPadding = view.getPaddingRight();
        // With o set, the system window bottom inset is saved in v and added to the initial
        // bottom, e.g. 12 + 48 = 60.
        if (bottomSheetBehavior.o) {
            bottomSheetBehavior.v = insets.getSystemWindowInsetBottom();
            bottomPadding = initialBottom + bottomSheetBehavior.v;
        }
        boolean leftChanged = false;
        if (bottomSheetBehavior.p) {
            leftPadding = (rtl ? endPadding : padding) + systemBarInsets.left;
        }
        if (bottomSheetBehavior.q) {
            rightPadding = (rtl ? padding : endPadding) + systemBarInsets.right;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean mlpChanged = false;
        // Flags s, t and u copy the matching system bar inset into the left, right and top
        // margins. Layout params are reassigned only if some margin actually changed, which avoids
        // a needless layout pass.
        if (bottomSheetBehavior.s) {
            if (marginLayoutParams.leftMargin != systemBarInsets.left) {
                marginLayoutParams.leftMargin = systemBarInsets.left;
                leftChanged = true;
            }
            mlpChanged = leftChanged;
        }
        if (bottomSheetBehavior.t && marginLayoutParams.rightMargin != systemBarInsets.right) {
            marginLayoutParams.rightMargin = systemBarInsets.right;
            mlpChanged = true;
        }
        if (bottomSheetBehavior.u && marginLayoutParams.topMargin != systemBarInsets.top) {
            marginLayoutParams.topMargin = systemBarInsets.top;
            mlpChanged = true;
        }
        if (mlpChanged) {
            view.setLayoutParams(marginLayoutParams);
        }
        // Padding is set on every call; the top padding is kept as it is.
        view.setPadding(leftPadding, view.getPaddingTop(), rightPadding, bottomPadding);
        // The mandatory gesture bottom inset is stored in m only when the state asks for gesture
        // insets.
        if (insetState.applyGestureInsets) {
            bottomSheetBehavior.m = mandatoryGestureInsets.bottom;
        }
        // O() runs only when the bottom inset or the gesture inset was taken in this call.
        if (bottomSheetBehavior.o || insetState.applyGestureInsets) {
            bottomSheetBehavior.O();
        }
        // Returns the insets unchanged, so they are not consumed.
        return insets;
    }

    // Stored preference first, then manifest meta-data, then the in-memory default.
    public boolean isAutoInitEnabled() {
        InAppSettings settings = (InAppSettings) this.first;
        platform.AppInstance appInstance = settings.app;
        // The app instance is checked before each read of its application context, here and below.
        appInstance.ensureActive();
        // Without an auto_init preference, the manifest meta-data and then second decide; with
        // one, the final branch returns the stored value.
        if (!((Application) appInstance.application).getSharedPreferences("com.google.firebase.inappmessaging", Context.MODE_PRIVATE).contains("auto_init")) {
            settings.app.ensureActive();
            Context context = (Application) appInstance.application;
            // The labeled block is a guard: a missing package manager, application info, meta-data
            // bundle or key breaks out to the default in second.
            metaDataLookup:
            {
                try {
                    PackageManager packageManager = context.getPackageManager();
                    if (packageManager == null) {
                        break metaDataLookup;
                    }
                    // 128 is PackageManager.GET_META_DATA, which makes metaData filled in.
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
                    if (applicationInfo == null) {
                        break metaDataLookup;
                    }
                    Bundle bundle = applicationInfo.metaData;
                    if (bundle == null) {
                        break metaDataLookup;
                    }
                    if (!bundle.containsKey("firebase_inapp_messaging_auto_data_collection_enabled")) {
                        break metaDataLookup;
                    }
                } catch (PackageManager.NameNotFoundException unused) {
                    break metaDataLookup;
                }
                // Once the key is known to exist, the lookup is repeated and the stored boolean
                // returned; if that repeat cannot reach the bundle, true is returned.
                appInstance.ensureActive();
                Context metaDataContext = (Application) appInstance.application;
                try {
                    PackageManager packageManager = metaDataContext.getPackageManager();
                    if (packageManager != null) {
                        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(metaDataContext.getPackageName(), 128);
                        if (applicationInfo != null) {
                            Bundle bundle = applicationInfo.metaData;
                            if (bundle != null && bundle.containsKey("firebase_inapp_messaging_auto_data_collection_enabled")) {
                                return applicationInfo.metaData.getBoolean("firebase_inapp_messaging_auto_data_collection_enabled");
                            }
                            return true;
                        }
                    }
                    return true;
                } catch (PackageManager.NameNotFoundException unused) {
                    return true;
                }
            }
            // second holds the default used when neither a preference nor the meta-data key
            // exists.
            return ((AtomicBoolean) second).get();
        }
        // enabled stays true unless the stored preference says otherwise.
        boolean enabled = true;
        appInstance.ensureActive();
        SharedPreferences sharedPreferences = ((Application) appInstance.application).getSharedPreferences("com.google.firebase.inappmessaging", Context.MODE_PRIVATE);
        if (sharedPreferences.contains("auto_init")) {
            enabled = sharedPreferences.getBoolean("auto_init", true);
        }
        return enabled;
    }

    @Override
    public void onComplete() {
        // Kind 18 forwards to the completable observer in second; 27 and every other kind forward
        // to the maybe observer in first.
        switch (kind) {
            case 18: {
                ((io.reactivex.CompletableObserver) second).onComplete();
                break;
            }
            case 27: {
                ((io.reactivex.MaybeObserver) first).onComplete();
                break;
            }
            default:
                ((io.reactivex.MaybeObserver) first).onComplete();
        }
    }

    @Override
    public void onError(Throwable th) {
        // Kinds 12 and 18 forward to the single or completable observer in second; every other
        // kind forwards to the maybe observer in first.
        switch (kind) {
            case 12: {
                ((SingleObserver) second).onError(th);
                break;
            }
            case 18: {
                ((io.reactivex.CompletableObserver) second).onError(th);
                break;
            }
            case 27:  {
                ((io.reactivex.MaybeObserver) first).onError(th);
                break;
            }
            default:
                ((io.reactivex.MaybeObserver) first).onError(th);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // Kind 12 forwards to the single observer in second; every other kind forwards to the
        // maybe observer in first.
        switch (kind) {
            case 12: {
                ((SingleObserver) second).onSuccess(obj);
                break;
            }
            default:
                ((io.reactivex.MaybeObserver) first).onSuccess(obj);
        }
    }

    // Retries with a doubling delay until the configured limit is passed, then resets the delay.
    public void onRegisterTriggerFailed(Throwable th) {
        TriggerScheduler scheduler = (TriggerScheduler) this.second;
        // Must run on the worker thread, and the check comes before any scheduler state changes.
        scheduler.checkWorkerThread();
        AnalyticsHost host = (AnalyticsHost) scheduler.host;
        // Clears the registering flag and puts the trigger in first back in the pending list, so a
        // later attempt can send it again.
        scheduler.registering = false;
        scheduler.getPendingTriggers().add((PendingTrigger) this.first);
        // With a limit of 32, successive failures schedule retries after 1, 2, 4, 8, 16 and 32
        // seconds. The next failure finds 64 > 32, resets the delay to 1 and schedules nothing.
        if (scheduler.retryDelay > ((Integer) MeasurementFlags.triggerRetryLimit.get(null)).intValue()) {
            scheduler.retryDelay = 1;
            LogStore log = host.log;
            AnalyticsHost.ensureInitialized(log);
            log.warning.logValues(LogStore.safeArg(host.getIdentity().getAppId()), LogStore.safeArg(th.toString()), "registerTriggerAsync failed. May try later. App ID, throwable");
            return;
        }
        LogStore log2 = host.log;
        AnalyticsHost.ensureInitialized(log2);
        log2.warning.log("registerTriggerAsync failed. App ID, delay in seconds, throwable", LogStore.safeArg(host.getIdentity().getAppId()), LogStore.safeArg(String.valueOf(scheduler.retryDelay)), LogStore.safeArg(th.toString()));
        int delay = scheduler.retryDelay;
        // The delayed task is created once and reused for every retry.
        if (scheduler.retryTask == null) {
            scheduler.retryTask = new DelayedTask(scheduler, host, 1);
        }
        // The delay is kept in seconds and converted to milliseconds here.
        scheduler.retryTask.schedule(delay * 1000L);
        int current = scheduler.retryDelay;
        // Doubles only after scheduling, so this retry uses the old delay.
        scheduler.retryDelay = current + current;
    }

    /**
     * Queues callable to start only after the future previously queued on this handler completes,
     * running it through executor1. The handler must be built with kind 8, so first holds the tail
     * of that chain.
     */
    public ListenableFuture chainFuture(AsyncCallable executor, Executor executor1) {
        // Throws NullPointerException at once on a null executor.
        executor1.getClass();
        SequencedTask task = new SequencedTask(RunState.NOT_RUN);
        task.executor = executor1;
        task.sequencer = this;
        // The kind 7 step runs callable only while the task is still NOT_RUN.
        MultiPurposeHandler step = new MultiPurposeHandler(7, task, executor);
        SettableFuture pending = SettableFuture.create();
        // Puts a fresh unset future in as the new tail and returns the old one, so the next
        // chainFuture call waits on pending instead.
        ListenableFuture andSet = (ListenableFuture) ((AtomicReference) this.first).getAndSet(pending);
        TaskFuture taskFuture = new TaskFuture();
        taskFuture.task = new CallableTask(taskFuture, step);
        // The step starts when the previous tail completes, dispatched through the task as
        // executor.
        andSet.addListener(taskFuture, task);
        // Callers get a view that does not pass its cancellation on to taskFuture.
        ListenableFuture wrapped = Futures.nonCancellationPropagating(taskFuture);
        CompletionListener listener = new CompletionListener(taskFuture, pending, andSet, wrapped, task, 1);
        ListenableFuture listenableFuture = wrapped;
        Executor direct = MoreExecutors.directExecutor();
        // The same listener is registered on the view and on taskFuture and runs on whichever
        // thread completes each.
        listenableFuture.addListener(listener, direct);
        taskFuture.addListener(listener, direct);
        return listenableFuture;
    }

    public void deliverFontResult(FontResult result) {
        // Both outcomes are posted through the executor in second, so the callback in first runs
        // wherever that executor runs it.
        CallbackExecutor executor = (CallbackExecutor) this.second;
        callbacks.CallbackHolder callback = (callbacks.CallbackHolder) this.first;
        int status = result.status;
        // Status 0 delivers the typeface; any other status posts a failure task carrying that
        // status.
        if (status == 0) {
            Typeface typeface = result.typeface;
            executor.execute(new androidx.recyclerview.widget.f_2(13, callback, typeface, false));
        } else {
            executor.execute(new FontFailureTask(callback, status));
        }
    }

    /**
     * This setter and the ones below write into the renderer params in second.
     */
    public void setCallback(behavior.BehaviorCallback callback) {
        ((render.Renderer) second).params.callback = callback;
    }

    public void setBackground(layers.BackgroundSpec background) {
        ((render.Renderer) second).params.background = background;
    }

    public void setForeground(layers.ForegroundSpec foreground) {
        ((render.Renderer) second).params.foreground = foreground;
    }

    public void setInsets(int left, int top, int right, int bottom) {
        // Keeps the requested padding in userPadding, then applies it plus the card's shadow
        // padding, e.g. left 8 with a shadow left of 4 gives 12.
        cards.PaddedCard card = (cards.PaddedCard) second;
        card.userPadding.set(left, top, right, bottom);
        Rect rect = card.shadowPadding;
        cards.PaddedCard.applyPadding(card, left + rect.left, top + rect.top, right + rect.right, bottom + rect.bottom);
    }

    public void setDuration(long duration) {
        ((render.Renderer) second).params.duration = duration;
    }

    @Override
    public String toString() {
        // Kind 7 prints as the callable it wraps; other kinds use the default.
        switch (kind) {
            case 7: {
                return ((AsyncCallable) second).toString();
            }
        }
        return super.toString();
    }
}
