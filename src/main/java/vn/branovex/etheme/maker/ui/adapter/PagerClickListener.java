/*
 * Reports a tap on a wallpaper page to the adapter's completion listener, read at click time; when
 * that listener is null, the tap does nothing.
 */
package vn.branovex.etheme.maker.ui.adapter;

import android.view.View;

class PagerClickListener implements View.OnClickListener {
	final ThemePagerAdapter adapter;

	PagerClickListener(ThemePagerAdapter adapter) {
		this.adapter=adapter;
	}

	@Override
	public void onClick(View v) {
		if(adapter.themeActionListener!=null){
			adapter.themeActionListener.onComplete();
		}
		
	}
}
