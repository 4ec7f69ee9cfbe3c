/*
 * Plays a single video under a titled top bar. playVideo puts a title and a URI string into the
 * launching intent. init reads them back, sets up the NiceVideoPlayer with the native player type
 * and a TxVideoPlayerController showing the same title, and starts playback at once. A back press
 * first leaves full screen if it is active. Destroying the activity releases the player that
 * NiceVideoPlayerManager currently holds.
 */
package com.brivevik.aksdjfl.camera.activity;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import butterknife.BindView;

import com.agunii.apfoug.xxnia.R;
import com.brivevik.aksdjfl.camera.ad.AdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

public class SimplePlayer extends AdActivity {


    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    public static void playVideo(Context context, String title, String uri){
        Intent intent = new Intent(context, SimplePlayer.class);
        intent.putExtra("title", title);
        // The URI is stored under the key "rawId", and initVideoPlayer reads that same key, so the
        // two must change together.
        intent.putExtra("rawId", uri);
        context.startActivity(intent);
    }

    @BindView(com.brivevik.aksdjfl.camera.R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;
    @Override
    protected int getContentViewId() {
        return com.brivevik.aksdjfl.camera.R.layout.activity_simple_play;
    }

    @Override
    protected void init() {
        this.initVideoPlayer();
    }

    private void initVideoPlayer() {
        String title = getIntent().getStringExtra("title");
        String uri = getIntent().getStringExtra("rawId");
        topBar.setTitle(title);
        // The left button uses the back icon and the top_bar_right_text id, and it only finishes
        // the activity.
        topBar.addLeftImageButton(com.brivevik.aksdjfl.camera.R.mipmap.back_white_icon,com.brivevik.aksdjfl.camera.R.id.top_bar_right_text).setOnClickListener(v -> finish());
        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE); // IjkPlayer or MediaPlayer
        videoPlayer.setUp(uri, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        // The controller must be attached before start so its title and controls are in place when
        // playback begins.
        videoPlayer.setController(controller);
        videoPlayer.start();
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy, while the activity still exists.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    @Override
    protected void doOnBackPressed() {
        // The null check covers a back press that arrives before the views are bound. In full
        // screen, one press only exits full screen and the activity stays open.
        if (videoPlayer != null && videoPlayer.isFullScreen()){
            videoPlayer.exitFullScreen();
            return;
        }
        super.doOnBackPressed();
    }
}
