// Stand-in for the Yandex Mobile Ads SDK (CTV banner API).
package com.yandex.ads.ctv.banner

class CoreCtvAdBindingFailure(val reason: String, val detailedMessage: String)
