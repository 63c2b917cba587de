/*
 * Holds six ImageViews from a grid row, each looked up once, and sets itself as the row view's
 * tag. An adapter can then get the holder back from a recycled view instead of repeating the six
 * lookups.
 */
package vn.branovex.etheme.maker.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import vn.branovex.etheme.maker.R;

public class GridViewHolder {
    public ImageView imageOne,
            imageTwo,
            imageThree,
            imageFour,
            imageFive,
            imageSix;

    GridViewHolder(View rootView) {
        this.imageOne = (ImageView) rootView.findViewById(R.id.img_grid_one);
        this.imageTwo = (ImageView) rootView.findViewById(R.id.img_grid_two);
        this.imageThree = (ImageView) rootView.findViewById(R.id.img_grid_three);
        this.imageFour = (ImageView) rootView.findViewById(R.id.img_grid_four);
        this.imageFive = (ImageView) rootView.findViewById(R.id.img_grid_five);
        this.imageSix = (ImageView) rootView.findViewById(R.id.img_grid_six);
        rootView.setTag(this);
    }
}
