// Part of the stand-in for the ad SDK (the ad service can't be had): the plain solid view a shown ad puts on screen.
package com.xiaomi.ad.mediation;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class AdView {
    /** How long a full-screen or splash ad plays before it ends. */
    public static final long PLAY_MILLIS = 5000;

    /** Adds a view of the colour to the parent; a click on it runs onClick. */
    public static View add(ViewGroup parent, int color, int height, Runnable onClick) {
        View view = new View(parent.getContext());
        view.setBackgroundColor(color);
        view.setOnClickListener(v -> onClick.run());
        parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return view;
    }

    /** Adds a full-size view, and after PLAY_MILLIS on the main looper removes it and runs onEnd. */
    public static void play(ViewGroup parent, int color, Runnable onClick, Runnable onEnd) {
        View view = add(parent, color, ViewGroup.LayoutParams.MATCH_PARENT, onClick);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            parent.removeView(view);
            onEnd.run();
        }, PLAY_MILLIS);
    }
}
