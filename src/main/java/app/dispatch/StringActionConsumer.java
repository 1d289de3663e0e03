/*
 * Passes each event, cast to oe_2, to a uh0 handler along with the stored owner and tag string.
 * Kind 0 selects uh0.b and any other kind selects uh0.a, the reverse of the choice in
 * DelegatingConsumer.
 */
package app.dispatch;

import yads.me_2;
import yads.oe_2;
import yads.uh0;
import yads.vz2;

public final class StringActionConsumer implements vz2 {
    public final me_2 owner;
    public final String tag;
    // Chooses which uh0 handler receives the event.
    public final int kind;

    public StringActionConsumer(me_2 owner, String tag, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public final void invoke(Object event) {
        switch (this.kind) {
            case 0:
                uh0.b(this.owner, this.tag, (oe_2) event);
                return;
            default:
                uh0.a(this.owner, this.tag, (oe_2) event);
                return;
        }
    }
}
