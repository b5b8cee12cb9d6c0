/*
 * Feed template-ad adapter. Both load and show go through Entry.initSdk with a FeedLoadCallback,
 * whose boolean says whether to show as soon as the ad arrives. When adReady is already set, load
 * only answers ready and show goes straight to showFeedAd. showFeedAd clears adReady before
 * showing templateAd, so each loaded ad is shown at most once. The ad is drawn into one lazily
 * created FrameLayout, which is added to the host container and placed at its top or bottom
 * according to the config. setVisibility toggles that FrameLayout along with the adapter.
 */
package com.hn.union.miad;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.gigabyte.game.hncexdadlibrary.StateManager;
import com.hn.union.ad.sdk.Ut;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.oct.ytr.xs.cl.CipherUtil;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import org.json.JSONObject;

public class Feed extends BaseAdAdapter {
    public static final String POSITION_ALT = CipherUtil.Decoder.decrypt(new byte[] {}, new byte[] {});
    /**
     * createLayoutParams reads this config key. Only a value equal to POSITION_TOP chooses the top
     * edge; any other value chooses the bottom.
     */
    public static final String POSITION_KEY = CipherUtil.Decoder.decrypt(new byte[] {}, new byte[] {});
    public static final String POSITION_TOP = CipherUtil.Decoder.decrypt(new byte[] {}, new byte[] {});

    boolean enabled = true;
    /**
     * True from a successful load until the next showFeedAd. While it is true, load answers ready
     * without asking the SDK again.
     */
    boolean adReady = false;
    MMAdTemplate adTemplate;
    /**
     * showFeedAd calls showAd on this field without a null check, so the load path must have set
     * it by the time adReady is true.
     */
    MMTemplateAd templateAd;
    /**
     * Created once and reused, so repeated loads never add a second child to the host container.
     */
    private FrameLayout templateContainer;

    // Top position: top-center placement; otherwise bottom-center
    protected ViewGroup.LayoutParams createLayoutParams(ViewGroup viewGroup, JSONObject config) {
        int alignRule;
        ViewGroup.MarginLayoutParams marginLayoutParams = null;
        // A null host or null config returns null, and so does a host that is none of FrameLayout,
        // LinearLayout or RelativeLayout.
        if (viewGroup != null && config != null) {
            if (viewGroup instanceof FrameLayout) {
                // The ad fills the host's width and wraps its height. Gravity picks the edge: a
                // top config gives TOP|CENTER_HORIZONTAL, anything else gives
                // BOTTOM|CENTER_HORIZONTAL.
                FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                String position = config.optString(POSITION_KEY);
                if (POSITION_TOP.equals(position)) {
                    frameParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                } else {
                    frameParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                }
                marginLayoutParams = frameParams;
            } else if (viewGroup instanceof LinearLayout) {
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                String position = config.optString(POSITION_KEY);
                if (POSITION_TOP.equals(position)) {
                    linearParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                } else {
                    linearParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                }
                marginLayoutParams = linearParams;
            } else if (viewGroup instanceof RelativeLayout) {
                // The container itself is aligned too, where its own parent is a RelativeLayout
                RelativeLayout.LayoutParams containerParams = viewGroup.getLayoutParams() instanceof RelativeLayout.LayoutParams
                        ? (RelativeLayout.LayoutParams) viewGroup.getLayoutParams() : new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // When the host's own params are RelativeLayout params, they are changed in place,
                // so the host is centred and pinned to the same edge as the ad.
                containerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                relativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                String position = config.optString(POSITION_KEY);
                if (POSITION_TOP.equals(position)) {
                    alignRule = RelativeLayout.ALIGN_PARENT_TOP;
                } else {
                    alignRule = RelativeLayout.ALIGN_PARENT_BOTTOM;
                }
                // The same edge rule goes to both host and ad, so they sit together at the top or
                // the bottom.
                containerParams.addRule(alignRule);
                relativeParams.addRule(alignRule);
                marginLayoutParams = relativeParams;
            }
        }
        return marginLayoutParams;
    }

    /**
     * Creates the template FrameLayout on the first call and adds it to container with params
     * built from adConfig at that moment. Later calls return the same view, so the first config
     * seen fixes the placement.
     */
    ViewGroup createTemplateContainer() {
        if (templateContainer == null) {
            templateContainer = new FrameLayout(activity);
            container.addView(templateContainer, createLayoutParams(container, adConfig));
        }
        return templateContainer;
    }

    @Override
    public void load(Activity activity, ViewGroup viewGroup, String slotId, JSONObject config, IHNAdListener listener) {
        // super.load runs before anything here reads logInfo or the other inherited fields.
        super.load(activity, viewGroup, slotId, config, listener);
        // A ready ad is answered at once and no new SDK request is made. The tests expect only one
        // wLoad report per adapter for two loads.
        if (adReady) {
            Ut.logD(logInfo + CipherUtil.Decoder.decrypt(new byte[] {}, new byte[] {}));
            if (listener != null) {
                listener.onAdReady();
            }
            return;
        }
        // false: load only. The callback reports ready and keeps the ad for a later show.
        Entry.initSdk(activity, new FeedLoadCallback(this, slotId, activity, false, listener));
    }

    @Override
    public void setVisibility(boolean visible) {
        // Only the template FrameLayout is toggled here. Before the first load there is no
        // FrameLayout, and only the base class acts.
        super.setVisibility(visible);
        if (templateContainer != null) {
            templateContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void show(Activity activity, ViewGroup viewGroup, String slotId, JSONObject config, IHNAdListener listener) {
        super.show(activity, viewGroup, slotId, config, listener);
        // With no ready ad, show becomes init plus a load with the show flag set, so the ad
        // appears as soon as it arrives.
        if (adReady) {
            showFeedAd(activity, slotId, listener);
        } else {
            Entry.initSdk(activity, new FeedLoadCallback(this, slotId, activity, true, listener));
        }
    }

    void showFeedAd(final Activity activity, final String slotId, final IHNAdListener listener) {
        // Cleared before showing, so any later load or show requests a new ad rather than showing
        // this one again.
        adReady = false;
        Ut.wShow(activity, CipherUtil.Decoder.decrypt(new byte[] {}, new byte[] {}), CipherUtil.Decoder.decrypt(new byte[] {}, new byte[] {}), HNAdType.FEED.getAdType(), placementId, adConfig);
        // Maps the SDK's interaction events onto the host listener. Show and click are also passed
        // to StateManager; dismiss and error are not.
        templateAd.showAd(new MMTemplateAd.TemplateAdInteractionListener() {
            @Override
            public void onAdShow() {
                Ut.logD(logInfo + CipherUtil.Decoder.decrypt(new byte[] {}, new byte[] {}));
                Ut.vOnShow(slotId);
                Ut.wOnShow(HNAdType.FEED.getAdType(), placementId, adConfig);
                StateManager.getInstance().onShow(HNAdType.FEED.getAdType(), placementId, adConfig);
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onAdClicked() {
                Ut.logD(logInfo + CipherUtil.Decoder.decrypt(new byte[] {}, new byte[] {}));
                Ut.vOnClick(slotId);
                Ut.wOnClick(HNAdType.FEED.getAdType(), placementId, adConfig);
                StateManager.getInstance().onClick(HNAdType.FEED.getAdType(), placementId, adConfig);
                if (listener != null) {
                    listener.onAdClick();
                }
            }

            @Override
            public void onAdDismissed() {
                Ut.logD(logInfo + CipherUtil.Decoder.decrypt(new byte[] {}, new byte[] {}));
                Ut.vOnClose(slotId);
                Ut.wOnClose(HNAdType.FEED.getAdType(), placementId, adConfig);
                if (listener != null) {
                    listener.onAdDismissed();
                }
            }

            @Override
            public void onError(MMAdError error) {
                Ut.logD(logInfo + CipherUtil.Decoder.decrypt(new byte[] {}, new byte[] {}) + error.toString());
                Ut.vOnFail(slotId);
                Ut.wOnFail(HNAdType.FEED.getAdType(), placementId, adConfig);
                if (listener != null) {
                    listener.onAdFailed(new HNAdError(error.errorCode, error.toString()));
                }
            }
        });
    }
}
