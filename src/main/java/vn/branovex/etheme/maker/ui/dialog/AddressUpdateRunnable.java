/*
 * Copies the city name that AddressLookupTask found into the dialog's city text, on that view's
 * thread.
 */
package vn.branovex.etheme.maker.ui.dialog;

class AddressUpdateRunnable implements Runnable {
    final AddressLookupTask task;

    AddressUpdateRunnable(AddressLookupTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.dialog.cityText.setText(task.address);
    }
}
