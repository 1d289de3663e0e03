// Stand-in for a Tink R8 throw outline (shrunk name): key parsing failures become GeneralSecurityException.
package logging;

public final class ErrorLogger {
    public static void logFailure(String message) throws java.security.GeneralSecurityException {
        throw new java.security.GeneralSecurityException(message);
    }
}
