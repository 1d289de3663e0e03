// Stand-in for a Material shape renderer's draw parameters (shrunk name).
package render;

public class RenderParams {
    public behavior.BehaviorCallback callback;
    public layers.BackgroundSpec background;
    public layers.ForegroundSpec foreground;
    public long duration;
}
