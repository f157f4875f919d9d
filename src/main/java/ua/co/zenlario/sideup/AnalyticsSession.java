/*
 * Keeps one Google Analytics tracker session open while at least one activity is started, counting
 * starts and stops in a shared, lazily created instance. The no-argument getInstance returns null
 * until the Application overload has run.
 */
package ua.co.zenlario.sideup;

import android.app.Application;
import android.content.Context;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

/**
 * Singleton class for analytics sessions, counts number of started Activities
 * and starts/stops GAT session
 * 
 */
public class AnalyticsSession {
    private final Context mContext;
    private int mCount;
    private static final String API_KEY = "UA-XXXXXXXX-X";
    private static final int INTERVAL_SEC = 60;
    private static AnalyticsSession sInstance = null;

    protected AnalyticsSession(Application context) {
        mCount = 0;
        mContext = context;
    }

    public void incrementActivityCount() {
        // Only the move from 0 to 1 starts a session.
        if (mCount == 0) {
            GoogleAnalyticsTracker.getInstance().startNewSession(API_KEY, INTERVAL_SEC, mContext);
        }
        mCount++;
    }

    public void decrementActivityCount() {
        // Clamps at zero, so an extra decrement never goes negative, though it still calls
        // stopSession.
        mCount = Math.max(mCount - 1, 0);
        if (mCount == 0) {
            GoogleAnalyticsTracker.getInstance().stopSession();
        }
    }

    public static AnalyticsSession getInstance(Application application) {
        if (sInstance == null) {
            sInstance = new AnalyticsSession(application);
        }
        return sInstance;
    }

    public static AnalyticsSession getInstance() {
        return sInstance;
    }
}
