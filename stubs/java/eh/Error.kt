// Stand-in for the channel send error used by Unity's volume settings source.
package eh

class Error
