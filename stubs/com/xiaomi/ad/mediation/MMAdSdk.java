// Stand-in for the ad SDK's initialisation (the ad SDK can't be had): ready once it has a context.
package com.xiaomi.ad.mediation;

import android.content.Context;

public class MMAdSdk {
    public interface InitListener {
        void onSuccess();

        void onFailed(MMAdError error);
    }

    public static void init(Context context, InitListener listener) {
        if (context == null) {
            listener.onFailed(new MMAdError(MMAdError.ERROR_NO_ACTIVITY, "no context"));
        } else {
            listener.onSuccess();
        }
    }
}
