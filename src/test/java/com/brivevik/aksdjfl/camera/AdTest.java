/*
 * Robolectric tests of ad pacing on MainActivity, driven through static fields on AdConfig and
 * AdActivity that the tests set and read directly. lastWatchVideo holds the time of the last video
 * started from a tile, and lastShowDialog the time of the last full-screen video. AdDelay is the
 * window, in milliseconds here, during which a new video is skipped. Each test starts from
 * MainTest.adsOn().
 */
package com.brivevik.aksdjfl.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.brivevik.aksdjfl.camera.activity.CameraActivity;
import com.brivevik.aksdjfl.camera.ad.AdActivity;
import com.brivevik.aksdjfl.camera.ad.AdConfig;
import com.brivevik.aksdjfl.camera.ad.TTAdManagerHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class AdTest {

    @Before
    public void setUp() {
        MainTest.adsOn();
    }

    private static MainActivity main() {
        // setup() runs create, start and resume, so each call opens a fresh MainActivity.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    // ads off: no banner, no feed, the activity's and the fragment's video close at once
    @Test
    public void adsOffCloseAtOnce() {
        AdConfig.adDisable = true;
        MainActivity a = main();
        shoot(a);
        a.findViewById(R.id.pager).findViewById(R.id.qib1).performClick();
        assertEquals(CameraActivity.class.getName(), Waits.nextStarted(a).getComponent().getClassName());
        // With ads off no video runs, so the timestamp stays 0.
        assertEquals(0, AdActivity.lastWatchVideo);
        assertEquals(0, ((ViewGroup) a.findViewById(R.id.bannerView)).getChildCount());
        assertEquals(0, ((ViewGroup) a.findViewById(R.id.fl)).getChildCount());
    }

    private static void shoot(MainActivity a) {
        MainTest.shoot(a);
        // Waits on a condition that is already true, as a pause after the shot.
        Waits.until(() -> true);
    }

    // videos within AdDelay of the last one close without an ad, later ones play; one video at a time
    @Test
    public void videoPacing() {
        MainActivity a = main();
        ViewGroup feed = a.findViewById(R.id.fl);
        Waits.until(() -> feed.getChildCount() > 0);
        shoot(a);
        long t = AdActivity.lastWatchVideo;
        assertTrue(t > 0);
        // From here a video within 60000 ms of the last one is skipped, so the second shot keeps
        // t.
        AdActivity.AdDelay = 60000;
        shoot(a);
        assertEquals(t, AdActivity.lastWatchVideo);
        // Moving the last time back a full window makes the next shot play, so the stored time
        // changes.
        AdActivity.lastWatchVideo = t - 60000;
        shoot(a);
        assertNotEquals(t - 60000, AdActivity.lastWatchVideo);
        AdActivity.lastWatchVideo = t - 60000;
        AdActivity.onlyOneVideo = false;
        ((android.view.View) a.findViewById(R.id.qtv1).getParent()).findViewById(R.id.qib1).performClick();
        Waits.until(() -> true);
        // With onlyOneVideo cleared and the window open, tapping this tile starts no activity at
        // once.
        assertNull(Shadows.shadowOf(a).getNextStartedActivity());
    }

    // full-screen video on MainActivity (vacation 2) paced by lastShowDialog
    @Test
    public void fullVideoPacing() {
        AdConfig.vacation = 2;
        main();
        Waits.until(() -> AdActivity.lastShowDialog > 0);
        long t = AdActivity.lastShowDialog;
        AdActivity.AdDelay = 60000;
        main();
        Waits.until(() -> true);
        assertEquals(t, AdActivity.lastShowDialog);
        // Rewinding lastShowDialog by the window lets the third MainActivity show the video again.
        AdActivity.lastShowDialog = t - 60000;
        main();
        Waits.until(() -> AdActivity.lastShowDialog != t - 60000);
    }

    // personal-ads notice kept in ADNotice
    @Test
    public void noticeKept() {
        // The notice is on by default, and updateNotice(false) turns it off.
        assertTrue(TTAdManagerHolder.getNoticeState());
        TTAdManagerHolder.updateNotice(false);
        assertFalse(TTAdManagerHolder.getNoticeState());
    }
}
