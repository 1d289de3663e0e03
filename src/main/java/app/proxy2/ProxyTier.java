/*
 * Five tier labels; the enum's ordinal and compareTo follow this order, with UNKNOWN first.
 */
package app.proxy2;

public enum ProxyTier {
    UNKNOWN,
    PRIMARY,
    SECONDARY,
    FALLBACK,
    NONE
}
