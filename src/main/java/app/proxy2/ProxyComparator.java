package app.proxy2;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Comparator that uses a given comparator first and, only on a tie, orders items by the view
 * model's classifyProxy result via compareValues. Both objects must therefore be ProxyItem
 * whenever the delegate returns 0.
 */
public final class ProxyComparator implements Comparator {

    public final Comparator delegate;
    public final ProxyViewModel viewModel;

    public ProxyComparator(Comparator delegate, ProxyViewModel viewModel) {
        this.delegate = delegate;
        this.viewModel = viewModel;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int compare = this.delegate.compare(obj, obj2);
        return compare != 0 ? compare : ComparisonsKt.compareValues(this.viewModel.classifyProxy((ProxyItem) obj), this.viewModel.classifyProxy((ProxyItem) obj2));
    }
}
