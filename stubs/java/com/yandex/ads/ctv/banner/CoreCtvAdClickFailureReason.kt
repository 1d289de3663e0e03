// Stand-in for the Yandex Mobile Ads SDK (CTV banner API).
package com.yandex.ads.ctv.banner

enum class CoreCtvAdClickFailureReason {
  CLICK_HANDLING_FAILED,
  URL_OPEN_FAILED,
  DEEPLINK_OPEN_FAILED,
  EMPTY_CLICK_URL,
  NO_CLICK_HANDLER,
}
