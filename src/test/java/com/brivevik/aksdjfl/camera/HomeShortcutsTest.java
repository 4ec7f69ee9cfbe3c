/*
 * Checks where each home-page tile leads, with ads disabled so taps go straight through. The
 * @Before step builds a MainActivity and takes the home fragment's view. The static pick helper
 * answers the picker's result with one MediaModel, so a test can follow a tile through picking to
 * the editor it opens. The edit test also runs the image editor itself, then checks that its saved
 * file is scanned and announced.
 */
package com.brivevik.aksdjfl.camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.brivevik.aksdjfl.camera.activity.*;
import com.brivevik.aksdjfl.camera.ad.AdConfig;
import com.brivevik.aksdjfl.camera.entity.MediaModel;
import com.brivevik.aksdjfl.camera.fragment.HomeFrament;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;

@RunWith(RobolectricTestRunner.class)
public class HomeShortcutsTest {

    private MainActivity main;
    private View root;

    @Before
    public void home() {
        // Turned off before MainActivity is built, so no ad screen sits between a tile and the
        // screen it opens.
        AdConfig.adDisable = true;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home fragment is expected to be the first fragment in the manager; the tile ids are
        // looked up in its view.
        root = ((HomeFrament) main.getSupportFragmentManager().getFragments().get(0)).getView();
    }

    /**
     * Holds the picker intent seen by the most recent pick call; each call overwrites it.
     */
    static Intent picker;

    /** Answers the picker the activity started with one picture; returns the screen opened next. */
    static Intent pick(Activity a, String path) {
        picker = Waits.nextStarted(a);
        assertEquals(PickerMediaActivity.class.getName(), picker.getComponent().getClassName());
        MediaModel m = new MediaModel();
        m.setPath(path);
        ArrayList<MediaModel> list = new ArrayList<>();
        list.add(m);
        // The picked list travels under the "pickerMedia" key, and the next started intent is the
        // screen that result leads to.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("pickerMedia", list));
        return Waits.nextStarted(a);
    }

    // Each home tile, after the (skipped) video ad, opens its screen.
    @Test
    public void tilesOpenTheirScreens() {
        root.findViewById(R.id.qib1).performClick();
        assertEquals(CameraActivity.class.getName(), Waits.nextStarted(main).getComponent().getClassName());
        root.findViewById(R.id.qib3).performClick();
        Intent more = Waits.nextStarted(main);
        assertEquals(MoreActivity.class.getName(), more.getComponent().getClassName());
        assertEquals(1, more.getIntExtra("type", 0));
        // qib3 must start only MoreActivity; nothing else may be queued behind it.
        assertNull(shadowOf(main).getNextStartedActivity());
        root.findViewById(R.id.qib5).performClick();
        assertEquals(JigsawModelActivity.class.getName(), Waits.nextStarted(main).getComponent().getClassName());
        root.findViewById(R.id.qib2).performClick();
        Intent editor = pick(main, "/a.jpg");
        assertEquals(PictureEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("/a.jpg", editor.getStringExtra("path"));
        // qib2 and qib4 both open the editor on the picked path; qib2 sends mode 1 and index 1,
        // while qib4 sends mode 0.
        assertEquals(1, editor.getIntExtra("mode", -1));
        assertEquals(1, editor.getIntExtra("index", -1));
        root.findViewById(R.id.qib4).performClick();
        editor = pick(main, "/b.jpg");
        assertEquals(PictureEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(0, editor.getIntExtra("mode", -1));
    }

    // 编辑: the picked picture goes to IMGEditActivity; its saved result is scanned into the gallery with a tip.
    @Test
    public void editSavesToGallery() throws Exception {
        File src = new File(App.getContext().getImgPath(), "src.jpg");
        try (FileOutputStream out = new FileOutputStream(src)) {
            // A real 8×8 JPEG is written so the editor has a decodable source file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        root.findViewById(R.id.qib6).performClick();
        Intent edit = pick(main, src.getPath());
        assertEquals("me.kareluo.imaging.IMGEditActivity", edit.getComponent().getClassName());
        String path = edit.getStringExtra("IMAGE_SAVE_PATH");
        assertTrue(path.startsWith(App.getTempDir()));
        Activity editor2 = Robolectric.buildActivity(me.kareluo.imaging.IMGEditActivity.class, edit).setup().get();
        ViewGroup bar = (ViewGroup) ((ViewGroup) editor2.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) bar.getChildAt(1)).getChildAt(1).performClick();
        assertTrue(new File(path).length() > 0);
        // Reporting RESULT_OK back to main is what leads to the gallery scan and the success tip
        // checked below.
        shadowOf(main).receiveResult(edit, Activity.RESULT_OK, null);
        Waits.until(() -> true);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(path));
        assertTrue(Pics.tip().contains("保存成功"));
    }
}
