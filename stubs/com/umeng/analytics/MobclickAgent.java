/*
 * Stand-in for Umeng's analytics SDK (its packages are not served at the versions tried): it logs what
 * it is given under the tag "Umeng".
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    public static void onResume(Context context) {
        Log.i("Umeng", "onResume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.i("Umeng", "onPause " + context.getClass().getSimpleName());
    }

    public static void onPageStart(String page) {
        Log.i("Umeng", "onPageStart " + page);
    }

    public static void onPageEnd(String page) {
        Log.i("Umeng", "onPageEnd " + page);
    }

    public static void onEvent(Context context, String eventId) {
        Log.i("Umeng", "onEvent " + eventId);
    }
}
