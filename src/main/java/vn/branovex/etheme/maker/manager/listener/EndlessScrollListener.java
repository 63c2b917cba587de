package vn.branovex.etheme.maker.manager.listener;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore when the last visible item gets within visibleThreshold items of the end. It
 * then waits until the item count grows before it can fire again.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    // The total number of items in the dataset after the last load
    private int previousTotalItemCount = 0;
    // True if we are still waiting for the last set of data to load.
    private boolean loading = true;
    /**
     * These are refreshed on every onScrolled call and are not meant to be set from outside.
     */
    int visibleItemCount;
    int totalItemCount;
    int firstVisibleItem;
    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private int visibleThreshold = 8;
    // The current offset index of data you have loaded
    private int currentPage = 1;
    private LinearLayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract void onLoadMore(int page);


    // Sets the last known item count and the loading flag
    public void resetState(int previousTotal, boolean dataLoaded) {
        this.previousTotalItemCount = previousTotal;
        this.loading = dataLoaded;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = this.layoutManager.getItemCount();
        firstVisibleItem = this.layoutManager.findFirstVisibleItemPosition();

        // With the initial values (loading true, previous 0), the first scroll over a non-empty
        // list clears the flag.
        if (this.loading && (totalItemCount > previousTotalItemCount)) {
            // If it’s still loading, we check to see if the dataset count has
            // changed, if so we conclude it has finished loading and update the
            // total item count.
            this.loading = false;
            this.previousTotalItemCount = totalItemCount;
        }

        // If it isn’t currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        if (!this.loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
            // currentPage starts at 1, so the first request asks for page 2.
            currentPage++;
            onLoadMore(currentPage);
            this.loading = true;
        }
    }

}
