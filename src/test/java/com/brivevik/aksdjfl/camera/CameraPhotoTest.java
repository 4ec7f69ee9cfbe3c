/*
 * Robolectric tests of taking a photo and acting on it. The shutter in CameraActivity leaves the
 * picture in the static ThisUtils.currentPhoto and starts PhotoActivity, which reads it when
 * created. PhotoActivity saves it as a JPG under App's image path, shares it as a content uri, or
 * drops it for a retake. Storage access is switched with Pics.allFiles, and saving waits for
 * access when it is off.
 */
package com.brivevik.aksdjfl.camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.brivevik.aksdjfl.camera.activity.CameraActivity;
import com.brivevik.aksdjfl.camera.activity.PhotoActivity;
import com.brivevik.aksdjfl.camera.ad.AdConfig;
import com.brivevik.aksdjfl.camera.util.ThisUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CameraPhotoTest {

    @Before
    public void setUp() throws Exception {
        AdConfig.adDisable = true;
        Pics.allFiles(true);
        // currentPhoto is static, so a photo from an earlier test would otherwise carry into this
        // one.
        ThisUtils.currentPhoto = null;
    }

    private static PhotoActivity photo(int color) {
        // Set before the activity is built, since PhotoActivity reads it during setup. A 4 by 4
        // solid bitmap is enough for the pixel checks.
        ThisUtils.currentPhoto = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ThisUtils.currentPhoto.eraseColor(color);
        return Robolectric.buildActivity(PhotoActivity.class).setup().get();
    }

    private static List<File> jpgs() {
        // Only .jpg names count. Arrays.asList gives a fixed-size list, so callers copy it before
        // removing entries.
        return Arrays.asList(new File(App.getContext().getImgPath()).listFiles((d, n) -> n.endsWith(".jpg")));
    }

    // With the camera allowed, the shutter hands the photo to PhotoActivity.
    @Test
    public void shutterOpensPhoto() {
        // CAMERA is granted on the shadow application so the shutter path does not stop at a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().visible().get();
        camera.findViewById(R.id.tv_shutter).performClick();
        assertEquals(PhotoActivity.class.getName(), Waits.nextStarted(camera).getComponent().getClassName());
        assertNotNull(ThisUtils.currentPhoto);
    }

    // The photo is shown; 保存 writes it as a JPG and closes.
    @Test
    public void saveWritesJpg() {
        PhotoActivity screen = photo(Color.RED);
        Bitmap shown = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.iv_photo)).getDrawable()).getBitmap();
        assertSame(ThisUtils.currentPhoto, shown);
        List<File> before = jpgs();
        screen.findViewById(R.id.qtv_save).performClick();
        List<File> after = new ArrayList<>(jpgs());
        // Subtracting the earlier listing leaves just the files this save created.
        after.removeAll(before);
        assertEquals(1, after.size());
        int pixel = BitmapFactory.decodeFile(after.get(0).getPath()).getPixel(1, 1);
        // JPEG encoding shifts colors slightly, so the check allows a margin instead of exact red.
        assertTrue(Color.red(pixel) > 240 && Color.blue(pixel) < 16);
        assertEquals("保存成功~", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    // Without storage access 保存 asks for it, and saves and closes only once it is given.
    @Test
    public void saveWaitsForStorage() throws Exception {
        Pics.allFiles(false);
        PhotoActivity screen = photo(Color.RED);
        List<File> before = jpgs();
        screen.findViewById(R.id.qtv_save).performClick();
        Intent ask = Waits.nextStarted(screen);
        // While the settings screen is pending nothing is saved: there is no toast and the screen
        // stays open.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        Pics.allFiles(true);
        // Granting access and returning RESULT_OK lets the pending save run and close the screen.
        shadowOf(screen).receiveResult(ask, Activity.RESULT_OK, null);
        Waits.until(screen::isFinishing);
        assertEquals("保存成功~", ShadowToast.getTextOfLatestToast());
        assertEquals(before.size() + 1, jpgs().size());
    }

    // 分享 writes the JPG and shares its content uri; 重拍 drops the photo; with none the screen says 拍摄失败！.
    @Test
    public void shareRetakeAndNoPhoto() {
        PhotoActivity screen = photo(Color.BLUE);
        screen.findViewById(R.id.qtv_share).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The chooser wraps an ACTION_SEND whose stream is a content uri; its last segment names
        // the saved file in the image path.
        assertEquals("content", uri.getScheme());
        assertTrue(new File(App.getContext().getImgPath(), uri.getLastPathSegment()).length() > 0);
        screen.findViewById(R.id.qtv_rephotograph).performClick();
        assertNull(ThisUtils.currentPhoto);
        assertTrue(screen.isFinishing());
        // currentPhoto is now null, so a new PhotoActivity shows 拍摄失败！ (shooting failed) and
        // finishes at once.
        Activity again = Robolectric.buildActivity(PhotoActivity.class).setup().get();
        assertEquals("拍摄失败！", ShadowToast.getTextOfLatestToast());
        assertTrue(again.isFinishing());
    }
}
