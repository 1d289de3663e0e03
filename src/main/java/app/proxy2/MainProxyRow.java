/*
 * List row wrapping one proxy item with a flag for whether it sits in the top group. Equality and
 * hashing use both values, so the same item inside and outside the top group counts as two
 * different rows.
 */
package app.proxy2;

public final class MainProxyRow implements MainListRow {

    public final ProxyItem item;
    public final boolean isTop;

    public MainProxyRow(ProxyItem item, boolean isTop) {
        this.item = item;
        this.isTop = isTop;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof MainProxyRow) {
            MainProxyRow proxyRow = (MainProxyRow) obj;
            if (this.item.equals(proxyRow.item) && this.isTop == proxyRow.isTop) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isTop) + (this.item.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ProxyRow(item=" + this.item + ", isTop=" + this.isTop + ")";
    }
}
