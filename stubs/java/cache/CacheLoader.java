// Stand-in for a Glide model loader cache (shrunk name).
package cache;

public class CacheLoader {
}
