// Stand-in for a Play services measurement network-response handler.
package measurement;

import java.util.Map;

public interface ResponseHandler {
    void onResponse(String name, int code, Throwable error, byte[] body, Map headers);
}
