// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads

class InternalAdSize(width: Int, height: Int, sizeType: InternalSizeType)
