// Stand-in for R8 outlines merged under this name (e: Kotlin checkRadix; l: androidx.webkit fetchGlueProviderFactoryImpl).
package com.bumptech.glide;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;

public class e_2 {
    public static int e(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range");
        }
        return radix;
    }

    public static InvocationHandler l() throws IllegalAccessException, InvocationTargetException, ClassNotFoundException, NoSuchMethodException {
        // Loads through WebView's own class loader, whereas androidx.webkit uses the WebView
        // provider's loader.
        Class<?> glue = Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, android.webkit.WebView.class.getClassLoader());
        return (InvocationHandler) glue.getDeclaredMethod("createWebViewProviderFactory").invoke(null);
    }
}
