// Stand-in for an unidentified type handed to the Yandex SDK (obfuscated name eg.k_2).
package eg;

public class k_2 {
}
