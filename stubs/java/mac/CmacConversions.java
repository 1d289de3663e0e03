// Stand-in for Tink AesCmacProtoSerialization's prefix-type to variant mapping.
package mac;

import com.google.crypto.tink.proto.OutputPrefixType;

public final class CmacConversions {
    public static Object toVariant(OutputPrefixType type) throws java.security.GeneralSecurityException {
        return HmacConversions.toVariant(type);
    }
}
