// Stand-in for an AppMetrica internal class (shrunk name; its merged callback does nothing here).
package io.appmetrica.analytics.impl;

public class U9 {
    public static void a(U9 target, Jg value) {
    }

    public static void a(Jg target, Rg value) {
    }
}
