/*
 * Wraps a list, held by reference, for two interfaces. a() returns what uj1.b gives for the list,
 * and invoke passes the list to qw1.a with the event cast to t14.
 */
package app.dispatch;

import java.util.List;

import yads.eq;
import yads.qw1;
import yads.t14;
import yads.uj1;
import yads.vz2;

public final class ListConsumer implements vz2, eq {
    public final List items;

    public ListConsumer(List list) {
        this.items = list;
    }

    @Override
    public List a() {
        return uj1.b(this.items);
    }

    @Override
    public void invoke(Object obj) {
        qw1.a(this.items, (t14) obj);
    }
}
