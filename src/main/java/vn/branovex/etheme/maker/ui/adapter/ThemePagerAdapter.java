/*
 * Pages through a list of themes, inflating one wallpaper view per position and choosing its image
 * source from the theme's state. Liked themes load theme.listIcon, downloaded ones load their
 * stored file at half screen size, others load a network thumbnail, and offline ones load a saved
 * file under the download folder if it exists. Themes shown from a local file are marked selected
 * and their id is reported to the ResultListener. Taps on any wallpaper report to the
 * CompletionListener.
 */
package vn.branovex.etheme.maker.ui.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.util.ArrayList;

import egame.launcher.dev.emakerlib.b.AppConfig;
import egame.launcher.dev.emakerlib.c.NetworkUtil;
import vn.branovex.etheme.maker.R;
import vn.branovex.etheme.maker.manager.listener.CompletionListener;
import vn.branovex.etheme.maker.manager.listener.ResultListener;
import vn.branovex.etheme.maker.model.Theme;

public class ThemePagerAdapter extends PagerAdapter {

	String searchDownloadPath = "wallpaperdownload/" + "search/";
	String downloadDir = "wallpaperdownload/";
	Activity activity;
	ArrayList<Theme> themes;
	CompletionListener themeActionListener;
	ResultListener themeSelectListener;

	public ThemePagerAdapter(ArrayList<Theme> list, Activity activity,
			ResultListener listener,CompletionListener actionListener) {
		themes = list;
		this.activity = activity;
		this.themeSelectListener = listener;
		this.themeActionListener=actionListener;

	}

	@Override
	public int getCount() {
		return themes != null ? themes.size() : 0;
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes every data change destroy and rebuild all pages, so a changed theme
		// list is redrawn in full.
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View itemView = null;
		// Past the end of the list, nothing is inflated or added and null is returned.
		if (position >= themes.size()) {
			itemView = null;
		} else {
			Theme theme = themes.get(position);
			final String themeId = theme.id;
			itemView = LayoutInflater.from(activity).inflate(
					R.layout.item_theme_pager, null);
			WallpaperHolder holder = new WallpaperHolder(itemView);
			holder.wallpaper.setOnClickListener(new PagerClickListener(this));
			// liked is compared with the text true, so it must not be null.
			if (theme.liked.equals("true")) {
				Glide.with(activity).load(theme.listIcon).asBitmap()
						.diskCacheStrategy(DiskCacheStrategy.SOURCE)
						.into(new ThemeSaveTarget(this, holder.wallpaper, holder, themeId, theme));
			} else {
				if (theme.isDownloaded()) {
					Resources rs = activity.getResources();
					// Half the screen in each direction, for example 540 by 960 on a 1080 by 1920
					// display, which keeps the decoded bitmap small.
					int lowWidth = rs.getDisplayMetrics().widthPixels / 2;
					int lowHeight = rs.getDisplayMetrics().heightPixels / 2;
					Glide
							.with(activity)
							.load(theme.getCategory())
							.override(lowWidth, lowHeight)
							.into(new ThemeResourceTarget(this, holder.wallpaper, holder, theme, lowWidth, lowHeight));

					theme.setSelected(true);
					if (themeSelectListener != null) {
						themeSelectListener.onResult(themeId);
					}
					Glide.get(activity).clearMemory();
				} else {
					if (NetworkUtil.isNetworkAvailable(activity)) {
						Glide.with(activity).load(theme.getThumbnailPath()).asBitmap()
								.diskCacheStrategy(DiskCacheStrategy.SOURCE)
								.into(new ThemeBitmapTarget(this, holder.wallpaper, holder, themeId, theme));
					} else {
						if (holder.progressBar != null) {
							holder.progressBar.setVisibility(View.GONE);
						}
						// get thumbnail
						String thumbPath = AppConfig.makeThemeDir
								+ downloadDir + themeId;
						File image = new File(thumbPath);
						if (image.exists()) {
							Glide.with(activity).load(thumbPath).into(holder.wallpaper);
							theme.setSelected(true);
							theme.setCategory(thumbPath);
							if (themeSelectListener != null) {
								themeSelectListener.onResult(themeId);
							}
						}
					}
				}
			}

			container.addView(itemView);
		}
		return itemView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// This cast, like the one in isViewFromObject, needs the root of the item_theme_pager
		// layout to be a FrameLayout.
		container.removeView((FrameLayout) object);

	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == ((FrameLayout) object);
	}

}
