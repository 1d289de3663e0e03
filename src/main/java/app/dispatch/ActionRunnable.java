package app.dispatch;

import yads.hc5;
import yads.ob5;
import yads.ta5;

public final class ActionRunnable implements hc5 {
    public final ob5 arg0;
    public final ta5 arg1;
    public final ta5 arg2;

    public ActionRunnable(ob5 owner, ta5 source, ta5 data) {
        this.arg0 = owner;
        this.arg1 = source;
        this.arg2 = data;
    }

    /**
     * Has no selector and always calls ob5.a with the three values captured at construction.
     */
    @Override // yads.hc5
    public final void a() {
        ta5 data = arg2;
        ta5 source = arg1;
        ob5 owner = arg0;
        ob5.a(owner, source, data);
    }
}
