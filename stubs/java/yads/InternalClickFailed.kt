// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads

class InternalClickFailed(val reason: InternalClickFailureReason, val detailedMessage: String?) : InternalClickResult()
