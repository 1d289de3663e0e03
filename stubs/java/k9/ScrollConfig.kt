// Stand-in for the Material elevation overlay provider settings (obfuscated package k9).
package k9

class ScrollConfig(val enabled: Boolean)
