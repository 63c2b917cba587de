/*
 * Gives each name in a set of colour-related names a fixed int value, held as public static final
 * fields of a final class and looked up by class-qualified name. The class has no methods and no
 * state beyond these fields. Every field except cpb_default_color has a literal initialiser, which
 * makes it a constant variable: javac copies it into each reader's compiled code, and it may be
 * used in switch case labels. cpb_default_color is assigned in the static initializer instead, so
 * it is read from this class at run time. Every value here begins with 21310, while every
 * AttrResources value begins with 21307, so no number here equals one there.
 */
package egame.launcher.dev.emakerlib;

/**
 * Fields are ordered by name, not by value, so related numbers are often scattered. The smallest
 * value, 2131099648, belongs to bg_dialog_color and the largest, 2131099933, belongs to
 * text_navmenu_selector. No constructor is declared, so the compiler adds a public no-argument
 * one, but an instance carries nothing because every field is static.
 */
public final class ColorResources {
    /**
     * The two abc_background_cache_hint_selector fields take 2131099914 and 2131099915, yet the
     * next field, abc_input_method_navigation_guard, drops back to 2131099678. Neighbouring lines
     * therefore say nothing about neighbouring values.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099914;
    public static final int abc_background_cache_hint_selector_material_light = 2131099915;
    public static final int abc_input_method_navigation_guard = 2131099678;
    public static final int abc_primary_text_disable_only_material_dark = 2131099916;
    public static final int abc_primary_text_disable_only_material_light = 2131099917;
    public static final int abc_primary_text_material_dark = 2131099918;
    public static final int abc_primary_text_material_light = 2131099919;
    public static final int abc_search_url_text = 2131099920;
    /**
     * The three abc_search_url_text state fields have consecutive values but are listed in a
     * different order: normal is 2131099675, selected is 2131099676 and pressed is 2131099677.
     * abc_search_url_text itself is 2131099920.
     */
    public static final int abc_search_url_text_normal = 2131099675;
    public static final int abc_search_url_text_pressed = 2131099677;
    public static final int abc_search_url_text_selected = 2131099676;
    public static final int abc_secondary_text_material_dark = 2131099921;
    public static final int abc_secondary_text_material_light = 2131099922;
    /**
     * Dark and light variants follow no fixed order. accent_material_dark is 2131099690 and
     * accent_material_light is 2131099689, but background_material_dark at 2131099679 comes before
     * background_material_light at 2131099680, so choose each variant by its own name.
     */
    public static final int accent_material_dark = 2131099690;
    public static final int accent_material_light = 2131099689;
    public static final int actionbar_background = 2131099823;
    public static final int actionbar_footer = 2131099824;
    public static final int actionbar_select = 2131099782;
    public static final int actionbar_title_color = 2131099825;
    public static final int appwidget_error_color = 2131099819;
    /**
     * backgroud_popup (2131099836), backgroud_windown (2131099837) and backgroud_popup_menu
     * (2131099838) must be written exactly as declared, because Java matches identifiers exactly
     * and any other spelling will not compile against them.
     */
    public static final int backgroud_popup = 2131099836;
    public static final int backgroud_popup_menu = 2131099838;
    public static final int backgroud_windown = 2131099837;
    /**
     * A field named background also exists in AttrResources, holding 2130772072 rather than
     * 2131099740. References should keep the class name, because statically importing both fields
     * would make a bare background ambiguous.
     */
    public static final int background = 2131099740;
    public static final int background_filter = 2131099741;
    public static final int background_floating_material_dark = 2131099681;
    public static final int background_floating_material_light = 2131099682;
    public static final int background_gray = 2131099776;
    public static final int background_item_click = 2131099839;
    public static final int background_material_dark = 2131099679;
    public static final int background_material_light = 2131099680;
    public static final int background_tab_pressed = 2131099856;
    public static final int background_tab_trip = 2131099778;
    public static final int bg_action_selected = 2131099751;
    public static final int bg_alert_internet = 2131099855;
    public static final int bg_buttom_dialog_color = 2131099649;
    public static final int bg_buttom_dialog_focused = 2131099651;
    public static final int bg_buttom_dialog_normal = 2131099650;
    public static final int bg_content_dialog = 2131099657;
    public static final int bg_dialog_color = 2131099648;
    public static final int bg_icon_selected = 2131099734;
    public static final int bg_search_layout = 2131099806;
    public static final int bg_try_network_normal = 2131099731;
    public static final int bg_try_network_selected = 2131099732;
    public static final int black_semi_transparent = 2131099739;
    public static final int blue_semi_transparent = 2131099747;
    public static final int blue_semi_transparent_pressed = 2131099748;
    public static final int blue_text_color = 2131099809;
    public static final int bright_foreground_dark = 2131099845;
    public static final int bright_foreground_disabled_dark = 2131099844;
    public static final int bright_foreground_disabled_material_dark = 2131099697;
    public static final int bright_foreground_disabled_material_light = 2131099698;
    public static final int bright_foreground_inverse_material_dark = 2131099699;
    public static final int bright_foreground_inverse_material_light = 2131099700;
    public static final int bright_foreground_material_dark = 2131099695;
    public static final int bright_foreground_material_light = 2131099696;
    public static final int btn_bg_dialog_green = 2131099653;
    public static final int btn_bg_dialog_grey = 2131099652;
    public static final int bubble_dark_background = 2131099817;
    public static final int button_material_dark = 2131099691;
    public static final int button_material_light = 2131099692;
    /**
     * These fields form one consecutive run: cardview_light_background 2131099669,
     * cardview_light_focused 2131099670, cardview_light_dark 2131099671, cardview_dark_background
     * 2131099672, then the shadow start and end colours at 2131099673 and 2131099674.
     * cardview_light_selector stands apart at 2131099927.
     */
    public static final int cardview_dark_background = 2131099672;
    public static final int cardview_light_background = 2131099669;
    public static final int cardview_light_dark = 2131099671;
    public static final int cardview_light_focused = 2131099670;
    public static final int cardview_light_selector = 2131099927;
    public static final int cardview_shadow_end_color = 2131099674;
    public static final int cardview_shadow_start_color = 2131099673;
    public static final int category_focus_color = 2131099840;
    public static final int category_text_color_setting = 2131099807;
    public static final int click_view = 2131099658;
    public static final int close_selected = 2131099730;
    public static final int color_background_actionbar = 2131099769;
    public static final int color_background_menu = 2131099770;
    public static final int color_search_btn_cancel = 2131099659;
    public static final int color_text_hint = 2131099661;
    public static final int color_text_search = 2131099660;
    public static final int content_dialog_text_color = 2131099841;
    /**
     * This field has no initialiser, so it is not a constant variable. Other classes read it from
     * this class at run time, it cannot serve as a case label, and the static block must assign it
     * exactly once.
     */
    public static final int cpb_default_color;
    public static final int delete_color_filter = 2131099818;
    public static final int dim_foreground_disabled_material_dark = 2131099703;
    public static final int dim_foreground_disabled_material_light = 2131099704;
    public static final int dim_foreground_material_dark = 2131099701;
    public static final int dim_foreground_material_light = 2131099702;
    public static final int dim_gray = 2131099757;
    public static final int drag_view_multiply_color = 2131099847;
    public static final int drak_gray = 2131099753;
    public static final int friend_download_text_selected = 2131099755;
    public static final int friend_like_text_selected = 2131099756;
    public static final int friend_share_text_selected = 2131099754;
    public static final int gesture_color = 2131099821;
    /**
     * gplus_color_1 to gplus_color_4 run from 2131099762 to 2131099765, rising with their suffix
     * digits. swipe_color_1 to swipe_color_4 do the same from 2131099851 to 2131099854.
     */
    public static final int gplus_color_1 = 2131099762;
    public static final int gplus_color_2 = 2131099763;
    public static final int gplus_color_3 = 2131099764;
    public static final int gplus_color_4 = 2131099765;
    public static final int gplus_color_blue = 2131099766;
    public static final int gplus_color_orange = 2131099767;
    public static final int gray = 2131099758;
    public static final int gray_text_color = 2131099810;
    public static final int grid_dark_background = 2131099816;
    public static final int half_black = 2131099742;
    public static final int highlighted_text_material_dark = 2131099707;
    public static final int highlighted_text_material_light = 2131099708;
    public static final int hight_light_image = 2131099728;
    public static final int hint_foreground_material_dark = 2131099705;
    public static final int hint_foreground_material_light = 2131099706;
    public static final int holo_blue_light = 2131099760;
    public static final int holo_color_background = 2131099826;
    public static final int holo_color_indivi = 2131099828;
    public static final int holo_color_text = 2131099829;
    public static final int holo_color_text_title = 2131099827;
    public static final int icon_background = 2131099768;
    public static final int info_action_multiply = 2131099843;
    public static final int item_apps_focused = 2131099783;
    public static final int item_text_normal = 2131099831;
    public static final int light_gray = 2131099752;
    public static final int line_search_tabstrip = 2131099814;
    public static final int line_setting = 2131099777;
    public static final int link_text_material_dark = 2131099709;
    public static final int link_text_material_light = 2131099710;
    public static final int listview_divider_color = 2131099792;
    public static final int listview_setting_divider_color = 2131099793;
    public static final int loading_image = 2131099733;
    public static final int main_menu_bg = 2131099842;
    public static final int maketheme_blue = 2131099735;
    public static final int maketheme_green = 2131099736;
    public static final int maketheme_text_color_share = 2131099738;
    public static final int maketheme_white_hex = 2131099737;
    /**
     * material_blue_grey_800, 900 and 950 hold 2131099721 to 2131099723, directly after
     * material_deep_teal_200 and 500 at 2131099719 and 2131099720.
     */
    public static final int material_blue_grey_800 = 2131099721;
    public static final int material_blue_grey_900 = 2131099722;
    public static final int material_blue_grey_950 = 2131099723;
    public static final int material_deep_teal_200 = 2131099719;
    public static final int material_deep_teal_500 = 2131099720;
    /**
     * menu_category_color (2131099870) and menu_divider_color (2131099869) come after
     * menu_element_normal (2131099867) and menu_element_press (2131099868) in value, though the
     * list puts them first.
     */
    public static final int menu_category_color = 2131099870;
    public static final int menu_divider_color = 2131099869;
    public static final int menu_element_normal = 2131099867;
    public static final int menu_element_press = 2131099868;
    public static final int menu_selected = 2131099729;
    public static final int orange_light = 2131099761;
    /**
     * Each base name here is paired with the next value up: white and white_pressed take
     * 2131099743 and 2131099744, pink and pink_pressed take 2131099745 and 2131099746, and
     * blue_semi_transparent and its pressed form take 2131099747 and 2131099748.
     */
    public static final int pink = 2131099745;
    public static final int pink_pressed = 2131099746;
    public static final int press_icon = 2131099727;
    public static final int primary_dark_material_dark = 2131099685;
    public static final int primary_dark_material_light = 2131099686;
    public static final int primary_material_dark = 2131099683;
    public static final int primary_material_light = 2131099684;
    /**
     * The default text fields interleave: primary_text_default_material_light is 2131099711,
     * secondary light is 2131099712, primary dark is 2131099713 and secondary dark is 2131099714.
     * The disabled forms continue from 2131099715 to 2131099718 in the same light-then-dark
     * pattern.
     */
    public static final int primary_text_default_material_dark = 2131099713;
    public static final int primary_text_default_material_light = 2131099711;
    public static final int primary_text_disabled_material_dark = 2131099717;
    public static final int primary_text_disabled_material_light = 2131099715;
    public static final int pull_text_color = 2131099813;
    public static final int rating_color_selector = 2131099930;
    public static final int rippelColor = 2131099749;
    public static final int ripple_material_dark = 2131099687;
    public static final int ripple_material_light = 2131099688;
    public static final int sage42 = 2131099848;
    public static final int secondary_text_default_material_dark = 2131099714;
    public static final int secondary_text_default_material_light = 2131099712;
    public static final int secondary_text_disabled_material_dark = 2131099718;
    public static final int secondary_text_disabled_material_light = 2131099716;
    public static final int select_list_sortting = 2131099812;
    public static final int setting_item_focused = 2131099781;
    public static final int setting_item_normal = 2131099780;
    public static final int setting_title = 2131099835;
    public static final int setting_title_color = 2131099808;
    public static final int silver = 2131099759;
    public static final int snag_callout_color = 2131099820;
    public static final int swipe_color_1 = 2131099851;
    public static final int swipe_color_2 = 2131099852;
    public static final int swipe_color_3 = 2131099853;
    public static final int swipe_color_4 = 2131099854;
    public static final int switch_thumb_normal_material_dark = 2131099693;
    public static final int switch_thumb_normal_material_light = 2131099694;
    public static final int tab_page_background = 2131099834;
    public static final int tab_page_indicator = 2131099832;
    public static final int tab_page_unline = 2131099833;
    public static final int tab_strip_background = 2131099860;
    public static final int tab_strip_divider = 2131099859;
    public static final int tab_strip_indicator = 2131099857;
    public static final int tab_strip_selected = 2131099863;
    public static final int tab_strip_unline = 2131099858;
    /**
     * tab_text (2131099866), tab_text_normal (2131099865) and tab_text_nornal (2131099864) are
     * three separate fields with different values. Using one name in place of another still
     * compiles but gives a different number.
     */
    public static final int tab_text = 2131099866;
    public static final int tab_text_normal = 2131099865;
    public static final int tab_text_nornal = 2131099864;
    public static final int tab_text_selected = 2131099861;
    public static final int tab_top_selected = 2131099862;
    public static final int text_blue = 2131099771;
    /**
     * text_btn_dialog is 2131099931, far from its state variants. Those use 2131099662 to
     * 2131099667 in the order disabled, focused, pressed, selected, activated, normal, and the
     * three text_item_ groups below follow the same state order.
     */
    public static final int text_btn_dialog = 2131099931;
    public static final int text_btn_dialog_activated = 2131099666;
    public static final int text_btn_dialog_disabled = 2131099662;
    public static final int text_btn_dialog_focused = 2131099663;
    public static final int text_btn_dialog_normal = 2131099667;
    public static final int text_btn_dialog_pressed = 2131099664;
    public static final int text_btn_dialog_selected = 2131099665;
    public static final int text_color_gallery_selector = 2131099932;
    public static final int text_dilog_content = 2131099654;
    public static final int text_dilog_even = 2131099655;
    public static final int text_dilog_title = 2131099656;
    /**
     * Each text_item_ group takes six consecutive values in that state order: listview 2131099784
     * to 2131099789, actionbar 2131099794 to 2131099799 and gridview 2131099800 to 2131099805. For
     * example, text_item_actionbar_disabled is its group's first value, 2131099794, and
     * text_item_actionbar_normal is its last, 2131099799.
     */
    public static final int text_item_actionbar_activated = 2131099798;
    public static final int text_item_actionbar_disabled = 2131099794;
    public static final int text_item_actionbar_focused = 2131099795;
    public static final int text_item_actionbar_normal = 2131099799;
    public static final int text_item_actionbar_pressed = 2131099796;
    public static final int text_item_actionbar_selected = 2131099797;
    public static final int text_item_gridview_activated = 2131099804;
    public static final int text_item_gridview_disabled = 2131099800;
    public static final int text_item_gridview_focused = 2131099801;
    public static final int text_item_gridview_normal = 2131099805;
    public static final int text_item_gridview_pressed = 2131099802;
    public static final int text_item_gridview_selected = 2131099803;
    public static final int text_item_listview_activated = 2131099788;
    public static final int text_item_listview_disabled = 2131099784;
    public static final int text_item_listview_focused = 2131099785;
    public static final int text_item_listview_normal = 2131099789;
    public static final int text_item_listview_pressed = 2131099786;
    public static final int text_item_listview_selected = 2131099787;
    public static final int text_menu_color = 2131099811;
    public static final int text_menu_selected = 2131099750;
    public static final int text_navmenu_selector = 2131099933;
    public static final int text_normal_color = 2131099849;
    public static final int text_normal_maketheme = 2131099725;
    public static final int text_normal_maketheme_new = 2131099726;
    public static final int text_selected = 2131099724;
    public static final int text_shadow = 2131099773;
    public static final int text_sky_blue = 2131099772;
    public static final int text_store_menu = 2131099774;
    public static final int text_sub_item_listview = 2131099790;
    public static final int text_title_color = 2131099850;
    public static final int text_value_item_listview = 2131099791;
    public static final int text_white = 2131099775;
    public static final int theme_element_focused = 2131099779;
    public static final int title_text_color = 2131099830;
    public static final int transparent_dark = 2131099846;
    public static final int uncertain_gesture_color = 2131099822;
    public static final int white = 2131099743;
    public static final int white_pressed = 2131099744;
    public static final int window_background = 2131099815;

    static {
        // This block runs once at class initialisation and gives cpb_default_color its only value,
        // 2131099871, the number right after menu_category_color's 2131099870. Adding a second
        // assignment or removing this one would fail to compile.
        cpb_default_color = 2131099871;
    }
}
