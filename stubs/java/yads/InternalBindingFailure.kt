// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads

class InternalBindingFailure(val reason: String, val detailedMessage: String)
