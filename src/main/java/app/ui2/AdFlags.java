/*
 * Holds a global on/off switch that AdManager checks before loading ads, plus a lazily built
 * holder created once in the static initializer.
 */
package app.ui2;

import holders.LazyHolder;
import lambdas.ContentLambda;

public abstract class AdFlags {
    public static boolean enabled = true;
    public static final LazyHolder lazyConfig;

    static {
        ContentLambda block = new ContentLambda(15);
        lazyConfig = new LazyHolder(-1827632610, false, block);
    }
}
