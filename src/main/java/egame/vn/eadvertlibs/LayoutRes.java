/*
 * Layout ids held as named compile-time constants.
 */
package egame.vn.eadvertlibs;

public final class LayoutRes {
	public static final int popup_default_layout_ad = 2130903103;
	public static final int popup_music = 2130903107;
}
