package registry;

import components.ComponentFactory;

/**
 * FactoryEntry — pairs a type token with a {@link ComponentFactory} for resolution
 * in {@link FactoryList}.
 *
 * <p>Two final fields, one constructor that assigns in declared order.
 */
public final class FactoryEntry {
    public final Class type;
    public final ComponentFactory factory;

    /**
     * Values are not checked. A null type makes findFactory throw when it reaches this entry.
     */
    public FactoryEntry(Class type, ComponentFactory factory) {
        this.type = type;
        this.factory = factory;
    }
}
