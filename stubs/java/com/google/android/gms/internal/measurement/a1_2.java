// Stand-in for the protobuf CodedOutputStream size helper repackaged into Play services measurement (a: computeUInt32SizeNoTag).
package com.google.android.gms.internal.measurement;

public class a1_2 {
    public static int a(int value) {
        return (value & ~0x7f) == 0 ? 1 : (value & ~0x3fff) == 0 ? 2 : (value & ~0x1fffff) == 0 ? 3 : (value & ~0xfffffff) == 0 ? 4 : 5;
    }
}
