/*
 * Draws one straight line for each entry in keylines onto the RecyclerView canvas, reusing a
 * single Paint. The line's ends come from the CarouselLayoutManager's CarouselBounds and size, not
 * from the entry, so every entry draws the same line. The RecyclerView's layout manager must be a
 * CarouselLayoutManager, or the casts in onDraw throw ClassCastException.
 */
package carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.valrolio.obnobex.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import recycler.LayoutManagerBase;
import recycler.ListDecoration;

public final class CarouselDebugDecoration extends ListDecoration {
    public final Paint paint;
    /**
     * Raw list whose items onDraw reads as KeylineItem; a null item throws at the getClass() call.
     */
    public List keylines;

    public CarouselDebugDecoration() {
        Paint paint = new Paint();
        this.paint = paint;
        // Starts as an empty read-only list, so onDraw draws nothing until this field is replaced.
        this.keylines = Collections.unmodifiableList(new ArrayList());
        paint.setStrokeWidth(5.0f);
        paint.setColor(Color.MAGENTA);
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView) {
        float top;
        int rightEdge;
        float left;
        int bottomEdge;
        float right;
        float bottom;
        Paint paint = this.paint;
        // Width is read from a dimension resource on every draw, which overrides the 5.0f set in
        // the constructor.
        paint.setStrokeWidth(recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));
        for (KeylineItem keyline : (List<KeylineItem>) this.keylines) {
            keyline.getClass();
            // The blend weight is fixed at 0, so each channel is c1 * 1.0 + c2 * 0.0 and the paint
            // always gets magenta.
            float f8 = 1.0f - 0.0f;
            float alpha = (Color.alpha(Color.MAGENTA) * f8) + (Color.alpha(Color.BLUE) * 0.0f);
            float red = (Color.red(Color.MAGENTA) * f8) + (Color.red(Color.BLUE) * 0.0f);
            float green = (Color.green(Color.MAGENTA) * f8) + (Color.green(Color.BLUE) * 0.0f);
            paint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) ((Color.blue(Color.BLUE) * 0.0f) + (Color.blue(Color.MAGENTA) * f8))));
            // When isVertical() is true the line is vertical at x = 0, from getEnd() to bottomEdge.
            // Otherwise it is horizontal at y = 0, from getStart() to rightEdge.
            if (((CarouselLayoutManager) recyclerView.getLayoutManager()).isVertical()) {
                // getEnd() is 0 in mode 0 and paddingTop() in any other mode.
                top = ((CarouselLayoutManager) recyclerView.getLayoutManager()).bounds.getEnd();
                CarouselBounds carouselBounds = ((CarouselLayoutManager) recyclerView.getLayoutManager()).bounds;
                switch (carouselBounds.mode) {
                    case 0:
                        LayoutManagerBase manager = carouselBounds.layoutManager;
                        // Mode 0 runs to the full height; other modes stop at height minus
                        // paddingBottom, e.g. height 800 with paddingBottom 40 gives 760.
                        bottomEdge = manager.height;
                        break;
                    default:
                        LayoutManagerBase manager2 = carouselBounds.layoutManager;
                        bottomEdge = manager2.height - manager2.paddingBottom();
                        break;
                }
                bottom = bottomEdge;
                right = 0.0f;
                left = 0.0f;
            } else {
                // getStart() is paddingLeft() in mode 0 and 0 in any other mode.
                left = ((CarouselLayoutManager) recyclerView.getLayoutManager()).bounds.getStart();
                CarouselBounds carouselBounds2 = ((CarouselLayoutManager) recyclerView.getLayoutManager()).bounds;
                switch (carouselBounds2.mode) {
                    case 0:
                        LayoutManagerBase manager3 = carouselBounds2.layoutManager;
                        // Mode 0 example: width 1000, paddingLeft 20 and paddingRight 30 give a
                        // line from (20, 0) to (970, 0); other modes run from 0 to the full width.
                        rightEdge = manager3.width - manager3.paddingRight();
                        break;
                    default:
                        rightEdge = carouselBounds2.layoutManager.width;
                        break;
                }
                right = rightEdge;
                top = 0.0f;
                bottom = 0.0f;
            }
            canvas.drawLine(left, top, right, bottom, paint);
        }
    }
}
