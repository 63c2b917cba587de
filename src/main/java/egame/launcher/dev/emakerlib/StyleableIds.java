package egame.launcher.dev.emakerlib;

/**
 * The attribute arrays of the package's styleable views and the index of each attribute in them,
 * sorted by attribute id as obtainStyledAttributes expects.
 */
public final class StyleableIds {
    public static final int[] CircularProgressBar = { AttrResources.cpb_color, AttrResources.cpb_colors,
            AttrResources.cpb_stroke_width, AttrResources.cpb_min_sweep_angle, AttrResources.cpb_max_sweep_angle,
            AttrResources.cpb_sweep_speed, AttrResources.cpb_rotation_speed };
    public static final int CircularProgressBar_cpb_color = 0;
    public static final int CircularProgressBar_cpb_colors = 1;
    public static final int CircularProgressBar_cpb_stroke_width = 2;
    public static final int CircularProgressBar_cpb_min_sweep_angle = 3;
    public static final int CircularProgressBar_cpb_max_sweep_angle = 4;
    public static final int CircularProgressBar_cpb_sweep_speed = 5;
    public static final int CircularProgressBar_cpb_rotation_speed = 6;
}
