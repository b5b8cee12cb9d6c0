// Stand-in for the host ad SDK's Ut (the host can't be had): logs and reports go to android.util.Log.
package com.hn.union.ad.sdk;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.Log;

import org.json.JSONObject;

import java.util.Arrays;

public class Ut {
    private static final String TAG = "Ut";

    public static void logD(String message) {
        Log.d(TAG, message);
    }

    public static void logE(String message) {
        Log.e(TAG, message);
    }

    private static void report(String name, Object... args) {
        Log.d(TAG, name + Arrays.toString(args));
    }

    public static boolean isScreenOriatationLandscape(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static void wLoad(Activity activity, String sdk, String platform, String adType, String placementId, JSONObject adConfig) {
        report("wLoad", activity, sdk, platform, adType, placementId, adConfig);
    }

    public static void wShow(Activity activity, String sdk, String platform, String adType, String placementId, JSONObject adConfig) {
        report("wShow", activity, sdk, platform, adType, placementId, adConfig);
    }

    public static void wOnShow(String adType, String placementId, JSONObject adConfig) {
        report("wOnShow", adType, placementId, adConfig);
    }

    public static void wOnClick(String adType, String placementId, JSONObject adConfig) {
        report("wOnClick", adType, placementId, adConfig);
    }

    public static void wOnClose(String adType, String placementId, JSONObject adConfig) {
        report("wOnClose", adType, placementId, adConfig);
    }

    public static void wOnComplete(String adType, String placementId, JSONObject adConfig) {
        report("wOnComplete", adType, placementId, adConfig);
    }

    public static void wOnFail(String adType, String placementId, JSONObject adConfig) {
        report("wOnFail", adType, placementId, adConfig);
    }

    public static void vShow(Activity activity, String sdk, String platform, String adMode, String placementId) {
        report("vShow", activity, sdk, platform, adMode, placementId);
    }

    public static void vOnShow(String placementId) {
        report("vOnShow", placementId);
    }

    public static void vOnClick(String placementId) {
        report("vOnClick", placementId);
    }

    public static void vOnClose(String placementId) {
        report("vOnClose", placementId);
    }

    public static void vOnFail(String placementId) {
        report("vOnFail", placementId);
    }

    public static void vOnReady(String placementId) {
        report("vOnReady", placementId);
    }
}
