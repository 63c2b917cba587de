/*
 * Creator that rebuilds a Theme from a Parcel and allocates Theme arrays.
 */
package vn.branovex.etheme.maker.model;

import android.os.Parcel;
import android.os.Parcelable;

class ThemeCreator implements Parcelable.Creator<Theme> {

	@Override
	public Theme createFromParcel(Parcel in) {
		return new Theme(in);
	}

	@Override
	public Theme[] newArray(int size) {
		return new Theme[size];
	}

}
