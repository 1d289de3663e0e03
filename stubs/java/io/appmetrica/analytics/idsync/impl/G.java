// Stand-in for an AppMetrica id-sync internal class (shrunk name).
package io.appmetrica.analytics.idsync.impl;

public class G {
}
