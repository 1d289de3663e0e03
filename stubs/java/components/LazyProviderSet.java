// Stand-in for Firebase components LazySet.
package components;

import java.util.HashSet;
import java.util.Set;
import providers.ValueProvider;

public class LazyProviderSet {
    public volatile Set<Object> values;
    /**
     * A plain HashSet here, where Firebase's LazySet uses a concurrent set.
     */
    public final Set<ValueProvider> pendingProviders = new HashSet<>();
}
