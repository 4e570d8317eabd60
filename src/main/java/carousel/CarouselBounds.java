package carousel;

import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * Mode 0 takes the start from paddingLeft() with the end fixed at 0. Any other mode has start 0
 * and takes the end from paddingTop().
 */
public final class CarouselBounds extends AbstractCarouselBounds {

    public final int mode;
    public final CarouselLayoutManager layoutManager;

    public CarouselBounds(int orientation, CarouselLayoutManager carouselLayoutManager, int mode) {
        super(orientation);
        this.mode = mode;
        this.layoutManager = carouselLayoutManager;
    }

    @Override
    public final int getStart() {
        switch (this.mode) {
            case 0:
                return this.layoutManager.paddingLeft();
            default:
                return 0;
        }
    }

    @Override
    public final int getEnd() {
        switch (this.mode) {
            case 0:
                return 0;
            default:
                return this.layoutManager.paddingTop();
        }
    }
}
