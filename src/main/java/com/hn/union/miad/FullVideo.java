package com.hn.union.miad;

import static com.oct.ytr.xs.cl.CipherUtil.Decoder.decode;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.gigabyte.game.hncexdadlibrary.StateManager;
import com.hn.union.ad.sdk.Ut;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import org.json.JSONObject;

public class FullVideo extends BaseAdAdapter {
    MMAdFullScreenInterstitial interstitialLoader;
    MMFullScreenInterstitialAd loadedAd;
    boolean adReady = false;
    boolean needsLoad = true;

    private static long lastLoadTime = 0;

    private long timeoutMillis = 25000;

    private int delaySeconds;

    private static int remainingShows;

    private void readConfig(JSONObject jsonConfig) {
        if (jsonConfig == null) {
            Ut.logE(decode(new byte[]{}, new byte[]{}));
            return;
        }
        delaySeconds = jsonConfig.optInt(decode(new byte[]{}, new byte[]{}), 0);
        remainingShows = jsonConfig.optInt(decode(new byte[]{}, new byte[]{}), 0);
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void load(Activity act, ViewGroup adRoot, String slotId, JSONObject jsonConfig, IHNAdListener adListener) {
        super.load(act, adRoot, slotId, jsonConfig, adListener);

        if (!Entry.notifyEnabled) {
            Ut.logD(logInfo + decode(new byte[]{}, new byte[]{}));
            return;
        }

        StateManager.getInstance().load(act, decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}), HNAdType.FULLVIDEO.getAdType(), placementId, adConfig);

        if (adReady) {
            Ut.logD(logInfo + decode(new byte[]{}, new byte[]{}));
            if (adListener != null)
                adListener.onAdReady();
            return;
        }

        readConfig(jsonConfig);

        loadInter(act, slotId, false, adListener);

        if (lastShowTimes.get(adId + decode(new byte[]{}, new byte[]{})) != null
                && lastShowTimes.get(adId + decode(new byte[]{}, new byte[]{})) != null) {

            long timeDiff = Math.abs(System.currentTimeMillis() - lastShowTimes.get(adId + decode(new byte[]{}, new byte[]{})));
            long timeDiff1 = Math.abs(System.currentTimeMillis() - lastShowTimes.get(adId + decode(new byte[]{}, new byte[]{})));
            Ut.logD(logInfo + decode(new byte[]{}, new byte[]{}) + timeDiff + decode(new byte[]{}, new byte[]{}) + timeDiff1);
            if (timeDiff < TIMEOUT_MILLIS && timeDiff1 < TIMEOUT_MILLIS) {
                Ut.logD(logInfo + decode(new byte[]{}, new byte[]{}));
                loadInter(act, slotId, true, adListener);
            }
        }

    }

    public void loadInter(Activity activity, String slotId, boolean show, IHNAdListener listener) {
        if (!Entry.notifyEnabled) {
            Ut.logD(logInfo + decode(new byte[]{}, new byte[]{}));
            return;
        }
        long timeDiff = Math.abs(System.currentTimeMillis() - lastLoadTime);//前后load至少间隔3秒
        if (timeDiff / 1000 < 3) {
            Ut.logD(logInfo + decode(new byte[]{}, new byte[]{}));
            return;
        }
        lastLoadTime = System.currentTimeMillis();

        Entry.initSdk(activity, new FullVideoLoadCallback(this, activity, listener, show, slotId));

    }

    @Override
    public void show(Activity act, ViewGroup showOnView, String slotId, JSONObject jsonConfig, IHNAdListener adListener) {
        super.show(act, showOnView, slotId, jsonConfig, adListener);
        if (!Entry.notifyEnabled) {
            Ut.logD(logInfo + decode(new byte[]{}, new byte[]{}));
            return;
        }

        StateManager.getInstance().show(act, decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}), HNAdType.FULLVIDEO.getAdType(), placementId, adConfig);

        readConfig(jsonConfig);

        showInter(act, slotId, adListener);
    }

    public void showInter(Activity activity, String slotId, IHNAdListener listener) {
        if (!Entry.notifyEnabled) {
            Ut.logD(logInfo + decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (loadedAd != null && adReady) {
            if (isShown()) {
                Ut.logD(logInfo + decode(new byte[]{}, new byte[]{}));
                return;
            }
            loadedAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                @Override
                public void onAdClicked(MMFullScreenInterstitialAd ad) {
                    shown = false;
                    Ut.logD(logInfo + decode(new byte[]{}, new byte[]{}));
                    Ut.vOnClick(slotId);
                    Ut.wOnClick(HNAdType.FULLVIDEO.getAdType(), placementId, adConfig);
                    StateManager.getInstance().onClick(HNAdType.FULLVIDEO.getAdType(), placementId, adConfig);
                    if (listener != null)
                        listener.onAdClick();
                }

                @Override
                public void onAdClosed(MMFullScreenInterstitialAd ad) {
                    shown = false;
                    Ut.logD(logInfo + decode(new byte[]{}, new byte[]{}));
                    Ut.vOnClose(slotId);
                    Ut.wOnClose(HNAdType.FULLVIDEO.getAdType(), placementId, adConfig);
                    if (listener != null)
                        listener.onAdDismissed();

                    successionShow();
                }

                @Override
                public void onAdRenderFail(MMFullScreenInterstitialAd ad, int code, String message) {
                    shown = false;
                    Ut.logD(logInfo + decode(new byte[]{}, new byte[]{}) + code + decode(new byte[]{}, new byte[]{}) + message);
                    Ut.vOnFail(slotId);
                    Ut.wOnFail(HNAdType.FULLVIDEO.getAdType(), placementId, adConfig);
                    if (listener != null)
                        listener.onAdFailed(new HNAdError(code, message));
                }

                @Override
                public void onAdShown(MMFullScreenInterstitialAd ad) {
                    shown = false;
                    Ut.logD(logInfo + decode(new byte[]{}, new byte[]{}));
                    Ut.vOnShow(slotId);
                    Ut.wOnShow(HNAdType.FULLVIDEO.getAdType(), placementId, adConfig);

                    StateManager.getInstance().onShow(HNAdType.FULLVIDEO.getAdType(), placementId, adConfig);

                    if (listener != null)
                        listener.onAdShow();
                }

                @Override
                public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {
                    shown = false;
                    Ut.logD(logInfo + decode(new byte[]{}, new byte[]{}));
                    Ut.wOnComplete(HNAdType.FULLVIDEO.getAdType(), placementId, adConfig);
                }

                @Override
                public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {
                    shown = false;
                    Ut.logD(logInfo + decode(new byte[]{}, new byte[]{}));
                    Ut.wOnClose(HNAdType.FULLVIDEO.getAdType(), placementId, adConfig);

                    successionShow();
                }
            });

            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    adReady = false;
                    shown = true;

                    Ut.logD(logInfo + decode(new byte[]{}, new byte[]{}));

                    Ut.wShow(activity, decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}), HNAdType.FULLVIDEO.getAdType(), placementId, adConfig);

                    loadedAd.showAd(activity);
                }
            }, delaySeconds * 1000);


        } else {
            loadInter(activity, slotId, true, listener);
        }
    }

    public void successionShow() {
        Ut.logD(logInfo + decode(new byte[]{}, new byte[]{}) + remainingShows);

        if (!Entry.notifyEnabled) {
            Ut.logD(logInfo + decode(new byte[]{}, new byte[]{}));
            return;
        }

        if(!Entry.ydEnabled)return;

        if (remainingShows <= 0) {
            return;
        }

        // 创建广告实例
        MMAdFullScreenInterstitial interstitialAd = new MMAdFullScreenInterstitial(activity, placementId);
        interstitialAd.onCreate();


        // 构造广告请求参数对象
        MMAdConfig config = new MMAdConfig();

        // 设置应用是支持DeepLink(唤醒)
        config.supportDeeplink = true;

        // 根据实际情况，你需要根据手机屏幕方向，适配宽高以及当前的屏幕竖屏方向
        if (Ut.isScreenOriatationLandscape(activity)) {
            config.imageWidth = 1920;
            config.imageHeight = 1080;
            config.viewWidth = 450;
            config.viewHeight = 300;
            config.videoOrientation = MMAdConfig.Orientation.ORIENTATION_HORIZONTAL;
        } else {
            config.imageHeight = 1920;
            config.imageWidth = 1080;
            config.viewWidth = 300;
            config.viewHeight = 450;
            config.videoOrientation = MMAdConfig.Orientation.ORIENTATION_VERTICAL;
        }

        // 注意：请不要使用getContext().getApplicationContext()
        config.setInsertActivity(activity);

        Ut.vShow(activity, decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}), AdConstants.AdMode.INTERSTITIAL.name(), placementId);
        Ut.wLoad(activity, decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}), HNAdType.FULLVIDEO.getAdType(), placementId, adConfig);
        StateManager.getInstance().load(activity, decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}), HNAdType.FULLVIDEO.getAdType(), placementId, adConfig);
        Ut.logD(logInfo + decode(new byte[]{}, new byte[]{}));
        interstitialAd.load(config, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError error) // 广告加载失败
            {
                Ut.logD(logInfo + decode(new byte[]{}, new byte[]{}) + error.toString());
                Ut.wOnFail(HNAdType.FULLVIDEO.getAdType(), placementId, adConfig);
            }

            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) // 广告加载成功就绪
            {
                if (ad != null) {
                    // 设置广告交互监听
                    Ut.logD(logInfo + decode(new byte[]{}, new byte[]{}));
                    ad.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                        // 当广告被点击时，调用
                        @Override
                        public void onAdClicked(MMFullScreenInterstitialAd ad) {
                            Ut.wOnClick(HNAdType.FULLVIDEO.getAdType(), placementId, adConfig);
                            StateManager.getInstance().onClick(HNAdType.FULLVIDEO.getAdType(), placementId, adConfig);
                        }

                        // 当广告关闭时，调用
                        @Override
                        public void onAdClosed(MMFullScreenInterstitialAd ad) {
                            Ut.logD(logInfo + decode(new byte[]{}, new byte[]{}));
                            Ut.wOnClose(HNAdType.FULLVIDEO.getAdType(), placementId, adConfig);

                            successionShow();
                        }


                        // 当广告渲染失败时，调用
                        @Override
                        public void onAdRenderFail(MMFullScreenInterstitialAd ad, int errCode, String errMsg) {
                            Ut.logD(logInfo + decode(new byte[]{}, new byte[]{}) + errCode + decode(new byte[]{}, new byte[]{}) + errMsg);
                            Ut.wOnFail(HNAdType.FULLVIDEO.getAdType(), placementId, adConfig);

                        }

                        // 当广告展示时，调用
                        @Override
                        public void onAdShown(MMFullScreenInterstitialAd ad) {
                            Ut.wOnShow(HNAdType.FULLVIDEO.getAdType(), placementId, adConfig);
                            StateManager.getInstance().onShow(HNAdType.FULLVIDEO.getAdType(), placementId, adConfig);

                            if (remainingShows > 0)
                                remainingShows--;
                        }

                        // 视频播放完成时，调用
                        @Override
                        public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {
                            Ut.logD(logInfo + decode(new byte[]{}, new byte[]{}));
                            Ut.wOnComplete(HNAdType.FULLVIDEO.getAdType(), placementId, adConfig);
                        }

                        // 视频播放点击跳过时，调用
                        @Override
                        public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {
                            Ut.logD(logInfo + decode(new byte[]{}, new byte[]{}));
                            Ut.wOnClose(HNAdType.FULLVIDEO.getAdType(), placementId, adConfig);
                            successionShow();
                        }
                    });

                    ad.showAd(activity);
                }
            }
        });

    }
}
