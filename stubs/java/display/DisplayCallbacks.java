// Stand-in for Firebase In-App Messaging display callbacks.
package display;

public interface DisplayCallbacks {
}
