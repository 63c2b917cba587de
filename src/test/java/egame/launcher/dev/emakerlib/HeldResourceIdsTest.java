/*
 * Runs under Robolectric with the app's merged resources. HELD pairs each int constant in the
 * egame.* id classes with the resource type and entry name it should stand for, and the one test
 * resolves every id and compares both. Unqualified class names are in this test's package, while
 * the egame.vn.eadvertlibs rows name their package in full.
 */
package egame.launcher.dev.emakerlib;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each resource id that egame.* holds as a number names the resource of its own type and name. */
@RunWith(RobolectricTestRunner.class)
public class HeldResourceIdsTest {

    /**
     * Each row holds the id, the type name and the entry name, in that order, because the test
     * reads held[0], held[1] and held[2] by position. The int constants are boxed to Integer when
     * the array is built.
     */
    private static final Object[][] HELD = {
        {AttrResources.cpbStyle, "attr", "cpbStyle"},
        {AttrResources.cpb_color, "attr", "cpb_color"},
        {AttrResources.cpb_rotation_speed, "attr", "cpb_rotation_speed"},
        {ColorResources.cpb_default_color, "color", "cpb_default_color"},
        {DimenRes.cpb_default_stroke_width, "dimen", "cpb_default_stroke_width"},
        {IntegerRes.cpb_default_min_sweep_angle, "integer", "cpb_default_min_sweep_angle"},
        {IntegerRes.cpb_default_max_sweep_angle, "integer", "cpb_default_max_sweep_angle"},
        {StringRes.cpb_default_sweep_speed, "string", "cpb_default_sweep_speed"},
        {StringRes.cpb_default_rotation_speed, "string", "cpb_default_rotation_speed"},
        {StringRes.btn_ok, "string", "btn_ok"},
        {StringRes.btn_cancel, "string", "btn_cancel"},
        {LayoutRes.loading_layout, "layout", "loading_layout"},
        {LayoutRes.no_content_layout, "layout", "no_content_layout"},
        {LayoutRes.popup_default_layout, "layout", "popup_default_layout"},
        {LayoutRes.toast_normal, "layout", "toast_normal"},
        {LayoutRes.toast_share_theme, "layout", "toast_share_theme"},
        {IdRes.layout_title, "id", "layout_title"},
        {IdRes.title, "id", "title"},
        {IdRes.content, "id", "content"},
        {IdRes.container_btn, "id", "container_btn"},
        {IdRes.btn_left, "id", "btn_left"},
        {IdRes.btn_right, "id", "btn_right"},
        {IdRes.btn_center, "id", "btn_center"},
        {IdRes.toast_msg, "id", "toast_msg"},
        {StyleIds.CustomAlertDialog, "style", "CustomAlertDialog"},
        {egame.vn.eadvertlibs.LayoutRes.popup_default_layout_ad, "layout", "popup_default_layout_ad"},
        {egame.vn.eadvertlibs.LayoutRes.popup_music, "layout", "popup_music"},
        {egame.vn.eadvertlibs.IdRes.layout_title_image, "id", "layout_title_image"},
        {egame.vn.eadvertlibs.IdRes.img_icon_app, "id", "img_icon_app"},
        {egame.vn.eadvertlibs.IdRes.tv_name_app, "id", "tv_name_app"},
        {egame.vn.eadvertlibs.IdRes.text_view, "id", "text_view"},
        {egame.vn.eadvertlibs.StringRes.dialog_cancel_action, "string", "dialog_cancel_action"},
        {egame.vn.eadvertlibs.StringRes.dialog_okie_action, "string", "dialog_okie_action"},
        {egame.vn.eadvertlibs.StringRes.try_etheme, "string", "try_etheme"},
        {egame.vn.eadvertlibs.DrawableRes.bg_image_load, "drawable", "bg_image_load"},
        {egame.vn.eadvertlibs.ColorRes.text_try_etheme, "color", "text_try_etheme"},
    };

    @Test
    public void eachHeldIdNamesItsOwnResource() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        for (Object[] held : HELD) {
            // The cast unboxes the Integer; a row whose first cell is not an Integer fails here
            // with ClassCastException.
            int id = (Integer) held[0];
            // The name is checked before the type. An id the resources don't hold makes
            // getResourceEntryName throw Resources.NotFoundException, so the test errors instead
            // of failing an assertion. The loop stops at the first bad row, so later rows are not
            // checked in that run.
            assertEquals(held[2], res.getResourceEntryName(id));
            assertEquals(held[1], res.getResourceTypeName(id));
        }
    }
}
