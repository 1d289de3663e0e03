// Stand-in for an R8-outlined throw helper: IllegalArgumentException with the message followed by the value.
package errors;

public final class ExceptionHelper {
    public static void throwWithValue(Object value, String message) {
        throw new IllegalArgumentException(message + value);
    }
}
