// Stand-in for an AppMetrica internal class (shrunk name; does nothing here).
package io.appmetrica.analytics.impl;

public class t0_2 {
    public static void e() {
    }
}
