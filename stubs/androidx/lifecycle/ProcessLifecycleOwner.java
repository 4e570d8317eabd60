// Stand-in for the lifecycle library's process owner, whose real one starts through the library's
// startup provider: the app's activities report their starts and stops, and when the first
// activity starts after none was started, the app has come to the foreground and each observer's
// onStart is called.
package androidx.lifecycle;

import java.util.ArrayList;

public final class ProcessLifecycleOwner implements LifecycleOwner {
    private static final ProcessLifecycleOwner instance = new ProcessLifecycleOwner();

    public final LifecycleRegistry registry = new LifecycleRegistry();
    public int started;

    public static ProcessLifecycleOwner get() {
        return instance;
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    public void activityStarted() {
        if (started++ == 0) {
            registry.state = Lifecycle.State.STARTED;
            for (LifecycleObserver observer : new ArrayList<>(registry.observers)) {
                ((DefaultLifecycleObserver) observer).onStart(this);
            }
        }
    }

    public void activityStopped() {
        if (--started == 0) {
            registry.state = Lifecycle.State.CREATED;
        }
    }
}
