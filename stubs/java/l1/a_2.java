// Stand-in for the Compose UI font weight adjustment holder (obfuscated name l1.a_2).
package l1;

public class a_2 {
    public a_2(int weightAdjustment) {
    }
}
