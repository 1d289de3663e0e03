// Stand-in for a JSON type adapter factory (shrunk name).
package factories;

public interface AdapterFactory {
    adapters.TypeAdapter create(Object owner, java.lang.reflect.Type type, AdapterOptions options);
}
