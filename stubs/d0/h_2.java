// Stand-in for a library's value object; the app only constructs it.
package d0;

public final class h_2 {
    public final int a;

    public h_2(int a) {
        this.a = a;
    }
}
