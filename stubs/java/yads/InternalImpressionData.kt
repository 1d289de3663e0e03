// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads

class InternalImpressionData(val rawData: String)
