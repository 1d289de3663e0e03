// Stand-in for an unidentified library holder of a Handler (obfuscated name dh.d_2).
package dh;

public class d_2 {
    public android.os.Handler e;
}
