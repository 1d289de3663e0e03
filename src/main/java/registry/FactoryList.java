package registry;

import components.ComponentFactory;

import java.util.ArrayList;

/**
 * FactoryList — ordered list of {@link FactoryEntry}s.
 *
 * <p>{@link #findFactory(Class)} scans in insertion order and returns the
 * factory of the first entry whose type is assignable from {@code candidate}.
 */
public final class FactoryList {
    /**
     * Scanned by index in findFactory. Every element must be a FactoryEntry, or the cast there
     * throws ClassCastException.
     */
    public final ArrayList entries;

    public FactoryList(int variant) {
        // Only variant 2 presizes the list, to 20 slots. Any other value gets default capacity,
        // the same as variant 1.
        switch (variant) {
            case 1:
                this.entries = new ArrayList();
                return;
            case 2:
                this.entries = new ArrayList(20);
                return;
            default:
                this.entries = new ArrayList();
                return;
        }
    }

    public synchronized ComponentFactory findFactory(Class candidate) {
        // Size is read once. Entries are checked in insertion order and the first match wins, so a
        // supertype added earlier shadows a later subtype.
        int size = this.entries.size();

        for(int i = 0; i < size; ++i) {
            FactoryEntry entry = (FactoryEntry)this.entries.get(i);
            // Matches when entry.type is candidate itself or one of its supertypes or interfaces.
            // A null candidate throws NullPointerException. Null is returned when nothing matches.
            if (entry.type.isAssignableFrom(candidate)) {
                return entry.factory;
            }
        }

        return null;
    }
}
