// Stand-in for the host ad SDK's adapter interface (the host can't be had): the host calls each adapter through it.
package com.hn.union.ad.sdk.platform;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;

import org.json.JSONObject;

public interface IHNAd {
    void load(Activity activity, ViewGroup container, String placementId, JSONObject adConfig, IHNAdListener listener);

    void show(Activity activity, ViewGroup container, String placementId, JSONObject adConfig, IHNAdListener listener);

    boolean isReady();

    void setVisibility(boolean visible);

    void onSaveInstanceState(Activity activity, Bundle outState);

    void onConfigurationChanged(Activity activity, Configuration newConfig);

    void onDestroy(Activity activity);

    void onPause(Activity activity);

    void onResume(Activity activity);

    void onRestart(Activity activity);

    void onStop(Activity activity);

    void onStart(Activity activity);

    void onNewIntent(Activity activity, Intent intent);

    void entryAdScenario(String adScenario);
}
