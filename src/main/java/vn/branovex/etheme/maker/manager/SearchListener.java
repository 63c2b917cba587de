package vn.branovex.etheme.maker.manager;

/**
 * Nhận các sự kiện từ quá trình tìm kiếm theme.
 */
public interface SearchListener {
	
	public void onHistoryLoaded();

	public void onHistoryChanged();
	
	public void onResultsLoaded();

	public void onSearchStart();
	
	/**
	 * Raised for request failures and for non-JSON response bodies alike.
	 */
	public void onRequestError();
	
	public void onParseError();

}
