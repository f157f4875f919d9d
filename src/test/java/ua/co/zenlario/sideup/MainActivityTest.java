/*
 * Robolectric tests drive MainActivity through its lifecycle and check two effects: the session
 * log written by the stub tracker, and the events database created or recreated at launch.
 */
package ua.co.zenlario.sideup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Robolectric.buildActivity;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Start line as the stub logs it: account id, then dispatch period.
     */
    private static final String START = "start UA-XXXXXXXX-X 60";

    @Test
    public void trackerSessionSpansStartedActivities() {
        var first = buildActivity(MainActivity.class).setup();
        // A second activity starting and stopping while the first still runs leaves the session
        // open, so only one start is logged.
        buildActivity(MainActivity.class).setup().pause().stop();
        assertEquals(List.of(START), trackerLog());
        first.pause().stop();
        // This extra decrement logs a second stop, and the next launch then starts a fresh
        // session.
        AnalyticsSession.getInstance().decrementActivityCount();
        buildActivity(MainActivity.class).setup().pause().stop();
        assertEquals(List.of(START, "stop", "stop", START, "stop"), trackerLog());
    }

    @Test
    public void launchCreatesEventsDatabase() {
        buildActivity(MainActivity.class).setup().pause().stop();
        SQLiteDatabase db = events();
        assertEquals(2, db.getVersion());
        db.execSQL("INSERT INTO Events (Event) VALUES (?)", new Object[] {"tap"});
        // Id 1 and a non-null Time show that the key and Time fill themselves in, while Map and
        // Session stay null.
        assertEquals(1, DatabaseUtils.longForQuery(db,
                "SELECT Id FROM Events WHERE Time IS NOT NULL AND Map IS NULL AND Session IS NULL", null));
        db.close();
    }

    @Test
    public void versionOneDatabaseIsRecreatedEmpty() {
        SQLiteDatabase old = events();
        old.execSQL("CREATE TABLE Events (Event TEXT)");
        old.execSQL("INSERT INTO Events VALUES ('old')");
        old.setVersion(1);
        old.close();
        buildActivity(MainActivity.class).create();
        SQLiteDatabase db = events();
        assertEquals(2, db.getVersion());
        // No rows means the version 1 table was dropped, not migrated.
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "Events"));
        db.close();
    }

    private static SQLiteDatabase events() {
        // Mode 0 is private, and the name matches the file the activity creates.
        return RuntimeEnvironment.getApplication().openOrCreateDatabase("sideupevents.db", 0, null);
    }

    private static List<String> trackerLog() {
        return ShadowLog.getLogsForTag("GoogleAnalyticsTracker").stream().map(item -> item.msg).toList();
    }
}
