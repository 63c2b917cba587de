/*
 * Scales each page by the same factor in both axes according to its distance from the current
 * position, from full size at 0 down to MIN_SCALE.
 */
package vn.branovex.etheme.maker.ui.animation;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * The grid pager's page change: pages beside the current one are shown smaller.
 */
public class ScalePageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        // Half a page away gives 1 - 0.5 × 0.15 = 0.925; the max holds a page two away at 0.85
        // instead of 0.7.
        float scale = Math.max(MIN_SCALE, 1f - Math.abs(position) * (1f - MIN_SCALE));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
