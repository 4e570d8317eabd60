// Stand-in for the lifecycle library's observer: b when the owner is destroyed, c when it starts.
package androidx.lifecycle;

public interface d_2 {
    void b(r_2 owner);

    void c(r_2 owner);
}
