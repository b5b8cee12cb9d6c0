/*
 * Reward-video counterpart of the full-screen load callback. Once Entry.initSdk succeeds, it
 * creates a new MMAdRewardVideo for the slot, applies a fixed portrait config and starts a load.
 * The answer goes to RewardVideoLoadListener, which uses the show flag kept here to decide whether
 * to play the ad at once. Nothing here checks whether a load is already in flight, so every
 * success starts a new request.
 */
package com.hn.union.miad;

import android.app.Activity;

import com.gigabyte.game.hncexdadlibrary.StateManager;
import com.hn.union.ad.sdk.Ut;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.oct.ytr.xs.cl.CipherUtil;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;

class RewardVideoLoadCallback implements Entry.AdCallback {
    final RewardVideo video;
    final Activity activity;
    final String slotId;
    /**
     * True when the request came from show, so the loaded ad is played at once.
     */
    final boolean show;
    final IHNAdListener listener;

    RewardVideoLoadCallback(RewardVideo rewardVideo, Activity activity, String slotId, boolean show, IHNAdListener listener) {
        this.video = rewardVideo;
        this.activity = activity;
        this.slotId = slotId;
        this.show = show;
        this.listener = listener;
    }

    @Override
    public void onFail(String err) {
        Ut.logD(this.video.logInfo + CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}));
        if (this.listener != null) {
            this.listener.onAdFailed(new HNAdError(err));
        }
    }

    @Override
    public void onSuccess() {
        Ut.logD(this.video.logInfo + CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}));
        // A RewardVideo field, separate from Entry's private flag. It is cleared as each request
        // starts.
        this.video.sdkReady = false;
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        // Always portrait: 1080x1920 for both image and view, with rewardCount 5, whatever the
        // screen orientation.
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        adConfig.rewardCount = 5;
        adConfig.setRewardVideoActivity(this.activity);
        // The SDK object uses this request's slotId, while the reporting calls below use
        // video.placementId.
        this.video.videoAd = new MMAdRewardVideo(this.activity, this.slotId);
        // onCreate is called on the new object before load.
        this.video.videoAd.onCreate();
        Ut.vShow(this.video.activity, CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}), CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}), AdConstants.AdMode.REWARD.name(), this.video.placementId);
        Ut.wLoad(this.activity, CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}), CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}), HNAdType.REWARDVIDEO.getAdType(), this.video.placementId, this.video.adConfig);
        StateManager.getInstance().load(this.activity, CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}), CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}), HNAdType.REWARDVIDEO.getAdType(), this.video.placementId, this.video.adConfig);
        // Stays true until RewardVideoLoadListener answers.
        this.video.loaded = true;
        this.video.videoAd.load(adConfig, new RewardVideoLoadListener(this));
    }
}
