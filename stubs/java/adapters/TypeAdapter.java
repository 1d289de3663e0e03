// Stand-in for a JSON type adapter (shrunk name).
package adapters;

public class TypeAdapter {
}
