package carousel;

/**
 * One keyline of a carousel, drawn by CarouselDebugDecoration.
 */
public final class KeylineItem {
}
