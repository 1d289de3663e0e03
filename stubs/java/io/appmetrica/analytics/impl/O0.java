// Stand-in for an AppMetrica internal class (shrunk name; its merged callback does nothing here).
package io.appmetrica.analytics.impl;

public class O0 {
    public static void a(O0 target, io.appmetrica.analytics.plugins.PluginErrorDetails details) {
    }

    public static void a(O0 target, String message, String stackTrace, io.appmetrica.analytics.plugins.PluginErrorDetails details) {
    }
}
