// Stand-in for the host ad SDK's listener (the host can't be had): the host hands one in with each call.
package com.hn.union.ad.sdk.platform;

public interface IHNAdListener {
    void onAdReady();

    void onAdShow();

    void onAdClick();

    void onAdDismissed();

    void onAdReward();

    void onAdFailed(HNAdError error);
}
