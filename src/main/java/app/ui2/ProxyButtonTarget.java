/*
 * Stateless tour target for the open button in the SS/BL row; every instance equals every other,
 * and hashCode and toString return fixed values.
 */
package app.ui2;

import app.proxy.ProxyType;

import com.boardgames.bd.mtproto.R;

public final class ProxyButtonTarget implements TourTarget {
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ProxyButtonTarget);
    }

    public int hashCode() {
        return Integer.hashCode(R.id.vlessItemOpen) + ((ProxyType.SS.hashCode() * 31) + 2122) * 31;
    }

    public String toString() {
        return "ProxyButton(protocolType=" + ProxyType.SS + ", listTag=BL, buttonId=2131362589)";
    }
}
