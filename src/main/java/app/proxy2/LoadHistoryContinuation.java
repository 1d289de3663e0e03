/*
 * Resume state for ProxyViewModel.loadHistory: on resume it records the result, sets label's sign
 * bit and calls loadHistory again with itself. The JSON array, list, count and index fields give
 * that method room to keep its progress between suspensions.
 */
package app.proxy2;

import java.util.List;

import org.json.JSONArray;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadHistoryContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final ProxyViewModel viewModel;
    public JSONArray json;
    public List items;
    public int count;
    public ProxyViewModel parser;
    public int index;
    public List sortedItems;
    public int total;

    public LoadHistoryContinuation(ProxyViewModel proxyViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = proxyViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadHistory(this);
    }
}
