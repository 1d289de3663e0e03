// Stand-in for AppMetrica billing ProductInfo.
package io.appmetrica.analytics.billinginterface.internal;

public class ProductInfo {
}
