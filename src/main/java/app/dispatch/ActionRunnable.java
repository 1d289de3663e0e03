/*
 * Stores an owner and two ta5 values and, when a() is called, hands all three to the static ob5.a.
 */
package app.dispatch;

import yads.hc5;
import yads.ob5;
import yads.ta5;

public final class ActionRunnable implements hc5 {
    public final ob5 owner;
    public final ta5 source;
    public final ta5 data;

    public ActionRunnable(ob5 owner, ta5 source, ta5 data) {
        this.owner = owner;
        this.source = source;
        this.data = data;
    }

    @Override // yads.hc5
    public final void a() {
        ob5.a(owner, source, data);
    }
}
