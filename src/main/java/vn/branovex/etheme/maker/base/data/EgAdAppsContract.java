/*
 * Holds the content URI for the egadapps path under the vn.branovex.launcher.emaker authority.
 */
package vn.branovex.etheme.maker.base.data;

import android.net.Uri;

public class EgAdAppsContract {
    public static final Uri egAppsUri = Uri.parse("content://vn.branovex.launcher.emaker/egadapps");
}
