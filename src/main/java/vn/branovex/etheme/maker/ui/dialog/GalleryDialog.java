/*
 * A gallery dialog that shows themes in a three-column grid, sized to the full screen width and
 * 90% of its height. It owns its own ThemeManager, which loads wallpapers into the list the
 * adapter displays. GalleryListener refreshes the grid when loading state changes, and
 * ThemeSelectListener handles a pick. The context must be a MakeThemeActivity because the
 * constructor casts it. Closing normally restores the activity's saved wallpaper category, while
 * dismissDialog() closes without doing so.
 */
package vn.branovex.etheme.maker.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;

import egame.launcher.dev.emakerlib.c.FontUtil;
import vn.branovex.etheme.maker.MakeThemeActivity;
import vn.branovex.etheme.maker.R;
import vn.branovex.etheme.maker.manager.preferences.MakeThemePrefs;
import vn.branovex.etheme.maker.manager.ThemeManager;
import vn.branovex.etheme.maker.manager.listener.LoadStateListener;
import vn.branovex.etheme.maker.ui.adapter.ThemeGalleryAdapter;
import vn.branovex.etheme.maker.ui.view.SpacingItemDecoration;

public class GalleryDialog extends Dialog implements View.OnClickListener {

    private ThemeManager themeManager;
    private Context context;

    private View rootView;

    private LoadStateListener listener = new GalleryListener(this);

    private ImageButton closeButton;
    private RecyclerView galleryView;

    ThemeGalleryAdapter adapter;

    public GalleryDialog(Context context) {
        super(context);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = LayoutInflater.from(context).inflate(R.layout.popup_gallery, null);
        this.context = context;
        bindViews(rootView);

        FontUtil.getTypeface(context, "vn.evui.launcher.font.ev_0");

        themeManager = new ThemeManager();
        // The listener is registered before loading starts so no loading-state change is missed.
        themeManager.setThemeListener(listener);

        refreshThemes();
        // The adapter is given the manager's theme list, so later loads become visible through
        // notifyDataSetChanged.
        adapter = new ThemeGalleryAdapter(themeManager.getThemes(), (MakeThemeActivity) context,
                new ThemeSelectListener(this, context));
        galleryView.setAdapter(adapter);

        setContentView(rootView);

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // For example, a 1920×1080 screen gives a height of 1728 and a width of 1080.
        int height = (int) (displayMetrics.heightPixels * 0.9);
        int width = (int) (displayMetrics.widthPixels * 1.0);
        getWindow().setLayout(width, height);

        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
    }

    private void bindViews(View parent) {

        closeButton = (ImageButton) parent.findViewById(R.id.btn_close);
        closeButton.setOnClickListener(this);

        galleryView = (RecyclerView) parent.findViewById(R.id.recycle_gallery);
        galleryView.addItemDecoration(new SpacingItemDecoration(parent.getContext(), R.dimen.grid_margin));

        galleryView.setLayoutManager(new GridLayoutManager(parent.getContext(), 3));
    }

    public void refreshThemes() {
        if (themeManager != null) {
            themeManager.loadWallpapers(context, false);
        }
    }

    /**
     * Closes without the category restore in dismiss(); ThemeSelectListener uses this after it has
     * moved the activity's pager itself.
     */
    public void dismissDialog() {
        super.dismiss();
    }

    @Override
    public void dismiss() {
        // Restore the last selected wallpaper category unless menu 200 is active
        if (context instanceof MakeThemeActivity && ((MakeThemeActivity) context).defaultMenuId != 200) {
            // The stored category id is reselected in the activity so its menu matches the saved
            // choice again.
            int lastSelectId = MakeThemePrefs.getCategoryWallpaperId(context);
            ((MakeThemeActivity) context).selectMenuItem(lastSelectId);
        }
        super.dismiss();
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        switch (id) {
            // Uses the overridden dismiss(), so closing with the button restores the category like
            // a cancel does.
            case R.id.btn_close:
                dismiss();
                break;
            default:
                break;
        }
    }
}
