package callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The empty callback AdManager and the ads helper pass when nobody waits for the ad's outcome.
 * Every kind does nothing.
 */
public final class NoOpAction implements Function0<Unit> {
    public final int kind;

    public NoOpAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
