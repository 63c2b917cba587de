/*
 * Holds an icon's name, file path and bitmap and can be sent through a Parcel; writeToParcel and
 * the Parcel constructor use the same order, name, path, bitmap, so they must change together.
 */
package vn.branovex.etheme.maker.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class IconObject implements Parcelable {
    public String name;
    public String path;
    public Bitmap bitmap;

    public IconObject() {
        super();
    }

    public IconObject(Parcel in) {
        this();
        name = in.readString();
        path = in.readString();
        bitmap = in.readParcelable(Bitmap.class.getClassLoader());
    }

    public IconObject(String name, Bitmap bitmap, String path) {
        this.name = name;
        this.bitmap = bitmap;
        this.path = path;
    }

    /**
     * Android finds this field by its name CREATOR when unparcelling.
     */
    public static Creator<IconObject> CREATOR = new IconObjectCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
        dest.writeParcelable(bitmap, flags);
    }

}
