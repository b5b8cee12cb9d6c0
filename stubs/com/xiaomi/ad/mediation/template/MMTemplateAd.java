// Stand-in for the ad SDK's template ad (the ad service can't be had): a purple strip in the template container until destroy().
package com.xiaomi.ad.mediation.template;

import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.AdView;
import com.xiaomi.ad.mediation.MMAdError;

public class MMTemplateAd {
    public interface TemplateAdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onError(MMAdError error);
    }

    private static final int HEIGHT = 150;

    private final ViewGroup container;
    private View view;

    MMTemplateAd(ViewGroup container) {
        this.container = container;
    }

    public void showAd(TemplateAdInteractionListener listener) {
        if (container == null) {
            listener.onError(new MMAdError(MMAdError.ERROR_NO_CONTAINER, "no template container"));
            return;
        }
        view = AdView.add(container, 0xFF8800CC, HEIGHT, listener::onAdClicked);
        listener.onAdShow();
    }

    public void destroy() {
        if (view != null) {
            container.removeView(view);
        }
    }
}
