// Stand-in for Tink HmacParameters.
package mac;

public final class HmacParams {
    public final int keySize, tagSize;
    public final Object hashType, variant;

    public HmacParams(int keySize, int tagSize, Object hashType, Object variant) {
        this.keySize = keySize;
        this.tagSize = tagSize;
        this.hashType = hashType;
        this.variant = variant;
    }
}
