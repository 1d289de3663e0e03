// Stand-in for Tink KeyParser.KeyParsingFunction.
package serialization;

public interface KeyParser {
    com.google.crypto.tink.mac.MacKey parseKey(SerializedKey key) throws java.security.GeneralSecurityException;
}
