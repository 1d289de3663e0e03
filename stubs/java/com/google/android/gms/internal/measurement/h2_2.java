// Stand-in for an R8 outline class placed in Play services measurement (shrunk name; concat and no-op helpers).
package com.google.android.gms.internal.measurement;

public final class h2_2 {
    public static String n(int value, String prefix) {
        return prefix + value;
    }

    public static void s(int a, int b, int c, int d, int e) {
    }
}
