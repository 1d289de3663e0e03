// Stand-in for a Firebase In-App Messaging event source (emits nothing).
package events;

public class EventSource {
    public void subscribe(handlers.EventHandler handler) {
    }
}
