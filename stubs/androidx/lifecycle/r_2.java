// Stand-in for the lifecycle library's owner: g gives its lifecycle.
package androidx.lifecycle;

public interface r_2 {
    LifecycleRegistry g();
}
