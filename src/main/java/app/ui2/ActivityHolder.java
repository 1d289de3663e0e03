/*
 * Immutable wrapper that keeps one MainActivity reference, fixed at construction.
 */
package app.ui2;

import com.boardgames.bd.mtproto.MainActivity;

public final class ActivityHolder {
    public final MainActivity componentActivity;

    public ActivityHolder(MainActivity componentActivity) {
        this.componentActivity = componentActivity;
    }
}
