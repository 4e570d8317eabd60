// Stand-in for a library's carousel layout manager: q its bounds, E the left padding, G the top
// padding, E0 whether it lays out vertically.
package com.google.android.material.carousel;

import carousel.CarouselBounds;
import recycler.LayoutManagerBase;

public class CarouselLayoutManager extends LayoutManagerBase {
    public final boolean vertical;
    public final CarouselBounds q;

    public CarouselLayoutManager(boolean vertical) {
        this.vertical = vertical;
        int orientation = vertical ? 1 : 0;
        q = new CarouselBounds(orientation, this, orientation);
    }

    public int E() {
        return padding.left;
    }

    public int G() {
        return padding.top;
    }

    public boolean E0() {
        return vertical;
    }
}
