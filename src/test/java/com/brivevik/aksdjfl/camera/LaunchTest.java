/*
 * Covers first launch and privacy consent. Agreeing on the dialog leads from StartActivity through
 * the splash screen to MainActivity. The agreement is remembered, so the next start skips the
 * dialog. Disagreeing finishes the app with nothing started, and the dialog is shown again next
 * time.
 */
package com.brivevik.aksdjfl.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.brivevik.aksdjfl.camera.activity.LauncherActivity;
import com.brivevik.aksdjfl.camera.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void consentThenSplashReachesMain() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The consent dialog must already be showing once setup completes.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_privacy_agree).performClick();
        Intent launcher = Waits.nextStarted(start);
        assertEquals(LauncherActivity.class.getName(), launcher.getComponent().getClassName());
        assertTrue(start.isFinishing());

        LauncherActivity splash = Robolectric.buildActivity(LauncherActivity.class, launcher).setup().get();
        Intent main = Waits.nextStarted(splash);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // MainActivity is built only to show that it starts from this intent without error.
        Robolectric.buildActivity(MainActivity.class, main).setup();

        // Clearing the recorded dialog means the null below proves the second start opened no
        // dialog.
        ShadowDialog.reset();
        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LauncherActivity.class.getName(), Waits.nextStarted(again).getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    // 不同意 closes the app without starting anything and is not remembered
    @Test
    public void disagreeCloses() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_privacy_disagree).performClick();
        assertTrue(start.isFinishing());
        assertNull(Shadows.shadowOf(start).getNextStartedActivity());
        ShadowDialog.reset();
        // A fresh start shows the dialog again, so a refusal is not saved.
        Robolectric.buildActivity(StartActivity.class).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
