// Stand-in for the ad SDK's splash ad (the ad service can't be had): a blue view in the splash container.
package com.xiaomi.ad.mediation.splashad;

import android.content.Context;
import android.graphics.Color;

import com.xiaomi.ad.mediation.AdView;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdSplash {
    public interface SplashAdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdSkip();

        void onAdDismissed();

        void onError(MMAdError error);
    }

    private final String slotId;

    public MMAdSplash(Context context, String slotId) {
        this.slotId = slotId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, SplashAdInteractionListener listener) {
        MMAdError error = MMAdError.forSlot(slotId);
        if (error == null && config.container == null) {
            error = new MMAdError(MMAdError.ERROR_NO_CONTAINER, "no splash container");
        }
        if (error != null) {
            listener.onError(error);
            return;
        }
        AdView.play(config.container, Color.BLUE, listener::onAdClicked, listener::onAdDismissed);
        listener.onAdShow();
    }
}
