/*
 * Holds the single style id, CustomAlertDialog, as a constant.
 */
package egame.vn.eadvertlibs;

public final class StyleRes {
	public static final int CustomAlertDialog = 2131296256;
	
}
