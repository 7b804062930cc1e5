/*
 * Stand-in for the analytics agent that the app reports its click events to. It records each
 * event in the log; the app calls only trackEvent.
 */
package com.stats.event;

import android.content.Context;
import android.util.Log;

public class EventTracker {
    private static final String TAG = "EventTracker";

    public static void trackEvent(Context context, String event, String label) {
        Log.i(TAG, event + ": " + label);
    }
}
