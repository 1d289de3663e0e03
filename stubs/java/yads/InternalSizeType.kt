// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads

enum class InternalSizeType { FIXED, FLEXIBLE }
