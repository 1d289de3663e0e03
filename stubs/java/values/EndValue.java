// Stand-in for a Firebase continuation argument type (R8-merged).
package values;

public class EndValue {
}
