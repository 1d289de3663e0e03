// Stand-in for an AppMetrica internal class (shrunk name; its merged callback does nothing here).
package io.appmetrica.analytics.impl;

public class I0 {
    public static void a(I0 target, String first, String second, String third) {
    }
}
