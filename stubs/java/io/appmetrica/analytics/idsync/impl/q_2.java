// Stand-in for an AppMetrica internal class (shrunk name; its merged callback does nothing here).
package io.appmetrica.analytics.idsync.impl;

public class q_2 {
    public static void a(q_2 target, G value) {
    }
}
