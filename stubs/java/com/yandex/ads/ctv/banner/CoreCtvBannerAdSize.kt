// Stand-in for the Yandex Mobile Ads SDK (CTV banner API).
package com.yandex.ads.ctv.banner

class CoreCtvBannerAdSize(val width: Int, val height: Int, val sizeType: SizeType) {
  enum class SizeType { FIXED, FLEXIBLE }
}
