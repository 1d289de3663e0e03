// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads

enum class InternalClickFailureReason {
  CLICK_HANDLING_FAILED,
  URL_OPEN_FAILED,
  DEEPLINK_OPEN_FAILED,
  EMPTY_CLICK_URL,
  NO_CLICK_HANDLER,
}
