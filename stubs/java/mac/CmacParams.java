// Stand-in for Tink AesCmacParameters.
package mac;

public final class CmacParams {
    public final int keySize, tagSize;
    public final Object variant;

    public CmacParams(int keySize, int tagSize, Object variant) {
        this.keySize = keySize;
        this.tagSize = tagSize;
        this.variant = variant;
    }
}
