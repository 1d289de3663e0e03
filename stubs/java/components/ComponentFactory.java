// Stand-in for a Glide encoder registered by type (internal).
package components;

public interface ComponentFactory {
}
