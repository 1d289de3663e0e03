/*
 * Checks that a Tink HMAC key proto, wrapped in a SerializedKey with its type URL, TINK prefix and
 * key id 7, comes back from CryptoHandler.parseKey as a Tink HmacKey whose parameters and id
 * requirement match the proto.
 */
package crypto;

import static org.junit.Assert.assertEquals;

import com.google.crypto.tink.mac.HmacParameters;
import com.google.crypto.tink.proto.HashType;
import com.google.crypto.tink.proto.HmacKey;
import com.google.crypto.tink.proto.HmacParams;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import org.junit.Test;
import serialization.SerializedKey;

public class CryptoHandlerTest {
    @Test
    public void parsesAnHmacKeyFromItsProtoSerialization() throws Exception {
        HmacKey proto = HmacKey.newBuilder().setVersion(0)
                .setParams(HmacParams.newBuilder().setHash(HashType.SHA256).setTagSize(16))
                .setKeyValue(ByteString.copyFrom(new byte[32])).build();
        SerializedKey key = new SerializedKey();
        key.typeUrl = "type.googleapis.com/google.crypto.tink.HmacKey";
        key.value = proto.toByteString();
        key.prefixType = OutputPrefixType.TINK;
        key.keyId = 7;

        com.google.crypto.tink.mac.HmacKey parsed = (com.google.crypto.tink.mac.HmacKey) new CryptoHandler(1).parseKey(key);

        HmacParameters params = parsed.getParameters();
        // The key size comes from the 32 key bytes, since HmacParams carries only the hash and the
        // tag size.
        assertEquals(32, params.getKeySizeBytes());
        assertEquals(16, params.getCryptographicTagSizeBytes());
        assertEquals(HmacParameters.HashType.SHA256, params.getHashType());
        assertEquals(HmacParameters.Variant.TINK, params.getVariant());
        // The TINK prefix gives a key that needs an id, so key id 7 comes back as the id
        // requirement, boxed because the getter can return null.
        assertEquals(Integer.valueOf(7), parsed.getIdRequirementOrNull());
    }
}
