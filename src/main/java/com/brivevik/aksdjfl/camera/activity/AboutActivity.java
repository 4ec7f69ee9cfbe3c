/*
 * Shows a fixed about screen. init sets the top bar title, adds a back image button that closes
 * the activity, and writes a fixed version label into the bound text view.
 */
package com.brivevik.aksdjfl.camera.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.agunii.apfoug.xxnia.R;
import com.brivevik.aksdjfl.camera.ad.AdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AboutActivity extends AdActivity {


    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(com.brivevik.aksdjfl.camera.R.id.version)
    TextView version;

    @Override
    protected void init() {
        topBar.setTitle("关于我们");
        // The second argument is only the id given to the added button; its click listener
        // finishes the activity.
        topBar.addLeftImageButton(com.brivevik.aksdjfl.camera.R.mipmap.back_white_icon, com.brivevik.aksdjfl.camera.R.id.top_bar_right_image).setOnClickListener(v -> finish());
        version.setText("V1.1");
    }

    @Override
    protected int getContentViewId() {
        return com.brivevik.aksdjfl.camera.R.layout.about_ui;
    }

}
