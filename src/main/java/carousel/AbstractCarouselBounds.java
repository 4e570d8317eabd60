package carousel;

/**
 * The start and end edges of a carousel's layout along its orientation.
 */
public abstract class AbstractCarouselBounds {

    public final int orientation;

    public AbstractCarouselBounds(int orientation) {
        this.orientation = orientation;
    }

    public abstract int getStart();

    public abstract int getEnd();
}
