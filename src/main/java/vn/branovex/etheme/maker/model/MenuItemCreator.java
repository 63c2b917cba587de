/*
 * Creator that rebuilds a MenuItem from a Parcel and allocates empty MenuItem arrays.
 */
package vn.branovex.etheme.maker.model;

import android.os.Parcel;
import android.os.Parcelable;

class MenuItemCreator implements Parcelable.Creator<MenuItem> {

	@Override
	public MenuItem createFromParcel(Parcel in) {
		return new MenuItem(in);
	}

	@Override
	public MenuItem[] newArray(int size) {
		return new MenuItem[size];
	}

}
