// Stand-in for a JSON type adapter lookup (shrunk name).
package resolvers;

public interface TypeResolver {
    adapters.TypeAdapter resolve(java.lang.reflect.Type type);
}
