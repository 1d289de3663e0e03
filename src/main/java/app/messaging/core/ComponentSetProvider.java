/*
 * Builds a new ComponentSet on each get() from the executor, backend registry, config and two
 * worker pools that its five providers return. The set reflects whatever each provider returns at
 * that moment.
 */
package app.messaging.core;

import transport.ConfigProvider;

import transport.BackendRegistry;

import config.ComponentConfig;

import java.util.concurrent.Executor;

import supply.Supplier;

import workers.WorkerPool;

import javax.inject.Provider;

public final class ComponentSetProvider implements Supplier {
    public final Provider executorProvider;
    public final Provider storeProvider;
    public final ConfigProvider configProvider;
    public final Provider firstPoolProvider;
    public final Provider secondPoolProvider;

    public ComponentSetProvider(Provider executorProvider, Provider storeProvider, ConfigProvider configProvider, Provider firstPoolProvider, Provider secondPoolProvider) {
        this.executorProvider = executorProvider;
        this.storeProvider = storeProvider;
        this.configProvider = configProvider;
        this.firstPoolProvider = firstPoolProvider;
        this.secondPoolProvider = secondPoolProvider;
    }

    @Override
    public final Object get() {
        // Providers are queried in field order and their results cast, so a provider of the wrong
        // type fails here with ClassCastException.
        Executor executor = (Executor) this.executorProvider.get();
        BackendRegistry store = (BackendRegistry) this.storeProvider.get();
        ComponentConfig config = (ComponentConfig) this.configProvider.get();
        WorkerPool firstPool = (WorkerPool) this.firstPoolProvider.get();
        WorkerPool secondPool = (WorkerPool) this.secondPoolProvider.get();
        // Nothing is cached: each call returns a distinct instance, even when the providers return
        // the same objects.
        return new ComponentSet(executor, store, config, firstPool, secondPool);
    }
}
