/*
 * Holds named int constants for view and menu item names, read statically as IdRes.x by other
 * code. The blank lines only group declarations and mean nothing to the compiler.
 */
package egame.launcher.dev.emakerlib;

/**
 * Final with an implicit public no-argument constructor; all data is static, so callers never need
 * an instance.
 */
public final class IdRes {
    /**
     * Each field here is a constant expression, so it can serve as a switch case label. If two
     * fields shared a value, they could not both label cases in the same switch, because javac
     * rejects duplicate labels.
     */
    public static final int action_bar = 2131492955;
    public static final int action_bar_activity_content = 2131492867;
    public static final int action_bar_container = 2131492954;
    public static final int action_bar_root = 2131492950;
    public static final int action_bar_spinner = 2131492866;
    public static final int action_bar_subtitle = 2131492937;
    public static final int action_bar_title = 2131492936;
    public static final int action_context_bar = 2131492956;
    public static final int action_menu_divider = 2131492869;
    public static final int action_menu_presenter = 2131492870;
    public static final int action_mode_bar = 2131492952;
    public static final int action_mode_bar_stub = 2131492951;
    public static final int action_mode_close_button = 2131492938;
    /**
     * StringRes also declares action_settings, with 2131230722 instead of 2131493099. Both are
     * plain int, so using the wrong class still compiles and silently passes the other number.
     */
    public static final int action_settings = 2131493099;
    public static final int activity_chooser_view_content = 2131492939;
    public static final int always = 2131492885;
    public static final int beginning = 2131492892;
    public static final int btn_center = 2131493072;
    public static final int btn_left = 2131493073;
    public static final int btn_right = 2131493074;
    public static final int checkbox = 2131492947;
    public static final int container_btn = 2131493071;
    public static final int content = 2131492980;
    public static final int decor_content_parent = 2131492953;
    public static final int default_activity_button = 2131492942;
    public static final int up = 2131492865;
    public static final int layout_title = 2131493070;
    public static final int title = 2131492945;
    public static final int toast_msg = 2131493098;


    /**
     * A new group starts after the blank lines. Grouping has no effect on values or lookup.
     */
    public static final int collapseActionView = 2131492886;
    public static final int dialog = 2131492890;
    public static final int disableHome = 2131492878;
    public static final int dropdown = 2131492891;
    public static final int edit_query = 2131492957;
    public static final int end = 2131492893;
    public static final int expand_activities_button = 2131492940;
    public static final int expanded_menu = 2131492946;
    public static final int fillRipple = 2131492895;
    public static final int home = 2131492864;
    public static final int homeAsUp = 2131492879;
    public static final int icon = 2131492944;
    public static final int ifRoom = 2131492887;
    public static final int image = 2131492941;
    public static final int listMode = 2131492875;
    public static final int list_item = 2131492943;
    public static final int middle = 2131492894;
    public static final int never = 2131492888;
    public static final int none = 2131492880;
    public static final int normal = 2131492876;
    public static final int progress_bar = 2131493003;

    /**
     * The blank line above only separates groups. progress_circular and progress_horizontal carry
     * their own values, distinct from progress_bar's 2131493003.
     */
    public static final int progress_circular = 2131492871;
    public static final int progress_horizontal = 2131492872;
    public static final int radio = 2131492949;
    public static final int search_badge = 2131492959;
    public static final int search_bar = 2131492958;
    public static final int search_button = 2131492960;
    public static final int search_close_btn = 2131492965;
    public static final int search_edit_frame = 2131492961;
    public static final int search_go_btn = 2131492967;
    public static final int search_mag_icon = 2131492962;
    public static final int search_plate = 2131492963;
    public static final int search_src_text = 2131492964;
    public static final int search_voice_btn = 2131492968;
    public static final int shortcut = 2131492948;
    public static final int showCustom = 2131492881;
    public static final int showHome = 2131492882;
    public static final int showTitle = 2131492883;
    public static final int split_action_bar = 2131492868;
    public static final int strokeRipple = 2131492896;
    public static final int submit_area = 2131492966;
    public static final int tabMode = 2131492877;
    public static final int useLogo = 2131492884;
    public static final int withText = 2131492889;
    public static final int wrap_content = 2131492874;

    public static final int touchOut = 2131493011;
    public static final int container = 2131493012;
    public static final int rate = 2131493014;

    public static final int description = 2131493097;
    public static final int ev_loading = 2131493062;
    public static final int later = 2131493096;
    /**
     * StringRes.share holds 2131230781, while this one holds 2131493094. The qualifying class
     * decides which number a caller gets.
     */
    public static final int share = 2131493094;
}
