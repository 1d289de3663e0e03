// Stand-in for R8 outlines merged under this name (Compose error throw).
package com.bumptech.glide;

public class f_2 {
    public static void s(String message) {
        throw new IllegalStateException(message);
    }
}
