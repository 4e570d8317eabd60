// Stand-in for the lifecycle library's process owner, whose real one starts through the library's
// startup provider: the app's activities report their starts and stops, and when the first
// activity starts after none was started, the app has come to the foreground and each observer's
// onStart is called. Its lifecycle is started while any activity is.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public final class ProcessLifecycleOwner implements LifecycleOwner {
    private static final ProcessLifecycleOwner instance = new ProcessLifecycleOwner();

    public final List<LifecycleObserver> observers = new ArrayList<>();
    public int started;

    public final Lifecycle lifecycle = new Lifecycle() {
        @Override
        public void addObserver(LifecycleObserver observer) {
            observers.add(observer);
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public State getCurrentState() {
            return started > 0 ? State.STARTED : State.CREATED;
        }
    };

    public static ProcessLifecycleOwner get() {
        return instance;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public void activityStarted() {
        if (started++ == 0) {
            for (LifecycleObserver observer : new ArrayList<>(observers)) {
                ((DefaultLifecycleObserver) observer).onStart(this);
            }
        }
    }

    public void activityStopped() {
        started--;
    }
}
