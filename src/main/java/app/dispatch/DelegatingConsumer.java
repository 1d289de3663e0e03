/*
 * Passes each event, cast to oe_2, to a uh0 handler together with the stored owner, handler and
 * config. Kind 0 selects uh0.a and every other value selects uh0.b. An event of another type fails
 * with a ClassCastException.
 */
package app.dispatch;

import yads.d62;
import yads.gh0;
import yads.me_2;
import yads.oe_2;
import yads.uh0;
import yads.vz2;

public final class DelegatingConsumer implements vz2 {
    // Chooses which uh0 handler receives the event.
    public final int kind;
    public final me_2 owner;
    public final d62 handler;
    public final gh0 config;

    public DelegatingConsumer(me_2 owner, d62 handler, gh0 config, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.handler = handler;
        this.config = config;
    }

    @Override
    public final void invoke(Object event) {
        switch (this.kind) {
            case 0:
                uh0.a(this.owner, this.handler, this.config, (oe_2) event);
                return;
            default:
                uh0.b(this.owner, this.handler, this.config, (oe_2) event);
                return;
        }
    }
}
