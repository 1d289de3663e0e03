// Stand-in for an AppMetrica internal class (shrunk name; its merged callback does nothing here).
package io.appmetrica.analytics.impl;

public class hc_2 {
    public static void a(hc_2 target, Y value) {
    }
}
