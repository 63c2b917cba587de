/*
 * Fragment that shows a horizontal, scrollable list of icon sets, with the adapter built over the
 * list that the ThemeManager exposes. Loads run in three modes: resetIcons seeds a default entry
 * and loads from the start, loadPage loads a chosen page, and loadIcons loads a given set of ids.
 * Each mode clears the list and posts a task to the handler. The manager reports progress through
 * IconListCallback, and InfiniteScrollListener fetches more items while the page and reloading
 * fields allow it. onViewCreated creates the views, adapter, download receiver and scroll
 * listener, so methods that use the adapter expect it to have run.
 */
package vn.branovex.etheme.maker.ui.icons;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import egame.launcher.dev.emakerlib.ui.LoadingLayout;
import egame.launcher.dev.emakerlib.ui.NoContentLayout;
import egame.libs.image.worker.ImageFetcher;

import java.util.ArrayList;

import vn.branovex.etheme.maker.MakeThemeActivity;
import vn.branovex.etheme.maker.R;
import vn.branovex.etheme.maker.manager.ThemeLoadListener;
import vn.branovex.etheme.maker.manager.ThemeManager;
import vn.branovex.etheme.maker.manager.listener.DownloadReceiver;
import vn.branovex.etheme.maker.manager.listener.EndlessScrollListener;
import vn.branovex.etheme.maker.manager.listener.SelectionListener;
import vn.branovex.etheme.maker.manager.listener.ThemeIdListener;
import vn.branovex.etheme.maker.model.CountdownEntry;
import vn.branovex.etheme.maker.model.IconSet;
import vn.branovex.etheme.maker.ui.activity.BaseActivity;
import vn.branovex.etheme.maker.ui.adapter.ThemeIconAdapter;
import vn.branovex.etheme.maker.ui.view.AlertDialogPopup;
import vn.branovex.etheme.maker.ui.view.RTextView;
import vn.branovex.etheme.maker.ui.view.WrapLinearLayoutManager;

public class IconListFragment extends Fragment implements View.OnClickListener, SelectionListener {

    private ImageFetcher imageFetcher;

    RecyclerView recyclerView;
    LoadingLayout loadingLayout;
    NoContentLayout noContentLayout;
    RTextView downloadText;
    ThemeIconAdapter adapter;
    /**
     * Holds the icon set list and performs every load; its events reach loadListener once onCreate
     * wires them up.
     */
    ThemeManager iconManager = new ThemeManager();
    WrapLinearLayoutManager layoutManager;
    DownloadReceiver downloadReceiver;

    private View playView;

    private FrameLayout.LayoutParams layoutParams;

    private Handler handler = new Handler();

    /**
     * Page used for paged loading; Integer.MAX_VALUE marks the reset mode that resetIcons selects,
     * and InfiniteScrollListener checks for it.
     */
    int page = 1;

    /**
     * When false, scrolling to the end loads nothing more; loadIcons clears it so a fixed id
     * selection is not extended.
     */
    boolean reloading = false;

    EndlessScrollListener scrollListener;

    ThemeLoadListener loadListener = new IconListCallback(this);

    /**
     * Given to the adapter as its id listener; selections made through it are ignored.
     */
    private ThemeIdListener iconListener = new NoOpTextListener(this);

    /**
     * Puts the list into reset mode. The scroll state is cleared, page becomes the MAX_VALUE
     * marker, and the list is emptied and seeded with one default entry before InitialLoadTask is
     * posted.
     */
    public void resetIcons() {
        if (scrollListener != null) {
            scrollListener.resetState(0, true);
        }
        // This marker sends later scroll loads to loadIconsAsync instead of loadIconPage.
        page = Integer.MAX_VALUE;

        reloading = true;

        if (iconManager != null) {
            iconManager.getIconSets().clear();


            CountdownEntry defaultSet = new CountdownEntry();
            defaultSet.setId(1);
            defaultSet.setCategory("1");
            defaultSet.setName("IconTheme1");
            defaultSet.setState(1);
            // With this single entry in place, the reset-mode offset itemCount - 1 starts at 0.
            iconManager.getIconSets().add(defaultSet);
            // Posted rather than run directly, so the load starts after this call returns, on the
            // handler's looper.
            handler.post(new InitialLoadTask(this));
        }
    }

    @Override
    public void onIndexSelected(int position) {
        // Asks for confirmation before DeleteConfirmListener removes the set at position.
        new AlertDialogPopup(getActivity(),
                getResources().getString(R.string.maketheme_confirm_delete_icon_title),
                getResources().getString(R.string.maketheme_confirm_delete_icon),
                new DeleteConfirmListener(this, position)
        ).show();
    }

    @Override
    public void onItemSelected(int index, String id) {


        // Only a MakeThemeActivity host has an icon grid to refresh; a detached fragment has none.
        if (getActivity() != null && getActivity() instanceof MakeThemeActivity) {
            ((MakeThemeActivity) getActivity()).refreshIconGrid();
            // Redraws this list after the host's grid refresh, queued on the UI thread.
            getActivity().runOnUiThread(new RefreshAdapterTask(this));
        }
    }

    public void loadIcons(ArrayList<Integer> iconIds) {
        if (iconManager != null) {
            iconManager.getIconSets().clear();
            // A null or empty id list falls back to resetIcons instead of loading nothing.
            if (iconIds != null && iconIds.size() > 0) {
                reloading = false;
                handler.post(new SelectedLoadTask(this, iconIds));
            } else {
                resetIcons();
            }
        }
    }

    public void setEditMode(boolean flag) {
        // Needs the adapter built in onViewCreated.
        adapter.setClickable(flag);
    }

    /**
     * Switches to paged mode. It resets the scroll state, empties the list and tells the adapter
     * at once so no stale rows stay, then records page for later scroll loads.
     */
    public void loadPage(int page) {
        if (scrollListener != null) {
            scrollListener.resetState(0, true);
        }
        reloading = true;
        if (iconManager != null) {
            iconManager.getIconSets().clear();
            adapter.notifyDataSetChanged();
            this.page = page;
            handler.post(new PageLoadTask(this, page));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtDownload:
                Intent i = new Intent(Intent.ACTION_VIEW);
                // Opens the store listing through a market URI, or its web page without a store
                // app.
                i.setData(Uri.parse("market://details?id=com.example.homescreen"));
                try {
                    v.getContext().startActivity(i);
                } catch (ActivityNotFoundException e) {
                    v.getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.example.homescreen")));
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a BaseActivity; its image loader is reused for this fragment's pause
        // and resume handling.
        imageFetcher = ((BaseActivity) getActivity()).getImageLoader();
        // Wired before any view or load exists, so events from the first load already reach
        // IconListCallback.
        iconManager.setIconListener(loadListener);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.layout_icon_list, container, false);
        return root;
    }

    @Override
    public void onDestroyView() {
        if (downloadReceiver != null) {
            // Registered in onViewCreated, so it is only unregistered when that ran, once for
            // each view.
            getActivity().unregisterReceiver(downloadReceiver);
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // On pause, pending image work is told to exit early and the cache is flushed; onResume
        // turns early exit back off.
        imageFetcher.setPauseWork(false);
        imageFetcher.setExitTasksEarly(true);
        imageFetcher.flushCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (scrollListener != null) {
            scrollListener.resetState(0, true);
        }
        imageFetcher.setExitTasksEarly(false);

        // Checked on each resume as well as at view creation, so the play panel, shown only when
        // the launcher is not compatible, matches the state on return to the screen.
        if (!ThemeManager.isLauncherCompatible(getActivity())) {
            playView.setVisibility(View.VISIBLE);
        } else {
            playView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Calculate dynamic sizes
        int layoutHeight = (int) (getActivity().getResources().getDisplayMetrics().widthPixels / 3.9f);

        // Resize the Icon List according to the configuration
        layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, layoutHeight);

        // The same layoutParams go to the icon area, playView and noContentLayout, giving all
        // three one height. A 1080-pixel-wide screen gives 1080 / 3.9, truncated to 276 pixels.
        view.findViewById(R.id.layout_icon).setLayoutParams(layoutParams);

        loadingLayout = (LoadingLayout) view.findViewById(R.id.loading_layout);
        playView = view.findViewById(R.id.vPlay);
        downloadText = (RTextView) view.findViewById(R.id.txtDownload);
        downloadText.setOnClickListener(this);
        downloadText.setOnTouchListener(new DownloadTouchListener(this));
        if (getActivity() != null) {
            IconSet.queryThemes(getActivity());
        }

        playView.setLayoutParams(layoutParams);
        playView.setOnClickListener(this);

        noContentLayout = (NoContentLayout) view.findViewById(R.id.no_content_layout);
        noContentLayout.setLayoutParams(layoutParams);

        recyclerView = (RecyclerView) view.findViewById(R.id.recycle_icon_list);
        recyclerView.setHasFixedSize(true);

        layoutManager = new WrapLinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        // The adapter is built over the list from getIconSets, the same call the load methods use
        // to clear and seed entries.
        adapter = new ThemeIconAdapter(iconManager.getIconSets(), getActivity(), iconListener, this);
        ((BaseActivity) getActivity()).setListener(adapter);

        downloadReceiver = new DownloadReceiver();
        // Unregistered in onDestroyView.
        getActivity().registerReceiver(downloadReceiver, downloadReceiver.createFilter());

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Takes the same layout manager that the RecyclerView is given below.
        scrollListener = new InfiniteScrollListener(this, layoutManager);

        recyclerView.setOnScrollListener(scrollListener);

        if (!ThemeManager.isLauncherCompatible(getActivity())) {
            playView.setVisibility(View.VISIBLE);
        } else {
            playView.setVisibility(View.GONE);
        }

        super.onViewCreated(view, savedInstanceState);
    }
}
