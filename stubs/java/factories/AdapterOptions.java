// Stand-in for JSON type adapter options (shrunk name).
package factories;

public class AdapterOptions {
}
