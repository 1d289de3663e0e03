// Stand-in for an AppMetrica internal class (shrunk name; its merged callback does nothing here).
package io.appmetrica.analytics.impl;

public class wc_2 {
    public static void a(wc_2 target, boolean flag) {
    }
}
