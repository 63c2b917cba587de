package vn.branovex.etheme.maker.ui.dialog;

import android.location.Address;
import android.location.Geocoder;

import java.util.List;
import java.util.Locale;

/**
 * Runs on a worker thread because Geocoder blocks. Only the locality, the city, of the first
 * result is shown. If it is null, the city text keeps its value.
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

                if (listAddresses.get(0).getLocality() != null) {
                    address = listAddresses.get(0).getLocality();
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
