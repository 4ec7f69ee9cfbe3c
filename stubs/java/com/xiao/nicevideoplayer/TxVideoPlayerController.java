// Stand-in for the NiceVideoPlayer library (com.xiao.nicevideoplayer): title, play/pause, status and full-screen button.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TxVideoPlayerController extends NiceVideoPlayerController {
    private final TextView title, status;
    private final Button play, full;
    private int state = NiceVideoPlayer.STATE_IDLE;

    public TxVideoPlayerController(Context context) {
        super(context);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setBackgroundColor(0x66000000);
        title.setPadding(24, 16, 24, 16);
        addView(title, new LayoutParams(-1, -2, Gravity.TOP));
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x66000000);
        addView(bar, new LayoutParams(-1, -2, Gravity.BOTTOM));
        play = new Button(context);
        play.setOnClickListener(v -> onPlayClick());
        bar.addView(play);
        status = new TextView(context);
        status.setTextColor(Color.WHITE);
        status.setGravity(Gravity.CENTER);
        bar.addView(status, new LinearLayout.LayoutParams(0, -2, 1));
        full = new Button(context);
        full.setText("全屏");
        full.setOnClickListener(v -> {
            if (player.isFullScreen()) {
                player.exitFullScreen();
            } else {
                player.enterFullScreen();
            }
        });
        bar.addView(full);
        onPlayStateChanged(state);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    private void onPlayClick() {
        if (state == NiceVideoPlayer.STATE_PLAYING) {
            player.pause();
        } else if (state == NiceVideoPlayer.STATE_PAUSED || state == NiceVideoPlayer.STATE_COMPLETED) {
            player.resume();
        } else if (state != NiceVideoPlayer.STATE_PREPARING) {
            player.start();
        }
    }

    @Override
    protected void onPlayStateChanged(int state) {
        this.state = state;
        play.setText(state == NiceVideoPlayer.STATE_PLAYING ? "暂停" : "播放");
        switch (state) {
            case NiceVideoPlayer.STATE_PREPARING: status.setText("加载中…"); break;
            case NiceVideoPlayer.STATE_ERROR: status.setText("播放失败"); break;
            case NiceVideoPlayer.STATE_COMPLETED: status.setText("播放完成"); break;
            default: status.setText("");
        }
    }

    @Override
    protected void onModeChanged(boolean fullScreen) {
        full.setText(fullScreen ? "退出全屏" : "全屏");
    }
}
