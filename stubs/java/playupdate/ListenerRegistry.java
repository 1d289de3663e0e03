// Stand-in for the Play Core install-state listener registry.
package playupdate;

import app.receiver.ReceiverLogger;
import app.receiver.UpdateListener;
import java.util.HashSet;
import java.util.Set;

public class ListenerRegistry {
    public final ReceiverLogger logger = new ReceiverLogger();
    public final Set<UpdateListener> listeners = new HashSet<>();
}
