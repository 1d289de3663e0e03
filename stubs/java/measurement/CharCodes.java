// Stand-in for the Play services measurement consent char codes.
package measurement;

public final class CharCodes {
    public static State fromChar(char code) {
        switch (code) {
            case '+': return State.POLICY;
            case '0': return State.DENIED;
            case '1': return State.GRANTED;
            default: return State.UNINITIALIZED;
        }
    }
}
