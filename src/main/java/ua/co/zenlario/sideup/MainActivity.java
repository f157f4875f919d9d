/*
 * Prepares the events database on creation and reports each start and stop to a shared analytics
 * session.
 */
package ua.co.zenlario.sideup;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opening for write triggers creation or upgrade of the database, and the handle is closed
        // at once.
        new Events(this).getWritableDatabase().close();
    }

    @Override
    protected void onStart() {
        super.onStart();
        AnalyticsSession.getInstance(getApplication()).incrementActivityCount();
    }

    @Override
    protected void onStop() {
        super.onStop();
        AnalyticsSession.getInstance().decrementActivityCount();
    }
}
