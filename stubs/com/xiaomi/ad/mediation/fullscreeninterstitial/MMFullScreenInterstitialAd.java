// Stand-in for the ad SDK's interstitial (the ad service can't be had): an orange view over the activity's content.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;

import com.xiaomi.ad.mediation.AdView;
import com.xiaomi.ad.mediation.MMAdError;

public class MMFullScreenInterstitialAd {
    public interface FullScreenInterstitialAdInteractionListener {
        void onAdClicked(MMFullScreenInterstitialAd ad);

        void onAdClosed(MMFullScreenInterstitialAd ad);

        void onAdRenderFail(MMFullScreenInterstitialAd ad, int code, String message);

        void onAdShown(MMFullScreenInterstitialAd ad);

        void onAdVideoComplete(MMFullScreenInterstitialAd ad);

        void onAdVideoSkipped(MMFullScreenInterstitialAd ad);
    }

    private FullScreenInterstitialAdInteractionListener listener;

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            listener.onAdRenderFail(this, MMAdError.ERROR_NO_ACTIVITY, "activity is gone");
            return;
        }
        AdView.play(activity.findViewById(android.R.id.content), 0xFFFF8800, () -> listener.onAdClicked(this), () -> {
            listener.onAdVideoComplete(this);
            listener.onAdClosed(this);
        });
        listener.onAdShown(this);
    }
}
