// Stand-in for Compose UI's pointer-input Node (dispatch, cancel, pruning, its pointer ids).
package ui.touch;

import collection.Event;
import layout.EventContext;
import pointer.Token;
import ui.ModifierNode;
import vector.ItemArray;

public class TouchHandler {
    public final ModifierNode modifier = new ModifierNode();
    public final ItemArray pointerIds = new ItemArray(new Object[16]);

    public boolean dispatch(Event event, EventContext context, Token token, boolean deliver) {
        return false;
    }

    public void cancel() {
    }

    public void pruneInactive() {
    }
}
