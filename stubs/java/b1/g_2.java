// Stand-in for Compose UI DelegatableNode (obfuscated name b1.g_2).
package b1;

public interface g_2 {
}
