// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads

class InternalBannerInfo(val adUnitId: String, val lastResponseAdSize: InternalResponseAdSize)
