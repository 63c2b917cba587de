/*
 * Builds and updates IconObject entries from a map of already-decoded images keyed by
 * archive-style paths such as res\drawable-hdpi\<name>.png. addWorkSpaceIcons walks a fixed
 * sequence of icon names. For each name it appends either the decoded bitmap with an empty name,
 * or the bare name with a null bitmap, and pairs it with a label read from the app's string
 * resources. applyAppIconMask and applyAppIconStyle instead overwrite fields of one
 * caller-supplied object from a single fixed key each. The class holds no state: every method is
 * static and only reads the map it is given.
 */
package vn.branovex.etheme.maker.manager;

import android.content.Context;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.Map;

import vn.branovex.etheme.maker.R;
import vn.branovex.etheme.maker.model.IconObject;

public class IconManager {

    /**
     * Base icon names with no folder or extension. Many of them reappear in the lookup keys below
     * once the drawable-hdpi folder prefix and the .png suffix are added.
     */
    public static final String[] iconNames = new String[] { "shortcut_0_1_contacts", "shortcut_0_0_phone",
            "all_apps_button", "shortcut_0_3_sms", "shortcut_0_4_browser", "all_apps_page_close", "ec_changetext", "ev_booster", "ev_evernote", "ev_folder", "ev_folder_creater", "ev_fonts", "ev_foursquare", "ev_google", "ev_playstore", "ev_skype", "ev_music", "ev_googleplus", "ev_locks", "ev_recorder", "ev_ebay", "ev_instagram", "ev_search", "ev_snapseed", "ev_tumblr", "ev_uber", "ev_voice_search", "ev_pinterest", "ev_whatsap", "pager_dot_normal", "pager_dot_selected", "ev_camera", "ev_calendar", "ev_gallery", "ev_calculator", "ev_clock", "ev_hangour", "ev_twitter", "ev_email", "ev_youtube", "ev_downloads", "ev_gmail", "ev_themes", "ev_viber", "ev_chrome", "ev_facebook", "ev_maps", "ev_settings", "ev_myfile", "ev_newsweather", "ev_internet" };

    /**
     * %s receives the boxed int, so the id is written as plain decimal text. For example, id 42
     * yields a path ending in /thumb/42.png, and a negative id keeps its minus sign.
     */
    public static String getThumbUrl(int id) {
        return String.format("http://cdn.example/maker/icon/thumb/%s.png", id);
    }

    /**
     * Appends exactly 30 entries in a fixed order and never clears arrayList first, so calling
     * this twice on the same list leaves two copies of every entry. The context is dereferenced
     * before any lookup, so a null context fails immediately. A null map fails at the first
     * lookup.
     */
    public static void addWorkSpaceIcons(Context context, Map<String, IconObject> iconObjects, ArrayList<IconObject> arrayList) {
        // Every label in the method comes from this Resources object, so labels follow the
        // context's current locale at the time of the call.
        Resources res = context.getResources();

        // Keys use a single backslash as separator, since each doubled backslash in the literal is
        // one backslash. A map built with forward-slash paths matches none of these keys, and
        // every entry then takes its fallback branch. The map is read twice per hit, and it is
        // never modified here.
        if (iconObjects.get("res\\drawable-hdpi\\ev_playstore.png") != null) {
            arrayList.add(new IconObject("", iconObjects.get("res\\drawable-hdpi\\ev_playstore.png").bitmap, res.getString(R.string.icon_work_space_playstore)));
        } else {
            // In the fallback branch the first argument carries the icon name and the bitmap is
            // null. In the found branch the name is empty and the bitmap is set. Code that reads
            // these entries must therefore accept both shapes.
            arrayList.add(new IconObject("ev_playstore", null, res.getString(R.string.icon_work_space_playstore)));
        }
        if (iconObjects.get("res\\drawable-hdpi\\ev_gmail.png") != null) {
            arrayList.add(new IconObject("", iconObjects.get("res\\drawable-hdpi\\ev_gmail.png").bitmap, res.getString(R.string.icon_work_space_gmail)));
        } else {
            arrayList.add(new IconObject("ev_gmail", null, res.getString(R.string.icon_work_space_gmail)));
        }
        if (iconObjects.get("res\\drawable-hdpi\\ev_themes.png") != null) {
            arrayList.add(new IconObject("", iconObjects.get("res\\drawable-hdpi\\ev_themes.png").bitmap, res.getString(R.string.icon_work_space_theme)));
        } else {
            arrayList.add(new IconObject("ev_themes", null, res.getString(R.string.icon_work_space_theme)));
        }
        if (iconObjects.get("res\\drawable-hdpi\\ev_viber.png") != null) {
            arrayList.add(new IconObject("", iconObjects.get("res\\drawable-hdpi\\ev_viber.png").bitmap, res.getString(R.string.icon_work_space_viber)));
        } else {
            arrayList.add(new IconObject("ev_viber", null, res.getString(R.string.icon_work_space_viber)));
        }
        if (iconObjects.get("res\\drawable-hdpi\\ev_gallery.png") != null) {
            arrayList.add(new IconObject("", iconObjects.get("res\\drawable-hdpi\\ev_gallery.png").bitmap, res.getString(R.string.icon_work_space_gallery)));
        } else {
            arrayList.add(new IconObject("ev_gallery", null, res.getString(R.string.icon_work_space_gallery)));
        }
        if (iconObjects.get("res\\drawable-hdpi\\ev_calendar.png") != null) {
            arrayList.add(new IconObject("", iconObjects.get("res\\drawable-hdpi\\ev_calendar.png").bitmap, res.getString(R.string.icon_work_space_calendar)));
        } else {
            arrayList.add(new IconObject("ev_calendar", null, res.getString(R.string.icon_work_space_calendar)));
        }
        if (iconObjects.get("res\\drawable-hdpi\\ev_calculator.png") != null) {
            arrayList.add(new IconObject("", iconObjects.get("res\\drawable-hdpi\\ev_calculator.png").bitmap, res.getString(R.string.icon_work_space_calculator)));
        } else {
            arrayList.add(new IconObject("ev_calculator", null, res.getString(R.string.icon_work_space_calculator)));
        }
        if (iconObjects.get("res\\drawable-hdpi\\ev_clock.png") != null) {
            arrayList.add(new IconObject("", iconObjects.get("res\\drawable-hdpi\\ev_clock.png").bitmap, res.getString(R.string.icon_work_space_clock)));
        } else {
            arrayList.add(new IconObject("ev_clock", null, res.getString(R.string.icon_work_space_clock)));
        }
        if (iconObjects.get("res\\drawable-hdpi\\ev_email.png") != null) {
            arrayList.add(new IconObject("", iconObjects.get("res\\drawable-hdpi\\ev_email.png").bitmap, res.getString(R.string.icon_work_space_email)));
        } else {
            arrayList.add(new IconObject("ev_email", null, res.getString(R.string.icon_work_space_email)));
        }
        if (iconObjects.get("res\\drawable-hdpi\\ev_music.png") != null) {
            arrayList.add(new IconObject("", iconObjects.get("res\\drawable-hdpi\\ev_music.png").bitmap, res.getString(R.string.icon_work_space_music)));
        } else {
            arrayList.add(new IconObject("ev_music", null, res.getString(R.string.icon_work_space_music)));
        }
        if (iconObjects.get("res\\drawable-hdpi\\ev_downloads.png") != null) {
            arrayList.add(new IconObject("", iconObjects.get("res\\drawable-hdpi\\ev_downloads.png").bitmap, res.getString(R.string.icon_work_space_download)));
        } else {
            arrayList.add(new IconObject("ev_downloads", null, res.getString(R.string.icon_work_space_download)));
        }
        if (iconObjects.get("res\\drawable-hdpi\\ev_settings.png") != null) {
            arrayList.add(new IconObject("", iconObjects.get("res\\drawable-hdpi\\ev_settings.png").bitmap, res.getString(R.string.icon_work_space_setting)));
        } else {
            arrayList.add(new IconObject("ev_settings", null, res.getString(R.string.icon_work_space_setting)));
        }

        // From here on, some keys use the shortcut_0_N_ naming rather than the ev_ prefix. Both
        // the key and its fallback name must be spelled exactly as the decoded archive and the
        // built-in resources name them.
        if (iconObjects.get("res\\drawable-hdpi\\shortcut_0_0_phone.png") != null) {
            arrayList.add(new IconObject("", iconObjects.get("res\\drawable-hdpi\\shortcut_0_0_phone.png").bitmap, res.getString(R.string.icon_work_space_phone)));
        } else {
            arrayList.add(new IconObject("shortcut_0_0_phone", null, res.getString(R.string.icon_work_space_phone)));
        }
        if (iconObjects.get("res\\drawable-hdpi\\ev_camera.png") != null) {
            arrayList.add(new IconObject("", iconObjects.get("res\\drawable-hdpi\\ev_camera.png").bitmap, res.getString(R.string.icon_work_space_camera)));
        } else {
            // Unlike most entries, this fallback name is not the name checked in the lookup. The
            // key is ev_camera, but the fallback uses shortcut_0_2_camera, and either branch
            // receives the camera label.
            arrayList.add(new IconObject("shortcut_0_2_camera", null, res.getString(R.string.icon_work_space_camera)));
        }
        if (iconObjects.get("res\\drawable-hdpi\\shortcut_0_3_sms.png") != null) {
            arrayList.add(new IconObject("", iconObjects.get("res\\drawable-hdpi\\shortcut_0_3_sms.png").bitmap, res.getString(R.string.icon_work_space_mesage)));
        } else {
            arrayList.add(new IconObject("shortcut_0_3_sms", null, res.getString(R.string.icon_work_space_mesage)));
        }
        if (iconObjects.get("res\\drawable-hdpi\\shortcut_0_4_browser.png") != null) {
            arrayList.add(new IconObject("", iconObjects.get("res\\drawable-hdpi\\shortcut_0_4_browser.png").bitmap,
                    res.getString(R.string.icon_work_space_browser)));
        } else {
            arrayList.add(new IconObject("shortcut_0_4_browser", null, res.getString(R.string.icon_work_space_browser)));
        }

        if (iconObjects.get("res\\drawable-hdpi\\ev_ebay.png") != null) {
            arrayList.add(new IconObject("", iconObjects.get("res\\drawable-hdpi\\ev_ebay.png").bitmap, res.getString(R.string.icon_work_space_ebay)));
        } else {
            arrayList.add(new IconObject("ev_ebay", null, res.getString(R.string.icon_work_space_ebay)));
        }

        if (iconObjects.get("res\\drawable-hdpi\\ev_facebook.png") != null) {
            arrayList
                    .add(new IconObject("", iconObjects.get("res\\drawable-hdpi\\ev_facebook.png").bitmap, res.getString(R.string.icon_work_space_facebook)));
        } else {
            arrayList.add(new IconObject("ev_facebook", null, res.getString(R.string.icon_work_space_facebook)));
        }

        if (iconObjects.get("res\\drawable-hdpi\\ev_maps.png") != null) {
            arrayList.add(new IconObject("", iconObjects.get("res\\drawable-hdpi\\ev_maps.png").bitmap, res.getString(R.string.icon_work_space_map)));
        } else {
            arrayList.add(new IconObject("ev_maps", null, res.getString(R.string.icon_work_space_map)));
        }
        if (iconObjects.get("res\\drawable-hdpi\\ev_chrome.png") != null) {
            arrayList.add(new IconObject("", iconObjects.get("res\\drawable-hdpi\\ev_chrome.png").bitmap, res.getString(R.string.icon_work_space_chrome)));
        } else {
            arrayList.add(new IconObject("ev_chrome", null, res.getString(R.string.icon_work_space_chrome)));
        }

        if (iconObjects.get("res\\drawable-hdpi\\ev_fonts.png") != null) {
            arrayList.add(new IconObject("", iconObjects.get("res\\drawable-hdpi\\ev_fonts.png").bitmap, res.getString(R.string.icon_work_space_font)));
        } else {
            arrayList.add(new IconObject("ev_fonts", null, res.getString(R.string.icon_work_space_font)));
        }

        // The two branches differ in both name and label. A hit on ev_myfiles gets the myfile
        // label. A miss appends ev_twitter with the twitter label. So the twenty-second entry's
        // meaning depends on whether that image was decoded.
        if (iconObjects.get("res\\drawable-hdpi\\ev_myfiles.png") != null) {
            arrayList.add(new IconObject("", iconObjects.get("res\\drawable-hdpi\\ev_myfiles.png").bitmap, res.getString(R.string.icon_work_space_myfile)));
        } else {
            arrayList.add(new IconObject("ev_twitter", null, res.getString(R.string.icon_work_space_twitter)));
        }

        if (iconObjects.get("res\\drawable-hdpi\\ev_pinterest.png") != null) {
            arrayList
                    .add(new IconObject("", iconObjects.get("res\\drawable-hdpi\\ev_pinterest.png").bitmap, res.getString(R.string.icon_work_space_pinterest)));
        } else {
            arrayList.add(new IconObject("ev_pinterest", null, res.getString(R.string.icon_work_space_pinterest)));
        }

        if (iconObjects.get("res\\drawable-hdpi\\shortcut_0_1_contacts.png") != null) {
            arrayList.add(new IconObject("", iconObjects.get("res\\drawable-hdpi\\shortcut_0_1_contacts.png").bitmap,
                    res.getString(R.string.icon_work_space_contact)));
        } else {
            arrayList.add(new IconObject("shortcut_0_1_contacts", null, res.getString(R.string.icon_work_space_contact)));
        }
        // Neither this name nor ev_officesuite below is in iconNames. Their fallback entries
        // therefore rely on a resource of that name existing wherever the name is resolved.
        if (iconObjects.get("res\\drawable-hdpi\\ev_paypal.png") != null) {
            arrayList.add(new IconObject("", iconObjects.get("res\\drawable-hdpi\\ev_paypal.png").bitmap, res.getString(R.string.icon_work_space_paypal)));
        } else {
            arrayList.add(new IconObject("ev_paypal", null, res.getString(R.string.icon_work_space_paypal)));
        }

        if (iconObjects.get("res\\drawable-hdpi\\ev_instagram.png") != null) {
            arrayList
                    .add(new IconObject("", iconObjects.get("res\\drawable-hdpi\\ev_instagram.png").bitmap, res.getString(R.string.icon_work_space_instagram)));
        } else {
            arrayList.add(new IconObject("ev_instagram", null, res.getString(R.string.icon_work_space_instagram)));
        }
        if (iconObjects.get("res\\drawable-hdpi\\ev_skype.png") != null) {
            arrayList.add(new IconObject("", iconObjects.get("res\\drawable-hdpi\\ev_skype.png").bitmap, res.getString(R.string.icon_work_space_skype)));
        } else {
            arrayList.add(new IconObject("ev_skype", null, res.getString(R.string.icon_work_space_skype)));
        }
        if (iconObjects.get("res\\drawable-hdpi\\ev_officesuite.png") != null) {
            arrayList.add(new IconObject("", iconObjects.get("res\\drawable-hdpi\\ev_officesuite.png").bitmap, res.getString(R.string.icon_work_space_officesuit)));
        } else {
            arrayList.add(new IconObject("ev_officesuite", null, res.getString(R.string.icon_work_space_officesuit)));
        }

        if (iconObjects.get("res\\drawable-hdpi\\ev_youtube.png") != null) {
            arrayList.add(new IconObject("", iconObjects.get("res\\drawable-hdpi\\ev_youtube.png").bitmap, res.getString(R.string.icon_work_space_youtube)));
        } else {
            arrayList.add(new IconObject("ev_youtube", null, res.getString(R.string.icon_work_space_youtube)));
        }

        // This final entry uses the name spelled hangour in both the key and the fallback, while
        // its label resource is icon_work_space_hangout. Renaming one spelling without the other
        // breaks the match.
        if (iconObjects.get("res\\drawable-hdpi\\ev_hangour.png") != null) {
            arrayList.add(new IconObject("", iconObjects.get("res\\drawable-hdpi\\ev_hangour.png").bitmap, res.getString(R.string.icon_work_space_hangout)));
        } else {
            arrayList.add(new IconObject("ev_hangour", null, res.getString(R.string.icon_work_space_hangout)));
        }
    }

    /**
     * Take mask from decoded icon
     */
    public static void applyAppIconMask(Map<String, IconObject> iconObjects, IconObject iconObject) {
        // Only this one fixed key is consulted. A mask stored under any other name or density
        // folder is ignored.
        IconObject iconMask = iconObjects.get("res\\drawable-hdpi\\appicon_mask.png");
        if (iconMask != null) {
            // The bitmap is shared with the map entry rather than redrawn, so later changes to
            // that bitmap object are visible through both.
            iconObject.bitmap = iconMask.bitmap;
            // The path is set only on a hit and is then the tag base. This distinguishes the
            // result from the style helper, which uses shape.
            iconObject.path = "base";
        } else {
            // On a miss only the bitmap is cleared, and path keeps whatever value the object
            // already had. Callers that test path alone cannot tell whether a mask was applied.
            iconObject.bitmap = null;
        }
    }

    /**
     * Take style from decoded icon
     */
    public static void applyAppIconStyle(Map<String, IconObject> iconObjects, IconObject iconObject) {
        // The same pattern as the mask helper, but with its own key. Both helpers write the same
        // bitmap field, so calling both on one object keeps only the result of the later call.
        IconObject iconStyle = iconObjects.get("res\\drawable-hdpi\\appicon_style.png");
        if (iconStyle != null) {
            iconObject.bitmap = iconStyle.bitmap;
            // The shape tag marks the object as carrying the style image. This lets code that
            // reads path tell it apart from an object filled by applyAppIconMask.
            iconObject.path = "shape";
        } else {
            // As in the mask helper, a missing style image nulls the bitmap but leaves any earlier
            // path untouched.
            iconObject.bitmap = null;
        }
    }
}
