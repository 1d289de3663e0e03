// Stand-in for R8 outlines merged under this name (g: a no-op check outline before Firebase A/B Testing).
package com.bumptech.glide;

public class c_2 {
    public static void g() {
    }
}
