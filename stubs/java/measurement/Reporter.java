// Stand-in for the Play services measurement upload scheduler (uploads nothing).
package measurement;

public class Reporter {
    public void reportNow() {
    }
}
