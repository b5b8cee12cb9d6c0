/*
 * Adapts a splash ad from the Xiaomi mediation SDK to the host ad interface, fetching nothing
 * until show is called. show makes the activity full screen, empties the container and records the
 * placement id. It then hands a SplashLoadCallback to Entry.initSdk, and once the SDK is ready
 * that callback creates the ad and stores it in splashAd. clearContainer is called by the
 * interaction listener when the ad is dismissed, skipped or fails.
 */
package com.hn.union.miad;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.hn.union.ad.sdk.Ut;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.oct.ytr.xs.cl.CipherUtil;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

import org.json.JSONObject;

public class Splash extends BaseAdAdapter {

    /**
     * Placement id from the latest show; the interaction listener reads it for its close, click,
     * show and fail reports.
     */
    String splashPlacementId;
    /**
     * Stays null until SplashLoadCallback.onSuccess creates the ad.
     */
    MMAdSplash splashAd;


    public static void fullActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            // From Android P on, content may extend into the display cutout along the short edges;
            // older versions instead drop the title bar and set the fullscreen flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                activity.getWindow().setAttributes(lp);
            } else {
                // requestFeature throws if called after the window content is set, so the catch
                // below keeps that from stopping the show.
                activity.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }

            // In both branches the navigation bar is hidden and content is laid out behind the
            // system bars.
            View decorView = activity.getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(uiOptions);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean isReady() {
        // Always true, because nothing is preloaded.
        return true;
    }

    @Override
    public void load(Activity activity, ViewGroup container, String placementId, JSONObject adConfig, IHNAdListener loadListener) {
        super.load(activity, container, placementId, adConfig, loadListener);
        // Reports ready at once without contacting the SDK; any load error is only reported during
        // show.
        if (loadListener != null)
            loadListener.onAdReady();
    }


    @Override
    public void show(Activity activity, ViewGroup container, String placementId, JSONObject adConfig, IHNAdListener listener) {
        super.show(activity, container, placementId, adConfig, listener);

        fullActivity(activity);

        // Leaves the container empty before the SDK places its ad view there.
        if (container != null)
            container.removeAllViews();

        splashPlacementId = placementId;

        Entry.initSdk(activity, new SplashLoadCallback(this, activity, placementId, container, listener));

    }

    /**
     * With a null activity it only logs; otherwise the removal goes through runOnUiThread, so it
     * runs on the UI thread whichever thread the caller is on.
     */
    final void clearContainer(final Activity activity, final ViewGroup container) {
        if (activity == null) {
            Ut.logE(CipherUtil.Decoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (container != null)
                    container.removeAllViews();
            }
        });
    }


}
