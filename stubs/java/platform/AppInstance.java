// Stand-in for FirebaseApp as Firebase In-App Messaging reads it.
package platform;

public class AppInstance {
    public Object application;

    public void ensureActive() {
    }
}
