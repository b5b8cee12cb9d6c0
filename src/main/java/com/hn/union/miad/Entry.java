/*
 * Initialises the mediation SDK and hands the outcome to an AdCallback. Every load callback in
 * this package starts its ad request from initSdk's success. notifyEnabled and ydEnabled are
 * public switches read by the adapters.
 */
package com.hn.union.miad;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdSdk;

/**
 * 广告SDK入口
 */
public class Entry {
    public static boolean notifyEnabled = true;
    public static boolean ydEnabled = true;

    /**
     * Set only after a successful init. It is volatile, so a later call on another thread sees it
     * and skips init.
     */
    private static volatile boolean sdkReady = false;

    public interface AdCallback {
        void onSuccess();

        void onFail(String message);
    }

    public static void initSdk(Activity activity, final AdCallback callback) {
        // Once the SDK is ready, onSuccess runs synchronously, before initSdk returns, so callers
        // must cope with that.
        if (sdkReady) {
            callback.onSuccess();
            return;
        }
        MMAdSdk.init(activity, new MMAdSdk.InitListener() {
            @Override
            public void onSuccess() {
                sdkReady = true;
                callback.onSuccess();
            }

            @Override
            public void onFailed(MMAdError error) {
                callback.onFail(error.errorMessage);
            }
        });
    }
}
