// Stand-in for the Yandex Mobile Ads SDK (CTV banner API, internal class).
package com.yandex.ads.ctv.banner.converter

import com.yandex.ads.ctv.banner.CoreCtvBannerAd
import yads.InternalBannerAd

internal class CoreCtvBannerAdWrapper(ad: InternalBannerAd, converter: CoreInternalCtvConverter) : CoreCtvBannerAd
