/*
 * Tests PsSaveActivity, which shows and exports the static ThisUtils.saveBitmap. Before each
 * activity is built, setUp turns ads off, grants storage and sets a 40×30 red bitmap. The tests
 * cover saving a PNG, sharing it through a chooser, and the screen closing when the bitmap is
 * null.
 */
package com.brivevik.aksdjfl.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.ImageView;

import com.brivevik.aksdjfl.camera.activity.PsSaveActivity;
import com.brivevik.aksdjfl.camera.ad.AdConfig;
import com.brivevik.aksdjfl.camera.util.ThisUtils;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PsSaveTest {
    /**
     * JUnit makes a new test instance for each test, so every test gets its own bitmap.
     */
    private final Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);

    @Before
    public void setUp() throws Exception {
        AdConfig.adDisable = true;
        Pics.grant();
        bitmap.eraseColor(Color.RED);
        // The activity shows this very object, as the assertSame below checks.
        ThisUtils.saveBitmap = bitmap;
    }

    // 保存 shows the bitmap, writes it as a PNG, toasts 保存成功 and returns RESULT_OK.
    @Test
    public void saveWritesPngAndReturnsOk() {
        PsSaveActivity a = Robolectric.buildActivity(PsSaveActivity.class).setup().get();
        assertSame(bitmap, Pics.shown((ImageView) a.findViewById(R.id.image)));
        File f = Pics.saves(".png", a.findViewById(R.id.qtv_save)::performClick);
        // The screen closes once saving is done, so the result and the toast are checked only
        // after isFinishing turns true.
        Waits.until(a::isFinishing);
        Bitmap out = BitmapFactory.decodeFile(f.getPath());
        // The centre pixel (20,15) must survive the PNG round trip as exact red, with the width
        // unchanged.
        assertTrue(out.getWidth() == 40 && out.getPixel(20, 15) == Color.RED);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    // 分享 writes the PNG and opens a share chooser; without a bitmap the screen closes at once.
    @Test
    public void shareOrNothing() {
        PsSaveActivity a = Robolectric.buildActivity(PsSaveActivity.class).setup().get();
        Pics.saves(".png", a.findViewById(R.id.qtv_share)::performClick);
        // Sharing also writes a PNG first, and the first activity started afterwards is the
        // chooser.
        Intent chooser = Waits.nextStarted(a);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

        ThisUtils.saveBitmap = null;
        // With no bitmap, the activity is already finishing as soon as setup returns.
        assertTrue(Robolectric.buildActivity(PsSaveActivity.class).setup().get().isFinishing());
    }
}
