/*
 * Fixes the ad icon size at 40 dp in pixels, computed once when the class loads, so
 * AdvertApplication.getDensity must already give the real density by then; density 2.0 gives 80
 * px.
 */
package egame.vn.eadvertlibs.util;

import egame.vn.eadvertlibs.AdvertApplication;

public class IconDimens {

    public final static int iconSize = (int) (40 * AdvertApplication.getDensity());

}
