/*
 * Holds an executor, a backend registry, a config and two worker pools as one immutable bundle,
 * which ComponentSetProvider builds. The logger is named after TransportRuntime rather than this
 * class.
 */
package app.messaging.core;

import transport.TransportRuntime;

import transport.BackendRegistry;

import config.ComponentConfig;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import workers.WorkerPool;

public final class ComponentSet {
    public static final Logger logger = Logger.getLogger(TransportRuntime.class.getName());
    public final Executor executor;
    public final BackendRegistry store;
    public final ComponentConfig config;
    public final WorkerPool firstPool;
    public final WorkerPool secondPool;

    public ComponentSet(Executor executor, BackendRegistry store, ComponentConfig config, WorkerPool firstPool, WorkerPool secondPool) {
        this.executor = executor;
        this.store = store;
        this.config = config;
        this.firstPool = firstPool;
        this.secondPool = secondPool;
    }
}
