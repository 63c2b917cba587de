/*
 * Pages a list of ThemeList entries, one page per entry, each drawn with one of four grid layouts
 * chosen by position modulo 4. instantiateItem inflates the layout, wraps it in a GridViewHolder
 * and binds the page's first six themes to image slots one to six. Each bind method picks an image
 * source and attaches a click listener that reports the page position and slot number to
 * progressListener. Pages are added to the container in instantiateItem and removed in
 * destroyItem, and getItemPosition makes every page rebuild on a data change.
 */
package vn.branovex.etheme.maker.ui.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.Random;

import vn.branovex.etheme.maker.R;
import vn.branovex.etheme.maker.manager.listener.ProgressListener;
import vn.branovex.etheme.maker.model.Theme;
import vn.branovex.etheme.maker.model.ThemeList;

/**
 * The Class ThemeCategoryAdapter.
 */
public class ThemeCategoryAdapter extends PagerAdapter {
    int selectedIndex = 0;
    private ArrayList<ThemeList> themeLists;
    private Activity activity;
    /**
     * Package-private so the ItemClickListener classes can call it with the page position and slot
     * number.
     */
    ProgressListener progressListener;
    /**
     * One Random is shared by all pages and drawn from once per instantiateItem call.
     */
    Random random = new Random();
    /**
     * Instantiates a new theme category adapter.
     * 
     * @param themeLists the theme lists
     * @param activity the activity
     * @param progressListener the progress listener
     */
    public ThemeCategoryAdapter(ArrayList<ThemeList> themeLists, Activity activity,
            ProgressListener progressListener) {
        this.themeLists = themeLists;
        this.activity = activity;
        this.progressListener = progressListener;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.support.v4.view.PagerAdapter#getCount()
     */
    @Override
    public int getCount() {
        // A null list gives zero pages, so instantiateItem is never asked for a page.
        return (themeLists != null) ? themeLists.size() : 0;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.support.v4.view.PagerAdapter#getItemPosition(java.lang.Object)
     */
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every page as gone, so notifyDataSetChanged destroys and re-creates
        // all live pages, rebinding their images and drawing a new random offset.
        return POSITION_NONE;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.support.v4.view.PagerAdapter#instantiateItem(android.view.ViewGroup, int)
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // nextInt(350) gives 0 to 349, so the offset runs from 200 plus position to 549 plus
        // position; for position 3 and a draw of 10 it is 213.
        int offSet = 200 + random.nextInt(350) + position;
        // the grid layout cycles through four page types
        View currentView = null;
        // Position 5 gives 5 % 4 = 1 and so layout type two, and position 8 returns to type one.
        // Positions run from zero to below getCount, so one branch always matches.
        if(position%4==0) currentView = LayoutInflater.from(activity).inflate(R.layout.item_pager_grid_type_one, null);
        else if(position%4==1) currentView = LayoutInflater.from(activity).inflate(R.layout.item_pager_grid_type_two, null);
        else if(position%4==2) currentView = LayoutInflater.from(activity).inflate(R.layout.item_pager_grid_type_three, null);
        else if(position%4==3) currentView = LayoutInflater.from(activity).inflate(R.layout.item_pager_grid_type_four, null);
        // The holder exposes the six image slots that the bind methods fill.
        GridViewHolder gridViewHolder = new GridViewHolder(currentView);

        // position is below getCount, so this index is within themeLists.
        ArrayList<Theme> themes = themeLists.get(position).getThemes();
        // A null theme list leaves every slot unbound, with no image and no click listener.
        if (themes != null) {
            // Slots fill in order from the front of the list. With three themes only slots one to
            // three get an image and listener, and themes past the sixth are never shown.
            if (themes.size() > 0) {
                Theme theme = themes.get(0);
                bindImageOne(gridViewHolder, theme, position, offSet);
            }

            if (themes.size() > 1) {
                Theme theme = themes.get(1);
                bindImageTwo(gridViewHolder, theme, position, offSet);
            }

            if (themes.size() > 2) {
                Theme theme = themes.get(2);
                bindImageThree(gridViewHolder, theme, position);
            }

            if (themes.size() > 3) {
                Theme theme = themes.get(3);
                bindImageFour(gridViewHolder, theme, position);
            }

            if (themes.size() > 4) {
                Theme theme = themes.get(4);
                bindImageFive(gridViewHolder,theme,position);
            }

            if (themes.size() > 5) {
                Theme theme = themes.get(5);
                bindImageSix(gridViewHolder,theme,position);
            }
        }

        // The page is added here, and the same view is returned as its key, which isViewFromObject
        // compares by identity.
        container.addView(currentView);
        return currentView;
    }

    /**
     * Slot six: a liked theme shows its list icon, a downloaded one its category path, and any
     * other its image path. Clicks go to ItemClickListenerSix.
     */
    private void bindImageSix(GridViewHolder gridViewHolder, Theme theme, int position) {
        // liked is compared with the exact text "true", so any other value, including "TRUE",
        // falls through to the downloaded check.
        if(theme.liked.equals("true")){
            // A liked theme shows its list icon, centre-cropped and decoded at 400 by 600.
            Glide.with(activity).load(theme.listIcon)
                    .centerCrop()
                    .override(400,600)
                    .crossFade(400)
                    .into(gridViewHolder.imageSix);
        }else{
            // For a downloaded theme the category holds the image location; the save tasks in this
            // package store a saved file path there.
            if(theme.isDownloaded()){
                // Unlike slots one to five, this slot caches the downloaded image on disk and
                // leaves the remote image path to Glide's default cache strategy.
                Glide.with(activity).load(theme.getCategory())
                        .centerCrop()
                        .override(400,600)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .crossFade(400)
                        .into(gridViewHolder.imageSix);
            }else {
                Glide.with(activity)
                        .load(theme.getImagePath())
                        .crossFade(400)
                        .into(gridViewHolder.imageSix);
            }
        }
        // The listener captures only the page position; the listener class fixes the slot number.
        gridViewHolder.imageSix.setOnClickListener(new ItemClickListenerSix(this, position));
    }

    /**
     * Slot five picks its image source the same way as slot six; clicks go to
     * ItemClickListenerFive.
     */
    private void bindImageFive(GridViewHolder gridViewHolder, Theme theme, int position) {
        if(theme.liked.equals("true")){
            Glide.with(activity).load(theme.listIcon)
                    .centerCrop()
                    .override(400,600)
                    .crossFade(400)
                    .into(gridViewHolder.imageFive);
        }else{
            if(theme.isDownloaded()){
                // Here the downloaded-path load uses the default disk cache, while the remote
                // image load in the next branch caches everything.
                Glide.with(activity).load(theme.getCategory())
                        .centerCrop()
                        .override(400,600)
                        .crossFade(400)
                        .into(gridViewHolder.imageFive);
            }else {
                Glide.with(activity)
                        .load(theme.getImagePath())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .crossFade(400)
                        .into(gridViewHolder.imageFive);
            }
        }
        gridViewHolder.imageFive.setOnClickListener(new ItemClickListenerFive(this,position));
    }

    /**
     * Slot two picks its source like slot five: the list icon when liked, the category path when
     * downloaded, and otherwise the image path fetched with full disk caching.
     */
    private void bindImageTwo(GridViewHolder gridViewHolder, Theme theme, int position, int offSet) {
        if(theme.liked.equals("true")){
            Glide.with(activity).load(theme.listIcon)
                    .centerCrop()
                    .override(400,600)
                    .crossFade(400)
                    .into(gridViewHolder.imageTwo);
        }else{
            if(theme.isDownloaded()){
                Glide.with(activity).load(theme.getCategory())
                        .centerCrop()
                        .override(400,600)
                        .crossFade(400)
                        .into(gridViewHolder.imageTwo);
            }else {
                Glide.with(activity)
                        .load(theme.getImagePath())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .crossFade(400)
                        .into(gridViewHolder.imageTwo);
            }
        }
        // Clicks report slot 2 for this page position.
        gridViewHolder.imageTwo.setOnClickListener(new ItemClickListenerTwo(this, position));
    }

    /**
     * Slot four uses the same source choice and caching as slot two.
     */
    private void bindImageFour(GridViewHolder gridViewHolder, Theme theme, int position) {
        if(theme.liked.equals("true")){
            Glide.with(activity).load(theme.listIcon)
                    .centerCrop()
                    .override(400,600)
                    .crossFade(400)
                    .into(gridViewHolder.imageFour);
        }else{
            if(theme.isDownloaded()){
                Glide.with(activity).load(theme.getCategory())
                        .centerCrop()
                        .override(400,600)
                        .crossFade(400)
                        .into(gridViewHolder.imageFour);
            }else {
                Glide.with(activity)
                        .load(theme.getImagePath())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .crossFade(400)
                        .into(gridViewHolder.imageFour);
            }
        }
        gridViewHolder.imageFour.setOnClickListener(new ItemClickListenerFour(this, position));
    }

    /**
     * Slot three uses the same source choice and caching as slot two.
     */
    private void bindImageThree(GridViewHolder gridViewHolder, Theme theme,int position) {
        if(theme.liked.equals("true")){
            Glide.with(activity).load(theme.listIcon)
                    .centerCrop()
                    .override(400,600)
                    .crossFade(400)
                    .into(gridViewHolder.imageThree);
        }else{
            if(theme.isDownloaded()){
                Glide.with(activity).load(theme.getCategory())
                        .centerCrop()
                        .override(400,600)
                        .crossFade(400)
                        .into(gridViewHolder.imageThree);
            }else {
                Glide.with(activity)
                        .load(theme.getImagePath())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .crossFade(400)
                        .into(gridViewHolder.imageThree);
            }
        }
        gridViewHolder.imageThree.setOnClickListener(new ItemClickListenerThree(this,position));
    }

    /**
     * Slot one differs from the other slots only when the theme is neither liked nor downloaded;
     * it then loads the thumbnail path rather than the image path.
     */
    private void bindImageOne(GridViewHolder gridViewHolder, Theme theme, int position, int offSet) {
        if(theme.liked.equals("true")){
                Glide.with(activity).load(theme.listIcon)
                        .centerCrop()
                        .override(400,600)
                        .crossFade(400)
                        .into(gridViewHolder.imageOne);
        }else {
            if(theme.isDownloaded()){
                Glide.with(activity).load(theme.getCategory())
                        .centerCrop()
                        .override(400,600)
                        .crossFade(400)
                        .into(gridViewHolder.imageOne);
            }else{
                Glide.with(activity).load(theme.getThumbnailPath())
                        .crossFade(400)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(gridViewHolder.imageOne);
            }
        }
        // Clicks report slot 1 for this page position.
        gridViewHolder.imageOne.setOnClickListener(new ItemClickListenerOne(this, position));
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.support.v4.view.PagerAdapter#destroyItem(android.view.ViewGroup, int,
     * java.lang.Object)
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Every page root must be a LinearLayout, or this cast throws ClassCastException; the same
        // applies in isViewFromObject.
        container.removeView((LinearLayout) object);
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.support.v4.view.PagerAdapter#isViewFromObject(android.view.View,
     * java.lang.Object)
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // True only when the view is the very object returned by instantiateItem for that page.
        return view == ((LinearLayout) object);
    }
}
