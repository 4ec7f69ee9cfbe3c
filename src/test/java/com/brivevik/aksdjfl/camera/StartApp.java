/*
 * Walks the app as a user would: the consent dialog, then the splash screen, then MainActivity,
 * each built from the intent the screen before it started. The splash step handles both paths,
 * either an ad view to tap or a direct start of the next screen. A composite screenshot is saved
 * at each step.
 */
package com.brivevik.aksdjfl.camera;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;

import com.brivevik.aksdjfl.camera.activity.LauncherActivity;
import com.brivevik.aksdjfl.camera.activity.StartActivity;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command's run (scripts/start.sh, not part of the test suite): the app from its
 * launcher activity as a user goes through it, against the config server stand-in, with a
 * screenshot of each screen in target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void run() throws IOException {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        // The dialog's window must be laid out before the screenshot, or it would be drawn with
        // zero size.
        Waits.until(() -> consent.getWindow().getDecorView().getWidth() > 0);
        shot(start.getWindow().getDecorView(), consent.getWindow().getDecorView(), "1-consent");
        consent.findViewById(R.id.tv_privacy_agree).performClick();

        LauncherActivity splash = Robolectric.buildActivity(LauncherActivity.class, Waits.nextStarted(start)).setup().get();
        FrameLayout ad = splash.findViewById(R.id.splash_container);
        // getNextStartedActivity consumes the intent, so shadowNext keeps it in next for the
        // branch with no ad.
        Waits.until(() -> ad.getChildCount() > 0 || shadowNext(splash) != null);
        Intent main;
        if (ad.getChildCount() > 0) {
            shot(splash.getWindow().getDecorView(), null, "2-splash-ad");
            ad.getChildAt(0).performClick();
            main = Waits.nextStarted(splash);
        } else {
            // No ad appeared, so this is the intent the splash started on its own during the wait
            // above.
            main = next;
        }
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Activity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Waits.until(() -> true);
        shot(home.getWindow().getDecorView(), null, "3-main");
    }

    /**
     * A field, because the lambda above cannot assign to a local variable.
     */
    private Intent next;

    private Intent shadowNext(Activity a) {
        return next = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
    }

    /**
     * Draws the screen, then centres over on top. A 1080×1920 screen with a 900×600 dialog
     * translates by (90, 660). The target directory must already exist, or FileOutputStream
     * throws.
     */
    private static void shot(View screen, View over, String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (over != null) {
            canvas.translate((screen.getWidth() - over.getWidth()) / 2f, (screen.getHeight() - over.getHeight()) / 2f);
            over.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream("target/screen-" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screen-" + name + ".png");
    }
}
