/*
 * Loads, then shows, four ad adapters in turn as a host would, inside a Robolectric activity whose
 * content is one FrameLayout; they all share that layout, the slot id and the JSON config read
 * from system properties, and the main looper runs between adapters.
 */
package com.hn.union.miad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.hn.union.ad.sdk.platform.IHNAd;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The host's part, under Robolectric: creates each adapter, loads and shows it, and prints what the listener hears.
 * mvn -B -q test -Dtest=HostExample -Dslot=slot-1 -Dconfig='{}'
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    @Test
    public void run() throws Exception {
        // Set first, so that android.util.Log output from the whole run reaches standard output.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        String slot = System.getProperty("slot", "slot-1");
        // Config text that is not a JSON object throws here, before any adapter runs.
        JSONObject config = new JSONObject(System.getProperty("config", "{}"));
        for (IHNAd ad : new IHNAd[]{new Splash(), new FullVideo(), new RewardVideo(), new Feed()}) {
            Calls listener = new Calls(ad.getClass().getSimpleName());
            ad.load(activity, container, slot, config, listener);
            ad.show(activity, container, slot, config, listener);
            // Runs the main-looper tasks due within one simulated minute, so delayed work ends
            // before the next adapter starts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        }
        System.out.println("views in the container: " + container.getChildCount());
    }
}
