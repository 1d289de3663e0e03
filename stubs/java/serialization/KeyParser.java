// Stand-in for Tink KeyParser.KeyParsingFunction.
package serialization;

public interface KeyParser {
    primitives.MacKey parseKey(SerializedKey key) throws java.security.GeneralSecurityException;
}
