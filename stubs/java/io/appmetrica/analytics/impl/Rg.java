// Stand-in for an AppMetrica internal class (shrunk name).
package io.appmetrica.analytics.impl;

public class Rg {
}
