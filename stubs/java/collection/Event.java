// Stand-in for Compose UI's pointer-input changes map argument of NodeParent dispatch.
package collection;

public class Event {
}
