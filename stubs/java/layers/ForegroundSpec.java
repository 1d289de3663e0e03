// Stand-in for a Material foreground layer spec (shrunk name).
package layers;

public class ForegroundSpec {
}
