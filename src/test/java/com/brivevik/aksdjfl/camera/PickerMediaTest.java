/*
 * Checks the media picker against a content provider that always returns three rows. One test
 * covers the four-wide grid, the cap on how many items may be chosen, and the return of the choice
 * to the caller's listener. The other covers the storage-access prompt and the refusals for too
 * few or no items. loaded waits for all three rows, and checked reads one row's radio button.
 */
package com.brivevik.aksdjfl.camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevik.aksdjfl.camera.activity.PickerMediaActivity;
import com.brivevik.aksdjfl.camera.ad.AdConfig;
import com.brivevik.aksdjfl.camera.entity.MediaModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PickerMediaTest {

    /**
     * Registered under the "media" authority. Each query returns three rows with the same values
     * in whatever column order the projection asks for; the tests read the path, name, width 40
     * and size 2048 from them.
     */
    public static class Media extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(p);
            // 2048 bytes is the size later shown as "2.0KB" (2048 / 1024 = 2.0).
            for (int i = 0; i < 3; i++) c.addRow(new Object[]{"/sd/p" + i + ".jpg", "p" + i + ".jpg", 2048, 40, 30});
            return c;
        }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() {
        AdConfig.adDisable = true;
        // Registered before each test so the picker's queries reach Media.
        Robolectric.setupContentProvider(Media.class, "media");
    }

    private static RecyclerView loaded(Activity picker) {
        RecyclerView grid = picker.findViewById(R.id.recycler_picker_media);
        // Three children means every row from Media is laid out.
        Waits.until(() -> grid.getChildCount() == 3);
        return grid;
    }

    private static boolean checked(RecyclerView grid, int i) {
        return ((RadioButton) grid.getChildAt(i).findViewById(R.id.rb_item)).isChecked();
    }

    // Lists the device's pictures 4 across; at most max are chosen; the choice reaches the caller's listener.
    @Test
    public void picksUpToMaxAndReturnsToCaller() throws Exception {
        Pics.allFiles(true);
        AppCompatActivity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<MediaModel> got = new ArrayList<>();
        PickerMediaActivity.show(caller, PickerMediaActivity.typePicture, 2, got::addAll);
        Intent start = shadowOf(caller).getNextStartedActivity();
        PickerMediaActivity picker = Robolectric.buildActivity(PickerMediaActivity.class, start).setup().get();
        RecyclerView grid = loaded(picker);
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        for (int i = 0; i < 3; i++) {
            // Three taps with a max of 2: the third is refused with a tip and stays unchecked.
            grid.getChildAt(i).performClick();
            Waits.until(() -> true);
        }
        assertTrue(Pics.tip().contains("最多2张图片！"));
        assertTrue(checked(grid, 0) && checked(grid, 1) && !checked(grid, 2));
        picker.findViewById(R.id.top_bar_right_image).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertTrue(picker.isFinishing());
        // The picker's result intent is fed back to the caller by hand, and got fills through the
        // listener passed to show.
        shadowOf(caller).receiveResult(start, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals(2, got.size());
        assertEquals("/sd/p0.jpg", got.get(0).getPath());
        assertEquals("p1.jpg", got.get(1).getName());
        assertEquals(40, got.get(1).getWidth());
        assertEquals("2.0KB", got.get(1).getSize());
    }

    // Without storage access the empty view offers 去授权; once granted the list loads; min and empty choice are refused.
    @Test
    public void grantThenMinRules() throws Exception {
        Pics.allFiles(false);
        // Built from a bare intent, so only these extras set the rules: min 2 and max 3.
        Intent start = new Intent().putExtra("type", 1).putExtra("min", 2).putExtra("max", 3);
        PickerMediaActivity picker = Robolectric.buildActivity(PickerMediaActivity.class, start).setup().get();
        Button grant = picker.findViewById(com.qmuiteam.qmui.R.id.empty_view_button);
        assertEquals("去授权", grant.getText().toString());
        grant.performClick();
        Intent ask = Waits.nextStarted(picker);
        // Without all-files access, the button sends the user to the system settings page for that
        // permission.
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, ask.getAction());
        Pics.allFiles(true);
        // Access is granted before the result comes back, so handling the result loads the list.
        shadowOf(picker).receiveResult(ask, Activity.RESULT_OK, null);
        RecyclerView grid = loaded(picker);
        picker.findViewById(R.id.top_bar_right_image).performClick();
        assertTrue(Pics.tip().contains("请选择图片"));
        grid.getChildAt(0).performClick();
        picker.findViewById(R.id.top_bar_right_image).performClick();
        assertTrue(Pics.tip().contains("最少2张图片"));
        // With one item chosen, below the minimum of 2, the picker stays open.
        assertFalse(picker.isFinishing());
    }
}
