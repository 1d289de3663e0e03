// Stand-in for a Play services measurement boolean preference.
package measurement;

public class BooleanPref {
    private boolean value;

    public void set(boolean value) {
        this.value = value;
    }

    public boolean isTrue() {
        return value;
    }
}
