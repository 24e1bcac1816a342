/* Stand-in for Firebase Analytics (not served; no network): each event and user property is written to the log. */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    public static final class Event {
        public static final String JOIN_GROUP = "join_group";
        public static final String SELECT_CONTENT = "select_content";
        public static final String GENERATE_LEAD = "generate_lead";
    }

    public static final class Param {
        public static final String CONTENT_TYPE = "content_type";
        public static final String GROUP_ID = "group_id";
        public static final String ITEM_CATEGORY = "item_category";
        public static final String ITEM_ID = "item_id";
    }

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.i(TAG, "event " + name + " " + params);
    }

    /**
     * Firebase Analytics has no logEvent that takes a String value; its events carry their
     * parameters only in a Bundle.
     */
    public void logEvent(String name, String value) {
        Log.i(TAG, "event " + name + " " + value);
    }

    public void setUserProperty(String name, String value) {
        Log.i(TAG, "user property " + name + "=" + value);
    }
}
