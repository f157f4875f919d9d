// Stand-in for the analytics tracker, which is not rebuilt: it sends nothing, it logs each session.
package com.google.android.apps.analytics;

import android.content.Context;
import android.util.Log;

public class GoogleAnalyticsTracker {
    private static final GoogleAnalyticsTracker INSTANCE = new GoogleAnalyticsTracker();

    public static GoogleAnalyticsTracker getInstance() {
        return INSTANCE;
    }

    public void startNewSession(String accountId, int dispatchPeriod, Context context) {
        // Only logs, while the real tracker dispatches queued hits every dispatchPeriod seconds.
        Log.i("GoogleAnalyticsTracker", "start " + accountId + " " + dispatchPeriod);
    }

    public void stopSession() {
        Log.i("GoogleAnalyticsTracker", "stop");
    }
}
