/*
 * Callback that ThemeLoadRunnable fires after icons load, picking a method by showResult.
 */
package vn.branovex.etheme.maker.manager;

public interface ApplyResultListener {

	void onApplySuccess();
	
	void onApplyFailure();
}
