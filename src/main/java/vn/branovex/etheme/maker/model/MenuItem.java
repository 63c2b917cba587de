/*
 * Describes a menu entry by id, name, icon string and enabled and visible flags, and can be sent
 * through a Parcel. Two items are equal exactly when their ids match, whatever their other fields,
 * so lists and hash sets treat items with the same id as one.
 */
package vn.branovex.etheme.maker.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MenuItem implements Parcelable {
	public int id;
	public String name;
	public String icon;
	public boolean enabled;
	public boolean visible;

	public MenuItem() {
		super();
	}

	public MenuItem(int id, String name, String icon, boolean enabled, boolean visible) {
		this.id = id;
		this.name = name;
		this.icon = icon;
		this.enabled = enabled;
		this.visible = visible;
	}

	public MenuItem(Parcel in) {
		this();
		this.id = in.readInt();
		this.name = in.readString();
		this.icon = in.readString();
		// Booleans travel as one byte each, 1 for true and 0 for false, read in the order
		// writeToParcel writes them.
		this.enabled = in.readByte() != 0;
		this.visible = in.readByte() != 0;
	}

	public Integer getId() {
		return id;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public String getName() {
		return name;
	}

	public String getIcon() {
		return icon;
	}

	public boolean isVisible() {
		return visible;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public boolean isEnabled() {
		return enabled;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		MenuItem other = (MenuItem) obj;
		if (this.id != other.id) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// The hash depends on id alone, matching equals; for id 5 it is 31 * 1 + 5 = 36.
		result = prime * result + this.id;
		return result;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.id);
		dest.writeString(this.name);
		dest.writeString(this.icon);
		dest.writeByte((byte) (this.enabled ? 1 : 0));
		dest.writeByte((byte) (this.visible ? 1 : 0));
	}

	public static final Parcelable.Creator<MenuItem> CREATOR = new MenuItemCreator();
}
