// Stand-in for an AppMetrica internal class (shrunk name; its merged callback does nothing here).
package io.appmetrica.analytics.impl;

public class cb_2 {
    public static void a(Jg target, cb_2 value) {
    }
}
