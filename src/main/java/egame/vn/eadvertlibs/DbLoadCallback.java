/*
 * Moves database-load completion onto the activity's UI thread by posting a DbLoadRunnable.
 */
package egame.vn.eadvertlibs;

class DbLoadCallback implements LoadCallback {
	
	final AdvertLoader loader;

	DbLoadCallback(AdvertLoader loader) {
		this.loader = loader;
	}
	
	@Override
	public void onLoad() {
		loader.activity.runOnUiThread(new DbLoadRunnable(this));
	}
}
