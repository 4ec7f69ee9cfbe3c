/*
 * Robolectric test of the camera and mine tiles on MainActivityBuck, both of which depend on
 * all-files storage access. Pics.allFiles switches that access in the test. With access refused, a
 * tile opens the system access settings, and a cancelled return shows a toast saying local storage
 * cannot be accessed and opens nothing.
 */
package com.brivevik.aksdjfl.camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.brivevik.aksdjfl.camera.activity.*;
import com.brivevik.aksdjfl.camera.ad.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BackupHomeTest {

    // Refused all-files access toasts; once granted, the camera and mine tiles open their screens.
    @Test
    public void tilesNeedStorageAccess() throws Exception {
        AdConfig.adDisable = true;
        Pics.allFiles(false);
        MainActivityBuck home = Robolectric.buildActivity(MainActivityBuck.class).setup().get();
        home.findViewById(R.id.iv_camera).performClick();
        Intent ask = Waits.nextStarted(home);
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, ask.getAction());
        shadowOf(home).receiveResult(ask, Activity.RESULT_CANCELED, null);
        Waits.until(() -> "无法访问本地存储!".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(home).getNextStartedActivity());

        // With access granted, the same tap goes straight to CameraActivity without the settings
        // step.
        Pics.allFiles(true);
        home.findViewById(R.id.iv_camera).performClick();
        assertEquals(CameraActivity.class.getName(), Waits.nextStarted(home).getComponent().getClassName());
        home.findViewById(R.id.iv_mine).performClick();
        assertEquals(MineActivity.class.getName(), Waits.nextStarted(home).getComponent().getClassName());
    }
}
