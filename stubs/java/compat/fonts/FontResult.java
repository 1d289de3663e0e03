// Stand-in for the androidx.core FontsContractCompat typeface result (shrunk name).
package compat.fonts;

public class FontResult {
    public int status;
    public android.graphics.Typeface typeface;
}
