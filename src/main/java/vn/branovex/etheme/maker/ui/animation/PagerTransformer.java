/*
 * Alpha follows the page's offset from the current position: pages a whole page or more away are
 * invisible, a page moving off to the left fades linearly, and the rest stay opaque.
 */
package vn.branovex.etheme.maker.ui.animation;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * The main pager's page change: the page leaving to the left fades out as the next one slides in.
 */
public class PagerTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position <= -1f || position >= 1f) {
            page.setAlpha(0f);
        } else if (position <= 0f) {
            // Position runs from 0 down to -1 as the page leaves, so -0.25 gives alpha 0.75.
            page.setAlpha(1f + position);
        } else {
            page.setAlpha(1f);
        }
    }
}
