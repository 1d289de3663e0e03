// Stand-in for R8 outlines merged under this name (Kotlin checkRadix).
package com.bumptech.glide;

public class e_2 {
    public static int e(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range");
        }
        return radix;
    }
}
