// Stand-in for an unidentified library holder of a vararg function.
package holders;

public class Holder {
    public Object function;
}
