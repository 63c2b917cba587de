/*
 * String ids as named compile-time constants. The values are inlined into callers, so a change
 * needs those callers recompiled.
 */
package egame.vn.eadvertlibs;

public final class StringRes {
	public static final int action_settings = 2131230722;
	
	public static final int app_name = 2131230720;
	public static final int dialog_cancel_action = 2131230724;
	public static final int dialog_okie_action = 2131230723;
	public static final int hello_world = 2131230721;
	public static final int try_etheme = 2131230725;
}
