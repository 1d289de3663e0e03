// Stand-in for an R8 throw outline (Firebase Installations AutoValue builder).
package app.dispatch;

public final class Checks {
    public static void fail(String message) {
        throw new NullPointerException(message);
    }
}
