// Stand-in for an unidentified Compose UI font helper (obfuscated name u9.e_2).
package u9;

public class e_2 {
    public e_2(int kind) {
    }
}
