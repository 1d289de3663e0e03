// Stand-in for an unidentified library entry ordered flag-first, then by value (obfuscated name ed.f_2).
package ed

interface f_2 {
    fun e(): Boolean
    fun g(): IndexedValue<Int>
}
