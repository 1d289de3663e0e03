// Stand-in for an unidentified library strategy, the default one (obfuscated package u9).
package u9

class AppSettings : y5.LoadStrategy()
