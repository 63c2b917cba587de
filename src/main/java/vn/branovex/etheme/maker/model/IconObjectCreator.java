/*
 * Creator that rebuilds an IconObject through its Parcel constructor and makes arrays of null
 * slots.
 */
package vn.branovex.etheme.maker.model;

import android.os.Parcel;
import android.os.Parcelable;

class IconObjectCreator implements Parcelable.Creator<IconObject> {

	@Override
	public IconObject createFromParcel(Parcel in) {
		return new IconObject(in);
	}

	@Override
	public IconObject[] newArray(int size) {
		return new IconObject[size];
	}

}
