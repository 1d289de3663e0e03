// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads

class InternalResponseAdSize(val width: Int, val height: Int, val sizeType: InternalResponseSizeType)
