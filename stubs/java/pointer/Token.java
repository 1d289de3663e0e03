// Stand-in for a Compose UI pointer-input internal passed through NodeParent.dispatchMainEventPass.
package pointer;

public class Token {
}
