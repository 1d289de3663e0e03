// Stand-in for a Material background layer spec (shrunk name).
package layers;

public class BackgroundSpec {
}
