// Stand-in for Tink HmacParameters.Builder.
package core;

public final class HmacParamsBuilder {
    public Integer keySize, tagSize;
    public Object hashType, variant;

    public mac.HmacParams build() throws java.security.GeneralSecurityException {
        if (keySize == null || tagSize == null || hashType == null || variant == null) {
            throw new java.security.GeneralSecurityException("HmacParameters: key size, tag size, hash type and variant must be set");
        }
        return new mac.HmacParams(keySize, tagSize, hashType, variant);
    }
}
