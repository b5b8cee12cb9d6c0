/*
 * Robolectric tests that drive Splash, FullVideo, RewardVideo and Feed as a host would. Each test
 * records the callbacks in Calls and checks their order, the views added to the activity and the
 * log lines produced. setUp resets all shared static state: lastLoadTime on both video adapters,
 * the lastShowTimes map and both Entry switches. Time moves only when idle runs the main looper,
 * which lets the tests check show delays, the 3-second gap between loads and shows that follow one
 * another.
 */
package com.hn.union.miad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

// Instrumented, the adapters read Robolectric's clock, which idling the looper moves
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.hn.union.miad")
public class AdaptersTest {
    private static final String SLOT = "slot-1";
    /**
     * An empty config, so every adapter runs with no placement or delay entries.
     */
    private static final JSONObject NO_CONFIG = new JSONObject();

    private Activity activity;
    private ViewGroup content;
    private FrameLayout container;
    private Calls calls;

    @Before
    public void setUp() throws Exception {
        // lastLoadTime is a private static field, so it is reset by reflection. Without the reset,
        // a load in one test would hold back loads in the next.
        for (Class<?> type : new Class<?>[]{FullVideo.class, RewardVideo.class}) {
            Field lastLoadTime = type.getDeclaredField("lastLoadTime");
            lastLoadTime.setAccessible(true);
            lastLoadTime.set(null, -3000L); // the last load was 3 s before the test clock starts
        }
        // Also shared static state: a load error recorded in one test would otherwise remain in
        // the next.
        BaseAdAdapter.lastShowTimes.clear();
        Entry.notifyEnabled = true;
        Entry.ydEnabled = true;
        // container becomes the content view, so content starts with one child. A full-screen ad
        // adds a second child to content, which tests reach with getChildAt(1).
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        content = activity.findViewById(android.R.id.content);
        // A null name records calls without printing them, and failures are recorded as plain
        // "failed".
        calls = new Calls(null);
    }

    /**
     * Runs every main-looper task due within the given seconds and moves the clock on. idle(0)
     * runs only tasks that are already due.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Counts log lines under tag "Ut" whose text starts with prefix, such as "wLoad" or
     * "wOnShow[FULLVIDEO".
     */
    private static int reports(String prefix) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ut")) {
            if (item.msg.startsWith(prefix)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Loads, then shows once, with a config whose only entry is 2, the delay the first assertion
     * names. After 1 s only ready has arrived. After 61 s content is back to one child. The method
     * returns how many show reports adType produced: three with ydEnabled on, one with it off.
     */
    private int showsInSuccession(BaseAdAdapter ad, String adType) throws Exception {
        Calls calls = new Calls(null);
        JSONObject config = new JSONObject("{\"\":2}");
        ad.load(activity, container, SLOT, config, calls);
        ad.show(activity, container, SLOT, config, calls);
        idle(1);
        assertEquals("the configured delay holds the show back", List.of("ready"), calls.names);
        idle(60);
        // One child again means every ad view in the succession has been removed from content.
        assertEquals(1, content.getChildCount());
        return reports("wOnShow[" + adType);
    }

    @Test
    public void splashShowsInContainerThenEmptiesIt() {
        // Splash answers ready on load. show draws into container itself and requests a
        // layout-fullscreen window. After a click and 5 s of idle the ad is dismissed and
        // container is left empty.
        Splash splash = new Splash();
        splash.load(activity, container, SLOT, NO_CONFIG, calls);
        assertEquals(List.of("ready"), calls.names);
        // After show, container has exactly one child, so show replaces this existing view rather
        // than adding beside it.
        container.addView(new View(activity));
        splash.show(activity, container, SLOT, NO_CONFIG, calls);
        assertNotEquals(0, activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        assertEquals(1, container.getChildCount());
        container.getChildAt(0).performClick();
        idle(5);
        assertEquals(List.of("ready", "shown", "clicked", "dismissed"), calls.names);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void fullVideoLoadsThenShows() {
        // idle(0) lets the queued show run. The ad is content's second child, and a click followed
        // by 5 s dismisses it and removes it.
        FullVideo ad = new FullVideo();
        ad.load(activity, container, SLOT, NO_CONFIG, calls);
        ad.show(activity, container, SLOT, NO_CONFIG, calls);
        idle(0);
        assertEquals(2, content.getChildCount());
        content.getChildAt(1).performClick();
        idle(5);
        assertEquals(List.of("ready", "shown", "clicked", "dismissed"), calls.names);
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void fullVideoShowsTwoMoreInSuccession() throws Exception {
        assertEquals(3, showsInSuccession(new FullVideo(), "FULLVIDEO"));
    }

    @Test
    public void rewardVideoLoadsShowsAndRewards() {
        RewardVideo ad = new RewardVideo();
        ad.load(activity, container, SLOT, NO_CONFIG, calls);
        ad.show(activity, container, SLOT, NO_CONFIG, calls);
        idle(0);
        content.getChildAt(1).performClick();
        idle(5);
        assertEquals(List.of("ready", "shown", "clicked", "reward", "dismissed"), calls.names);
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void rewardVideoShowsTwoMoreInSuccession() throws Exception {
        assertEquals(3, showsInSuccession(new RewardVideo(), "REWARDVIDEO"));
    }

    @Test
    public void feedShowsAtItsPlaceAndANewLoadReleasesIt() {
        Feed feed = new Feed();
        feed.load(activity, container, SLOT, NO_CONFIG, calls);
        assertEquals(1, container.getChildCount());
        ViewGroup templateContainer = (ViewGroup) container.getChildAt(0);
        feed.show(activity, container, SLOT, NO_CONFIG, calls);
        assertEquals(1, templateContainer.getChildCount());
        templateContainer.getChildAt(0).performClick();
        assertEquals(List.of("ready", "shown", "clicked"), calls.names);
        // showFeedAd cleared adReady, so this load requests again, and the shown template view is
        // removed.
        feed.load(activity, container, SLOT, NO_CONFIG, calls);
        assertEquals(0, templateContainer.getChildCount());
        assertEquals(List.of("ready", "shown", "clicked", "ready"), calls.names);
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void feedLoadsAgainAfterAnEmptyAnswer() {
        Feed feed = new Feed();
        feed.load(activity, container, SLOT, NO_CONFIG, calls);
        feed.show(activity, container, SLOT, NO_CONFIG, calls);
        feed.loaded = true; // a load under way, which the SDK answers with no ads
        // The empty list must fail the host listener and leave the Feed able to answer ready on
        // the next load.
        new FeedTemplateListener(new FeedLoadCallback(feed, SLOT, activity, false, calls)).onTemplateAdLoaded(List.of());
        feed.load(activity, container, SLOT, NO_CONFIG, calls);
        assertEquals(List.of("ready", "shown", "failed", "ready"), calls.names);
    }

    @Test
    public void emptySlotIdEndsInFailure() {
        new Splash().show(activity, container, "", NO_CONFIG, calls);
        assertEquals(0, container.getChildCount());
        new FullVideo().load(activity, container, "", NO_CONFIG, calls);
        new RewardVideo().load(activity, container, "", NO_CONFIG, calls);
        new Feed().load(activity, container, "", NO_CONFIG, calls);
        assertEquals(List.of("failed", "failed", "failed", "failed"), calls.names);
    }

    @Test
    public void loadWithinThreeSecondsOfTheLastLoadsNothing() {
        for (BaseAdAdapter ad : new BaseAdAdapter[]{new FullVideo(), new RewardVideo()}) {
            ad.load(activity, container, SLOT, NO_CONFIG, calls);
        }
        idle(2);
        for (BaseAdAdapter ad : new BaseAdAdapter[]{new FullVideo(), new RewardVideo()}) {
            ad.load(activity, container, SLOT, NO_CONFIG, calls);
        }
        assertEquals(List.of("ready", "ready"), calls.names);
        idle(1);
        for (BaseAdAdapter ad : new BaseAdAdapter[]{new FullVideo(), new RewardVideo()}) {
            ad.load(activity, container, SLOT, NO_CONFIG, calls);
        }
        assertEquals(List.of("ready", "ready", "ready", "ready"), calls.names);
    }

    @Test
    public void loadWhenReadyAnswersReadyWithoutANewLoad() {
        for (BaseAdAdapter ad : new BaseAdAdapter[]{new FullVideo(), new RewardVideo(), new Feed()}) {
            ad.load(activity, container, SLOT, NO_CONFIG, calls);
            idle(3);
            ad.load(activity, container, SLOT, NO_CONFIG, calls);
        }
        assertEquals(List.of("ready", "ready", "ready", "ready", "ready", "ready"), calls.names);
        assertEquals(3, reports("wLoad"));
    }

    @Test
    public void showWithoutAReadyAdLoadsThenShows() {
        for (BaseAdAdapter ad : new BaseAdAdapter[]{new FullVideo(), new RewardVideo(), new Feed()}) {
            ad.show(activity, container, SLOT, NO_CONFIG, calls);
            idle(0);
        }
        assertEquals(List.of("ready", "shown", "ready", "shown", "ready", "shown"), calls.names);
    }

    @Test
    public void playErrorEndsInFailureAndRewardVideoToasts() {
        FullVideo fullVideo = new FullVideo();
        RewardVideo rewardVideo = new RewardVideo();
        fullVideo.load(activity, container, SLOT, NO_CONFIG, calls);
        rewardVideo.load(activity, container, SLOT, NO_CONFIG, calls);
        activity.finish();
        fullVideo.show(activity, container, SLOT, NO_CONFIG, calls);
        rewardVideo.show(activity, container, SLOT, NO_CONFIG, calls);
        idle(0);
        assertEquals(List.of("ready", "ready", "failed", "failed"), calls.names);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void fullVideoDoesNothingWhileNotifyIsOff() {
        Entry.notifyEnabled = false;
        FullVideo ad = new FullVideo();
        ad.load(activity, container, SLOT, NO_CONFIG, calls);
        ad.show(activity, container, SLOT, NO_CONFIG, calls);
        idle(10);
        assertEquals(List.of(), calls.names);
        assertEquals(List.of(), ShadowLog.getLogsForTag("StateManager"));
    }

    @Test
    public void successionStopsWhileYdIsOff() throws Exception {
        Entry.ydEnabled = false;
        assertEquals(1, showsInSuccession(new FullVideo(), "FULLVIDEO"));
        assertEquals(1, showsInSuccession(new RewardVideo(), "REWARDVIDEO"));
    }

    @Test
    public void feedIsPlacedAtTopOrBottomOfEachContainer() throws Exception {
        ViewGroup[] hosts = {new FrameLayout(activity), new LinearLayout(activity), new RelativeLayout(activity)};
        for (ViewGroup host : hosts) {
            container.addView(host); // a RelativeLayout host under a FrameLayout, too
            for (String config : new String[]{"{}", "{\"\":\"bottom\"}"}) {
                boolean top = config.equals("{}");
                // Removes the previous Feed's template, so getChildAt(0) is the new one.
                host.removeAllViews();
                new Feed().load(activity, host, SLOT, new JSONObject(config), calls);
                ViewGroup.LayoutParams params = host.getChildAt(0).getLayoutParams();
                if (params instanceof RelativeLayout.LayoutParams) {
                    int[] rules = ((RelativeLayout.LayoutParams) params).getRules();
                    assertEquals(host + config, top, rules[RelativeLayout.ALIGN_PARENT_TOP] != 0);
                    assertEquals(host + config, !top, rules[RelativeLayout.ALIGN_PARENT_BOTTOM] != 0);
                } else {
                    int gravity = params instanceof FrameLayout.LayoutParams
                            ? ((FrameLayout.LayoutParams) params).gravity : ((LinearLayout.LayoutParams) params).gravity;
                    assertEquals(host + config, Gravity.CENTER_HORIZONTAL | (top ? Gravity.TOP : Gravity.BOTTOM), gravity);
                }
            }
        }
    }

    @Test
    public void feedSetVisibilityHidesAndShowsIt() {
        Feed feed = new Feed();
        feed.load(activity, container, SLOT, NO_CONFIG, calls);
        feed.setVisibility(false);
        assertEquals(View.GONE, container.getChildAt(0).getVisibility());
        feed.setVisibility(true);
        assertEquals(View.VISIBLE, container.getChildAt(0).getVisibility());
    }
}
