/*
 * Holds one LazyHolder, created during class initialization from an OperationInvoker and fixed
 * arguments.
 */
package app.proxy;

import app.dispatch.OperationInvoker;

import holders.LazyHolder;

public abstract class ProxyDefaults {
    public static final LazyHolder defaultSettings;

    static {
        OperationInvoker invoker = new OperationInvoker(16);
        defaultSettings = new LazyHolder(-1687322994, false, invoker);
    }
}
