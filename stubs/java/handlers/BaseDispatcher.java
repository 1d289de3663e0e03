// Stand-in for an unidentified library base class of auth.DefaultSettings (internal).
package handlers;

public class BaseDispatcher {
    public BaseDispatcher(options.DefaultOptions options, int flags) {
    }
}
