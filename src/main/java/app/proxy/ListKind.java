/*
 * Three list kinds, each carrying one fixed prefix string.
 */
package app.proxy;

public enum ListKind {
    BLACK("BL"),
    WHITE("WL"),
    RESERVE("Резерв");

    public final String prefix;

    private ListKind(String displayPrefix) {
        this.prefix = displayPrefix;
    }
}
