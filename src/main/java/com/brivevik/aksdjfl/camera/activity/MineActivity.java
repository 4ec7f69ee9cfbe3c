/*
 * Settings screen. The top bar gets a back button that finishes the activity, and viewClick routes
 * taps on three views by id, opening FeedbackActivity or a PrivacyActivity rule page.
 */
package com.brivevik.aksdjfl.camera.activity;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.agunii.apfoug.xxnia.R;
import com.brivevik.aksdjfl.camera.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class MineActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;


    @Override
    protected void init() {
        // addLeftBackImageButton returns the button, so its click listener can close this screen.
        topbar.addLeftBackImageButton().setOnClickListener(v->finish());

    }

    @Override
    protected int getContentViewId() {
        return com.brivevik.aksdjfl.camera.R.layout.fragment_setting_ui;
    }



    /**
     * The policy view opens PrivacyActivity.ShowUserAgreement and layoutPrivacy opens
     * PrivacyActivity.ShowPolicy; any other id does nothing.
     */
    @OnClick({com.brivevik.aksdjfl.camera.R.id.feedback,com.brivevik.aksdjfl.camera.R.id.layoutPrivacy,com.brivevik.aksdjfl.camera.R.id.policy})
    public void viewClick(View view) {
        // 通过 view 的 id 来区分点击事件
        switch (view.getId()) {
            case com.brivevik.aksdjfl.camera.R.id.feedback:
                startActivity(new Intent(this,FeedbackActivity.class));
                break;
            case com.brivevik.aksdjfl.camera.R.id.policy:
                PrivacyActivity.showRule(this, PrivacyActivity.ShowUserAgreement);
                break;
            case com.brivevik.aksdjfl.camera.R.id.layoutPrivacy:
                PrivacyActivity.showRule(this, PrivacyActivity.ShowPolicy);
                break;
            default:
                break;
        }
    }

}
