// Stand-in for the host ad SDK's ad types (the host can't be had).
package com.hn.union.ad.sdk.api;

public enum HNAdType {
    SPLASH, FULLVIDEO, REWARDVIDEO, FEED;

    public String getAdType() {
        return name();
    }
}
