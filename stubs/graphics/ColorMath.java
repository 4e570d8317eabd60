// Stand-in for a library's colour helper: its per-thread scratch values.
package graphics;

public final class ColorMath {
    public static final ThreadLocal<double[]> tempValues = new ThreadLocal<>();
}
