// Stand-in for Compose UI NodeCoordinator (obfuscated name b1.z0_2).
package b1;

public abstract class z0_2 implements z0.d_2 {
    public z0_2 m;
    public z0_2 n;
    public y_2 l;

    public abstract f0.j_2 f0();
}
