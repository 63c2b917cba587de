package vn.branovex.etheme.maker.manager.listener;

/**
 * Reports the list position against the item count, plus scroll offsets in x and y.
 */
public interface ScrollPositionListener {
    void onPositionChanged(int currentPosition, int itemCount);

    void onOffsetChanged(int xOffset, int yOffset);
}
