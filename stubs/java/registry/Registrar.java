// Stand-in for an unidentified library registrar that takes a merged Runnable.
package registry;

import tasks.ActionRunner;

public interface Registrar {
    void register(ActionRunner runner);
}
