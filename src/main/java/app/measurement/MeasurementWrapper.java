/*
 * Adapts the callback-based MeasurementManager to Kotlin suspend functions. Each public instance
 * method forwards to a static counterpart that takes the wrapper. The static methods that reach
 * the manager build a CancellableContinuationImpl, give it to the manager inside a ResultCallback
 * with a DirectExecutor, and return getResult(). The caller therefore gets either the suspended
 * marker or an immediate value. The wrapped manager is set once in the constructor and shared by
 * all calls.
 */
package app.measurement;

import android.adservices.measurement.MeasurementManager;
import android.net.Uri;
import android.view.InputEvent;

import androidx.lifecycle.v_2;

import app.dispatch.DirectExecutor;


import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.callbacks.ResultCallback;

public abstract class MeasurementWrapper {
    /**
     * Final, and read by the static methods through their wrapper argument.
     */
    public final MeasurementManager measurementManager;

    public MeasurementWrapper(MeasurementManager measurementManager) {
        this.measurementManager = measurementManager;
    }

    public static final Object registerTrigger(MeasurementWrapper wrapper, WebTriggerRegistrationRequest adapter, Continuation<? super Unit> continuation) {
        new CancellableContinuationImpl(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation), 1).initCancellability();
        MeasurementManager manager = wrapper.measurementManager;
        throw null;
    }

    public static final Object registerSource(MeasurementWrapper wrapper, DeletionRequest task, Continuation<? super Unit> continuation) {
        new CancellableContinuationImpl(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation), 1).initCancellability();
        MeasurementManager manager = wrapper.measurementManager;
        throw null;
    }

    public static final Object registerSource(MeasurementWrapper wrapper, Uri uri, InputEvent inputEvent, Continuation<? super Unit> continuation) {
        // Wrapping the intercepted continuation and calling initCancellability() before handing it
        // out is the setup suspendCancellableCoroutine uses, so the caller's cancellation can
        // reach it.
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        wrapper.measurementManager.registerSource(uri, inputEvent, new DirectExecutor(2), new ResultCallback(cancellable));
        // getResult() returns COROUTINE_SUSPENDED while no result has arrived. Any value that has
        // arrived is replaced by Unit, since the declared result is Unit. A failure delivered
        // before this point is thrown from getResult().
        Object result = cancellable.getResult();
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public static final Object insertWebData(MeasurementWrapper wrapper, SourceRegistrationRequest data, Continuation<? super Unit> continuation) {
        // The block registers each of the data's URIs through coroutineScope. A result other than
        // the suspended marker is turned into Unit.
        v_2 block = new v_2(wrapper, null, 4, data);
        Object result = CoroutineScopeKt.coroutineScope(block, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public static final Object registerTrigger(MeasurementWrapper wrapper, Uri uri, Continuation<? super Unit> continuation) {
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        // Same pattern as the URI-and-event registerSource, with only the trigger URI sent to the
        // manager.
        wrapper.measurementManager.registerTrigger(uri, new DirectExecutor(2), new ResultCallback(cancellable));
        Object result = cancellable.getResult();
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public static final Object registerWebSource(MeasurementWrapper wrapper, WebSourceRequest request, Continuation<? super Unit> continuation) {
        new CancellableContinuationImpl(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation), 1).initCancellability();
        MeasurementManager manager = wrapper.measurementManager;
        throw null;
    }

    public static final Object getApiStatus(MeasurementWrapper wrapper, Continuation<? super Integer> continuation) {
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        // Unlike the register methods, the result is returned as is, so a completed call yields
        // the value the continuation was resumed with.
        wrapper.measurementManager.getMeasurementApiStatus(new DirectExecutor(2), new ResultCallback(cancellable));
        return cancellable.getResult();
    }

    /**
     * The instance methods below only forward to the static versions, passing this as the wrapper.
     */
    public Object fetchApiStatus(Continuation<? super Integer> continuation) {
        return MeasurementWrapper.getApiStatus(this, continuation);
    }

    public Object insertWebDataAsync(SourceRegistrationRequest data, Continuation<? super Unit> continuation) {
        return MeasurementWrapper.insertWebData(this, data, continuation);
    }

    public Object registerAppSourceAsync(DeletionRequest task, Continuation<? super Unit> continuation) {
        return MeasurementWrapper.registerSource(this, task, continuation);
    }

    public Object registerAppTriggerAsync(WebTriggerRegistrationRequest adapter, Continuation<? super Unit> continuation) {
        return MeasurementWrapper.registerTrigger(this, adapter, continuation);
    }

    public Object registerSourceAsync(Uri uri, InputEvent inputEvent, Continuation<? super Unit> continuation) {
        return MeasurementWrapper.registerSource(this, uri, inputEvent, continuation);
    }

    public Object registerTriggerAsync(Uri uri, Continuation<? super Unit> continuation) {
        return MeasurementWrapper.registerTrigger(this, uri, continuation);
    }

    public Object registerWebSourceAsync(WebSourceRequest request, Continuation<? super Unit> continuation) {
        return MeasurementWrapper.registerWebSource(this, request, continuation);
    }
}
