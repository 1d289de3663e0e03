/*
 * Immutable value pairing a package name with two resource ids. Equality and hashing cover all
 * three fields, so equal instances collapse in sets and as map keys.
 */
package app.proxy;


public final class AvailableClientMeta {
    public final String packageName;
    public final int labelRes;
    public final int placeholderRes;

    public AvailableClientMeta(String packageName, int labelRes, int placeholderRes) {
        this.packageName = packageName;
        this.labelRes = labelRes;
        this.placeholderRes = placeholderRes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof AvailableClientMeta)) return false;

        AvailableClientMeta meta = (AvailableClientMeta) other;
        // equals and hashCode both dereference packageName, so it must not be null.
        if (!this.packageName.equals(meta.packageName)) return false;
        if (this.labelRes != meta.labelRes) return false;
        if (this.placeholderRes != meta.placeholderRes) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination. For package-name hash h, labelRes 1 and
        // placeholderRes 2, the result is (h*31+1)*31+2, wrapping on int overflow.
        int hash = this.packageName.hashCode() * 31;
        hash = (hash + Integer.hashCode(this.labelRes)) * 31;
        return Integer.hashCode(this.placeholderRes) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AvailableClientMeta(packageName=");
        sb.append(this.packageName);
        sb.append(", labelRes=");
        sb.append(this.labelRes);
        sb.append(", placeholderRes=");
        return sb.append(this.placeholderRes).append(")").toString();
    }
}
