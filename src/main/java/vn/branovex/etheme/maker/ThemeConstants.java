package vn.branovex.etheme.maker;

/**
 * It holds no members and is final so it cannot be subclassed.
 */
public final class ThemeConstants {
}
