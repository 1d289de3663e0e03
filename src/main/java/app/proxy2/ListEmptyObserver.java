/*
 * LiveData observer that, on each new list, shows the empty-state text only when the list has no
 * items and then hands that same list to the adapter.
 */
package app.proxy2;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ListEmptyObserver implements Observer {

    public final ProxyListAdapter adapter;
    public final TextView emptyText;

    public ListEmptyObserver(TextView textView, ProxyListAdapter proxyListAdapter) {
        this.emptyText = textView;
        this.adapter = proxyListAdapter;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        this.emptyText.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        this.adapter.setItems(list);
    }
}
