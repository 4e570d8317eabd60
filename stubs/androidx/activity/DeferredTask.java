// Stand-in for a library's small deferred task: 13 clears ObnoBex's update guard after the tone's
// hold, 7 asks a carousel layout manager to lay out again.
package androidx.activity;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.valrolio.obnobex.ObnoBex;

public final class DeferredTask implements Runnable {
    public final int actionType;
    public final Object target;

    public DeferredTask(int actionType, Object target) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public void run() {
        if (actionType == 7) {
            ((CarouselLayoutManager) target).requestLayout();
            return;
        }
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        ((ObnoBex) target).updating = false;
    }
}
