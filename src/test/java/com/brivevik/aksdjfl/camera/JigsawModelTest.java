/*
 * Walks the template screen. Every layout from PuzzleUtils must appear in its list, and the next
 * button must refuse to continue until a template is chosen. Choosing position 4 must send the
 * picker a fixed count of two, and returning two picked paths must open JigsawActivity with that
 * template's data and close this screen.
 */
package com.brivevik.aksdjfl.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevik.aksdjfl.camera.activity.JigsawActivity;
import com.brivevik.aksdjfl.camera.activity.JigsawModelActivity;
import com.brivevik.aksdjfl.camera.activity.PickerMediaActivity;
import com.brivevik.aksdjfl.camera.entity.MediaModel;
import com.xiaopo.flying.puzzle.PuzzleUtils;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JigsawModelTest {

    // All layouts listed; 下一步 needs a choice; a slant 2-piece theme 1 → picker for 2 → JigsawActivity.
    @Test
    public void chooseTemplatePickAndOpenJigsaw() {
        JigsawModelActivity a = Robolectric.buildActivity(JigsawModelActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recycler_jigsaw);
        // Position 4 is the template tapped below, so the test waits until that row is bound.
        Waits.until(() -> rv.findViewHolderForAdapterPosition(4) != null);
        assertEquals(PuzzleUtils.getAllPuzzleLayouts().size(), rv.getAdapter().getItemCount());
        View next = a.findViewById(R.id.top_bar_right_text);
        next.performClick();
        assertTrue(Pics.tip().contains("请先选择模板"));
        rv.findViewHolderForAdapterPosition(4).itemView.performClick();
        next.performClick();
        Intent picker = shadowOf(a).getNextStartedActivity();
        assertEquals(PickerMediaActivity.class.getName(), picker.getComponent().getClassName());
        // min and max are equal, so the picker must return exactly the chosen template's piece
        // count, 2.
        assertEquals(2, picker.getIntExtra("min", 0));
        assertEquals(2, picker.getIntExtra("max", 0));

        ArrayList<MediaModel> media = new ArrayList<>();
        for (String p : new String[]{"/a.png", "/b.png"}) {
            MediaModel m = new MediaModel();
            m.setPath(p);
            media.add(m);
        }
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("pickerMedia", media));
        Intent jigsaw = shadowOf(a).getNextStartedActivity();
        assertEquals(JigsawActivity.class.getName(), jigsaw.getComponent().getClassName());
        // Type 0, PieceSize 2 and ThemeId 1 are the values expected for the template at position
        // 4.
        assertEquals(0, jigsaw.getIntExtra("Type", -1));
        assertEquals(2, jigsaw.getIntExtra("PieceSize", -1));
        assertEquals(1, jigsaw.getIntExtra("ThemeId", -1));
        // The picked MediaModel list must arrive unchanged under the MediaModel key.
        assertEquals(media, jigsaw.getParcelableArrayListExtra("MediaModel"));
        assertTrue(a.isFinishing());
    }
}
