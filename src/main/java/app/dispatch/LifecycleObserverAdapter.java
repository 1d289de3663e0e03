/*
 * Adapts lifecycle events to one of two targets. Kind 0 forwards the owner and event to va4.a, and
 * every other kind tracks on a StartStateHolder whether the owner is started.
 */
package app.dispatch;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.state.StartStateHolder;

import yads.va4;

public final class LifecycleObserverAdapter implements LifecycleEventObserver {
    public final Object target;
    // Chooses how the target reacts to lifecycle events.
    public final int kind;

    public LifecycleObserverAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        switch (this.kind) {
            case 0:
                va4.a((va4) this.target, owner, event);
                return;
            default:
                StartStateHolder holder = (StartStateHolder) this.target;
                // Only ON_START and ON_STOP change the flag; ON_RESUME, ON_PAUSE and the rest
                // leave it alone. The flag therefore stays true from a start until the next stop.
                if (event == Lifecycle.Event.ON_START) {
                    holder.started = true;
                    return;
                } else {
                    if (event == Lifecycle.Event.ON_STOP) {
                        holder.started = false;
                        return;
                    }
                    return;
                }
        }
    }
}
