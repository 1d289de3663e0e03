// Stand-in for Tink AesCmacProtoSerialization's prefix-type to variant mapping (private in Tink).
package mac;

import com.google.crypto.tink.mac.AesCmacParameters;
import com.google.crypto.tink.proto.OutputPrefixType;

public final class CmacConversions {
    public static AesCmacParameters.Variant toVariant(OutputPrefixType type) throws java.security.GeneralSecurityException {
        switch (type) {
            case TINK: return AesCmacParameters.Variant.TINK;
            case CRUNCHY: return AesCmacParameters.Variant.CRUNCHY;
            case LEGACY: return AesCmacParameters.Variant.LEGACY;
            case RAW: return AesCmacParameters.Variant.NO_PREFIX;
            default: throw new java.security.GeneralSecurityException("Unable to parse OutputPrefixType: " + type.getNumber());
        }
    }
}
