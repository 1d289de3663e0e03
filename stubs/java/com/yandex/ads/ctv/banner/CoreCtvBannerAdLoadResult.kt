// Stand-in for the Yandex Mobile Ads SDK (CTV banner API).
package com.yandex.ads.ctv.banner

sealed class CoreCtvBannerAdLoadResult {
  class Success(val ad: CoreCtvBannerAd) : CoreCtvBannerAdLoadResult()

  class Failure(val error: CoreCtvAdLoadError) : CoreCtvBannerAdLoadResult()
}
