// Stand-in for the NiceVideoPlayer library (com.xiao.nicevideoplayer): the overlay a NiceVideoPlayer reports its state to.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class NiceVideoPlayerController extends FrameLayout {
    protected NiceVideoPlayer player;

    public NiceVideoPlayerController(Context context) {
        super(context);
    }

    void setNiceVideoPlayer(NiceVideoPlayer player) {
        this.player = player;
    }

    protected abstract void onPlayStateChanged(int state);

    protected abstract void onModeChanged(boolean fullScreen);
}
