package vn.branovex.etheme.maker.model;

import android.content.ContentValues;
import android.content.Context;

import vn.branovex.etheme.maker.base.data.MakeThemeDatabase;

/**
 * The Class CountdownInserter.
 */
class CountdownInserter implements Runnable {

    /** The context. */
    private final Context context;

    /** The countdown id. */
    private final int countdownId;

    /** The content values. */
    private final ContentValues values;

    /**
     * Instantiates a new countdown inserter.
     * 
     * @param context the context
     * @param countdownId the countdown id
     * @param values the values
     */
    CountdownInserter(Context context, int countdownId, ContentValues values) {
        this.context = context;
        this.countdownId = countdownId;
        this.values = values;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {
        // Inserts only when no row with this id exists at the moment of the check, so a second run
        // for a stored id does nothing.
        if (!CountdownEntry.existsCountdown(context, countdownId))
            context.getContentResolver().insert(MakeThemeDatabase.themeOnUri, values);
    }
}
