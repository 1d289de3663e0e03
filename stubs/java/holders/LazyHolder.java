// Stand-in for the Compose runtime's ComposableLambdaImpl (a ComposableSingletons entry).
package holders;

public final class LazyHolder {
    public LazyHolder(int key, boolean tracked, Object block) {
    }
}
