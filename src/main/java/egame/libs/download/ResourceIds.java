/*
 * Gathers fixed int values under readable names so that other code can refer to them by name
 * instead of by number; the class has only static fields and no methods. All but three of the
 * fields are compile-time constants, which javac copies into every class that reads them. The
 * other three are blank finals set once in the static initializer, so reading one of them goes
 * through this class at run time and first triggers its initialization.
 */
package egame.libs.download;

public final class ResourceIds {
    /**
     * Blank final: it is declared without a value and assigned exactly once in the static block at
     * the end of the class. The compiler rejects the class if that assignment is removed or made a
     * second time. Because it is not a constant expression, other classes read it from this class
     * at run time instead of keeping their own copy.
     */
    public static final int max_task_count;

    /**
     * Follows the same pattern as max_task_count: it gets its value in the static block, not here.
     */
    public static final int not_found_sdcard;

    /**
     * Also assigned only in the static block, so it shares the run-time lookup behaviour of the
     * two fields above.
     */
    public static final int not_read_sdcard;

    /**
     * This is a constant expression, so javac inlines the number into every class that uses it.
     * After changing the value, those callers must be recompiled, or they keep the old number.
     */
    public static final int APP_ID = 2131230772;

    /**
     * The order of the fields has no meaning and is not sorted by value. For example,
     * abc_action_mode_done (2131230726) comes after entries with 2131230737 and 2131230741, so
     * adding a field anywhere in the list does not affect the others.
     */
    public static final int abc_action_bar_home_description = 2131230727;
    public static final int abc_action_bar_up_description = 2131230728;
    public static final int abc_action_menu_overflow_description = 2131230729;
    public static final int abc_action_bar_home_subtitle_description_format = 2131230732;
    public static final int abc_action_bar_home_description_format = 2131230731;
    public static final int abc_searchview_description_search = 2131230733;
    public static final int abc_searchview_description_query = 2131230734;
    public static final int abc_searchview_description_clear = 2131230735;
    public static final int abc_searchview_description_submit = 2131230736;
    public static final int abc_searchview_description_voice = 2131230737;
    public static final int abc_activitychooserview_choose_application = 2131230738;
    public static final int abc_activity_chooser_view_see_all = 2131230739;
    public static final int abc_shareactionprovider_share_with_application = 2131230740;
    public static final int abc_shareactionprovider_share_with = 2131230741;
    public static final int abc_action_mode_done = 2131230726;
    public static final int abc_toolbar_collapse_description = 2131230730;
    public static final int about_contact_launcher = 2131230796;
    public static final int about_description_thememaker = 2131230775;
    public static final int about_setting_advert_content = 2131230907;
    public static final int about_setting_advert_title = 2131230906;
    public static final int about_setting_contactus = 2131230800;
    public static final int about_setting_onlinesupport = 2131230801;
    public static final int about_setting_url = 2131230803;
    public static final int about_setting_version = 2131230804;
    public static final int about_support_likeus = 2131230797;
    public static final int about_title = 2131230776;
    public static final int about_url_etheme = 2131230795;
    public static final int about_version_update = 2131230799;
    public static final int about_version_version = 2131230798;
    public static final int action_settings = 2131230722;
    public static final int app_name = 2131230720;
    public static final int app_update = 2131230777;
    public static final int apply_theme = 2131230764;
    public static final int apply_theme_share = 2131230765;
    public static final int apply_wallpaper_success = 2131230863;
    public static final int back_exit_app = 2131230873;
    public static final int btn_cancel = 2131230793;
    public static final int btn_ok = 2131230792;
    public static final int cancel_share = 2131230780;
    public static final int caption_apply_have_launcher = 2131230867;
    public static final int caption_apply_not_launcher = 2131230868;
    public static final int caption_share_edit = 2131230779;
    public static final int caption_share_with_facebook = 2131230862;
    public static final int category = 2131230821;
    public static final int clear_history = 2131230806;
    public static final int close = 2131230759;
    public static final int config_desktop_indicator_type = 2131230743;
    public static final int config_drawer_style = 2131230745;
    public static final int config_orientation_default = 2131230744;
    public static final int config_screenCache = 2131230742;
    public static final int cpb_default_rotation_speed = 2131230747;
    public static final int cpb_default_sweep_speed = 2131230746;
    public static final int delete_iconset = 2131230866;
    public static final int down_url_error = 2131230791;
    public static final int download = 2131230816;
    public static final int download_app_from_googleplay = 2131230766;
    public static final int download_complete = 2131230815;
    public static final int download_description = 2131230817;
    public static final int error_applytheme = 2131230874;
    public static final int etheme_launcher = 2131230755;
    public static final int hint_name_theme = 2131230762;
    public static final int history = 2131230805;
    public static final int icon_already_exist = 2131230768;
    public static final int icon_category_classic = 2131230856;
    public static final int icon_category_color = 2131230852;
    public static final int icon_category_flat = 2131230851;
    public static final int icon_category_food = 2131230858;
    public static final int icon_category_layer = 2131230853;
    public static final int icon_category_light = 2131230859;
    public static final int icon_category_nature = 2131230854;
    public static final int icon_category_painting = 2131230855;
    public static final int icon_category_simple = 2131230850;
    public static final int icon_category_texture = 2131230857;
    public static final int icon_menu = 2131230754;
    public static final int icon_work_space_browser = 2131230878;
    public static final int icon_work_space_calculator = 2131230881;
    public static final int icon_work_space_calendar = 2131230880;
    public static final int icon_work_space_camera = 2131230876;
    public static final int icon_work_space_chrome = 2131230894;
    public static final int icon_work_space_clock = 2131230882;
    public static final int icon_work_space_contact = 2131230898;
    public static final int icon_work_space_download = 2131230885;
    public static final int icon_work_space_ebay = 2131230891;
    public static final int icon_work_space_email = 2131230883;
    public static final int icon_work_space_facebook = 2131230892;
    public static final int icon_work_space_font = 2131230895;
    public static final int icon_work_space_gallery = 2131230879;
    public static final int icon_work_space_gmail = 2131230888;
    public static final int icon_work_space_hangout = 2131230904;
    public static final int icon_work_space_instagram = 2131230900;
    public static final int icon_work_space_map = 2131230893;
    public static final int icon_work_space_mesage = 2131230877;
    public static final int icon_work_space_music = 2131230884;
    public static final int icon_work_space_myfile = 2131230905;
    public static final int icon_work_space_officesuit = 2131230902;
    public static final int icon_work_space_paypal = 2131230899;
    public static final int icon_work_space_phone = 2131230875;
    public static final int icon_work_space_pinterest = 2131230897;
    public static final int icon_work_space_playstore = 2131230887;
    public static final int icon_work_space_setting = 2131230886;
    public static final int icon_work_space_skype = 2131230901;
    public static final int icon_work_space_theme = 2131230889;
    public static final int icon_work_space_twitter = 2131230896;
    public static final int icon_work_space_viber = 2131230890;
    public static final int icon_work_space_youtube = 2131230903;
    public static final int id_bottom_banner_about = 2131230751;
    public static final int id_bottom_banner_gallery = 2131230749;
    public static final int id_bottom_banner_switch_page = 2131230750;
    public static final int id_full_banner_switch_page = 2131230752;
    public static final int id_top_banner_home = 2131230748;
    public static final int install_launcher = 2131230769;
    public static final int install_launcher_content = 2131230771;
    public static final int install_launcher_title = 2131230770;
    public static final int loading = 2131230869;
    public static final int maketheme = 2131230784;
    public static final int maketheme_apply = 2131230783;
    public static final int maketheme_apply_success = 2131230786;
    public static final int maketheme_confirm_delete_icon = 2131230789;
    public static final int maketheme_confirm_delete_icon_title = 2131230790;
    public static final int maketheme_icon_store = 2131230788;
    public static final int maketheme_share = 2131230785;
    public static final int maketheme_share_alert = 2131230782;
    public static final int maketheme_title_preview_theme = 2131230787;
    public static final int more = 2131230860;
    public static final int nav_menu_about = 2131230813;
    public static final int nav_menu_camera = 2131230810;
    public static final int nav_menu_edit_photo = 2131230809;
    public static final int nav_menu_online_image = 2131230812;
    public static final int nav_menu_photo = 2131230811;
    public static final int network_no_connection = 2131230808;
    public static final int notification_applytheme = 2131230774;
    public static final int picture_error = 2131230773;
    public static final int rating_description_theme = 2131230794;
    public static final int rating_star = 2131230802;
    public static final int recommend = 2131230861;
    public static final int request_nocontent = 2131230865;
    public static final int save = 2131230870;
    public static final int search = 2131230820;
    public static final int search_hint = 2131230819;
    public static final int search_result = 2131230814;
    public static final int search_tag = 2131230807;
    public static final int share = 2131230781;
    public static final int share_theme_apply_content = 2131230864;
    public static final int tab_icon_offline = 2131230761;
    public static final int tab_icon_online = 2131230760;
    public static final int take_gallery = 2131230758;
    public static final int take_wallpaper = 2131230757;
    public static final int title_app = 2131230756;
    public static final int title_apply_theme = 2131230763;
    public static final int try_love_wallpaper = 2131230872;
    public static final int try_network = 2131230871;
    public static final int update_app_from_googleplay = 2131230767;
    public static final int update_title = 2131230778;
    public static final int use_image = 2131230818;
    public static final int wallpaper_category_3D = 2131230827;
    public static final int wallpaper_category_abtract = 2131230828;
    public static final int wallpaper_category_animal = 2131230829;
    public static final int wallpaper_category_baby = 2131230830;
    public static final int wallpaper_category_cat = 2131230831;
    public static final int wallpaper_category_city = 2131230832;
    public static final int wallpaper_category_color = 2131230833;
    public static final int wallpaper_category_dog = 2131230834;
    public static final int wallpaper_category_flower = 2131230835;
    public static final int wallpaper_category_food_drink = 2131230836;
    public static final int wallpaper_category_fun = 2131230837;
    public static final int wallpaper_category_galaxy = 2131230838;
    public static final int wallpaper_category_girl = 2131230839;
    public static final int wallpaper_category_holiday = 2131230840;
    public static final int wallpaper_category_money = 2131230841;
    public static final int wallpaper_category_music = 2131230842;
    public static final int wallpaper_category_nature = 2131230849;
    public static final int wallpaper_category_painting = 2131230843;
    public static final int wallpaper_category_pattern = 2131230844;
    public static final int wallpaper_category_popular = 2131230826;
    public static final int wallpaper_category_sport = 2131230845;
    public static final int wallpaper_category_texture = 2131230846;
    public static final int wallpaper_category_typography = 2131230847;
    public static final int wallpaper_category_vintage = 2131230848;
    public static final int wallpaper_choose_from_gallery = 2131230823;
    public static final int wallpaper_menu = 2131230753;
    public static final int wallpaper_mylove_theme = 2131230825;
    public static final int wallpaper_search_online = 2131230824;
    public static final int wallpaper_take_new_photo = 2131230822;

    static {
        // Runs once, when the class is first initialized and before any code can read these three
        // fields. The values are literals, so every reader sees the same numbers an inline
        // initializer would give. The difference is that callers fetch them from this class
        // instead of inlining them.
        max_task_count = 2131230910;
        not_found_sdcard = 2131230908;
        not_read_sdcard = 2131230909;
    }
}
