// Stand-in for the lifecycle library's process owner: when the first activity starts after none
// was started, the app has come to the foreground and each observer's c is called.
package androidx.lifecycle;

import java.util.ArrayList;

public final class f0_2 implements r_2 {
    public static final f0_2 k = new f0_2();

    public final LifecycleRegistry h = new LifecycleRegistry();
    public int started;

    @Override
    public LifecycleRegistry g() {
        return h;
    }

    public void activityStarted() {
        if (started++ == 0) {
            for (d_2 observer : new ArrayList<>(h.observers)) {
                observer.c(this);
            }
        }
    }

    public void activityStopped() {
        started--;
    }
}
