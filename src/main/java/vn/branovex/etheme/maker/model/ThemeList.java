/*
 * Wraps a list of themes; getThemes returns the same list it was given, not a copy.
 */
package vn.branovex.etheme.maker.model;

import java.util.ArrayList;

public class ThemeList {
	private ArrayList<Theme> themes;

    public ThemeList(ArrayList<Theme> themes) {
        this.themes = themes;
    }

    public ArrayList<Theme> getThemes() {
        return themes;
    }
}
