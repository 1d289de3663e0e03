// Stand-in for the Compose runtime Choreographer-backed frame clock (internal).
package app.thread

object MainLooperImpl
