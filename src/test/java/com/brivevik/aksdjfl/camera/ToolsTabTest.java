/*
 * Hosts Tab2Frament in a bare AppCompatActivity and taps each tool button. HomeShortcutsTest.pick
 * gives the intent that follows the picker, and the test checks the screen it opens and its
 * extras. The settings button needs no picker and opens MineActivity.
 */
package com.brivevik.aksdjfl.camera;

import static org.junit.Assert.*;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.brivevik.aksdjfl.camera.activity.*;
import com.brivevik.aksdjfl.camera.ad.AdConfig;
import com.brivevik.aksdjfl.camera.entity.MediaModel;
import com.brivevik.aksdjfl.camera.fragment.Tab2Frament;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToolsTabTest {

    // Each tool button, after the (skipped) ad, goes through the picker to its editor, or straight on.
    @Test
    public void toolsOpenTheirScreens() {
        // Ads are turned off before the first tap.
        AdConfig.adDisable = true;
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its buttons can be found straight
        // away.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new Tab2Frament()).commitNow();
        // Each row pairs a button id with the "mode" extra its editor must get.
        int[][] editors = {{R.id.text, 0}, {R.id.tiezhi, 3}, {R.id.lvjing, 1}, {R.id.caijian, 2}};
        for (int[] e : editors) {
            host.findViewById(e[0]).performClick();
            Intent editor = HomeShortcutsTest.pick(host, "/p.jpg");
            assertEquals(PictureEditorActivity.class.getName(), editor.getComponent().getClassName());
            assertEquals("/p.jpg", editor.getStringExtra("path"));
            assertEquals(e[1], editor.getIntExtra("mode", -1));
        }
        host.findViewById(R.id.tuya).performClick();
        Intent draw = HomeShortcutsTest.pick(host, "/d.jpg");
        assertEquals(DrawBaseActivity2.class.getName(), draw.getComponent().getClassName());
        assertEquals("/d.jpg", draw.getStringExtra("camera_path"));
        assertEquals(3, draw.getIntExtra("type", 0));
        // The compress button is checked in two ways: the picker intent must allow 1 to 5
        // pictures, and the picked path must arrive as the first MediaModel in selectData.
        host.findViewById(R.id.yasuo).performClick();
        Intent compress = HomeShortcutsTest.pick(host, "/c.jpg");
        assertEquals(1, HomeShortcutsTest.picker.getIntExtra("min", 0));
        assertEquals(5, HomeShortcutsTest.picker.getIntExtra("max", 0));
        assertEquals(CompressPicturesActivity.class.getName(), compress.getComponent().getClassName());
        assertEquals("/c.jpg", compress.<MediaModel>getParcelableArrayListExtra("selectData").get(0).getPath());
        host.findViewById(R.id.setting).performClick();
        assertEquals(MineActivity.class.getName(), Waits.nextStarted(host).getComponent().getClassName());
    }
}
