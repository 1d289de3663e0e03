// Stand-in for an unidentified library lazy reference (resolve()).
package state

fun interface ActionRef {
    fun resolve(): Any?
}
