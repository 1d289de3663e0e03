// Stand-in for an unidentified library strategy base type (obfuscated package y5).
package y5

abstract class LoadStrategy
