// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads

class InternalLoadFailure(val error: InternalLoadError) : InternalLoadResult()
