// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads

class InternalLoadError(val code: Int, val responseCode: Int?, val detailedMessage: String?, val requestId: String?)
