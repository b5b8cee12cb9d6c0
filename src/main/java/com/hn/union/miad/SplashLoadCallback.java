/*
 * Continues a splash show once Entry.initSdk finishes. On failure, the init error goes straight to
 * the host listener and no ad is created. On success it creates the MMAdSplash, stores it on the
 * adapter, and sizes and configures it for the full screen. It reports the show and load requests,
 * then starts the load with a new SplashInteractionListener, which receives every later ad event.
 * The fields keep the arguments given to show so that listener can reach them later.
 */
package com.hn.union.miad;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.gigabyte.game.hncexdadlibrary.StateManager;
import com.hn.union.ad.sdk.Ut;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.oct.ytr.xs.cl.CipherUtil;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

class SplashLoadCallback implements Entry.AdCallback {
    final Splash splash;
    final Activity activity;
    final String placementId;
    final ViewGroup container;
    final IHNAdListener listener;

    SplashLoadCallback(Splash splash, Activity activity, String placementId, ViewGroup container, IHNAdListener listener) {
        this.splash = splash;
        this.activity = activity;
        this.placementId = placementId;
        this.container = container;
        this.listener = listener;
    }

    @Override
    public void onFail(String err) {
        // No load is attempted and the container is left empty as show made it.
        Ut.logD(splash.logInfo + CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}));
        if (listener != null)
            listener.onAdFailed(new HNAdError(err));
    }

    @Override
    public void onSuccess() {
        Ut.logD(splash.logInfo + CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}));

        // The show request is reported before any ad object exists, so it is counted even if the
        // load then fails.
        Ut.vShow(activity, CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}), CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}), AdPlatform.current.name(), placementId);
        Ut.wShow(activity, CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}), CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}), HNAdType.SPLASH.getAdType(), placementId, splash.adConfig);

        splash.splashAd = new MMAdSplash(activity, placementId);
        // onCreate runs straight after construction, before load.
        splash.splashAd.onCreate();

        final DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        final MMAdConfig adConfig = new MMAdConfig();
        // 开屏深度链接打开跳转
        adConfig.supportDeeplink = true;
        // The requested image matches the screen in pixels, e.g. a 1080×2340 display asks for a
        // 1080-wide, 2340-high image.
        adConfig.imageHeight = dm.heightPixels;
        adConfig.imageWidth = dm.widthPixels;
        // 开屏请求超时设置
        adConfig.splashAdTimeOut = 6000;
        // set splash ad activity
        adConfig.setSplashActivity(activity);
        // set desired ad Container
        adConfig.setSplashContainer(container);

        Ut.wLoad(activity, CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}), CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}), HNAdType.SPLASH.getAdType(), placementId, splash.adConfig);
        // splash.splashPlacementId equals placementId here unless a later show on the same adapter
        // has overwritten it.
        StateManager.getInstance().load(activity, CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}), CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}), HNAdType.SPLASH.getAdType(), splash.splashPlacementId, splash.adConfig);

        // 加载广告,设置交互监听
        Ut.logD(splash.logInfo + CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}));
        // Load failures, including the 6000 ms timeout set above, arrive through the listener's
        // onError rather than onFail.
        splash.splashAd.load(adConfig, new SplashInteractionListener(this));
    }
}
