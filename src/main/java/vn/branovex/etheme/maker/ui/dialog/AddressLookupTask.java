package vn.branovex.etheme.maker.ui.dialog;

import android.location.Address;
import android.location.Geocoder;

import java.util.List;
import java.util.Locale;

/**
 * Runs on a worker thread because Geocoder blocks. Only the fourth address line, index 3, of the
 * first result is shown. If that line is null, the city text keeps its value.
 */
class AddressLookupTask implements Runnable {
    String address;
    final ShareThemeDialog dialog;

    AddressLookupTask(ShareThemeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        Geocoder geocoder = new Geocoder(dialog.context, Locale.getDefault());

        try {
            List<Address> listAddresses = geocoder.getFromLocation(
                    dialog.latitude, dialog.longitude, 1);

            if (listAddresses != null && listAddresses.size() > 0) {

                if (listAddresses.get(0).getAddressLine(3) != null) {
                    address = listAddresses.get(0).getAddressLine(3).toString();
                }

                if (address != null) {
                    // Posting to the view moves the text update onto the UI thread.
                    dialog.cityText.post(new AddressUpdateRunnable(this));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
