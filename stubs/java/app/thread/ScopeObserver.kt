// Stand-in for the Compose runtime RecomposeScopeImpl observer type (internal).
package app.thread

interface ScopeObserver
