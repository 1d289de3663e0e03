package app.proxy2;

/**
 * Stateless item: all instances are equal and share one hash, so a diff treats them as one entry.
 */
public final class BottomSpacer2 implements SourceRow {

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof BottomSpacer2;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(0);
    }

    @Override
    public final String toString() {
        return "BottomSpacer(heightDp=0)";
    }
}
