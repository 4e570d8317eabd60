// Stand-in for a library's plain record of five values.
package androidx.fragment.app;

public final class g_2 {
    public Object c, d, e, f, g;
}
