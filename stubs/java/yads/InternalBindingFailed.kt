// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads

class InternalBindingFailed(val failure: InternalBindingFailure) : InternalBindingResult()
