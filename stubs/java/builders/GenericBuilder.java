// Stand-in for R8-merged Tink builders: AesCmacParameters.Builder (27), AesCmacKey.Builder (26), HmacKey.Builder (28).
package builders;

import java.security.GeneralSecurityException;

public final class GenericBuilder {
    public final int kind;
    public Object first, second, third;

    public GenericBuilder(int kind, boolean flag) {
        this.kind = kind;
    }

    public void setKeySize(int size) throws java.security.InvalidAlgorithmParameterException {
        if (size != 16 && size != 32) {
            throw new java.security.InvalidAlgorithmParameterException("Invalid key size " + size + "; only 16-byte and 32-byte AES keys are supported");
        }
        first = size;
    }

    public mac.CmacParams buildParameters() throws GeneralSecurityException {
        if (first == null || second == null || third == null) {
            throw new GeneralSecurityException("AesCmacParameters: key size, tag size and variant must be set");
        }
        return new mac.CmacParams((Integer) first, (Integer) second, third);
    }

    public primitives.MacKey buildCmacKey() throws GeneralSecurityException {
        return buildKey();
    }

    public primitives.MacKey buildHmacKey() throws GeneralSecurityException {
        return buildKey();
    }

    private primitives.MacKey buildKey() throws GeneralSecurityException {
        if (first == null || second == null) {
            throw new GeneralSecurityException("Cannot build without parameters and key bytes");
        }
        return new primitives.MacKey(first, second, (Integer) third);
    }
}
