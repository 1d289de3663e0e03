// Stand-in for Firebase A/B Testing AbtException.
package abtesting;

public class AbTestingException extends Exception {
    public AbTestingException(String message) {
        super(message);
    }
}
