// Stand-in for the per-thread scratch array of androidx.core ColorUtils (private TEMP_ARRAY).
package j2;

public class a_2 {
    public static final ThreadLocal<double[]> a = new ThreadLocal<>();
}
