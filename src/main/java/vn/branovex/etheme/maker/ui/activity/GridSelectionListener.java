package vn.branovex.etheme.maker.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import vn.branovex.etheme.maker.manager.listener.ProgressListener;

class GridSelectionListener implements ProgressListener {
    final PagerGridActivity activity;

    GridSelectionListener(PagerGridActivity activity) {
        this.activity = activity;
    }

    /**
     * Assumes six themes per page, with slot counted from 1. For example, page 2, slot 3 gives
     * 2*6+3-1 = 14.
     */
    @Override
    public void onProgress(int page, int slot) {
    	// Index in the full list from the page and the position on it
    	activity.selectedPosition = page * 6 + slot -1;
    	final Intent intent = new Intent();
		final Bundle arg = new Bundle();
		arg.putParcelableArrayList("list_theme", activity.themes);
		arg.putInt("position", activity.selectedPosition);
		intent.putExtras(arg);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
    }
}
