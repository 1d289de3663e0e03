// Stand-in for R8 outlines merged under this name (Compose error throw; Kotlin toDuration).
package com.bumptech.glide;

public class f_2 {
    public static void s(String message) {
        throw new IllegalStateException(message);
    }

    public static long u(long value, durations.DurationUnitKind unit) {
        return durations.Durations.INSTANCE.times(value, unit.getNanos());
    }
}
