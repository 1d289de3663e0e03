// Stand-in for the Compose runtime SDK-stub frame clock fallback (internal).
package app.thread

object FallbackImpl
