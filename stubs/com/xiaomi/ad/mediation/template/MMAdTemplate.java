// Stand-in for the ad SDK's template ad loader (the ad service can't be had): one ad a load.
package com.xiaomi.ad.mediation.template;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.Collections;
import java.util.List;

public class MMAdTemplate {
    public interface TemplateAdListener {
        void onTemplateAdLoadError(MMAdError error);

        void onTemplateAdLoaded(List<MMTemplateAd> ads);
    }

    private final String slotId;

    public MMAdTemplate(Context context, String slotId) {
        this.slotId = slotId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, TemplateAdListener listener) {
        MMAdError error = MMAdError.forSlot(slotId);
        if (error != null) {
            listener.onTemplateAdLoadError(error);
        } else {
            listener.onTemplateAdLoaded(Collections.singletonList(new MMTemplateAd(config.container)));
        }
    }
}
