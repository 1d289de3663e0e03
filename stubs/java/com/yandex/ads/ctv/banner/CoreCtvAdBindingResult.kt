// Stand-in for the Yandex Mobile Ads SDK (CTV banner API).
package com.yandex.ads.ctv.banner

sealed class CoreCtvAdBindingResult {
  object Success : CoreCtvAdBindingResult()

  class Failure(val failure: CoreCtvAdBindingFailure) : CoreCtvAdBindingResult()
}
