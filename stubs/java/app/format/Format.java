// Stand-in for R8-outlined string helpers: grpc-okhttp's frame Direction name (1 inbound, 2 outbound) and StringBuilder starts.
package app.format;

public final class Format {
    public static String nameOf(int direction) {
        return direction == 1 ? "INBOUND" : direction == 2 ? "OUTBOUND" : "null";
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder concatToBuilder(String a, String b) {
        return new StringBuilder(a).append(b);
    }
}
