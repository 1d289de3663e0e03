// Stand-in for ConstraintLayout's solver SolverVariable (obfuscated name w1.e_2): its goal strength vector.
package w1;

public class e_2 {
    public final float[] i = new float[9];
}
