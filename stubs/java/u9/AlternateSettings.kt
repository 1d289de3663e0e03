// Stand-in for an unidentified library strategy, the alternate one (obfuscated package u9).
package u9

class AlternateSettings : y5.LoadStrategy()
