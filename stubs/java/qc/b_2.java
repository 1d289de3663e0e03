// Stand-in for Firebase inject Provider (shrunk name).
package qc;

public interface b_2 {
}
