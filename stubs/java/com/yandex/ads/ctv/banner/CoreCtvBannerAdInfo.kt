// Stand-in for the Yandex Mobile Ads SDK (CTV banner API).
package com.yandex.ads.ctv.banner

class CoreCtvBannerAdInfo(val adUnitId: String, val lastResponseAdSize: CoreCtvBannerResponseAdSize)
