/*
 * Robolectric test of CompressPicturesActivity, which receives the chosen pictures as a MediaModel
 * list in the selectData extra. Each row shows the model's name, its size text as given, and a
 * 高=height 宽=width line, and its delete icon removes the row. 压缩 writes a new JPG and replaces the
 * row with that file's name and formatted size, while the dimensions stay the same.
 */
package com.brivevik.aksdjfl.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevik.aksdjfl.camera.activity.CompressPicturesActivity;
import com.brivevik.aksdjfl.camera.entity.MediaModel;

import java.io.File;
import java.util.ArrayList;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CompressTest {

    private static String text(RecyclerView rv, int row, int id) {
        // Uses child views, so row numbers match list positions only while every row is on screen,
        // as with the two rows here.
        return ((TextView) rv.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static Stream<Dialog> dialogs(String text) {
        // Matches shown dialogs by any text visible in their windows, which covers both the
        // loading and the done dialog.
        return ShadowDialog.getShownDialogs().stream().filter(d -> Pics.words(d.getWindow().getDecorView()).contains(text));
    }

    // Rows show name, size, 高=…宽=…; a row is removed; 压缩 writes a JPG and shows it, its loading closing even after two taps; an empty list asks for pictures.
    @Test
    public void listRemoveCompress() throws Exception {
        Pics.grant();
        ArrayList<MediaModel> list = new ArrayList<>();
        for (String name : new String[]{"a.png", "b.png"}) {
            MediaModel m = new MediaModel();
            m.setPath(Pics.file(name, 60, 40, Color.RED, Color.BLUE));
            m.setName(name);
            // Any string works here: the row shows the size text verbatim until compression
            // replaces it.
            m.setSize("9 kB");
            m.setWidth(60);
            m.setHeight(40);
            list.add(m);
        }
        Intent intent = new Intent(App.getContext(), CompressPicturesActivity.class).putParcelableArrayListExtra("selectData", list);
        CompressPicturesActivity a = Robolectric.buildActivity(CompressPicturesActivity.class, intent).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv);
        Waits.until(() -> rv.getChildCount() == 2);
        assertEquals("b.png", text(rv, 1, R.id.tv_item1));
        assertEquals("9 kB", text(rv, 1, R.id.size));
        assertEquals("高=40宽=60", text(rv, 1, R.id.xiangsu));
        rv.getChildAt(0).findViewById(R.id.iv_item2).performClick();
        Waits.until(() -> rv.getChildCount() == 1);
        assertEquals("b.png", text(rv, 0, R.id.tv_item1));

        View compress = a.findViewById(R.id.tv_compress);
        // Pics.saves runs the click and returns the .jpg file it created.
        File f = Pics.saves(".jpg", compress::performClick);
        Waits.until(() -> text(rv, 0, R.id.tv_item1).equals(f.getName()));
        // After compression the size comes from Formatter.formatFileSize on the new file's length.
        assertEquals(Formatter.formatFileSize(a, f.length()), text(rv, 0, R.id.size));
        assertEquals("高=40宽=60", text(rv, 0, R.id.xiangsu));

        // Two quick taps: both loading dialogs close once the work is done.
        compress.performClick();
        compress.performClick();
        // Three done dialogs: one from the first compress and one for each quick tap.
        Waits.until(() -> dialogs("压缩完成").count() == 3);
        assertFalse(dialogs("压缩中...").anyMatch(Dialog::isShowing));

        rv.getChildAt(0).findViewById(R.id.iv_item2).performClick();
        Waits.until(() -> rv.getChildCount() == 0);
        compress.performClick();
        assertTrue(Pics.tip().contains("请选择图片"));
    }
}
