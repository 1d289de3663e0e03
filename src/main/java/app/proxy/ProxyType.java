/*
 * Three proxy kinds, each with a numeric id and a display label.
 */
package app.proxy;

public enum ProxyType {
    SS(0, "Shadowsock"),
    VLESS(1, "VLESS"),
    MTProto(2, "MTProto");

    public final String label;
    public final int id;

    private ProxyType(int id, String label) {
        this.label = label;
        this.id = id;
    }
}
