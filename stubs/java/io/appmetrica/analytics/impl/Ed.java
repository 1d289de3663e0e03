// Stand-in for an AppMetrica internal class (shrunk name; its merged callback does nothing here).
package io.appmetrica.analytics.impl;

public class Ed {
    public static void a(Ed target, java.util.List<?> items) {
    }
}
