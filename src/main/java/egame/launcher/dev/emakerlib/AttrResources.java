/*
 * Holds a fixed table of named int values as public static final fields of a final class, which
 * other code reads through the class name without creating an instance. Every field except
 * cpbStyle is initialised with a literal, so it is a constant variable: javac copies its value
 * into each class that reads it, and it can serve as a switch case label or an annotation
 * argument. cpbStyle is a blank final set in the static initializer, so readers fetch it from this
 * class at run time, after class initialisation, and it cannot appear in a case label. There are
 * no methods, and no field changes after initialisation.
 */
package egame.launcher.dev.emakerlib;

/**
 * Fields are ordered by name, not by value, so a field's neighbours in the list say nothing about
 * its number. For example, title is 2130771979 and height is 2130771980, consecutive values far
 * apart in the list. Every value here begins with 21307, which keeps them apart from the
 * ColorResources values. No constructor is declared, so the compiler adds a public no-argument
 * one, but an instance carries nothing because every field is static.
 */
public final class AttrResources {
    /**
     * A literal initialiser makes this a compile-time constant. Classes compiled against it keep
     * their own copy of the number, so changing a value here reaches those callers only once they
     * are recompiled as well.
     */
    public static final int actionBarDivider = 2130772000;
    public static final int actionBarItemBackground = 2130772001;
    public static final int actionBarPopupTheme = 2130771994;
    public static final int actionBarSize = 2130771999;
    public static final int actionBarSplitStyle = 2130771996;
    public static final int actionBarStyle = 2130771995;
    public static final int actionBarTabBarStyle = 2130771990;
    public static final int actionBarTabStyle = 2130771989;
    public static final int actionBarTabTextStyle = 2130771991;
    public static final int actionBarTheme = 2130771997;
    public static final int actionBarWidgetTheme = 2130771998;
    public static final int actionButtonStyle = 2130772024;
    public static final int actionDropDownStyle = 2130772019;
    public static final int actionLayout = 2130772093;
    public static final int actionMenuTextAppearance = 2130772002;
    public static final int actionMenuTextColor = 2130772003;
    public static final int actionModeBackground = 2130772006;
    public static final int actionModeCloseButtonStyle = 2130772005;
    public static final int actionModeCloseDrawable = 2130772008;
    public static final int actionModeCopyDrawable = 2130772010;
    public static final int actionModeCutDrawable = 2130772009;
    public static final int actionModeFindDrawable = 2130772014;
    public static final int actionModePasteDrawable = 2130772011;
    public static final int actionModePopupWindowStyle = 2130772016;
    public static final int actionModeSelectAllDrawable = 2130772012;
    public static final int actionModeShareDrawable = 2130772013;
    public static final int actionModeSplitBackground = 2130772007;
    public static final int actionModeStyle = 2130772004;
    public static final int actionModeWebSearchDrawable = 2130772015;
    public static final int actionOverflowButtonStyle = 2130771992;
    public static final int actionOverflowMenuStyle = 2130771993;
    public static final int actionProviderClass = 2130772095;
    public static final int actionViewClass = 2130772094;
    public static final int activityChooserViewStyle = 2130772031;
    /**
     * A field named background also exists in ColorResources, holding 2131099740 rather than
     * 2130772072. References should keep the class name, because statically importing both fields
     * would leave a bare background ambiguous.
     */
    public static final int background = 2130772072;
    public static final int backgroundSplit = 2130772074;
    public static final int backgroundStacked = 2130772073;
    public static final int barSize = 2130772138;
    public static final int buttonBarButtonStyle = 2130772026;
    public static final int buttonBarStyle = 2130772025;
    /**
     * cardBackgroundColor holds 2130771968, the smallest value in this class. The card fields and
     * the contentPadding fields together take every value from 2130771968 to 2130771978, eleven
     * fields for eleven values, with cardUseCompatPadding at 2130771972 coming before
     * cardPreventCornerOverlap at 2130771973.
     */
    public static final int cardBackgroundColor = 2130771968;
    public static final int cardCornerRadius = 2130771969;
    public static final int cardElevation = 2130771970;
    public static final int cardMaxElevation = 2130771971;
    public static final int cardPreventCornerOverlap = 2130771973;
    public static final int cardUseCompatPadding = 2130771972;
    public static final int closeIcon = 2130772103;
    public static final int closeItemLayout = 2130772088;
    public static final int collapseContentDescription = 2130772127;
    public static final int collapseIcon = 2130772126;
    public static final int color = 2130772132;
    public static final int colorAccent = 2130772058;
    public static final int colorButtonNormal = 2130772062;
    public static final int colorControlActivated = 2130772060;
    public static final int colorControlHighlight = 2130772061;
    public static final int colorControlNormal = 2130772059;
    public static final int colorPrimary = 2130772056;
    public static final int colorPrimaryDark = 2130772057;
    public static final int colorSwitchThumbNormal = 2130772063;
    public static final int color_multiply = 2130772156;
    public static final int commitIcon = 2130772107;
    public static final int contentInsetEnd = 2130772083;
    public static final int contentInsetLeft = 2130772084;
    public static final int contentInsetRight = 2130772085;
    public static final int contentInsetStart = 2130772082;
    public static final int contentPadding = 2130771974;
    public static final int contentPaddingBottom = 2130771978;
    public static final int contentPaddingLeft = 2130771975;
    public static final int contentPaddingRight = 2130771976;
    public static final int contentPaddingTop = 2130771977;
    /**
     * This field has no initialiser, so it is a blank final that the static block must assign
     * exactly once. Reading it from another class loads the field instead of using an inlined
     * literal, and it cannot be a case label.
     */
    public static final int cpbStyle;
    /**
     * The cpb_ fields take 2130772158 to 2130772164, directly after cpbStyle's 2130772157, but
     * their numbers follow a different order from their names: cpb_stroke_width is 2130772160
     * while cpb_min_sweep_angle is 2130772161.
     */
    public static final int cpb_color = 2130772158;
    public static final int cpb_colors = 2130772159;
    public static final int cpb_max_sweep_angle = 2130772162;
    public static final int cpb_min_sweep_angle = 2130772161;
    public static final int cpb_rotation_speed = 2130772164;
    public static final int cpb_stroke_width = 2130772160;
    public static final int cpb_sweep_speed = 2130772163;
    public static final int customNavigationLayout = 2130772075;
    public static final int disableChildrenWhenDisabled = 2130772099;
    public static final int displayOptions = 2130772065;
    public static final int divider = 2130772071;
    public static final int dividerHorizontal = 2130772030;
    public static final int dividerPadding = 2130772116;
    public static final int dividerVertical = 2130772029;
    public static final int drawableSize = 2130772134;
    public static final int drawerArrowStyle = 2130772140;
    public static final int dropDownListViewStyle = 2130772048;
    public static final int dropdownListPreferredItemHeight = 2130772020;
    public static final int editTextBackground = 2130772037;
    public static final int editTextColor = 2130772036;
    public static final int elevation = 2130772086;
    public static final int expandActivityOverflowButtonDrawable = 2130772112;
    public static final int gapBetweenBars = 2130772135;
    public static final int goIcon = 2130772104;
    public static final int height = 2130771980;
    public static final int hideOnContentScroll = 2130772081;
    public static final int homeAsUpIndicator = 2130772023;
    public static final int homeLayout = 2130772076;
    public static final int icon = 2130772069;
    public static final int iconifiedByDefault = 2130772101;
    public static final int indeterminateProgressStyle = 2130772078;
    public static final int initialActivityCount = 2130772111;
    public static final int insetForeground = 2130772155;
    public static final int isLightTheme = 2130771981;
    public static final int itemPadding = 2130772080;
    public static final int layout = 2130772100;
    public static final int listChoiceBackgroundIndicator = 2130772055;
    public static final int listPopupWindowStyle = 2130772049;
    public static final int listPreferredItemHeight = 2130772043;
    public static final int listPreferredItemHeightLarge = 2130772045;
    public static final int listPreferredItemHeightSmall = 2130772044;
    public static final int listPreferredItemPaddingLeft = 2130772046;
    public static final int listPreferredItemPaddingRight = 2130772047;
    public static final int logo = 2130772070;
    public static final int maxButtonHeight = 2130772124;
    public static final int measureWithLargestChild = 2130772114;
    public static final int middleBarArrowSize = 2130772137;
    public static final int navigationContentDescription = 2130772129;
    public static final int navigationIcon = 2130772128;
    public static final int navigationMode = 2130772064;
    public static final int overlapAnchor = 2130772131;
    public static final int paddingEnd = 2130772090;
    public static final int paddingStart = 2130772089;
    public static final int panelBackground = 2130772052;
    public static final int panelMenuListTheme = 2130772054;
    public static final int panelMenuListWidth = 2130772053;
    public static final int popupMenuStyle = 2130772034;
    public static final int popupPromptView = 2130772098;
    public static final int popupTheme = 2130772087;
    public static final int popupWindowStyle = 2130772035;
    public static final int preserveIconSpacing = 2130772091;
    public static final int progressBarPadding = 2130772079;
    public static final int progressBarStyle = 2130772077;
    public static final int prompt = 2130772096;
    public static final int queryBackground = 2130772109;
    public static final int queryHint = 2130772102;
    /**
     * The rb_ fields occupy 2130772148 to 2130772154, again numbered apart from name order:
     * rb_strokeWidth is 2130772149 and rb_radius is 2130772150, with rb_type last at 2130772154.
     */
    public static final int rb_color = 2130772148;
    public static final int rb_duration = 2130772151;
    public static final int rb_radius = 2130772150;
    public static final int rb_rippleAmount = 2130772152;
    public static final int rb_scale = 2130772153;
    public static final int rb_strokeWidth = 2130772149;
    public static final int rb_type = 2130772154;
    public static final int searchIcon = 2130772105;
    public static final int searchViewStyle = 2130772042;
    public static final int selectableItemBackground = 2130772027;
    public static final int selectableItemBackgroundBorderless = 2130772028;
    public static final int showAsAction = 2130772092;
    public static final int showDividers = 2130772115;
    public static final int showText = 2130772147;
    public static final int spinBars = 2130772133;
    public static final int spinnerDropDownItemStyle = 2130772022;
    public static final int spinnerMode = 2130772097;
    public static final int spinnerStyle = 2130772021;
    public static final int splitTrack = 2130772146;
    public static final int state_above_anchor = 2130772130;
    public static final int submitBackground = 2130772110;
    public static final int subtitle = 2130772066;
    public static final int subtitleTextAppearance = 2130772118;
    public static final int subtitleTextStyle = 2130772068;
    public static final int suggestionRowLayout = 2130772108;
    public static final int switchMinWidth = 2130772144;
    public static final int switchPadding = 2130772145;
    public static final int switchStyle = 2130772038;
    public static final int switchTextAppearance = 2130772143;
    public static final int textAllCaps = 2130772113;
    public static final int textAppearanceLargePopupMenu = 2130772017;
    public static final int textAppearanceListItem = 2130772050;
    public static final int textAppearanceListItemSmall = 2130772051;
    public static final int textAppearanceSearchResultSubtitle = 2130772040;
    public static final int textAppearanceSearchResultTitle = 2130772039;
    public static final int textAppearanceSmallPopupMenu = 2130772018;
    public static final int textColorSearchUrl = 2130772041;
    public static final int theme = 2130772125;
    public static final int thickness = 2130772139;
    public static final int thumbTextPadding = 2130772142;
    /**
     * title and height follow straight after contentPaddingBottom's 2130771978, and isLightTheme
     * takes the next value, 2130771981, so these plain names sit in the low part of the range.
     */
    public static final int title = 2130771979;
    public static final int titleMarginBottom = 2130772123;
    public static final int titleMarginEnd = 2130772121;
    public static final int titleMarginStart = 2130772120;
    public static final int titleMarginTop = 2130772122;
    public static final int titleMargins = 2130772119;
    public static final int titleTextAppearance = 2130772117;
    public static final int titleTextStyle = 2130772067;
    public static final int toolbarNavigationButtonStyle = 2130772033;
    public static final int toolbarStyle = 2130772032;
    public static final int topBottomBarArrowSize = 2130772136;
    public static final int track = 2130772141;
    public static final int voiceIcon = 2130772106;
    /**
     * The window fields use 2130771982 to 2130771988 in an order that differs from their names:
     * windowFixedWidthMajor is 2130771985, windowFixedHeightMinor 2130771986,
     * windowFixedWidthMinor 2130771987 and windowFixedHeightMajor 2130771988.
     */
    public static final int windowActionBar = 2130771982;
    public static final int windowActionBarOverlay = 2130771983;
    public static final int windowActionModeOverlay = 2130771984;
    public static final int windowFixedHeightMajor = 2130771988;
    public static final int windowFixedHeightMinor = 2130771986;
    public static final int windowFixedWidthMajor = 2130771985;
    public static final int windowFixedWidthMinor = 2130771987;

    static {
        // This block runs once when the class is first initialised, before any read of cpbStyle
        // completes. It assigns 2130772157, which lies between color_multiply's 2130772156 and
        // cpb_color's 2130772158. Removing this assignment or adding a second one will not
        // compile, because cpbStyle is a blank final.
        cpbStyle = 2130772157;
    }
}
