/*
 * Holds named int constants for layout names, read statically as LayoutRes.x.
 */
package egame.launcher.dev.emakerlib;

/**
 * Final, with an implicit public no-argument constructor. Only static constants live here.
 */
public final class LayoutRes {
    /**
     * The 23 entries from here through abc_simple_dropdown_hint run consecutively, from 2130903040
     * to 2130903062, in declaration order.
     */
    public static final int abc_action_bar_title_item = 2130903040;
    public static final int abc_action_bar_up_container = 2130903041;
    public static final int abc_action_bar_view_list_nav_layout = 2130903042;
    public static final int abc_action_menu_item_layout = 2130903043;
    public static final int abc_action_menu_layout = 2130903044;
    public static final int abc_action_mode_bar = 2130903045;
    public static final int abc_action_mode_close_item_material = 2130903046;
    public static final int abc_activity_chooser_view = 2130903047;
    public static final int abc_activity_chooser_view_include = 2130903048;
    public static final int abc_activity_chooser_view_list_item = 2130903049;
    public static final int abc_expanded_menu_layout = 2130903050;
    public static final int abc_list_menu_item_checkbox = 2130903051;
    public static final int abc_list_menu_item_icon = 2130903052;
    public static final int abc_list_menu_item_layout = 2130903053;
    public static final int abc_list_menu_item_radio = 2130903054;
    public static final int abc_popup_menu_item_layout = 2130903055;
    public static final int abc_screen_content_include = 2130903056;
    public static final int abc_screen_simple = 2130903057;
    public static final int abc_screen_simple_overlay_action_mode = 2130903058;
    public static final int abc_screen_toolbar = 2130903059;
    public static final int abc_search_dropdown_item_icons_2line = 2130903060;
    public static final int abc_search_view = 2130903061;
    public static final int abc_simple_dropdown_hint = 2130903062;

    /**
     * The numbering jumps here from 2130903062 to 2130903092. Not every number between the first
     * and last entries is declared in this class.
     */
    public static final int loading_layout = 2130903092;
    public static final int no_content_layout = 2130903099;
    public static final int popup_default_layout = 2130903102;
    public static final int support_simple_spinner_dropdown_item = 2130903110;
    public static final int toast_normal = 2130903111;
    public static final int toast_share_theme = 2130903112;

    /**
     * Declared last but numbered 2130903109, below support_simple_spinner_dropdown_item's
     * 2130903110 and the two toast entries above. Position carries no meaning.
     */
    public static final int rate_layout = 2130903109;
}
