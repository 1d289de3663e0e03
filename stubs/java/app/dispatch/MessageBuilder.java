// Stand-in for an R8 throw outline (AutoValue builders: "Missing required properties:").
package app.dispatch;

public final class MessageBuilder {
    public static void fail(StringBuilder missing, String prefix) {
        throw new IllegalStateException(prefix + missing);
    }
}
