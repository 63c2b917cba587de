/*
 * Holds one advertised app, built either from a JSON feed entry by parse or from a database row by
 * loadFromCursor. fillContentValues writes it back as a row. The column names used by both must
 * match those in AdAppDatabaseHelper.createTable, including the spelling "desception". The class
 * also supplies a placeholder icon and shows the ad's popup dialog once an activity and callback
 * have been set.
 */
package egame.vn.eadvertlibs.model;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;

import egame.vn.eadvertlibs.dialog.MusicPopupDialog;
import egame.vn.eadvertlibs.ui.AdLineStateListener;
import egame.vn.eadvertlibs.util.IconDimens;
import egame.vn.eadvertlibs.util.AdUtils;
import vn.branovex.etheme.log.Logger;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lớp quảng cáo Apps.
 */
public class AdIcon {

    // Tiêu đề.
    public String title;

    // Đường link đến file cài đặt.
    public String link;

    // icon dạng bitmap
    public Bitmap icon;

    // Mô tả.
    public String desc;

    // Đường link icon kích thước 96x96 px.
    public String iconUrl96;

    // Đường dẫn đến icon có kích thước lớn.
    public String fullIconUrl;

    // Id của package của app.
    public String appId;

    // Hàm để convert từ json -> AdIcon.
    public static AdIcon parse(JSONObject json) {

        // A missing or mistyped key stops parsing at that key, and null is returned rather than a
        // partly filled ad.
        AdIcon icon = null;
        try {
            icon = new AdIcon();

            icon.title = json.getString("title");
            Logger.log("AdIcon", "parse:   Nova => parse " + icon.title);
            icon.desc = json.getString("desc");

            icon.link = json.getString("link");

            // The two icon links sit in a nested object under the keys "full" and "96x96".
            JSONObject iconObject = json.getJSONObject("icon");
            icon.fullIconUrl = iconObject.getString("full");
            icon.iconUrl96 = iconObject.getString("96x96");

            // The id is stored as given; InstalledAppFilter later swaps "_" for "." to check
            // installation, e.g. "com_example_app" becomes "com.example.app".
            icon.appId = json.getString("appid");
            Logger.log("AdIcon", "parse:  Nova => parse json full icon  " + icon.fullIconUrl);

        } catch (JSONException e) {
            e.printStackTrace();
            icon = null;
        }
        return icon;
    }

    /**
     * Appends to the caller's list without clearing it, so loading twice into the same list
     * duplicates every row.
     */
    public static void loadFromCursor(Cursor cursor,List<AdIcon> icons){
        // Lấy ra column index.
        cursor.getColumnIndexOrThrow("_id");
        // Each lookup throws if its column is absent, before any row is read, so a schema mismatch
        // adds nothing to the list.
        final int iconNameColumn = cursor.getColumnIndexOrThrow("name");
        final int iconDescColumn = cursor.getColumnIndexOrThrow("desception");
        final int linkDownloadColumn = cursor.getColumnIndexOrThrow("url_download");
        final int linkIconColumn = cursor.getColumnIndexOrThrow("url_icon");
        final int linkFullIconColumn = cursor.getColumnIndexOrThrow("url_full_icon");
        final int appidColumn = cursor.getColumnIndexOrThrow("app_id");

        AdIcon icon;
        // A fresh cursor starts before the first row, so this visits every row; an empty table
        // leaves the list unchanged.
        while (cursor.moveToNext()) {
            icon = new AdIcon();

            icon.title = cursor.getString(iconNameColumn);
            icon.link = cursor.getString(linkDownloadColumn);
            icon.desc = cursor.getString(iconDescColumn);
            icon.iconUrl96 = cursor.getString(linkIconColumn);
            icon.fullIconUrl = cursor.getString(linkFullIconColumn);
            icon.appId = cursor.getString(appidColumn);

            icons.add(icon);
            Logger.log("AdIcon", "parse:  Nova => parse cursor  full icon " +icon.fullIconUrl);
        }
    }
    /**
     * Neither parse nor loadFromCursor sets these two fields, so showDialog does nothing until the
     * caller assigns both.
     */
    public AdLineStateListener dialogCallback;
    public Activity activity;

    public Bitmap getIcon() {
        // Builds a transparent bitmap of IconDimens.iconSize square and passes it through
        // AdUtils.createCircleBitmap. The result is kept in the field, so later calls return the
        // same bitmap.
        if (icon == null) {
            icon = Bitmap.createScaledBitmap(AdUtils.createTransparentBitmap(), IconDimens.iconSize, IconDimens.iconSize, true);
            icon = AdUtils.createCircleBitmap(icon);
        }
        return icon;
    }

    // Đưa quảng cáo vào ContentValues để chèn vào database.
    public void fillContentValues(ContentValues contentValues) {
        Logger.log("AdIcon", "onAddToDatabase:  Nova => insert db " + fullIconUrl);
        // _id is left out so the AUTOINCREMENT key is assigned on insert, and the bitmap is not
        // stored, so ads read back from the database start with no icon.
        contentValues.put("name", title);
        contentValues.put("desception", desc);
        contentValues.put("url_download", link);
        contentValues.put("url_icon", iconUrl96);
        contentValues.put("url_full_icon", fullIconUrl);
        contentValues.put("app_id", appId);
    }

    public void showDialog() {
        if (dialogCallback != null && activity != null) {
            // The click listener opens this ad's link with an ACTION_VIEW intent started from the
            // same activity.
            MusicPopupDialog dialog = new MusicPopupDialog(activity, true, this, dialogCallback, new AdIconClickListener(this));
            dialog.show();
        }

    }
}
