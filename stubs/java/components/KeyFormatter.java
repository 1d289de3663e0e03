// Stand-in for a Glide/Tink registry entry function (internal).
package components;

public interface KeyFormatter {
}
