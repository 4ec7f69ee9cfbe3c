/*
 * Drives PictureEditorActivity through its modes on real pixels. Each test writes an input PNG
 * with Pics.file and starts the editor through its own show intent. It then taps rows in its lists
 * and inspects the bitmap shown in iv_picture. One case also checks what a font row shows when it
 * is rebound before its font has loaded.
 */
package com.brivevik.aksdjfl.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevik.aksdjfl.camera.activity.PictureEditorActivity;

import java.util.Set;
import java.util.function.IntPredicate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE graphics mode makes Bitmap and Canvas draw real pixels, which every pixel assertion here
 * relies on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureEditorTest {

    @Before
    public void setUp() throws Exception {
        Pics.grant();
    }

    /**
     * Builds the activity from the intent that show() actually started, so the path and mode
     * extras arrive exactly as the app packs them.
     */
    private PictureEditorActivity open(int mode, String path) {
        PictureEditorActivity.show(App.getContext(), path, mode);
        return Robolectric.buildActivity(PictureEditorActivity.class, shadowOf(App.getContext()).getNextStartedActivity()).setup().get();
    }

    /**
     * Waits until the list has a holder for that row before clicking it; until layout has run, the
     * holder lookup returns null.
     */
    private static void click(PictureEditorActivity a, int list, int position) {
        RecyclerView rv = a.findViewById(list);
        Waits.until(() -> rv.findViewHolderForAdapterPosition(position) != null);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static int count(Bitmap b, IntPredicate p) {
        int n = 0;
        for (int x = 0; x < b.getWidth(); x++) for (int y = 0; y < b.getHeight(); y++) n += p.test(b.getPixel(x, y)) ? 1 : 0;
        return n;
    }

    /**
     * True when red and blue are each within 7 of green; pure red (255,0,0) is off by 255 and
     * fails.
     */
    private static boolean grey(int c) {
        return Math.abs(Color.red(c) - Color.green(c)) < 8 && Math.abs(Color.blue(c) - Color.green(c)) < 8;
    }

    // Mode 1: 黑白 greys the picture; 保存 writes it as a JPG with the tip 保存成功.
    @Test
    public void filterGreysAndSaves() throws Exception {
        // In this input the top-left is RED, the bottom-left at (10,50) is BLUE and the
        // bottom-right at (190,50) is RED.
        PictureEditorActivity a = open(1, Pics.file("in.png", 200, 100, Color.RED, Color.BLUE));
        ImageView iv = a.findViewById(R.id.iv_picture);
        assertEquals(Color.RED, Pics.shown(iv).getPixel(10, 20));
        click(a, R.id.rv_list, 1);
        // Both sampled points started as different colours, so both turning grey shows the filter
        // covered the whole picture.
        assertTrue(grey(Pics.shown(iv).getPixel(10, 50)) && grey(Pics.shown(iv).getPixel(190, 50)));
        // Taps the top bar's right text and waits for a new .jpg to appear in the image folder.
        Bitmap out = BitmapFactory.decodeFile(Pics.saves(".jpg", a.findViewById(R.id.top_bar_right_text)::performClick).getPath());
        // The saved file keeps the input width of 200, and its pixels are still grey.
        assertTrue(out.getWidth() == 200 && grey(out.getPixel(10, 50)));
        assertTrue(Pics.tip().contains("保存成功"));
    }

    // Mode 0 draws the text in the chosen colour and font (a rebound font row shows its own font), mode 2 crops 1:1, mode 3 draws a sticker.
    @Test
    public void textCropSticker() throws Exception {
        String white = Pics.file("w.png", 200, 100, Color.WHITE);
        PictureEditorActivity a = open(0, white);
        ((EditText) a.findViewById(R.id.et_text)).setText("AB");
        // The assertion below expects the colour at row 2 to draw strongly red pixels.
        click(a, R.id.rv_color, 2);
        click(a, R.id.rv_typeface, 1);
        // A font row rebound to the system font before its font has loaded keeps the system font.
        RecyclerView.Adapter<RecyclerView.ViewHolder> fonts = ((RecyclerView) a.findViewById(R.id.rv_typeface)).getAdapter();
        // A fresh holder with view type 0, separate from the rows the list itself shows.
        RecyclerView.ViewHolder row = fonts.createViewHolder(a.findViewById(R.id.rv_typeface), 0);
        // Snapshot of the live threads, so threads started by the binds below can be told apart.
        Set<Thread> running = Thread.getAllStackTraces().keySet();
        fonts.bindViewHolder(row, 2);
        // Rebinding to row 0 straight after row 2 means row 2's font load may finish after the row
        // already shows the system font.
        fonts.bindViewHolder(row, 0);
        // Waits up to 5 s for each new thread with a default "Thread-" name, so any late font load
        // has ended before the check.
        for (Thread t : Thread.getAllStackTraces().keySet()) if (!running.contains(t) && t.getName().startsWith("Thread-")) t.join(5000);
        // Runs callbacks posted to the main thread, so a late typeface update would have been
        // applied by now.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Typeface.DEFAULT, ((TextView) row.itemView.findViewById(R.id.tv_item)).getTypeface());
        a.findViewById(R.id.tv_add).performClick();
        Bitmap text = Pics.shown((ImageView) a.findViewById(R.id.iv_picture));
        // Requires more than 30 pixels with red over 200 and green under 60 on the white input.
        assertTrue(count(text, c -> Color.red(c) > 200 && Color.green(c) < 60) > 30);

        a = open(2, white);
        click(a, R.id.rv_list, 1);
        Bitmap crop = Pics.shown((ImageView) a.findViewById(R.id.iv_picture));
        assertEquals(crop.getWidth(), crop.getHeight());
        // The 200×100 input cropped 1:1 gives 100×100, the length of its shorter side.
        assertEquals(100, crop.getWidth());

        a = open(3, white);
        click(a, R.id.rv_list, 0);
        // More than 100 non-white pixels on the all-white input shows the sticker was drawn.
        assertTrue(count(Pics.shown((ImageView) a.findViewById(R.id.iv_picture)), c -> c != Color.WHITE) > 100);
    }
}
