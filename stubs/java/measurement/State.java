// Stand-in for the Play services measurement consent State.
package measurement;

public enum State {
    UNINITIALIZED, POLICY, DENIED, GRANTED
}
