package com.hn.union.miad;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.oct.ytr.xs.cl.CipherUtil;

import org.json.JSONObject;

public class FeedAdView extends BaseAdAdapter {
    public static final String POSITION_ALT = CipherUtil.Decoder.decrypt(new byte[] {}, new byte[] {});
    public static final String POSITION_KEY = CipherUtil.Decoder.decrypt(new byte[] {}, new byte[] {});
    public static final String POSITION_TOP = CipherUtil.Decoder.decrypt(new byte[] {}, new byte[] {});

    private void unusedStub() {
    }

    private void unusedHook() {
    }

    // Top position: top-center placement; otherwise bottom-center
    protected ViewGroup.LayoutParams createLayoutParams(ViewGroup viewGroup, JSONObject config) {
        int i;
        ViewGroup.MarginLayoutParams marginLayoutParams = null;
        if (viewGroup != null && config != null) {
            if (viewGroup instanceof FrameLayout) {
                FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(-1, -2);
                String position = config.optString(POSITION_KEY);
                if (POSITION_TOP.equals(position)) {
                    frameParams.gravity = 49;
                } else {
                    frameParams.gravity = 81;
                }
                marginLayoutParams = frameParams;
            } else if (viewGroup instanceof LinearLayout) {
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(-1, -2);
                String position = config.optString(POSITION_KEY);
                if (POSITION_TOP.equals(position)) {
                    linearParams.gravity = 49;
                } else {
                    linearParams.gravity = 81;
                }
                marginLayoutParams = linearParams;
            } else if (viewGroup instanceof RelativeLayout) {
                RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams) viewGroup.getLayoutParams();
                containerParams.addRule(14);
                RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(-1, -2);
                relativeParams.addRule(14);
                String position = config.optString(POSITION_KEY);
                // 10 aligns to parent top, 12 to parent bottom
                if (POSITION_TOP.equals(position)) {
                    i = 10;
                } else {
                    i = 12;
                }
                containerParams.addRule(i);
                relativeParams.addRule(i);
                marginLayoutParams = relativeParams;
            }
        }
        return marginLayoutParams;
    }

    @Override // com.hn.union.miad.BaseAdAdapter
    public void load(Activity activity, ViewGroup viewGroup, String slotId, JSONObject config, IHNAdListener listener) {
        super.load(activity, viewGroup, slotId, config, listener);
    }

    @Override
    public void setVisibility(boolean visible) {
        super.setVisibility(visible);
    }

    @Override // com.hn.union.miad.BaseAdAdapter
    public void show(Activity activity, ViewGroup viewGroup, String slotId, JSONObject config, IHNAdListener listener) {
        super.show(activity, viewGroup, slotId, config, listener);
    }
}
