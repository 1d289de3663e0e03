package registry;

import components.KeyFormatter;

/**
 * TypeBinding — holds two classes and a {@link KeyFormatter}.
 *
 * <p>Three final fields, one constructor that assigns in declared order.
 */
public final class TypeBinding {
    public final Class keyClass;
    public final Class primitiveClass;
    public final KeyFormatter formatter;

    /**
     * Fields are stored exactly as given, with no null checks. A null formatter is kept as is.
     */
    public TypeBinding(Class keyClass, Class primitiveClass, KeyFormatter formatter) {
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
        this.formatter = formatter;
    }
}
