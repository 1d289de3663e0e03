/*
 * Stateless tour target for the top panel view; all instances are equal and hash from that view's
 * resource id.
 */
package app.ui2;

import com.boardgames.bd.mtproto.R;

public final class TopPanelTarget implements TourTarget {
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof TopPanelTarget);
    }

    public int hashCode() {
        return Integer.hashCode(R.id.vlessTopPanel);
    }

    public String toString() {
        return "ById(id=" + R.id.vlessTopPanel + ")";
    }
}
