// Stand-in for unidentified library default options (internal).
package options;

public class DefaultOptions {
}
