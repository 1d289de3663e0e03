// Stand-in for a Firebase In-App Messaging event consumer (R8-merged).
package handlers;

public class EventHandler {
    public EventHandler(Object owner, int kind) {
    }
}
