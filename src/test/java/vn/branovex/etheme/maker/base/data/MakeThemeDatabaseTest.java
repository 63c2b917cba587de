/*
 * Exercises the app's provider through the application's ContentResolver, with URIs from
 * MakeThemeDatabase and EgAdAppsContract. It covers a row's life through table and row URIs, their
 * MIME types, the all-or-nothing bulk insert, and the calls the provider refuses. Counts such as
 * the two like rows assume the tables start empty in each test.
 */
package vn.branovex.etheme.maker.base.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J23: the app's content provider, reached through a ContentResolver on the manifest's authority. */
@RunWith(RobolectricTestRunner.class)
public class MakeThemeDatabaseTest {

    private ContentResolver resolver() {
        return RuntimeEnvironment.getApplication().getContentResolver();
    }

    /**
     * A search-history row as these tests insert it. The time is fixed at 1 because no check reads
     * it.
     */
    private static ContentValues history(String name) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("time", 1L);
        return values;
    }

    @Test
    public void insertQueryUpdateDeleteThroughTableAndRowUris() {
        ContentResolver resolver = resolver();
        // Insert returns the table URI with the new _id appended, which parseId reads back. The
        // table name appears in both MIME types: item for a row URI and dir for the table.
        Uri row = resolver.insert(MakeThemeDatabase.searchHistoryUri, history("cats"));
        long id = ContentUris.parseId(row);
        assertEquals("vnd.android.cursor.item/tblSearchHistory", resolver.getType(row));
        assertEquals("vnd.android.cursor.dir/tblSearchHistory", resolver.getType(MakeThemeDatabase.searchHistoryUri));

        ContentValues renamed = new ContentValues();
        renamed.put("name", "dogs");
        // An update through a row URI touches only that row and reports one change.
        assertEquals(1, resolver.update(row, renamed, null, null));
        try (Cursor c = resolver.query(MakeThemeDatabase.searchHistoryUri, new String[] {"_id", "name"},
                "name = ?", new String[] {"dogs"}, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(id, c.getLong(0));
        }
        assertEquals(1, resolver.delete(row, null, null));
        // After the delete, a query on the same row URI comes back empty rather than failing.
        try (Cursor c = resolver.query(row, null, null, null, null)) {
            assertEquals(0, c.getCount());
        }
    }

    @Test
    public void bulkInsertIsAllOrNothing() {
        ContentResolver resolver = resolver();
        ContentValues like = new ContentValues();
        like.put("_id", "7");
        like.put("islike", true);
        like.put("idcata", 1002);
        ContentValues second = new ContentValues(like);
        second.put("_id", "8");
        // Rows with _id 7 and 8 go in together, and both are counted.
        assertEquals(2, resolver.bulkInsert(MakeThemeDatabase.likeUri, new ContentValues[] {like, second}));
        // a duplicate key fails the second row, so the first of this call is rolled back too
        ContentValues fresh = new ContentValues(like);
        fresh.put("_id", "9");
        // _id 9 is new, but 7 is already taken, so the call reports 0.
        assertEquals(0, resolver.bulkInsert(MakeThemeDatabase.likeUri, new ContentValues[] {fresh, like}));
        try (Cursor c = resolver.query(MakeThemeDatabase.likeUri, null, null, null, null)) {
            // Only rows 7 and 8 remain, so row 9 was not kept.
            assertEquals(2, c.getCount());
        }
    }

    @Test
    public void rowUriWithWhereClauseAndUnknownTableAreRefused() {
        ContentResolver resolver = resolver();
        Uri row = resolver.insert(MakeThemeDatabase.searchHistoryUri, history("a"));
        try {
            // A row URI already names its row, so adding a selection to it is refused.
            resolver.query(row, null, "name = ?", new String[] {"a"}, null);
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        try {
            // Inserting needs a table URI; a row URI is rejected.
            resolver.insert(row, history("b"));
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            // A table the provider does not know fails. Only RuntimeException is asserted, not its
            // kind.
            resolver.query(Uri.parse("content://vn.branovex.launcher.emaker/tblNothing"), null, null, null, null);
            fail();
        } catch (RuntimeException expected) {
        }
        ContentValues negative = new ContentValues();
        negative.put("_id", -1);
        // A negative _id gives a null URI instead of an exception.
        assertNull(resolver.insert(EgAdAppsContract.egAppsUri, negative));
    }
}
