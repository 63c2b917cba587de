package vn.branovex.etheme.maker.ui.animation;

import android.animation.AnimatorListenerAdapter;

/**
 * Listener of a panel's slide; the views stay where the slide leaves them, so it has nothing to do.
 */
class SlideListener extends AnimatorListenerAdapter {
}
