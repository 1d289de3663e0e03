// Stand-in for Tink HmacProtoSerialization's prefix-type and hash-type mappings.
package mac;

import com.google.crypto.tink.proto.HashType;
import com.google.crypto.tink.proto.OutputPrefixType;
import java.security.GeneralSecurityException;

public final class HmacConversions {
    public static Object toVariant(OutputPrefixType type) throws GeneralSecurityException {
        switch (type) {
            case TINK: return "TINK";
            case CRUNCHY: return "CRUNCHY";
            case LEGACY: return "LEGACY";
            case RAW: return "NO_PREFIX";
            default: throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + type.getNumber());
        }
    }

    public static Object toHashType(HashType type) throws GeneralSecurityException {
        switch (type) {
            case SHA1: case SHA224: case SHA256: case SHA384: case SHA512: return type.name();
            default: throw new GeneralSecurityException("Unable to parse HashType: " + type.getNumber());
        }
    }
}
