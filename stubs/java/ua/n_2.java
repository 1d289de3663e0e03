// Stand-in for Tink's PrimitiveRegistry (obfuscated name ua.n_2): its constructor and wrapper maps.
package ua;

import java.util.HashMap;
import java.util.Map;

public class n_2 {
    public final Map a = new HashMap();
    public final Map b = new HashMap();
}
