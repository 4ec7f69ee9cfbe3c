/*
 * Checks the main screen with ads switched on: the four tabs, the banner, and the camera tile
 * behind a video ad. adsOn resets the static ad state, sets placement ids and starts the ad SDK
 * before any activity is built. shoot opens the camera from the home tile.
 */
package com.brivevik.aksdjfl.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brivevik.aksdjfl.camera.activity.CameraActivity;
import com.brivevik.aksdjfl.camera.ad.AdActivity;
import com.brivevik.aksdjfl.camera.ad.AdConfig;
import com.brivevik.aksdjfl.camera.ad.TTAdManagerHolder;
import com.brivevik.aksdjfl.camera.fragment.HomeFrament;
import com.brivevik.aksdjfl.camera.fragment.MineFragment;
import com.brivevik.aksdjfl.camera.fragment.Tab3Fragment;
import com.brivevik.aksdjfl.camera.fragment.Tab4Fragment;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    /**
     * Zeroes the delays and last-shown times so a cooldown left by an earlier test cannot suppress
     * an ad.
     */
    static void adsOn() {
        AdConfig.adDisable = false;
        AdConfig.vacation = 0;
        AdActivity.AdDelay = 0;
        AdActivity.lastWatchVideo = 0;
        AdActivity.lastShowDialog = 0;
        AdActivity.onlyOneVideo = true;
        AdConfig.setVideoCodeId("V1");
        AdConfig.setDialogCodeId("D1");
        AdConfig.setBannerCodeId("B1");
        AdConfig.setFeedCodeId("F1");
        TTAdManagerHolder.init(null);
        // Activities are built only after the SDK reports it is ready, so ad requests go ahead.
        Waits.until(TTAdSdk::isInitSuccess);
    }

    static void shoot(MainActivity a) {
        ((View) a.findViewById(R.id.qtv1).getParent()).findViewById(R.id.qib1).performClick();
        assertEquals(CameraActivity.class.getName(), Waits.nextStarted(a).getComponent().getClassName());
    }

    @Before
    public void setUp() {
        adsOn();
    }

    // four pages switched by the tabs with the highlight, banner shown, qib1 opens the camera after the ad
    @Test
    public void tabsBannerAndCamera() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.pager);
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        int[] ids = {R.id.qtv1, R.id.qtv2, R.id.qtv3, R.id.qtv4};
        Class<?>[] pages = {HomeFrament.class, Tab3Fragment.class, Tab4Fragment.class, MineFragment.class};
        assertEquals(4, adapter.getCount());
        // Tabs are tapped out of order (3, 1, 2, 0), so each tap moves away from the page shown
        // before it.
        for (int i : new int[] {3, 1, 2, 0}) {
            a.findViewById(ids[i]).performClick();
            Waits.until(() -> true);
            assertEquals(i, pager.getCurrentItem());
            assertEquals(pages[i], adapter.getItem(i).getClass());
            assertTrue(adapter.getItem(i).isResumed());
            for (int j = 0; j < 4; j++) {
                // Only the selected tab is opaque white; the others use alpha 0x99, which is
                // 153/255, about 60%.
                assertEquals(i == j ? 0xffffffff : 0x99ffffff, ((TextView) a.findViewById(ids[j])).getCurrentTextColor());
            }
        }
        ViewGroup banner = a.findViewById(R.id.bannerView);
        Waits.until(() -> banner.getChildCount() > 0);
        shoot(a);
        // A non-zero lastWatchVideo shows the video ad ran before the camera opened.
        assertTrue(AdActivity.lastWatchVideo > 0);
    }
}
