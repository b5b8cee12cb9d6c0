/*
 * Sets up and starts a template feed ad load for one slot once the entry's setup call reports
 * back, and hands the load result to a FeedTemplateListener. A failure is passed straight to the
 * optional listener as an HNAdError. On success it stops if the Feed already reports a load.
 * Otherwise it marks the Feed as loading, builds a 1080x1920 config and a new MMAdTemplate, and
 * destroys any earlier templateAd. It then reports the load through Ut.wLoad and calls load.
 */
package com.hn.union.miad;

import android.app.Activity;

import com.hn.union.ad.sdk.Ut;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.oct.ytr.xs.cl.CipherUtil;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

class FeedLoadCallback implements Entry.AdCallback {
    final Activity activity;
    final Feed feed;
    final IHNAdListener listener;
    /**
     * When true, FeedTemplateListener shows the ad through feed.showFeedAd as soon as one arrives.
     */
    final boolean showWhenReady;
    final String slotId;

    FeedLoadCallback(Feed feed, String slotId, Activity activity, boolean showWhenReady, IHNAdListener listener) {
        this.feed = feed;
        this.slotId = slotId;
        this.activity = activity;
        this.showWhenReady = showWhenReady;
        this.listener = listener;
    }

    @Override
    public void onFail(String message) {
        Ut.logD(this.feed.logInfo + CipherUtil.Decoder.decrypt(new byte[] {}, new byte[] {}));
        // The listener is optional; with null, a failure is only logged.
        if (this.listener != null) {
            this.listener.onAdFailed(new HNAdError(message));
        }
    }

    @Override
    public void onSuccess() {
        Ut.logD(this.feed.logInfo + CipherUtil.Decoder.decrypt(new byte[] {}, new byte[] {}));
        // Returning here keeps a repeated success callback from creating a second template while
        // the Feed already reports a load.
        if (this.feed.isLoaded()) {
            Ut.logD(this.feed.logInfo + CipherUtil.Decoder.decrypt(new byte[] {}, new byte[] {}));
            return;
        }
        this.feed.enabled = false;
        Ut.logD(this.feed.logInfo + CipherUtil.Decoder.decrypt(new byte[] {}, new byte[] {}));
        MMAdConfig templateConfig = new MMAdConfig();
        templateConfig.imageHeight = 1920;
        templateConfig.imageWidth = 1080;
        templateConfig.setTemplateContainer(this.feed.createTemplateContainer());
        Ut.logD(this.feed.logInfo + CipherUtil.Decoder.decrypt(new byte[] {}, new byte[] {}) + this.slotId);
        this.feed.adTemplate = new MMAdTemplate(this.activity, this.slotId);
        this.feed.adTemplate.onCreate();
        // Set before load is called; FeedTemplateListener clears it on every outcome.
        this.feed.loaded = true;
        Ut.logD(this.feed.logInfo + CipherUtil.Decoder.decrypt(new byte[] {}, new byte[] {}));
        // Release the previously loaded ad before requesting a new one
        MMTemplateAd previousAd = this.feed.templateAd;
        if (previousAd != null) {
            previousAd.destroy();
        }
        Ut.wLoad(this.activity, CipherUtil.Decoder.decrypt(new byte[] {}, new byte[] {}), CipherUtil.Decoder.decrypt(new byte[] {}, new byte[] {}), HNAdType.FEED.getAdType(), this.feed.placementId, this.feed.adConfig);
        // The listener keeps this callback, so it reaches the same Feed, slot, activity and
        // listener.
        this.feed.adTemplate.load(templateConfig, new FeedTemplateListener(this));
    }
}
