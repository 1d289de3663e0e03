// Stand-in for the Yandex Mobile Ads SDK (CTV banner API).
package com.yandex.ads.ctv.banner

interface CoreCtvBannerAdLoadListener {
  fun onAdLoaded(ad: CoreCtvBannerAd)

  fun onAdFailedToLoad(error: CoreCtvAdLoadError)
}
