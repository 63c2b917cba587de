/*
 * Holds a single name and copies it into ContentValues under the name column.
 */
package vn.branovex.etheme.maker.model;

import android.content.ContentValues;

public class NameItem {
	public String name;

	public String getName() {
		return name;
	}

	public void toContentValues(ContentValues values) {
		values.put("name", getName());
	}

	public void setName(String name) {
		this.name = name;
	}
}
