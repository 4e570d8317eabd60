/*
 * Watches a view's layout bounds and, when any of the four edges has moved, posts a DeferredTask
 * with code 7 for the CarouselLayoutManager onto the view's message queue. The task then runs
 * later on the UI thread, not inside this callback.
 */
package carousel;

import android.view.View;

import androidx.activity.DeferredTask;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutListener implements View.OnLayoutChangeListener {
    public final int mode;
    public final CarouselLayoutManager layoutManager;

    public CarouselLayoutListener(CarouselLayoutManager carouselLayoutManager, int mode) {
        this.mode = mode;
        this.layoutManager = carouselLayoutManager;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Both branches are identical, so mode does not change what happens here.
        switch (this.mode) {
            case 0:
                layoutManager.getClass();
                // If the layout is unchanged, nothing is posted.
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    view.post(new DeferredTask(7, layoutManager));
                    return;
                }
                return;
            default:
                layoutManager.getClass();
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    view.post(new DeferredTask(7, layoutManager));
                    return;
                }
                return;
        }
    }
}
