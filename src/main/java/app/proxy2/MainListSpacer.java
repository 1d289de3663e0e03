/*
 * Data-free list row: all instances are equal and share one hash code, so diffing treats any two
 * spacers as the same row.
 */
package app.proxy2;

public final class MainListSpacer implements MainListRow {

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof MainListSpacer;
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
