/*
 * Searches themes online and returns a chosen one to the calling screen. Typing switches between a
 * history list and a three-column results grid. A search starts from the search button or the
 * keyboard's search action: it saves the query to history, clears old results and asks
 * ThemeSearchManager for results from offset 0. The manager answers through SearchListener.
 * onResultsLoaded shows the batch and asks for the next one, and both error callbacks hide the
 * spinner. The back key and the back button finish with an OK result that carries no extras.
 */
package vn.branovex.etheme.maker.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import egame.launcher.dev.emakerlib.ui.CircularProgressBar;

import vn.branovex.etheme.maker.R;
import vn.branovex.etheme.maker.base.MakerApplication;
import vn.branovex.etheme.maker.manager.SearchListener;
import vn.branovex.etheme.maker.manager.ThemeSearchManager;
import vn.branovex.etheme.maker.manager.listener.HidingScrollListener;
import vn.branovex.etheme.maker.manager.listener.SelectionListener;
import vn.branovex.etheme.maker.model.Theme;
import vn.branovex.etheme.maker.ui.adapter.HistoryAdapter;
import vn.branovex.etheme.maker.ui.adapter.HistoryItemListener;
import vn.branovex.etheme.maker.ui.adapter.OnlineThemeAdapter;
import vn.branovex.etheme.maker.ui.view.MyRecycleView;
import vn.branovex.etheme.maker.ui.view.RTextView;
import vn.branovex.etheme.maker.ui.view.SpacingItemDecoration;
import egame.launcher.dev.emakerlib.c.NetworkUtil;
import egame.launcher.dev.emakerlib.c.FontUtil;
import vn.branovex.etheme.maker.util.UiUtils;

public class SearchImageActivity extends BaseActivity implements View.OnClickListener, SearchListener {

	private RTextView searchButton;
	View toolbarView;
	EditText searchInput;
	ImageButton clearButton;
	private ImageButton backButton;
	MyRecycleView searchResults;
	MyRecycleView historyList;
	private OnlineThemeAdapter imageAdapter;
	HistoryAdapter historyAdapter;
	CircularProgressBar progressBar;
	RTextView noContentView;
	private Typeface typeface;
	/**
	 * Set in initViews from the action bar height. hideToolbar slides the toolbar up by this many
	 * pixels.
	 */
	int toolbarHeight = 0;
	ThemeSearchManager searchManager;
	String searchQuery;
	private View rootView;
	/**
	 * Set to true when results arrive and back to false on either error. While it is true, the
	 * clear button is ignored.
	 */
	private boolean busy = false;

	@Override
	public void onRequestError() {
		busy = false;
		if (progressBar != null) {
			progressBar.setVisibility(View.GONE);
		}
		// The empty message shows only when the grid holds nothing. A failure on a later batch
		// leaves earlier results on screen.
		if (noContentView != null && imageAdapter != null && imageAdapter.getItemCount() == 0) {
			noContentView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onParseError() {
		busy = false;
		if (progressBar != null) {
			progressBar.setVisibility(View.GONE);
		}
		if (noContentView != null && imageAdapter != null && imageAdapter.getItemCount() == 0) {
			noContentView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Moves the chosen theme to the front of the manager's list and returns the whole list as
	 * "list_image", so the choice is at index 0. For example, picking index 2 of [A,B,C,D] returns
	 * [C,A,B,D].
	 */
	private void returnSelectedTheme(int pos) {
		hideKeyboard();
		final Bundle bundle = new Bundle();
		Theme theme = searchManager.getThemes().remove(pos);
		searchManager.getThemes().add(0, theme);
		bundle.putParcelableArrayList("list_image", searchManager.getThemes());
		Intent intent = new Intent();
		intent.putExtras(bundle);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	private void initViews() {
		rootView = findViewById(R.id.rootview);
		toolbarView = findViewById(R.id.toolbar_vitural);
		toolbarHeight = UiUtils.getActionBarHeight(this);
		searchInput = (EditText) findViewById(R.id.editauto);
		searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		searchInput.setTypeface(typeface);
		searchResults = (MyRecycleView) findViewById(R.id.recycler_search_image);
		searchResults.setContext(this);
		historyList = (MyRecycleView) findViewById(R.id.recycler_history);
		historyList.setContext(this);
		historyList.setLayoutManager(new LinearLayoutManager(this));
		backButton = (ImageButton) findViewById(R.id.action_back);
		backButton.setOnClickListener(this);
		searchButton = (RTextView) findViewById(R.id.txtSearch);
		searchButton.setOnClickListener(this);
		searchButton.setTypeface(typeface);
		searchResults.addItemDecoration(new SpacingItemDecoration(this, R.dimen.grid_margin));
		searchResults.setLayoutManager(new GridLayoutManager(this, 3));
		// While the results scroll, the toolbar follows the dy that HidingScrollListener reports.
		// It then snaps fully shown or fully hidden.
		searchResults.setOnScrollListener(new HidingScrollListener(this) {

			@Override
			public void onShown() {
				showToolbar();

			}

			@Override
			public void onScrolled(int dy) {
				toolbarView.setTranslationY(-dy);
			}

			@Override
			public void onHidden() {
				hideToolbar();
			}
		});
		clearButton = (ImageButton) findViewById(R.id.clearHistory);
		clearButton.setOnClickListener(this);
		progressBar = (CircularProgressBar) findViewById(R.id.progress_bar);
		noContentView = (RTextView) findViewById(R.id.txtNoContent);

		// The empty-state text is picked once here, from whether a network is available when the
		// views are set up.
		if (!NetworkUtil.isNetworkAvailable(this)) {
			noContentView.setText(getResources().getString(R.string.network_no_connection));
		} else {
			noContentView.setText(getResources().getString(R.string.request_nocontent));
		}

	}

	/**
	 * Does nothing when the input is empty. Otherwise it clears the list and notifies the adapter
	 * before the request, so old results go away at once.
	 */
	final void performSearch() {
		if (noContentView != null) {
			noContentView.setVisibility(View.GONE);
		}
		if (searchInput.getText().toString().length() > 0) {
			searchQuery = searchInput.getText().toString();
			searchManager.saveSearchHistory(this, searchQuery, true);
			searchManager.getThemes().clear();
			imageAdapter.notifyDataSetChanged();
			progressBar.setVisibility(View.VISIBLE);
			searchManager.searchThemes(this, searchQuery, 0);
			historyAdapter.notifyDataSetChanged();
		}
	}

	private void cancelAndFinish() {
		hideKeyboard();
		setResult(Activity.RESULT_OK, new Intent());
		finish();
	}

	/**
	 * Tapping a result returns it to the caller through returnSelectedTheme. Index selections are
	 * ignored.
	 */
	private SelectionListener itemListener = new SelectionListener() {

		@Override
		public void onItemSelected(int position, String name) {
			returnSelectedTheme(position);
		};

		@Override
		public void onIndexSelected(int index) {
		};
	};

	final void hideToolbar() {
		// A negative translation equal to toolbarHeight moves the toolbar fully above its place.
		// AccelerateInterpolator starts slow here, and showToolbar's DecelerateInterpolator ends
		// slow.
		toolbarView.animate().translationY(-toolbarHeight).setInterpolator(new AccelerateInterpolator(2));
	}

	final void showToolbar() {
		toolbarView.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2));
	}

	private void showKeyboard() {
		searchInput.requestFocus();
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// SHOW_FORCED makes the keyboard open even though the user did not tap the field.
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
	}

	@Override
	public void onSearchStart() {
	}

	@Override
	public void onHistoryLoaded() {
		// Adapter changes must run on the UI thread. runOnUiThread posts the refresh there, or
		// runs it at once if already on that thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (historyAdapter != null) {
					historyAdapter.notifyDataSetChanged();
				}
			}
		});
	}

	@Override
	public void onHistoryChanged() {

	}

	@Override
	public void onResultsLoaded() {
		// Each batch that arrives asks for the next one, starting at the current item count. For
		// example, after 30 items the next request uses offset 30.
		imageAdapter.notifyDataSetChanged();
		progressBar.setVisibility(View.GONE);
		searchQuery = searchInput.getText().toString();
		searchManager.searchThemes(this, searchQuery, imageAdapter.getItemCount());
		searchResults.setVisibility(View.VISIBLE);
		hideKeyboard();
		// From here until an error callback, the clear button does nothing.
		busy = true;

	}

	public void hideKeyboard() {
		FontUtil.hideKeyboard(this, rootView);
	}

	@Override
	public void onBackPressed() {
		cancelAndFinish();
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.txtSearch) {
			performSearch();
		} else if (view.getId() == R.id.editauto) {
			if (historyAdapter != null) {
				historyAdapter.notifyDataSetChanged();
			}
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(searchInput, InputMethodManager.SHOW_IMPLICIT);
		} else if (view.getId() == R.id.action_back) {
			cancelAndFinish();
		} else if (view.getId() == R.id.clearHistory) {
			// Ignored while results are being loaded in batches.
			if (busy) {
				return;
			}
			// Clearing the text also fires onTextChanged, which already reloads history and shows
			// the history list. The steps below repeat that work and then open the keyboard.
			searchInput.setText("");
			searchManager.loadHistory(this);
			historyList.setVisibility(View.VISIBLE);
			searchResults.setVisibility(View.GONE);
			progressBar.setVisibility(View.GONE);
			noContentView.setVisibility(View.GONE);
			if (historyAdapter != null) {
				historyAdapter.notifyDataSetChanged();
			}
			showKeyboard();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		// Must be loaded before initViews, which applies it to the input and the search button.
		typeface = FontUtil.getTypeface(this, "RobotoCondensed-Regular.ttf");
		// The manager has to exist before the two adapters below, which are built over its history
		// and theme lists. Changes to those lists show up only after notifyDataSetChanged.
		searchManager = new ThemeSearchManager(this, this);
		searchManager.loadTagsFromServer(this);
		initViews();
		MakerApplication.sendScreenView(getApplication(), getClass().getName());
		// Empties the in-memory history before reloading it, so entries are not added twice.
		searchManager.getHistory().clear();
		searchManager.loadHistory(this);
		searchInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence cs, int start, int before, int count) {

				// The clear button is shown only while the field has text. Any text shows the
				// results grid, and empty text shows the history again.
				clearButton.setVisibility(searchInput.length() > 0 ? View.VISIBLE : View.GONE);
				if (searchInput.length() > 0) {
					// Ẩn lich sử tìm kiếm
					historyList.setVisibility(View.GONE);
					searchResults.setVisibility(View.VISIBLE);
					noContentView.setVisibility(View.GONE);
					progressBar.setVisibility(View.GONE);

				} else {
					searchManager.loadHistory(SearchImageActivity.this);
					historyList.setVisibility(View.VISIBLE);
					searchResults.setVisibility(View.GONE);
					progressBar.setVisibility(View.GONE);
					noContentView.setVisibility(View.GONE);
					if (historyAdapter != null) {

						historyAdapter.notifyDataSetChanged();
					}

				}
			}

			@Override
			public void beforeTextChanged(CharSequence cs, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
			}
		});

		searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
				// Returning true consumes every editor action, not only search.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					performSearch();
				}
				return true;
			}
		});
		historyAdapter = new HistoryAdapter(searchManager.getHistory(), this, new HistoryItemListener() {

			@Override
			public void onItemSelected(int position, String item) {
				// Position 0 wipes both the saved history and the in-memory list. Any other
				// position fills the field with that entry, puts the cursor at its end and runs
				// the search.
				if (position > 0) {
					searchInput.setText(item);
					searchInput.setSelection(item.length());
					performSearch();
					hideKeyboard();
				} else {
					searchManager.clearHistory(SearchImageActivity.this);
					searchManager.getHistory().clear();
					historyAdapter.notifyDataSetChanged();
				}

			}
		});
		historyList.setAdapter(historyAdapter);
		searchInput.setOnClickListener(this);
		// Bound to the manager's theme list, which performSearch clears and returnSelectedTheme
		// reorders.
		imageAdapter = new OnlineThemeAdapter(searchManager.getThemes(), this, itemListener);
		searchResults.setAdapter(imageAdapter);

	}

	@Override
	protected void onStop() {
		super.onStop();
		// Any running search is cancelled each time the activity stops.
		searchManager.cancelSearch();
	}
}
