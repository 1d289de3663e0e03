// Stand-in for the Yandex Mobile Ads SDK (CTV banner API).
package com.yandex.ads.ctv.banner

class CoreCtvAdLoadError(val code: Int, val responseCode: Int?, val detailedMessage: String?, val requestId: String?)
