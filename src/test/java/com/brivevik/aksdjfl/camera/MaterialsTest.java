/*
 * Checks the material lists. MoreActivity, for each type, shows a fixed title and a 30-item slice
 * of one bundled JSON file. MainActivity's inspiration tab shows its own slice, a feed ad and
 * links to other screens. Expected rows are parsed from the same JSON with Gson and reduced by
 * items to "image title" strings, so lists compare by content. tap scrolls until a row is bound
 * and clicks it, and the preview is followed through download into the app's image folder.
 */
package com.brivevik.aksdjfl.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.view.ImagePreviewActivity;

import com.brivevik.aksdjfl.camera.activity.MoreActivity;
import com.brivevik.aksdjfl.camera.activity.PickerMediaActivity;
import com.brivevik.aksdjfl.camera.activity.PictureEditorActivity;
import com.brivevik.aksdjfl.camera.ad.AdConfig;
import com.brivevik.aksdjfl.camera.ad.TTAdManagerHolder;
import com.brivevik.aksdjfl.camera.entity.MediaModel;
import com.brivevik.aksdjfl.camera.entity.Scmodel;
import com.brivevik.aksdjfl.camera.util.Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.File;
import java.nio.file.Files;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MaterialsTest {

    @Before
    public void setUp() throws Exception {
        adsOffClicksOn();
    }

    static void adsOffClicksOn() throws Exception {
        Pics.click(null);
        AdConfig.adDisable = true;
        AdConfig.vacation = 0;
    }

    private static List<String> slice(String file, int from) {
        List<Scmodel> all = new Gson().fromJson(Util.getJson(file + ".json"), new TypeToken<List<Scmodel>>() {}.getType());
        return items(all.subList(from, from + 30));
    }

    /**
     * Each entry becomes "img title", so two lists are equal only when images and titles match in
     * the same order.
     */
    private static List<String> items(List<?> list) {
        return list.stream().map(o -> ((Scmodel) o).getImg() + " " + ((Scmodel) o).getTitle()).collect(Collectors.toList());
    }

    /**
     * Scrolling first lets the row get a view holder, and the wait covers the layout pass before
     * it is read.
     */
    private static View tap(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        Waits.until(() -> rv.findViewHolderForAdapterPosition(position) != null);
        View item = rv.findViewHolderForAdapterPosition(position).itemView;
        item.performClick();
        return item;
    }

    // Each type's title and JSON slice; a tap opens the preview, whose download saves the picture.
    @Test
    public void moreTypesShowTheirSliceAndPreviewDownloads() throws Exception {
        // Each row holds the title, the JSON file and the start index for the type equal to its
        // position, 0 to 13.
        String[] table = {"复古壁纸 yingshi 30", "视频素材 chuangyi 30", "其他素材 dongman 30", "高清素材 dongman 60",
                "特效素材 dongman 90", "图形素材 fengjing 0", "壁纸素材 fengjing 30", "优质素材 fengjing 60", "背景素材 fengjing 90",
                "灵感 yingshi 0", "活动素材 yingshi 30", "祝福素材 yingshi 60", "推广素材 yingshi 90", "日常素材 mingxing 0"};
        Activity more = null;
        RecyclerView rv = null;
        for (int type = 0; type < table.length; type++) {
            String[] row = table[type].split(" ");
            MoreActivity.Companion.show(RuntimeEnvironment.getApplication(), type);
            // show posts its intent on the application, and that intent is then used to build the
            // activity.
            more = Robolectric.buildActivity(MoreActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
            assertEquals(row[0], ((QMUITopBarLayout) more.findViewById(R.id.topbar)).getTopBar().getTitle().toString());
            rv = more.findViewById(R.id.rv);
            // The row text doubles as the failure message, so a mismatch names the type.
            assertEquals(table[type], slice(row[1], Integer.parseInt(row[2])), items(((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()));
        }
        // After the loop, rv belongs to the last type (13), so the preview comes from that list's
        // item at position 3.
        ImageView picture = tap(rv, 3).findViewById(R.id.iv);
        // The started intent is read only after the tapped row's image has loaded.
        Waits.until(() -> picture.getDrawable() != null);
        Intent preview = Waits.nextStarted(more);
        String img = ((Scmodel) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getItem(3)).getImg();
        assertEquals(img, preview.getStringExtra(ImagePreviewActivity.EXTRA_URL));
        Activity shown = Robolectric.buildActivity(ImagePreviewActivity.class, preview).setup().get();
        ArrayList<View> down = new ArrayList<>();
        shown.getWindow().getDecorView().findViewsWithText(down, "下载", View.FIND_VIEWS_WITH_TEXT);
        down.get(0).performClick();
        Waits.until(() -> "已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        File[] saved = new File(App.getContext().getImgPath()).listFiles();
        assertEquals(1, saved.length);
        // The saved file must be byte-for-byte the asset named by the URL with its first 22
        // characters dropped, and it must be the only file in the folder.
        assertArrayEquals(shown.getAssets().open(img.substring(22)).readAllBytes(), Files.readAllBytes(saved[0].toPath()));
    }

    // Page 1 of MainActivity: feed ad, fengjing 30..59, picker → editor mode 0, More type 9, item preview.
    @Test
    public void inspirationTabOpensPickerMoreAndPreview() {
        // Ads are on only while the activity is built, so the feed ad loads; turning them off
        // afterwards keeps the later taps direct.
        AdConfig.adDisable = false;
        AdConfig.setFeedCodeId("feed");
        TTAdManagerHolder.init(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // qtv2 selects the second tab, page index 1.
        View page = Pics.page(main, R.id.qtv2);
        ViewGroup fl = page.findViewById(R.id.fl);
        // A single child in fl means the feed ad view was added.
        Waits.until(() -> fl.getChildCount() == 1);
        AdConfig.adDisable = true;
        RecyclerView rv = page.findViewById(R.id.rv);
        assertEquals(slice("fengjing", 30), items(((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()));

        page.findViewById(R.id.qib2).performClick();
        Intent more = Waits.nextStarted(main);
        assertEquals(MoreActivity.class.getName(), more.getComponent().getClassName());
        // qib2 on this page opens the list of type 9.
        assertEquals(9, more.getIntExtra("type", -1));

        page.findViewById(R.id.qib1).performClick();
        // The picker is started for a result, so it is read from the for-result queue.
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(PickerMediaActivity.class.getName(), picker.getComponent().getClassName());
        MediaModel picked = new MediaModel();
        picked.setPath("/sdcard/a.jpg");
        ArrayList<MediaModel> list = new ArrayList<>();
        list.add(picked);
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("pickerMedia", list));
        Intent editor = Waits.nextStarted(main);
        assertEquals(PictureEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("/sdcard/a.jpg", editor.getStringExtra("path"));
        // Unlike the home tile qib2, this path opens the editor in mode 0.
        assertEquals(0, editor.getIntExtra("mode", -1));

        tap(rv, 4);
        Intent preview = Waits.nextStarted(main);
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(((Scmodel) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getItem(4)).getImg(), preview.getStringExtra(ImagePreviewActivity.EXTRA_URL));
    }
}
