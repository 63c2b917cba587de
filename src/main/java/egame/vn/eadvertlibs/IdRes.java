/*
 * View ids as compile-time constants for finding views by name. As with the other id classes, the
 * values are inlined at compile time and must match the generated resource table.
 */
package egame.vn.eadvertlibs;

public final class IdRes {
	public static final int btn_center = 2131493072;
	public static final int btn_left = 2131493073;
	public static final int btn_right = 2131493074;
	public static final int container_btn = 2131493071;
	public static final int content = 2131492980;
	public static final int img_icon_app = 2131493076;
	public static final int layout_title = 2131493070;
	public static final int layout_title_image = 2131493075;
	public static final int text_view = 2131493064;
	public static final int title = 2131492945;
	public static final int tv_name_app = 2131493077;
}
