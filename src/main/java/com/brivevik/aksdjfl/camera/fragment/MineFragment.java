/*
 * Settings screen fragment whose three rows open the user agreement page, the policy page or the
 * feedback screen. Unlike the tab fragments, these open at once, with no ad shown first.
 */
package com.brivevik.aksdjfl.camera.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.agunii.apfoug.xxnia.R;
import com.brivevik.aksdjfl.camera.activity.FeedbackActivity;
import com.brivevik.aksdjfl.camera.activity.PrivacyActivity;
import com.brivevik.aksdjfl.camera.ad.AdFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class MineFragment extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @Override
    protected int getLayoutId() {
        return com.brivevik.aksdjfl.camera.R.layout.fragment_setting_ui;
    }

    /**
     * This override does not call super.init(), so the setup in AdFragment.init is skipped for
     * this fragment.
     */
    @Override
    protected void init() {


    }

    @OnClick({com.brivevik.aksdjfl.camera.R.id.feedback, com.brivevik.aksdjfl.camera.R.id.policy,
            com.brivevik.aksdjfl.camera.R.id.layoutPrivacy})
    public void viewClick(View view) {
        // The policy id opens PrivacyActivity.ShowUserAgreement, while layoutPrivacy opens
        // PrivacyActivity.ShowPolicy.
        switch (view.getId()) {
            case com.brivevik.aksdjfl.camera.R.id.policy:
                PrivacyActivity.showRule(mActivity, PrivacyActivity.ShowUserAgreement);
                break;
            case com.brivevik.aksdjfl.camera.R.id.layoutPrivacy:
                PrivacyActivity.showRule(mActivity, PrivacyActivity.ShowPolicy);
                break;
            case com.brivevik.aksdjfl.camera.R.id.feedback:
                startActivity(new Intent(mActivity, FeedbackActivity.class));
                break;
        }
    }

}
