/*
 * Data-free row: all instances are equal and share a fixed hash, so diffing matches any two
 * dividers.
 */
package app.proxy2;

public final class SectionDivider implements MainListRow {

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof SectionDivider);
    }

    @Override
    public final int hashCode() {
        return -1080596678;
    }

    @Override
    public final String toString() {
        return "SectionDivider(title=Остальные страны)";
    }
}
