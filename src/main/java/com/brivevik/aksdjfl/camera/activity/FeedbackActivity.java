/*
 * Shows a feedback form. init sets the top bar title and a back button that finishes the activity.
 * Tapping submit shows a success toast, empties etContent and closes the screen; the typed text is
 * not read here.
 */
package com.brivevik.aksdjfl.camera.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivevik.aksdjfl.camera.R;
import com.brivevik.aksdjfl.camera.ad.AdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity extends AdActivity {

    @BindView(com.agunii.apfoug.xxnia.R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.etContent)
    EditText etContent;

    @Override
    protected void init() {
        topBar.setTitle("问题反馈");
        topBar.addLeftImageButton(R.mipmap.icon_back, R.id.top_bar_right_image).setOnClickListener(v -> finish());

    }

    @OnClick(R.id.btnSubmit)
    public void onViewClick(View v) {
        // The switch has a single case, and btnSubmit is the only view bound to this method.
        switch (v.getId()) {
            case R.id.btnSubmit:
                Toast.makeText(mActivity, "提交成功", Toast.LENGTH_SHORT).show();
                etContent.setText("");
                finish();
                break;

        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
    }

}
