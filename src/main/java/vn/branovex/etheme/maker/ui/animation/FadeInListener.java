package vn.branovex.etheme.maker.ui.animation;

import android.animation.AnimatorListenerAdapter;

/**
 * Listener of a fade-in; the view keeps the alpha the fade leaves, so it has nothing to do.
 */
class FadeInListener extends AnimatorListenerAdapter {
}
