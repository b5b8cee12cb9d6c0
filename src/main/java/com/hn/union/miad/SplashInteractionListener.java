/*
 * Forwards the splash ad's interaction events for one load to the Ut reporting helpers, then to
 * the host listener. Every value it needs comes through loadCallback: the adapter for placement
 * id, ad config and log prefix, plus the activity, container and listener given to show. Dismiss,
 * skip and error each clear the container before telling the host, and skip is reported to the
 * host as a dismissal. Only show and click events also go to StateManager. SDK errors become an
 * HNAdError carrying the SDK error code and text.
 */
package com.hn.union.miad;

import com.gigabyte.game.hncexdadlibrary.StateManager;
import com.hn.union.ad.sdk.Ut;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.oct.ytr.xs.cl.CipherUtil;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

class SplashInteractionListener implements MMAdSplash.SplashAdInteractionListener {

    /**
     * Created fresh for each load in SplashLoadCallback.onSuccess, so events always refer to that
     * load's activity, container and listener.
     */
    final SplashLoadCallback loadCallback;

    SplashInteractionListener(SplashLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdDismissed() {
        Ut.logD(loadCallback.splash.logInfo + CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}));

        // A close is reported twice: once by placement id alone, and once with the ad type and ad
        // config.
        Ut.vOnClose(loadCallback.splash.splashPlacementId);

        Ut.wOnClose(HNAdType.SPLASH.getAdType(), loadCallback.splash.splashPlacementId, loadCallback.splash.adConfig);

        // If the caller is not on the UI thread, the removal is posted there and may run after the
        // host callback below.
        loadCallback.splash.clearContainer(loadCallback.activity, loadCallback.container);
        if (loadCallback.listener != null)
            loadCallback.listener.onAdDismissed();
    }

    @Override
    public void onAdClicked() {
        Ut.logD(loadCallback.splash.logInfo + CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}));
        Ut.vOnClick(loadCallback.splash.splashPlacementId);
        Ut.wOnClick(HNAdType.SPLASH.getAdType(), loadCallback.splash.splashPlacementId, loadCallback.splash.adConfig);
        // Only click and show reach StateManager; close and fail do not.
        StateManager.getInstance().onClick(HNAdType.SPLASH.getAdType(), loadCallback.splash.splashPlacementId, loadCallback.splash.adConfig);
        if (loadCallback.listener != null)
            loadCallback.listener.onAdClick();
    }

    @Override
    public void onAdSkip() {
        Ut.logD(loadCallback.splash.logInfo + CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}));
        Ut.vOnClose(loadCallback.splash.splashPlacementId);
        Ut.wOnClose(HNAdType.SPLASH.getAdType(), loadCallback.splash.splashPlacementId, loadCallback.splash.adConfig);

        loadCallback.splash.clearContainer(loadCallback.activity, loadCallback.container);
        // The host has no skip callback, so a skip looks the same to it as a normal dismissal.
        if (loadCallback.listener != null)
            loadCallback.listener.onAdDismissed();
    }

    @Override
    public void onAdShow() {
        Ut.logD(loadCallback.splash.logInfo + CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}));
        Ut.vOnShow(loadCallback.splash.splashPlacementId);
        Ut.wOnShow(HNAdType.SPLASH.getAdType(), loadCallback.splash.splashPlacementId, loadCallback.splash.adConfig);
        StateManager.getInstance().onShow(HNAdType.SPLASH.getAdType(), loadCallback.splash.splashPlacementId, loadCallback.splash.adConfig);
        if (loadCallback.listener != null)
            loadCallback.listener.onAdShow();
    }

    @Override
    public void onError(MMAdError error) {
        Ut.logD(loadCallback.splash.logInfo + CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}) + error);

        // Failures only get the typed report; unlike show, click and close there is no
        // placement-only report here.
        Ut.wOnFail(HNAdType.SPLASH.getAdType(), loadCallback.splash.splashPlacementId, loadCallback.splash.adConfig);

        loadCallback.splash.clearContainer(loadCallback.activity, loadCallback.container);
        // The host error keeps the SDK's numeric error code and uses the error's text as its
        // message.
        if (loadCallback.listener != null)
            loadCallback.listener.onAdFailed(new HNAdError(error.errorCode, error.toString()));
    }
}
