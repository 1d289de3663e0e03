// Stand-in for the Tink AesCmacParameters.Variant / HmacParameters.Variant defaults (NO_PREFIX).
package mac;

public final class MacVariants {
    public static final String DEFAULT_FOR_CMAC = "NO_PREFIX", DEFAULT_FOR_HMAC = "NO_PREFIX";
}
