// Stand-in for the Compose UI font family resolver (obfuscated name l1.d_2).
package l1;

public class d_2 {
}
