/*
 * Carries one load, or one load-and-show, request for a FullVideo through SDK init. Once init
 * succeeds, it creates a new MMAdFullScreenInterstitial, configures it for the screen orientation
 * and starts a load whose result goes to FullVideoLoadListener. That listener reads its whole
 * context from this object: the FullVideo, activity, host listener, showNow and slot ID.
 * FullVideo.loaded is true from the start of the request until the listener answers.
 */
package com.hn.union.miad;

import static com.oct.ytr.xs.cl.CipherUtil.Decoder.decode;

import android.app.Activity;

import com.gigabyte.game.hncexdadlibrary.StateManager;
import com.hn.union.ad.sdk.Ut;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;

class FullVideoLoadCallback implements Entry.AdCallback {
    final FullVideo fullVideo;
    final Activity activity;
    final IHNAdListener listener;
    /**
     * True when the request came from show, so the listener shows the ad as soon as it loads.
     */
    final boolean showNow;
    final String slotId;

    FullVideoLoadCallback(FullVideo fullVideo, Activity activity, IHNAdListener listener, boolean showNow, String slotId) {
        this.fullVideo = fullVideo;
        this.activity = activity;
        this.listener = listener;
        this.showNow = showNow;
        this.slotId = slotId;
    }

    @Override
    public void onFail(String e) {
        Ut.logD(fullVideo.logInfo + decode(new byte[]{}, new byte[]{}));
        if (listener != null)
            listener.onAdFailed(new HNAdError(e));
    }

    @Override
    public void onSuccess() {
        Ut.logD(fullVideo.logInfo + decode(new byte[]{}, new byte[]{}));
        // When isLoaded returns true, no second loader is created and the host listener hears
        // nothing from this callback.
        if (fullVideo.isLoaded()) {
            Ut.logD(fullVideo.logInfo + decode(new byte[]{}, new byte[]{}));
            return;
        }

        fullVideo.needsLoad = false;
        // Each request creates a new loader that replaces the FullVideo's earlier one. onCreate is
        // called before load.
        fullVideo.interstitialLoader = new MMAdFullScreenInterstitial(fullVideo.activity, fullVideo.placementId);
        fullVideo.interstitialLoader.onCreate();

        MMAdConfig config = new MMAdConfig();
        config.supportDeeplink = true;
        // Landscape asks for 1920x1080 images in a 450x300 view with horizontal video. Portrait
        // swaps each pair, giving 1080x1920 and 300x450, with vertical video.
        if (Ut.isScreenOriatationLandscape(fullVideo.activity)) {
            config.imageWidth = 1920;
            config.imageHeight = 1080;
            config.viewWidth = 450;
            config.viewHeight = 300;
            config.videoOrientation = MMAdConfig.Orientation.ORIENTATION_HORIZONTAL;
        } else {
            config.imageHeight = 1920;
            config.imageWidth = 1080;
            config.viewWidth = 300;
            config.viewHeight = 450;
            config.videoOrientation = MMAdConfig.Orientation.ORIENTATION_VERTICAL;
        }

        config.setInsertActivity(fullVideo.activity);

        Ut.vShow(fullVideo.activity, decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}), AdConstants.AdMode.INTERSTITIAL.name(), fullVideo.placementId);
        Ut.wLoad(activity, decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}), HNAdType.FULLVIDEO.getAdType(), fullVideo.placementId, fullVideo.adConfig);
        StateManager.getInstance().load(activity, decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}), HNAdType.FULLVIDEO.getAdType(), fullVideo.placementId, fullVideo.adConfig);
        Ut.logD(fullVideo.logInfo + decode(new byte[]{}, new byte[]{}));
        // Set just before the request starts. FullVideoLoadListener sets it back to false on
        // either outcome.
        fullVideo.loaded = true;
        // The listener keeps this callback, so showNow, slotId and the host listener reach the
        // load result.
        fullVideo.interstitialLoader.load(config, new FullVideoLoadListener(this));
    }
}
