// Stand-in for the channel send result used by Unity's volume settings source.
package eh

open class Outcome<T, E>
