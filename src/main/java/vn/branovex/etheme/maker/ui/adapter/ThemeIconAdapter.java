/*
 * Lists icon sets as square thumbnails in a RecyclerView and keeps each row in step with the
 * stored current icon id and the download state. Each bind computes a status, then picks the card
 * background, loading overlay and button state and loads the thumbnail. It also attaches new
 * click, long-press and download-button listeners that carry the id, position and status. Those
 * listeners act only while clickable is true. Download callbacks redraw the whole list, so every
 * status is computed again.
 */
package vn.branovex.etheme.maker.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import egame.libs.download.services.DownloadHelper;
import egame.libs.image.worker.ImageWorker;
import egame.launcher.dev.emakerlib.b.AppConfig;
import vn.branovex.etheme.maker.R;
import vn.branovex.etheme.maker.manager.IconManager;
import vn.branovex.etheme.maker.manager.preferences.MakeThemePrefs;
import vn.branovex.etheme.maker.manager.download.IconDownloader;
import vn.branovex.etheme.maker.manager.listener.DownloadCallback;
import vn.branovex.etheme.maker.manager.listener.SelectionListener;
import vn.branovex.etheme.maker.manager.listener.ThemeIdListener;
import vn.branovex.etheme.maker.model.CountdownEntry;
import vn.branovex.etheme.maker.ui.activity.BaseActivity;

public class ThemeIconAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DownloadCallback {

    LayoutInflater inflater;
    Activity activity;

    /**
     * Receives the URL passed to each onDownloadProgress call.
     */
    private ThemeIdListener downloadListener;
    SelectionListener itemListener;

    private List<CountdownEntry> icons;

    private ImageWorker imageLoader;
    private int spacing;
    private FrameLayout.LayoutParams itemParams;
    /**
     * Shared gate read by every listener this adapter creates. setClickable(false) makes taps,
     * long presses and button requests do nothing.
     */
    private boolean clickable = true;

    public ThemeIconAdapter(ArrayList<CountdownEntry> icons, Activity activity, ThemeIdListener downloadListener, SelectionListener itemListener) {
        this.inflater = LayoutInflater.from(activity);
        this.icons = icons;
        this.activity = activity;
        this.downloadListener = downloadListener;
        this.itemListener = itemListener;
        this.imageLoader = ((BaseActivity) activity).getImageLoader();

        Resources r = activity.getResources();
        int screenWidth = r.getDisplayMetrics().widthPixels;
        spacing = r.getDimensionPixelOffset(R.dimen.spacing);

        // Four columns. For example, a 1080 px width with 8 px spacing gives (1080 − 32) / 4 = 262
        // px per side.
        int itemSize = (screenWidth - 4 * spacing) / 4;
        itemParams = new FrameLayout.LayoutParams(itemSize, itemSize);
    }

    // 4 when the icon set is already on disk, otherwise the download service's status for its URL
    private int getIconStatus(Activity activity, CountdownEntry theme) {
        // The folder is named by the set id under setIcon, and the download is keyed by the base
        // URL plus the same id, so both checks refer to one set.
        String appThemePath = AppConfig.makeThemeDir + "setIcon/" + theme.getId();

        File file = new File(appThemePath);
        String downloadPath = IconDownloader.getIconBaseUrl() + theme.getId();

        int status;
        if (file.exists()) {
            status = 4;
        } else {
            status = DownloadHelper.getStatus(downloadPath);
        }

        return status;
    }

    /**
     * Reads the stored icon value on every call and parses it as an int. A value that is not a
     * number makes parseInt throw NumberFormatException in binds and listeners.
     */
    int getCurrentThemeId(Context context) {
        String iconId = MakeThemePrefs.getIconValue(context);
        return Integer.parseInt(iconId);
    }

    @Override
    public int getItemCount() {
        return icons != null ? icons.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_hori_icon, parent, false);
        RecyclerView.ViewHolder holder = new IconViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CountdownEntry icon = icons.get(position);
        int status = getIconStatus(activity, icon);

        // The current set takes priority over every other case, so even set 1 shows as applied
        // when it is the stored value. Otherwise set 1 always shows as downloaded, whatever its
        // status.
        if (icon.getId() == getCurrentThemeId(activity)) {
            ((IconViewHolder)holder).downloadButton.setApply();
            ((IconViewHolder)holder).cardView.setBackgroundResource(R.drawable.bg_icon_selected);
            ((IconViewHolder)holder).loadingLayout.setVisibility(View.GONE);
        } else if (icon.getId() == 1) {
            ((IconViewHolder) holder).cardView.setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
            ((IconViewHolder) holder).downloadButton.setDownloaded();
            ((IconViewHolder) holder).loadingLayout.setVisibility(View.GONE);
        } else {
            ((IconViewHolder)holder).cardView.setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
            // Statuses 1 and 2 show the loading overlay over an idle button, and 4 shows the
            // downloaded state. Any other value hides the overlay and shows an idle button.
            switch (status) {
                case 1:
                case 2:
                    ((IconViewHolder)holder).loadingLayout.setVisibility(View.VISIBLE);
                    ((IconViewHolder)holder).downloadButton.setIdle();
                    break;
                case 4:
                    ((IconViewHolder)holder).loadingLayout.setVisibility(View.GONE);
                    ((IconViewHolder)holder).downloadButton.setDownloaded();
                    break;
                default:
                    ((IconViewHolder)holder).loadingLayout.setVisibility(View.GONE);
                    ((IconViewHolder)holder).downloadButton.setIdle();
                    break;
            }
        }

        ((IconViewHolder)holder).image.setLayoutParams(itemParams);
        ((IconViewHolder)holder).loadingLayout.setLayoutParams(itemParams);

        // Set 1 uses a bundled drawable. Every other set loads its thumbnail from IconManager's
        // URL with the key egtheme_ plus the id, for example egtheme_7 for id 7.
        int iconId = icon.getId();
        String url = IconManager.getThumbUrl(iconId);

        if (iconId == 1) {
            ((IconViewHolder) holder).image.setImageResource(R.drawable.thumb_icon_default);
        } else {
            imageLoader.loadImage(url, ((IconViewHolder)holder).image, "egtheme_" + iconId);
        }

        ((IconViewHolder)holder).image.setOnClickListener(new IconClickListener(this, iconId, position, status, icon));
        ((IconViewHolder)holder).image.setOnLongClickListener(new IconLongClickListener(this, iconId, status));

        ((IconViewHolder)holder).downloadButton.setListener(new IconProgressListener(this, iconId, icon, position));
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes if the list order changes.
        return position;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public boolean isClickable() {
        return this.clickable;
    }

    @Override
    public void onDownloadStarted(String url) {

    }

    @Override
    public void onDownloadProgress(String url) {
        // Every progress callback redraws the whole list and then passes the URL on to the
        // download listener.
        notifyDataSetChanged();
        downloadListener.onIdSelected(url);
    }

    @Override
    public void onDownloadFailed(String url) {
        // Failure, pause and completion only redraw, so the bound statuses are computed again.
        // Start, cancel, resume and remove do nothing.
        notifyDataSetChanged();
    }

    @Override
    public void onDownloadPaused(String url) {
        notifyDataSetChanged();
    }

    @Override
    public void onDownloadComplete(String url) {
        notifyDataSetChanged();
    }

    @Override
    public void onDownloadCancelled(String url) {
    }

    @Override
    public void onDownloadResumed(String url) {
    }

    @Override
    public void onDownloadRemoved(String url) {
    }
}
