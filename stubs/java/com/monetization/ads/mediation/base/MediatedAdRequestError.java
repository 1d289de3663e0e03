// Stand-in for the Yandex Mobile Ads SDK (mediation API).
package com.monetization.ads.mediation.base;

public class MediatedAdRequestError {
}
