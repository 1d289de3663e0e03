// Stand-in for Glide's ResourceDecoderRegistry.Entry (obfuscated name r5.d_2): data class and resource class.
package r5;

public class d_2 {
    public Class a;
    public Class b;
}
