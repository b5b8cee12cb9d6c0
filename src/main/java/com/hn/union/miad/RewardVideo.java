package com.hn.union.miad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Toast;

import com.gigabyte.game.hncexdadlibrary.StateManager;
import com.hn.union.ad.sdk.Ut;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.oct.ytr.xs.cl.CipherUtil;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import org.json.JSONObject;

public class RewardVideo extends BaseAdAdapter {

    boolean adLoaded = false;//是否已加载
    boolean sdkReady = true;
    MMAdRewardVideo videoAd;
    MMRewardVideoAd loadedAd;

    private boolean toastOnError;

    private int delaySeconds;

    private static int showCount = 0;

    private static long lastLoadTime;

    private long timeoutMillis = 20000L;

    @Override
    public boolean isReady() {
        return true;
    }


    /**
     * 解析广告配置
     */
    private void parseConfig(JSONObject json) {
        if (json == null) {
            Ut.logE(CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        toastOnError = json.optBoolean(CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}), false);
        delaySeconds = json.optInt(CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}), 0);
        showCount = json.optInt(CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    /**
     * 加载
     */
    @Override
    public void load(final Activity activity,
                     final ViewGroup adContainer,
                     final String slotId,
                     JSONObject json,
                     final IHNAdListener listener) {
        super.load(activity, adContainer, slotId, json, listener);
        StateManager.getInstance().load(activity, CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}), CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}), HNAdType.REWARDVIDEO.getAdType(), placementId, adConfig);

        if (adLoaded) {
            Ut.logD(logInfo + CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}));
            if (listener != null) {
                listener.onAdReady();
            }
            return;
        }
        parseConfig(json);
        loadVideo(activity, slotId, false, listener);
        if (lastShowTimes.get(this.adId + CipherUtil.Decoder.decode(new byte[]{}, new byte[]{})) != null) {
            if (lastShowTimes.get(this.adId + CipherUtil.Decoder.decode(new byte[]{}, new byte[]{})) != null) {
                long timeDiff = Math.abs(System.currentTimeMillis() - lastShowTimes.get(this.adId + CipherUtil.Decoder.decode(new byte[]{}, new byte[]{})));
                long timeDiff1 = Math.abs(System.currentTimeMillis() - lastShowTimes.get(this.adId + CipherUtil.Decoder.decode(new byte[]{}, new byte[]{})));
                Ut.logD(logInfo + CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}) + timeDiff + CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}) + timeDiff1);
                if (timeDiff < TIMEOUT_MILLIS && timeDiff1 < TIMEOUT_MILLIS) {
                    Ut.logD(logInfo + CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}));
                    loadVideo(activity, slotId, true, listener);
                }
            }

        }
    }


    public void loadVideo(final Activity activity,
                          final String slotId,
                          final boolean show,
                          final IHNAdListener listener) {
        long dt = Math.abs(System.currentTimeMillis() - lastLoadTime) / 1000;
        if (dt < 3) {
            Ut.logD(logInfo + CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        lastLoadTime = System.currentTimeMillis();
        //SDK初始化
        Entry.initSdk(activity, new RewardVideoLoadCallback(this, activity, slotId, show, listener));
    }

    /**
     * 显示
     */
    @Override
    public void show(final Activity activity,
                     final ViewGroup adContainer,
                     final String slotId,
                     JSONObject json,
                     final IHNAdListener listener) {
        super.show(activity, adContainer, slotId, json, listener);
        StateManager.getInstance().show(activity, CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}), CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}), HNAdType.REWARDVIDEO.getAdType(), placementId, adConfig);
        parseConfig(json);
        showVideo(activity, slotId, listener);
    }


    public void showVideo(final Activity activity,
                          final String slotId,
                          final IHNAdListener listener) {
        if (loadedAd != null && adLoaded) {
            loadedAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {

                @Override
                public void onAdClicked(MMRewardVideoAd ad) {
                    shown = false;
                    Ut.logD(logInfo + CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}));
                    Ut.vOnClick(slotId);
                    Ut.wOnClick(HNAdType.REWARDVIDEO.getAdType(), placementId, adConfig);
                    StateManager.getInstance().onClick(HNAdType.REWARDVIDEO.getAdType(), placementId, adConfig);
                    if (listener != null) {
                        listener.onAdClick();
                    }
                }

                @Override
                public void onAdClosed(MMRewardVideoAd ad) {
                    shown = false;
                    Ut.logD(logInfo + CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}));
                    Ut.vOnClose(slotId);
                    Ut.wOnClose(HNAdType.REWARDVIDEO.getAdType(), placementId, adConfig);
                    if (listener != null) {
                        listener.onAdDismissed();
                    }
                    successionShow();
                }

                @Override
                public void onAdError(MMRewardVideoAd ad, MMAdError error) {
                    shown = false;
                    Ut.logD(logInfo + CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}) + error.toString());
                    Ut.vOnFail(slotId);
                    Ut.wOnFail(HNAdType.REWARDVIDEO.getAdType(), placementId, adConfig);
                    if (listener != null) {
                        listener.onAdFailed(new HNAdError(error.errorCode, error.errorMessage + CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}) + error.externalErrorCode));
                    }
                    if (!toastOnError && !(loadedAd != null && adLoaded)) {
                        if (RewardVideo.this.activity != null) {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(RewardVideo.this.activity, CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                }

                @Override
                public void onAdReward(MMRewardVideoAd ad, MMAdReward reward) {
                    shown = false;
                    Ut.logD(logInfo + CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}));
                    if (listener != null) {
                        listener.onAdReward();
                    }
                }

                @Override
                public void onAdShown(MMRewardVideoAd ad) {
                    shown = false;
                    Ut.logD(logInfo + CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}));
                    Ut.vOnShow(slotId);
                    Ut.wOnShow(HNAdType.REWARDVIDEO.getAdType(), placementId, adConfig);
                    StateManager.getInstance().onShow(HNAdType.REWARDVIDEO.getAdType(), placementId, adConfig);
                    if (listener != null) {
                        listener.onAdShow();
                    }
                }

                @Override
                public void onAdVideoComplete(MMRewardVideoAd ad) {
                    shown = false;
                    Ut.logD(logInfo + CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}));
                    Ut.wOnComplete(HNAdType.REWARDVIDEO.getAdType(), placementId, adConfig);
                }

                @Override
                public void onAdVideoSkipped(MMRewardVideoAd ad) {
                    shown = false;
                    Ut.logD(logInfo + CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}));
                    Ut.wOnClose(HNAdType.REWARDVIDEO.getAdType(), placementId, adConfig);
                    successionShow();
                }
            });
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

                @Override
                public void run() {
                    adLoaded = false;
                    shown = true;
                    Ut.wShow(activity, CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}), CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}), HNAdType.REWARDVIDEO.getAdType(), placementId, adConfig);
                    loadedAd.showAd(activity);
                }
            }, delaySeconds * 1000);
        } else {
            loadVideo(activity, slotId, true, listener);
        }
    }

    public void successionShow() {
        Ut.logD(logInfo + CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}) + showCount);
        if (!Entry.ydEnabled) {
            return;
        }
        if (showCount <= 0) {
            return;
        }
        MMAdConfig config = new MMAdConfig();
        config.supportDeeplink = true;
        config.imageHeight = 1920;
        config.imageWidth = 1080;
        config.viewWidth = 1080;
        config.viewHeight = 1920;
        config.rewardCount = 5; //播放激励视频广告奖励次数
        config.setRewardVideoActivity(activity); // 观看激励视频的Activity实例
        //创建广告实例
        MMAdRewardVideo videoAd = new MMAdRewardVideo(activity, placementId);
        videoAd.onCreate();
        Ut.vShow(activity, CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}), CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}), AdConstants.AdMode.REWARD.name(), placementId);
        Ut.wLoad(activity, CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}), CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}), HNAdType.REWARDVIDEO.getAdType(), placementId, adConfig);
        StateManager.getInstance().load(activity, CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}), CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}), HNAdType.REWARDVIDEO.getAdType(), placementId, adConfig);
        //加载广告
        videoAd.load(config, new MMAdRewardVideo.RewardVideoAdListener() {

            @Override
            public void onRewardVideoAdLoadError(MMAdError error) {
                Ut.logD(logInfo + CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}) + error.toString());
                Ut.wOnFail(HNAdType.REWARDVIDEO.getAdType(), placementId, adConfig);
            }

            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd videoAd) {
                Ut.logD(logInfo + CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}));
                if (videoAd != null) {
                    videoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {

                        @Override
                        public void onAdClicked(MMRewardVideoAd ad) {
                            Ut.logD(logInfo + CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}));
                            Ut.wOnClick(HNAdType.REWARDVIDEO.getAdType(), placementId, adConfig);
                            StateManager.getInstance().onClick(HNAdType.REWARDVIDEO.getAdType(), placementId, adConfig);
                        }

                        @Override
                        public void onAdClosed(MMRewardVideoAd ad) {
                            Ut.logD(logInfo + CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}));
                            Ut.wOnClose(HNAdType.REWARDVIDEO.getAdType(), placementId, adConfig);
                            successionShow();
                        }

                        @Override
                        public void onAdError(MMRewardVideoAd ad, MMAdError error) {
                            Ut.logD(logInfo + CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}) + error.toString());
                            Ut.wOnFail(HNAdType.REWARDVIDEO.getAdType(), placementId, adConfig);
                        }

                        @Override
                        public void onAdReward(MMRewardVideoAd ad, MMAdReward reward) {
                            Ut.logD(logInfo + CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onAdShown(MMRewardVideoAd ad) {
                            Ut.logD(logInfo + CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}));
                            Ut.wOnShow(HNAdType.REWARDVIDEO.getAdType(), placementId, adConfig);
                            StateManager.getInstance().onShow(HNAdType.REWARDVIDEO.getAdType(), placementId, adConfig);
                            if (showCount > 0) {
                                showCount--;
                            }
                        }

                        @Override
                        public void onAdVideoComplete(MMRewardVideoAd ad) {
                            Ut.logD(logInfo + CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}));
                            Ut.wOnComplete(HNAdType.REWARDVIDEO.getAdType(), placementId, adConfig);
                        }

                        @Override
                        public void onAdVideoSkipped(MMRewardVideoAd ad) {
                            Ut.logD(logInfo + CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}));
                            Ut.wOnClose(HNAdType.REWARDVIDEO.getAdType(), placementId, adConfig);
                            successionShow();
                        }
                    });
                    videoAd.showAd(activity);
                }
            }
        });
    }
}
