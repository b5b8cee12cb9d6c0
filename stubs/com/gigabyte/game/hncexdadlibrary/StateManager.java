// Stand-in for the host's StateManager (not to be had): each call logs one line.
package com.gigabyte.game.hncexdadlibrary;

import android.app.Activity;
import android.util.Log;

import org.json.JSONObject;

import java.util.Arrays;

public class StateManager {
    private static final String TAG = "StateManager";
    private static final StateManager INSTANCE = new StateManager();

    public static StateManager getInstance() {
        return INSTANCE;
    }

    private void report(String name, Object... args) {
        Log.d(TAG, name + Arrays.toString(args));
    }

    public void load(Activity activity, String sdk, String platform, String adType, String placementId, JSONObject adConfig) {
        report("load", activity, sdk, platform, adType, placementId, adConfig);
    }

    public void show(Activity activity, String sdk, String platform, String adType, String placementId, JSONObject adConfig) {
        report("show", activity, sdk, platform, adType, placementId, adConfig);
    }

    public void onClick(String adType, String placementId, JSONObject adConfig) {
        report("onClick", adType, placementId, adConfig);
    }

    public void onShow(String adType, String placementId, JSONObject adConfig) {
        report("onShow", adType, placementId, adConfig);
    }
}
