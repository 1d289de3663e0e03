// Stand-in for Compose UI MotionDurationScaleImpl (obfuscated name c1.u1_2).
package c1;

public final class u1_2 {
    public float scaleFactor = 1f;
}
