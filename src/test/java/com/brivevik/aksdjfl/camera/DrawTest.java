/*
 * Drives the drawing screen under Robolectric with native graphics, opening it on a generated
 * 300×200 white picture. The test first checks that taps do nothing before layout, then lays the
 * screen out, draws with each of four tools and saves. Each tool step compares a fresh render of
 * the board with the one before it, so a tool that changes nothing fails the test.
 */
package com.brivevik.aksdjfl.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

import com.brivevik.aksdjfl.camera.activity.DrawBaseActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawTest {

    // Taps wait for the board; the picture fills it; pens, eraser and stamps change it by touch; 保存 writes a JPG and toasts 保存成功~.
    @Test
    public void drawEraseStampSave() throws Exception {
        Pics.grant();
        Intent intent = new Intent(App.getContext(), DrawBaseActivity2.class)
                .putExtra("camera_path", Pics.file("d.png", 300, 200, Color.WHITE)).putExtra("type", 0);
        // Only create() runs here, so the activity exists but has no layout yet; the two taps
        // below exercise that pre-layout state.
        ActivityController<DrawBaseActivity2> c = Robolectric.buildActivity(DrawBaseActivity2.class, intent).create();
        DrawBaseActivity2 a = c.get();
        // Before the board is measured, a pen or 保存 does nothing.
        Pics.click(a.findViewById(R.id.qb));
        Pics.click(a.findViewById(R.id.ib_save));
        assertFalse(a.isFinishing());
        // The rest of the lifecycle runs only after the early taps, and it is this step that gives
        // the board its measured size.
        c.start().postCreate(null).resume().visible();
        View board = a.findViewById(R.id.drawView), layout = a.findViewById(R.id.drawLayout);
        Waits.until(() -> board.getLayoutParams().width > 0 && board.getWidth() == board.getLayoutParams().width);
        int w = board.getWidth(), h = board.getHeight();
        // The board keeps the picture's 3:2 shape: for 300×200, 3h equals 2w, with a tolerance
        // below 3 for rounding, and one side must match the container.
        assertTrue(Math.abs(3 * h - 2 * w) < 3 && (w == layout.getWidth() || h == layout.getHeight()));
        Bitmap blank = Pics.draw(board);
        assertEquals(Color.WHITE, blank.getPixel(w / 2, h / 2));

        Bitmap last = blank;
        int[] tools = {R.id.qb, R.id.msk, R.id.xpc, R.id.tvxx};
        // Rows by tool index: the first stroke runs across the top quarter and the second across
        // the bottom quarter. The third runs over the top quarter again, and the fourth is a
        // single tap at mid-height.
        float[] rows = {h / 4f, h * 3 / 4f, h / 4f, h / 2f};
        for (int i = 0; i < 4; i++) {
            Pics.click(a.findViewById(tools[i]));
            if (i == 3) Pics.touch(board, w / 2f, rows[i]);
            else Pics.touch(board, 10, rows[i], w - 10, rows[i]);
            Bitmap now = Pics.draw(board);
            assertFalse(last.sameAs(now));
            last = now;
        }
        // The third stroke repeated the first row and left it white, while the second stroke at
        // three quarters still shows.
        assertEquals(Color.WHITE, last.getPixel(w / 2, h / 4));
        assertTrue(last.getPixel(w / 2, h * 3 / 4) != Color.WHITE);

        // The saved JPG has the board's width, so it is written at the board's pixel size rather
        // than the source picture's.
        Bitmap out = BitmapFactory.decodeFile(Pics.saves(".jpg", () -> Pics.click(a.findViewById(R.id.ib_save))).getPath());
        assertEquals(w, out.getWidth());
        assertEquals("保存成功~", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }
}
