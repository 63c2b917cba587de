/*
 * Holds color ids as compile-time constants, so code refers to each color by name instead of by
 * number.
 */
package egame.vn.eadvertlibs;

/**
 * Color resource ids.
 *
 */
public final  class ColorRes {

    /**
     * Constants like these are inlined into the code that reads them, so a changed value takes
     * effect only after callers are recompiled. Each value must match the id the app's resource
     * table assigns.
     */
    public static final int bg_buttom_dialog_color = 0x7f060001;
    public static final int bg_buttom_dialog_focused = 0x7f060003;
    public static final int bg_buttom_dialog_normal = 0x7f060002;
    public static final int bg_content_dialog = 0x7f060009;
    public static final int bg_dialog_color = 0x7f060000;
    public static final int btn_bg_dialog_green = 0x7f060005;
    public static final int btn_bg_dialog_grey = 0x7f060004;
    public static final int click_view = 0x7f06000a;

    /** edit text: search */
    public static final int color_search_btn_cancel = 0x7f06000b;
    public static final int color_text_hint = 0x7f06000d;
    public static final int color_text_search = 0x7f06000c;

    /** popup */
    public static final int text_btn_dialog_disabled = 0x7f06000e;
    public static final int text_btn_dialog_focused = 0x7f06000f;
    public static final int text_btn_dialog_pressed = 0x7f060010;
    public static final int text_btn_dialog_selected =  0x7f060011;
    public static final int text_btn_dialog_activated = 0x7f060012;
    /**
     * The values are not in name order, and this one sits apart from its neighbours, so look each
     * id up by name rather than inferring it from the others.
     */
    public static final int text_btn_dialog = 0x7f06011b;
    public static final int text_btn_dialog_normal = 0x7f060013;
    public static final int text_btn_etheme_normal = 0x7f060014;
    public static final int text_try_etheme = 0x7f06011e;

    public static final int text_dilog_content = 0x7f060006;
    public static final int text_dilog_even = 0x7f060007;
    public static final int text_dilog_title = 0x7f060008;
}
