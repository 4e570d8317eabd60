// Stand-in for a library's carousel layout manager: its bounds, its left and top padding, and
// whether it lays out vertically.
package com.google.android.material.carousel;

import carousel.CarouselBounds;
import recycler.LayoutManagerBase;

public class CarouselLayoutManager extends LayoutManagerBase {
    public final boolean vertical;
    public final CarouselBounds bounds;

    public CarouselLayoutManager(boolean vertical) {
        this.vertical = vertical;
        int orientation = vertical ? 1 : 0;
        bounds = new CarouselBounds(orientation, this, orientation);
    }

    public int paddingLeft() {
        return padding.left;
    }

    public int paddingTop() {
        return padding.top;
    }

    public boolean isVertical() {
        return vertical;
    }
}
