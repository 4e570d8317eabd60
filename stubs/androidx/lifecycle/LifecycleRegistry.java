// Stand-in for the lifecycle library's registry: a adds an observer, E removes it.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public final class LifecycleRegistry {
    public final List<d_2> observers = new ArrayList<>();

    public void a(d_2 observer) {
        observers.add(observer);
    }

    public void E(d_2 observer) {
        observers.remove(observer);
    }
}
