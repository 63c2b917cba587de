package egame.launcher.dev.emakerlib;

/**
 * Holds style keys as compile-time constants, like the other resource classes of this package.
 */
public final class StyleIds {
    public static final int CustomAlertDialog = egame.vn.eadvertlibs.StyleRes.CustomAlertDialog;
}
