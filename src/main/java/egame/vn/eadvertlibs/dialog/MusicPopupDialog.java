/*
 * Builds the music ad popup: its body is the popup_music layout, whose text view shows the ad
 * description rendered from HTML. The base constructor must run first so that the shared layout
 * exists. After that the body is set, the dismiss callback is stored, a single OK button is set up
 * with the caller's listener, and its caption is replaced. Last, the icon download starts.
 */
package egame.vn.eadvertlibs.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import egame.vn.eadvertlibs.IdRes;
import egame.vn.eadvertlibs.LayoutRes;
import egame.vn.eadvertlibs.StringRes;
import egame.vn.eadvertlibs.model.AdIcon;
import egame.vn.eadvertlibs.ui.AdLineStateListener;

public class MusicPopupDialog extends BaseAlertDialog {

    public MusicPopupDialog(Context context, boolean isFullIcon, AdIcon adInfo, AdLineStateListener callback, DialogInterface.OnClickListener listener) {
        super(context, isFullIcon);
        View layout = LayoutInflater.from(context).inflate(
                LayoutRes.popup_music,
                null, false);
        TextView txt = (TextView) layout.findViewById(IdRes.text_view);
        if (typeface != null){
            txt.setTypeface(typeface);
        }
        txt.setText(Html.fromHtml(adInfo.desc));
        this.setContentView(layout);
        this.setCallback(callback);
        this.setButtons(BaseAlertDialog.BTN_CENTER_OK, listener);
        // Must follow setButtons, which would otherwise put its own OK caption back on the button.
        this.setCenterText(context.getResources().getString(StringRes.try_etheme));
        this.showAd(adInfo);

    }


}
