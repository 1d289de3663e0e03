// Stand-in for Tink MacKey (AesCmacKey / HmacKey): parameters, key bytes and the optional id requirement.
package primitives;

public final class MacKey {
    public final Object parameters, keyBytes;
    public final Integer idRequirement;

    public MacKey(Object parameters, Object keyBytes, Integer idRequirement) {
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.idRequirement = idRequirement;
    }
}
