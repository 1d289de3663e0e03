// Stand-in for an AppMetrica internal class (shrunk name; its merged callback does nothing here).
package io.appmetrica.analytics.billing.impl;

public class j_2 {
    public static void a(j_2 target, io.appmetrica.analytics.billinginterface.internal.ProductInfo info) {
    }
}
