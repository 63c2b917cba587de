/*
 * Runs tasks on one handler thread that is started when the class loads, so posted tasks run one
 * at a time in posting order.
 */
package egame.vn.eadvertlibs.helper;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

public class BackgroundRunner {

    static final HandlerThread thread = new HandlerThread("eswipe-helper");

    static {
        thread.start();
    }

    protected static final Handler handler = new Handler(thread.getLooper());

    public static void runOnBackground(Runnable runnable) {
        // A caller already on that thread runs the task inline rather than queueing it behind
        // itself.
        if (thread.getThreadId() == Process.myTid()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}
