// Stand-in for a Play services measurement network-response interface.
package measurement;

import java.util.Map;

public interface Emitter {
    void record(String name, int code, Throwable error, byte[] body, Map headers);
}
