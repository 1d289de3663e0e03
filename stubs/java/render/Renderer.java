// Stand-in for a Material shape renderer holding its draw parameters (shrunk name).
package render;

public class Renderer {
    public final RenderParams params = new RenderParams();
}
