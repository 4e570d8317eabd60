// Stand-in for a library's small task class: 13 clears ObnoBex's update guard after the tone's
// hold, 7 asks a carousel layout manager to lay out again.
package androidx.activity;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.valrolio.obnobex.ObnoBex;

public final class d_2 implements Runnable {
    public final int a;
    public final Object b;

    public d_2(int a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        if (a == 7) {
            ((CarouselLayoutManager) b).requestLayout();
            return;
        }
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        ((ObnoBex) b).updating = false;
    }
}
