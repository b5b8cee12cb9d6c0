/*
 * Base ad adapter for the IHNAd interface that records the arguments of each load or show call for
 * subclasses and logs them. Both load and show read an ad id from the config, build a log prefix
 * from the adapter's class name, that id, the placement and the activity's class name, and then
 * store their arguments in fields. show also stamps the current time into a static map shared by
 * every adapter instance. isReady always returns true, and of the other callbacks only
 * setVisibility and onDestroy do anything, which is logging.
 */
package com.hn.union.miad;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;

import com.hn.union.ad.sdk.Ut;
import com.hn.union.ad.sdk.platform.IHNAd;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.oct.ytr.xs.cl.CipherUtil;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * AD基类
 */
public class BaseAdAdapter implements IHNAd {
    protected static final String TAG = CipherUtil.Decoder.decode(new byte[]{}, new byte[]{});
    protected static final String KEY_SUFFIX = CipherUtil.Decoder.decode(new byte[]{}, new byte[]{});
    protected static final long TIMEOUT_MILLIS = 1000L;

    // adId + KEY_SUFFIX -> time of the last show call
    protected static ConcurrentHashMap<String, Long> lastShowTimes = new ConcurrentHashMap<>();
    protected Activity activity;
    protected String placementId;
    protected JSONObject adConfig;
    protected String adId;

    protected IHNAdListener listener;
    protected IHNAd self = this;
    public ViewGroup container;


    /**
     * Stays empty until load, show or refreshLogInfo fills it, so anything logged before then has
     * no prefix.
     */
    protected String logInfo = "";

    private String logFormat = CipherUtil.Decoder.decode(new byte[]{},
            new byte[]{});

    /**
     * This class never sets these flags, so they stay false unless a subclass changes them;
     * volatile lets other threads see such changes.
     */
    protected volatile boolean loaded = false;
    protected volatile boolean shown = false;

    protected boolean isLoaded() {
        return loaded;
    }

    protected boolean isShown() {
        return shown;
    }

    protected void refreshLogInfo() {
        // With no activity stored yet, the old prefix is kept unchanged.
        if (activity != null)
            logInfo = String.format(logFormat, getClass().getSimpleName(), adId, placementId, activity.getClass().getSimpleName());
    }

    @Override
    public void load(Activity activity, ViewGroup container, String placementId, JSONObject adConfig, IHNAdListener listener) {
        // A null adConfig throws here, before any field is set.
        adId = adConfig.optString(CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}), CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}));
        // This uses the activity parameter, not the field, so a null activity throws before the
        // fields below are assigned.
        logInfo = String.format(logFormat, getClass().getSimpleName(), adId, placementId, activity.getClass().getSimpleName());
        Ut.logD(logInfo + CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}));
        Ut.logD(logInfo + CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}) + adConfig);
        this.activity = activity;
        this.placementId = placementId;
        this.container = container;
        this.listener = listener;
        this.adConfig = adConfig;
    }

    @Override
    public void show(Activity activity, ViewGroup container, String placementId, JSONObject adConfig, IHNAdListener listener) {
        adId = adConfig.optString(CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}), CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}));
        logInfo = String.format(logFormat, getClass().getSimpleName(), adId, placementId, activity.getClass().getSimpleName());
        Ut.logD(logInfo + CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}));
        Ut.logD(logInfo + CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}) + adConfig);
        this.activity = activity;
        this.placementId = placementId;
        this.container = container;
        this.listener = listener;
        this.adConfig = adConfig;
        // For example, showing id "a" at time t stores t under "a" plus the suffix and replaces
        // any earlier time for that key, whichever instance made it.
        lastShowTimes.put(adId + KEY_SUFFIX, System.currentTimeMillis());
    }

    @Override
    public boolean isReady() {
        // This does not check loaded.
        return true;
    }

    @Override
    public void setVisibility(boolean visible) {
        Ut.logD(logInfo + CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}) + visible);
        // The line above logs with the old prefix, and then the prefix is rebuilt from the stored
        // fields.
        refreshLogInfo();
    }

    @Override
    public void onSaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
    }

    @Override
    public void onDestroy(Activity activity) {
        Ut.logD(logInfo + CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onRestart(Activity activity) {
    }

    @Override
    public void onStop(Activity activity) {
    }

    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
    }

    @Override
    public void entryAdScenario(String adScenario) {
    }
}
