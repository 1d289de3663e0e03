// Stand-in for the Compose runtime ValueHolder (CompositionLocal value holder).
package app.thread

interface StateHolder
