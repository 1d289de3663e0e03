// Stand-in for the Compose runtime DerivedState type (internal).
package app.thread

class DerivedState
