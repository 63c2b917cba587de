/*
 * Holds named int constants for integer and config names, read statically as IntegerRes.x.
 */
package egame.launcher.dev.emakerlib;

/**
 * Final, with no declared constructor, so Java gives it a public no-argument one. Its members are
 * all static.
 */
public final class IntegerRes {
    /**
     * The 16 values in this class are all distinct and cover exactly 2131427328 through 2131427343
     * with no gaps. For example, abc_config_activityShortDur takes the low end, 2131427328, and
     * cpb_default_max_sweep_angle the high end, 2131427343.
     */
    public static final int abc_config_activityDefaultDur = 2131427329;
    public static final int abc_config_activityShortDur = 2131427328;
    public static final int abc_max_action_buttons = 2131427330;
    public static final int config_defaultScreen = 2131427337;
    public static final int config_desktopColumns = 2131427340;
    public static final int config_desktopRows = 2131427341;
    public static final int config_drawerColumnsLandscape = 2131427335;
    public static final int config_drawerColumnsPortrait = 2131427333;
    public static final int config_drawerRowsLandscape = 2131427336;
    public static final int config_drawerRowsPortrait = 2131427334;
    public static final int config_notif_size = 2131427339;
    public static final int config_pageHorizontalMargin = 2131427338;
    public static final int cpb_default_max_sweep_angle = 2131427343;
    public static final int cpb_default_min_sweep_angle = 2131427342;
    public static final int image_cache_hight_quality = 2131427332;
    public static final int image_cache_quality = 2131427331;
}
