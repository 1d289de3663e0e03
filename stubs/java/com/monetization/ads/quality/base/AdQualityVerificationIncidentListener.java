// Stand-in for the Yandex Mobile Ads SDK (ad quality API).
package com.monetization.ads.quality.base;

public interface AdQualityVerificationIncidentListener {
}
