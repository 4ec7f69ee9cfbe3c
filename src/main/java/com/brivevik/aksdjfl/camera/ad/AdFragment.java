/*
 * Fragment counterpart of AdActivity: it uses the same static video gate and interval, and shows
 * feed ads rather than banners.
 */
package com.brivevik.aksdjfl.camera.ad;

import android.view.ViewGroup;

import com.brivevik.aksdjfl.camera.base.BaseFragment;

/**
 * 带广告的Fragment基类: 视频广告关闭后回调fragmentAdClose, 信息流广告放入给定容器
 */
public abstract class AdFragment extends BaseFragment {

    protected void showVideoAd() {
        AdActivity.startVideoAd(getActivity(), this::fragmentAdClose);
    }

    protected void fragmentAdClose() {
    }

    protected void showFeedAd(ViewGroup container) {
        AdActivity.showExpressAd(container, true);
    }
}
