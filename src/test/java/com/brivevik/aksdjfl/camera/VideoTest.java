/*
 * Covers the video page of MainActivity and the SimplePlayer screen. The list test taps a row in
 * each list and checks the player intent it starts. The player test registers a fake media source
 * and records each MediaPlayer's shadow to check the URI it plays. It then checks that back leaves
 * full screen before it closes the screen.
 */
package com.brivevik.aksdjfl.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevik.aksdjfl.camera.activity.SimplePlayer;
import com.brivevik.aksdjfl.camera.entity.VideoModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    @Before
    public void setUp() throws Exception {
        MaterialsTest.adsOffClicksOn();
    }

    // Page 2 of MainActivity: 6 videos across, 8 down, each with its title; a tap plays that video.
    @Test
    public void videoTabListsAndStartsPlayer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = Pics.page(main, R.id.qtv3);
        // Each row holds the list id, its source list, orientation, expected item count, and the
        // position to tap (4 of 6, 7 of 8).
        Object[][] lists = {{R.id.rv1, VideoModel.getlist1(), RecyclerView.HORIZONTAL, 6, 4}, {R.id.rv2, VideoModel.getlist2(), RecyclerView.VERTICAL, 8, 7}};
        for (Object[] l : lists) {
            RecyclerView rv = page.findViewById((int) l[0]);
            List<?> videos = (List<?>) l[1];
            int at = (int) l[4];
            assertEquals(l[2], ((LinearLayoutManager) rv.getLayoutManager()).getOrientation());
            assertEquals(l[3], rv.getAdapter().getItemCount());
            // Rows off screen have no holder, so the list scrolls to the tapped position and waits
            // for its holder.
            rv.scrollToPosition(at);
            Waits.until(() -> rv.findViewHolderForAdapterPosition(at) != null);
            View item = rv.findViewHolderForAdapterPosition(at).itemView;
            VideoModel video = (VideoModel) videos.get(at);
            assertEquals(video.title, ((TextView) item.findViewById(R.id.tv)).getText().toString());
            item.performClick();
            Intent play = Waits.nextStarted(main);
            assertEquals(SimplePlayer.class.getName(), play.getComponent().getClassName());
            assertEquals(video.title, play.getStringExtra("title"));
            // The video's path is passed in the "rawId" extra.
            assertEquals(video.path, play.getStringExtra("rawId"));
        }
    }

    // The title in the bar, the uri played by the MediaPlayer; back leaves full screen first, then closes.
    @Test
    public void playerPlaysUriAndBackLeavesFullScreenFirst() {
        String uri = "http://127.0.0.1/tutorial.mp4";
        // Registers the URI with a 5000 ms duration and a 100 ms preparation delay, so the shadow
        // player can prepare and start it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(uri), new ShadowMediaPlayer.MediaInfo(5000, 100));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects the shadow of every MediaPlayer created, so the wait below can check that
        // exactly one was made and started.
        ShadowMediaPlayer.setCreateListener((MediaPlayer p, ShadowMediaPlayer s) -> players.add(s));
        SimplePlayer.playVideo(RuntimeEnvironment.getApplication(), "复古教程", uri);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SimplePlayer player = Robolectric.buildActivity(SimplePlayer.class, intent).setup().get();
        assertEquals("复古教程", ((QMUITopBarLayout) player.findViewById(R.id.topbar)).getTopBar().getTitle().toString());
        Waits.until(() -> players.size() == 1 && players.get(0).getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(DataSource.toDataSource(uri), players.get(0).getDataSource());

        NiceVideoPlayer video = player.findViewById(R.id.video_player);
        ArrayList<View> full = new ArrayList<>();
        // Finds the full-screen control by its visible text 全屏.
        player.getWindow().getDecorView().findViewsWithText(full, "全屏", View.FIND_VIEWS_WITH_TEXT);
        full.get(0).performClick();
        assertTrue(video.isFullScreen());
        // The first back press only leaves full screen: the window's FLAG_FULLSCREEN is cleared
        // and the activity stays open.
        player.onBackPressed();
        assertFalse(video.isFullScreen());
        assertEquals(0, player.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertFalse(player.isFinishing());
        // The second back press closes the player.
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }
}
