/*
 * Receives the interstitial load result for one FullVideoLoadCallback and updates that callback's
 * FullVideo. Both outcomes clear loaded. A non-null ad is stored in loadedAd with adReady set, and
 * is passed to showInter when the request came from show. A load error records the current time in
 * BaseAdAdapter.lastShowTimes and fails the host listener with the SDK's error code.
 */
package com.hn.union.miad;

import static com.oct.ytr.xs.cl.CipherUtil.Decoder.decode;

import com.hn.union.ad.sdk.Ut;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

class FullVideoLoadListener implements MMAdFullScreenInterstitial.FullScreenInterstitialAdListener {
    final FullVideoLoadCallback loadCallback;

    FullVideoLoadListener(FullVideoLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) // 广告加载失败
    {
        // The key is adId joined with a fixed suffix, and the value is the failure time in
        // milliseconds.
        BaseAdAdapter.lastShowTimes.put(loadCallback.fullVideo.adId + decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        loadCallback.fullVideo.loaded = false;
        loadCallback.fullVideo.adReady = false;
        Ut.logD(loadCallback.fullVideo.logInfo + decode(new byte[]{}, new byte[]{}) + mmAdError.toString());
        Ut.wOnFail(HNAdType.FULLVIDEO.getAdType(), loadCallback.fullVideo.placementId, loadCallback.fullVideo.adConfig);

        if (loadCallback.listener != null)
            loadCallback.listener.onAdFailed(new HNAdError(mmAdError.errorCode, mmAdError.toString()));
    }

    @Override
    public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) // 广告加载成功就绪
    {
        // Cleared first on every answer, so a new request can start even when the result is null.
        loadCallback.fullVideo.loaded = false;

        if (ad != null) {
            // onAdReady runs before adReady and loadedAd are set here.
            if (loadCallback.listener != null) {
                loadCallback.listener.onAdReady();
            }
            loadCallback.fullVideo.adReady = true;
            Ut.logD(loadCallback.fullVideo.logInfo + decode(new byte[]{}, new byte[]{}) + loadCallback.showNow);
            loadCallback.fullVideo.loadedAd = ad;

            // The ad is shown at once with the activity, slot ID and listener of the original
            // request.
            if (loadCallback.showNow)
                loadCallback.fullVideo.showInter(loadCallback.activity, loadCallback.slotId, loadCallback.listener);
        } else {
            // A null ad counts as a failure. adReady is false and loaded is already cleared, so
            // the next load tries again.
            loadCallback.fullVideo.adReady = false;
            Ut.logD(loadCallback.fullVideo.logInfo + decode(new byte[]{}, new byte[]{}));
            if (loadCallback.listener != null) {
                loadCallback.listener.onAdFailed(new HNAdError(decode(new byte[]{}, new byte[]{})));
            }
        }
    }
}
