// Stand-in for the Material elevation overlay provider settings (obfuscated package k9).
package k9

class ElevationOverlayProvider(val enabled: Boolean)
