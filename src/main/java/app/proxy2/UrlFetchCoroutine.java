/*
 * Suspend block that performs a blocking HTTP GET for one URL with the view model's OkHttp client
 * and returns a FetchResult of body text and elapsed milliseconds. A non-success status, a missing
 * body or an exception caught below gives an empty body with the time spent so far.
 */
package app.proxy2;

import okhttp3.Request;
import okhttp3.Response;

import kotlin.io.CloseableKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class UrlFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String url;
    public final ProxyViewModel viewModel;

    public UrlFetchCoroutine(String url, ProxyViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.url = url;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UrlFetchCoroutine(this.url, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UrlFetchCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Timing covers building the request, sending it and reading the body, because the second
        // FetchResult argument is evaluated after string(); a body read that finishes 250 ms after
        // start reports 250.
        long start = System.currentTimeMillis();
        Request request = new Request.Builder().url(this.url).build();
        try {
            Response response = this.viewModel.httpClient.newCall(request).execute();
            FetchResult fetchResult;
            try {
                fetchResult = !response.isSuccessful() ? new FetchResult("", System.currentTimeMillis() - start) : new FetchResult(response.body() != null ? response.body().string() : "", System.currentTimeMillis() - start);
            } catch (Throwable error) {
                try {
                    throw error;
                } catch (Throwable thrown) {
                    // closeFinally closes the response and attaches any close failure to the
                    // original error as suppressed before that error is rethrown.
                    CloseableKt.closeFinally(response, error);
                    throw thrown;
                }
            }
            CloseableKt.closeFinally(response, null);
            return fetchResult;
        } catch (Exception e) {
            return new FetchResult("", System.currentTimeMillis() - start);
        }
    }
}
