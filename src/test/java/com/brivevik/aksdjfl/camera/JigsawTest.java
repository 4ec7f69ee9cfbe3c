/*
 * Builds a two-piece jigsaw from a generated red-and-blue picture and checks the puzzle editor end
 * to end: rendering, per-piece tools, the line and corner slider, background colours and saving.
 * Pixels are read from fresh renders of the PuzzleView, so each check is against what is actually
 * drawn. media wraps paths as MediaModel objects, both for the start intent and for the picker's
 * answer.
 */
package com.brivevik.aksdjfl.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.brivevik.aksdjfl.camera.activity.JigsawActivity;
import com.brivevik.aksdjfl.camera.activity.PickerMediaActivity;
import com.brivevik.aksdjfl.camera.activity.PsSaveActivity;
import com.brivevik.aksdjfl.camera.ad.AdConfig;
import com.brivevik.aksdjfl.camera.entity.MediaModel;
import com.brivevik.aksdjfl.camera.util.ThisUtils;
import com.xiaopo.flying.puzzle.DegreeSeekBar;
import com.xiaopo.flying.puzzle.PuzzleView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JigsawTest {

    /**
     * Only the path is set on each MediaModel; the tests here need nothing else.
     */
    private static ArrayList<MediaModel> media(String... paths) {
        ArrayList<MediaModel> list = new ArrayList<>();
        for (String p : paths) {
            MediaModel m = new MediaModel();
            m.setPath(p);
            list.add(m);
        }
        return list;
    }

    // Pieces fill the layout; tools tip without a piece, act on a tapped one; line, radius, colours; 保存 → PsSaveActivity.
    @Test
    public void makeJigsaw() throws Exception {
        AdConfig.adDisable = true;
        Pics.grant();
        String rb = Pics.file("rb.png", 100, 100, Color.RED, Color.BLUE);
        // The companion helper posts its intent on the application context, and that intent is
        // then taken to build the activity.
        JigsawActivity.Companion.show(App.getContext(), 1, 2, 0, media(rb, rb));
        JigsawActivity a = Robolectric.buildActivity(JigsawActivity.class, shadowOf(App.getContext()).getNextStartedActivity()).setup().get();
        PuzzleView pv = a.findViewById(R.id.puzzle_view);
        int w = pv.getWidth(), h = pv.getHeight();
        // Sampling both pieces at the same height means the wait ends only once both are drawn
        // with the picture.
        Waits.until(() -> Pics.draw(pv).getPixel(w / 10, h / 4) == Color.RED && Pics.draw(pv).getPixel(w * 6 / 10, h / 4) == Color.RED);

        String[] tips = {"替换", "旋转", "镜像", "翻转"};
        int[] tools = {R.id.qtv_puzzle1, R.id.qtv_puzzle2, R.id.qtv_puzzle3, R.id.qtv_puzzle4};
        for (int i = 0; i < 4; i++) {
            a.findViewById(tools[i]).performClick();
            // Each of the four tools, pressed with no piece selected, must show a tip that names
            // its own action.
            assertTrue(Pics.tip().contains("请先选中要" + tips[i] + "的图片"));
        }
        // Tapping a tenth of the way across selects the left piece; the replace step below targets
        // this same spot.
        Pics.touch(pv, w / 10f, h / 2f);
        // The loop starts at 1, so the three tools after replace must each change the render;
        // replace is checked through the picker below.
        for (int i = 1; i < 4; i++) {
            Bitmap before = Pics.draw(pv);
            a.findViewById(tools[i]).performClick();
            assertFalse(before.sameAs(Pics.draw(pv)));
        }
        a.findViewById(R.id.qtv_puzzle1).performClick();
        Intent picker = shadowOf(a).getNextStartedActivity();
        assertEquals(PickerMediaActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("pickerMedia",
                media(Pics.file("g.png", 50, 50, Color.GREEN))));
        // Only the selected piece is replaced, so the spot tapped earlier turns green.
        Waits.until(() -> Pics.draw(pv).getPixel(w / 10, h / 2) == Color.GREEN);

        DegreeSeekBar bar = a.findViewById(R.id.degree_seek_bar);
        a.findViewById(R.id.qtv_puzzle5).performClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Dragging from 80% to 20% of the bar width sets the line size to 28.
        Pics.touch(bar, bar.getWidth() * .8f, 10, bar.getWidth() * .2f, 10);
        assertEquals(28, pv.getLineSize());
        a.findViewById(R.id.qtv_puzzle6).performClick();
        Pics.touch(bar, bar.getWidth() * .8f, 10, bar.getWidth() * .2f, 10);
        assertEquals(24f, pv.getPieceRadian(), 0);
        // The same drag after qtv_puzzle6 sets the radius and leaves the line size at 28, so the
        // bar acts only on the tool chosen last.
        assertEquals(28, pv.getLineSize());

        a.findViewById(R.id.qtv_puzzle7).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.cl_jigsaw).getVisibility());
        View picker2 = a.findViewById(R.id.color_picker), list = a.findViewById(R.id.color_list);
        Waits.until(() -> list.getWidth() > 0);
        // A touch at the left edge picks each strip's first colour: red on the picker, black on
        // the list.
        Pics.touch(picker2, 0, 5);
        assertEquals(Color.RED, ((ColorDrawable) pv.getBackground()).getColor());
        Pics.touch(list, 0, 5);
        assertEquals(Color.BLACK, ((ColorDrawable) pv.getBackground()).getColor());

        a.findViewById(R.id.top_bar_right_text).performClick();
        Intent save = Waits.nextStarted(a);
        assertEquals(PsSaveActivity.class.getName(), save.getComponent().getClassName());
        // The bitmap handed to the save screen must match the view as drawn.
        assertTrue(ThisUtils.saveBitmap.sameAs(Pics.draw(pv)));
        shadowOf(a).receiveResult(save, Activity.RESULT_OK, null);
        assertTrue(a.isFinishing());
    }
}
