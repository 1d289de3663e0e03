// Stand-in for Compose UI's pointer-input LayoutCoordinates argument of NodeParent dispatch.
package layout;

public class EventContext {
}
