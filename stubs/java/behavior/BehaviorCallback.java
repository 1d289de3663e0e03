// Stand-in for a Material behavior callback (shrunk name).
package behavior;

public class BehaviorCallback {
}
