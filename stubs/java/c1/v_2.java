// Stand-in for Compose UI Owner (obfuscated name c1.v_2).
package c1;

public interface v_2 {
}
