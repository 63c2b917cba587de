/*
 * Holds named int constants for dimension names. Callers read them by name, as DimenRes.x, and the
 * class keeps no state or logic, so no call order matters.
 */
package egame.launcher.dev.emakerlib;

/**
 * Being final blocks subclassing. No constructor is declared, so Java supplies a public
 * no-argument one, but an instance has no fields of its own, and every member is reached
 * statically.
 */
public final class DimenRes {
    /**
     * Each field is static final with a constant initializer, so javac copies the value into every
     * class that uses it. Editing a number here changes nothing in already-compiled callers until
     * they are rebuilt too.
     */
    public static final int abc_action_bar_default_height_material = 2131165222;
    public static final int abc_action_bar_default_padding_material = 2131165223;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165224;
    /**
     * Declaration order does not follow numeric order: this entry's 2131165202 is lower than the
     * 2131165222 declared three lines above. Only the name and value identify an entry, never its
     * position.
     */
    public static final int abc_action_bar_progress_bar_size = 2131165202;
    public static final int abc_action_bar_stacked_max_height = 2131165201;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165200;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165226;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165225;
    public static final int abc_action_button_min_height_material = 2131165229;
    public static final int abc_action_button_min_width_material = 2131165228;
    public static final int abc_action_button_min_width_overflow_material = 2131165227;
    public static final int abc_button_inset_horizontal_material = 2131165214;
    public static final int abc_button_inset_vertical_material = 2131165213;
    public static final int abc_button_padding_horizontal_material = 2131165216;
    public static final int abc_button_padding_vertical_material = 2131165215;
    public static final int abc_config_prefDialogWidth = 2131165199;
    public static final int abc_control_corner_material = 2131165219;
    public static final int abc_control_inset_material = 2131165217;
    public static final int abc_control_padding_material = 2131165218;
    public static final int abc_dropdownitem_icon_width = 2131165208;
    public static final int abc_dropdownitem_text_padding_left = 2131165206;
    public static final int abc_dropdownitem_text_padding_right = 2131165207;
    public static final int abc_panel_menu_list_width = 2131165203;
    public static final int abc_search_view_preferred_width = 2131165205;
    public static final int abc_search_view_text_min_width = 2131165204;
    public static final int abc_text_size_body_1_material = 2131165239;
    public static final int abc_text_size_body_2_material = 2131165238;
    public static final int abc_text_size_button_material = 2131165241;
    public static final int abc_text_size_caption_material = 2131165240;
    public static final int abc_text_size_display_1_material = 2131165233;
    public static final int abc_text_size_display_2_material = 2131165232;
    public static final int abc_text_size_display_3_material = 2131165231;
    public static final int abc_text_size_display_4_material = 2131165230;
    public static final int abc_text_size_headline_material = 2131165234;
    public static final int abc_text_size_large_material = 2131165242;
    public static final int abc_text_size_medium_material = 2131165243;
    public static final int abc_text_size_menu_material = 2131165237;
    public static final int abc_text_size_small_material = 2131165244;
    public static final int abc_text_size_subhead_material = 2131165236;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165221;
    public static final int abc_text_size_title_material = 2131165235;
    public static final int abc_text_size_title_material_toolbar = 2131165220;
    public static final int activity_horizontal_margin = 2131165247;
    public static final int activity_vertical_margin = 2131165248;
    /**
     * Largest value in this class; the smallest is dialog_title_height at 2131165184. All 77
     * entries therefore fall within that 78-number block.
     */
    public static final int appslist_box_height = 2131165261;
    public static final int bg_radius = 2131165187;
    public static final int bottom_bar = 2131165258;
    public static final int btn_content_dialog = 2131165186;
    public static final int cardview_compat_inset_shadow = 2131165196;
    public static final int cardview_default_elevation = 2131165195;
    public static final int cardview_default_radius = 2131165194;
    public static final int cpb_default_stroke_width = 2131165245;
    public static final int cpb_default_stroke_width_four = 2131165246;
    public static final int dialog_fixed_height_major = 2131165211;
    public static final int dialog_fixed_height_minor = 2131165212;
    public static final int dialog_fixed_width_major = 2131165209;
    public static final int dialog_fixed_width_minor = 2131165210;
    public static final int dialog_min_height = 2131165188;
    /**
     * Smallest value here, 2131165184. Together with appslist_box_height's 2131165261 above, it
     * bounds every value in this class.
     */
    public static final int dialog_title_height = 2131165184;
    public static final int disabled_alpha_material_dark = 2131165198;
    public static final int disabled_alpha_material_light = 2131165197;
    public static final int grid_workspace_margin = 2131165255;
    public static final int grid_workspace_margin_home = 2131165256;
    public static final int hotseat_height = 2131165260;
    public static final int icon_workspace = 2131165254;
    public static final int menu_header_height = 2131165259;
    public static final int padding_element_store = 2131165251;
    public static final int rippleRadius = 2131165253;
    public static final int rippleStrokeWidth = 2131165252;
    public static final int search_margin_top = 2131165257;
    public static final int spacing = 2131165249;
    public static final int spacing_grid_layout = 2131165250;
    public static final int text_pading_content_left_dialog = 2131165192;
    public static final int text_pading_content_top_dialog = 2131165191;
    public static final int text_size_buttom_dialog = 2131165189;
    public static final int text_size_content_dialog = 2131165190;
    /**
     * Any entry added after this one must stay a static final int with a constant initializer to
     * keep compile-time inlining. A decimal int literal above 2147483647 will not compile without
     * an L suffix, and then it would no longer fit an int field.
     */
    public static final int text_size_title_dialog = 2131165185;
}
