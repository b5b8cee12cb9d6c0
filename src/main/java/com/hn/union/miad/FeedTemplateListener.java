/*
 * Takes the result of the template load started by FeedLoadCallback and writes it back into the
 * shared Feed through callback.feed. A load error clears loaded and adReady, reports the failure,
 * stamps the time in lastShowTimes and notifies the listener. An empty result is also a failure,
 * but it only clears loaded. On success the first ad becomes the Feed's templateAd, and the
 * listener gets onAdReady.
 */
package com.hn.union.miad;

import com.hn.union.ad.sdk.Ut;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.oct.ytr.xs.cl.CipherUtil;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.List;

class FeedTemplateListener implements MMAdTemplate.TemplateAdListener {
    final FeedLoadCallback callback;

    FeedTemplateListener(FeedLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onTemplateAdLoadError(MMAdError error) {
        callback.feed.loaded = false;
        callback.feed.adReady = false;
        Ut.wOnFail(HNAdType.FEED.getAdType(), callback.feed.placementId, callback.feed.adConfig);
        // The current time is stored in the shared BaseAdAdapter.lastShowTimes map under a key
        // built from feed.adId.
        BaseAdAdapter.lastShowTimes.put(callback.feed.adId + CipherUtil.Decoder.decrypt(new byte[] {}, new byte[] {}), System.currentTimeMillis());
        Ut.logD(callback.feed.logInfo + CipherUtil.Decoder.decrypt(new byte[] {}, new byte[] {}) + error.toString());
        if (callback.listener != null) {
            callback.listener.onAdFailed(new HNAdError(error.errorCode, error.toString()));
        }
    }

    @Override
    public void onTemplateAdLoaded(List<MMTemplateAd> ads) {
        // A null or empty list counts as a failure, but unlike onTemplateAdLoadError it leaves
        // adReady, wOnFail and lastShowTimes untouched.
        if (ads == null || ads.size() <= 0) {
            callback.feed.loaded = false;
            Ut.logD(callback.feed.logInfo + CipherUtil.Decoder.decrypt(new byte[] {}, new byte[] {}));
            if (callback.listener != null) {
                callback.listener.onAdFailed(new HNAdError(CipherUtil.Decoder.decrypt(new byte[] {}, new byte[] {})));
            }
            return;
        }
        callback.feed.adReady = true;
        // Only the first ad is kept; any further entries in the list are dropped.
        callback.feed.templateAd = ads.get(0);
        Ut.logD(callback.feed.logInfo + CipherUtil.Decoder.decrypt(new byte[] {}, new byte[] {}) + callback.showWhenReady);
        callback.feed.loaded = false;
        if (callback.listener != null) {
            callback.listener.onAdReady();
        }
        // Showing comes after onAdReady, so the listener hears that the ad is ready before it is
        // shown.
        if (callback.showWhenReady) {
            callback.feed.showFeedAd(callback.activity, callback.slotId, callback.listener);
        }
    }
}
