package app.proxy2;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ProxyListObserver implements Observer {

    public final ProxyListAdapter adapter;
    public final View listView;
    public final TextView emptyText;

    public ProxyListObserver(TextView textView, ProxyListAdapter proxyListAdapter, View view) {
        this.emptyText = textView;
        this.adapter = proxyListAdapter;
        this.listView = view;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        boolean isEmpty = list.isEmpty();
        // The empty text and the list are always shown opposite each other. Items reach the adapter
        // even when the list is empty.
        this.emptyText.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        this.adapter.setItems(list);
        this.listView.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
