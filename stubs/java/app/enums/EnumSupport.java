// Stand-in for R8's unboxed-enum helpers (Firebase Installations RegistrationStatus: values 1..n, 0 = null).
package app.enums;

public final class EnumSupport {
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) values[i] = i + 1;
        return values;
    }

    public static int ordinal(int value) {
        if (value == 0) throw new NullPointerException();
        return value - 1;
    }
}
