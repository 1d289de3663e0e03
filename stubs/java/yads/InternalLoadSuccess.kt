// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads

class InternalLoadSuccess(val ad: InternalBannerAd) : InternalLoadResult()
