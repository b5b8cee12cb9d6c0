/*
 * Handles the reward-video load result for one RewardVideoLoadCallback. Both outcomes clear
 * loaded. A non-null ad is stored in loadedAd with adLoaded set, reported ready and played at once
 * when the callback's show flag is set. An error records the failure time in
 * BaseAdAdapter.lastShowTimes and fails the host listener with a message that includes the SDK
 * error text.
 */
package com.hn.union.miad;

import com.hn.union.ad.sdk.Ut;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.oct.ytr.xs.cl.CipherUtil;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

class RewardVideoLoadListener implements MMAdRewardVideo.RewardVideoAdListener {
    final RewardVideoLoadCallback callback;

    RewardVideoLoadListener(RewardVideoLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRewardVideoAdLoadError(MMAdError error) {
        // The key is adId joined with a fixed suffix, and the value is the current time in
        // milliseconds.
        BaseAdAdapter.lastShowTimes.put(this.callback.video.adId + CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        this.callback.video.loaded = false;
        // Both flags drop, so after an error the adapter is neither loading nor holding an ad.
        this.callback.video.adLoaded = false;
        Ut.logD(this.callback.video.logInfo + CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}) + error.toString());
        Ut.vOnFail(this.callback.video.placementId);
        Ut.wOnFail(HNAdType.REWARDVIDEO.getAdType(), this.callback.video.placementId, this.callback.video.adConfig);
        if (this.callback.listener != null) {
            this.callback.listener.onAdFailed(new HNAdError(CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}) + error.toString()));
        }
    }

    @Override
    public void onRewardVideoAdLoaded(MMRewardVideoAd videoAd) {
        this.callback.video.loaded = false;
        Ut.logD(this.callback.video.logInfo + CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}) + this.callback.show);
        // Called before the null check, so it runs even for a null result.
        Ut.vOnReady(this.callback.video.placementId);
        if (videoAd != null) {
            this.callback.video.adLoaded = true;
            this.callback.video.loadedAd = videoAd;
            // adLoaded and loadedAd are already set when onAdReady runs, unlike in the full-screen
            // listener.
            if (this.callback.listener != null) {
                this.callback.listener.onAdReady();
            }
            // Plays the ad with the original request's activity, slot ID and listener.
            if (this.callback.show) {
                this.callback.video.showVideo(this.callback.activity, this.callback.slotId, this.callback.listener);
            }
        } else {
            // A null ad is treated as a failed load.
            this.callback.video.adLoaded = false;
            if (this.callback.listener != null) {
                this.callback.listener.onAdFailed(new HNAdError(CipherUtil.Decoder.decode(new byte[]{}, new byte[]{})));
            }
        }
    }
}
