// Stand-in for the failed channel send result used by Unity's volume settings source.
package eh

class Failure<T> : Outcome<T, Error>()
