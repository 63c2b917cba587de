/*
 * Drawable ids held as compile-time constants so code reads them by name. The values are inlined
 * into callers, so a change needs those callers recompiled.
 */
package egame.vn.eadvertlibs;

public final class DrawableRes {
	public static final int bg_buttom_dialog_center_selector= 2130837580;
	public static final int bg_buttom_dialog_content = 2130837581;
	public static final int bg_buttom_dialog_left_selector = 2130837582;
	public static final int bg_buttom_dialog_right_selector = 2130837583;
	public static final int bg_dialog_content = 2130837593;
	public static final int bg_dialog_content_blue = 2130837594;
	public static final int bg_image_load = 2130837601;
	public static final int bg_transperent = 2130837635;
	public static final int divider_dialog_actionbar = 2130837699;
	public static final int ic_launcher = 2130837792;
}
