/*
 * Broadcast receiver that pulls a Messenger from the "mainView" extra and sends it a Message with
 * what set to 1; with no Messenger nothing is sent, and a RemoteException from the send is only
 * printed.
 */
package vn.branovex.etheme.maker.manager.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

public class HideLoadingReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Messenger messenger = (Messenger) intent.getExtras().get("mainView");
        if (messenger != null) {
            try {
                messenger.send(Message.obtain(null, 1));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
