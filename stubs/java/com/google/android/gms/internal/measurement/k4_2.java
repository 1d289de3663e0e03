// Stand-in for a Play services measurement flag holder (shrunk name; compiled-flag check).
package com.google.android.gms.internal.measurement;

public final class k4_2 {
    public static void a() {
    }
}
