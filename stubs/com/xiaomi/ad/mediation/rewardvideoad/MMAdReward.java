// Stand-in for the ad SDK's reward (the ad service can't be had).
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
