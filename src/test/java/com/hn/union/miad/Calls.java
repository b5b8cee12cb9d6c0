/*
 * Test listener that appends one short name per IHNAdListener callback to names, so a test can
 * compare a whole callback sequence with one assertEquals.
 */
package com.hn.union.miad;

import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;

import java.util.ArrayList;
import java.util.List;

/** The host's listener: records each callback, and prints it after the name when one is given. */
class Calls implements IHNAdListener {
    final List<String> names = new ArrayList<>();
    /**
     * When null, nothing is printed and failures are recorded as plain "failed". Otherwise a
     * failure's entry also carries the error text.
     */
    private final String printAs;

    Calls(String printAs) {
        this.printAs = printAs;
    }

    private void add(String call) {
        names.add(call);
        if (printAs != null) {
            System.out.println(printAs + ": " + call);
        }
    }

    @Override
    public void onAdReady() {
        add("ready");
    }

    @Override
    public void onAdShow() {
        add("shown");
    }

    @Override
    public void onAdClick() {
        add("clicked");
    }

    @Override
    public void onAdDismissed() {
        add("dismissed");
    }

    @Override
    public void onAdReward() {
        add("reward");
    }

    @Override
    public void onAdFailed(HNAdError error) {
        // The error text goes into names only when printAs is set, so sequences recorded with a
        // null name compare as plain "failed".
        add(printAs == null ? "failed" : "failed " + error);
    }
}
