// Stand-in for the Yandex Mobile Ads SDK (CTV banner API).
package com.yandex.ads.ctv.banner

sealed class CoreCtvAdClickResult {
  object Success : CoreCtvAdClickResult()

  class Failure(val reason: CoreCtvAdClickFailureReason, val detailedMessage: String?) : CoreCtvAdClickResult()
}
