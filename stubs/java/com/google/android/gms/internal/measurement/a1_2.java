// Stand-in for the protobuf CodedOutputStream tag-size helper shrunk into Play services measurement.
package com.google.android.gms.internal.measurement;

public final class a1_2 {
    public static int a(int fieldNumber) {
        int tag = fieldNumber << 3;
        if ((tag & -128) == 0) return 1;
        if ((tag & -16384) == 0) return 2;
        if ((tag & -2097152) == 0) return 3;
        if ((tag & -268435456) == 0) return 4;
        return 5;
    }
}
