/*
 * Home screen built on AdActivity that loads a full-screen video ad on start and makes feature
 * taps wait for an ad. onClick records which view was tapped and calls showVideoAd.
 * adCloseCallBack later requests storage permission and, if it is granted, opens the screen for
 * the recorded id. clickViewId is the state carried between the two steps.
 */
package com.brivevik.aksdjfl.camera.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.agunii.apfoug.xxnia.R;
import com.brivevik.aksdjfl.camera.ad.AdActivity;
import com.brivevik.aksdjfl.camera.ad.AdConfig;
import com.brivevik.aksdjfl.camera.ad.AdManager;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

public class MainActivityBuck extends AdActivity implements View.OnClickListener {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @Override
    protected void init() {
        topBar.setTitle("首页");
        // Does nothing when AdConfig.adDisable is set, for example after LauncherActivity's SDK
        // init failed.
        showDialogAd();
    }


    Intent intent;
    /**
     * -1 means no pending tap. The field is set in onClick and cleared only after a fully granted
     * permission request.
     */
    int clickViewId = -1;

    @OnClick({com.brivevik.aksdjfl.camera.R.id.iv_camera, com.brivevik.aksdjfl.camera.R.id.iv_edit,
            com.brivevik.aksdjfl.camera.R.id.iv_filter, com.brivevik.aksdjfl.camera.R.id.iv_clip,
            com.brivevik.aksdjfl.camera.R.id.iv_graffiti, com.brivevik.aksdjfl.camera.R.id.iv_mosaic,
            com.brivevik.aksdjfl.camera.R.id.iv_mine})
    @Override
    public void onClick(View v) {
        // Only the id is saved here; navigation waits for adCloseCallBack.
        clickViewId = v.getId();
        showVideoAd();
    }


    private void showDialogAd() {
        if (AdConfig.adDisable) return;
        AdManager.getInstance().setActivity(this).loadFullVideoAd(false);
    }

    /**
     * 广告关闭回调
     */
    @Override
    protected void adCloseCallBack() {
        super.adCloseCallBack();
        // Posting on topBar defers the permission request to the main thread's message queue,
        // after the current callback returns.
        topBar.post(() -> {
            XXPermissions.with(mActivity)
                    .permission
                            (Permission.MANAGE_EXTERNAL_STORAGE)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                            if (allGranted) {
                                // Only iv_camera and iv_mine open a screen; the other bound ids
                                // fall through to default and just clear clickViewId.
                                switch (clickViewId) {
                                    case com.brivevik.aksdjfl.camera.R.id.iv_camera:
                                        intent = new Intent(mActivity, CameraActivity.class);
                                        startActivity(intent);
                                        break;
                                    case com.brivevik.aksdjfl.camera.R.id.iv_mine:
                                        intent = new Intent(mActivity, MineActivity.class);
                                        startActivity(intent);
                                        break;
                                    default:
                                        break;
                                }
                                clickViewId = -1;
                            } else {
                                // If some permission is missing, clickViewId keeps the tapped id.
                                Toast.makeText(mActivity, "无法访问本地存储!", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            Toast.makeText(mActivity, "无法访问本地存储!", Toast.LENGTH_SHORT).show();
                        }
                    });
        });

    }

    @Override
    protected int getContentViewId() {
        return com.brivevik.aksdjfl.camera.R.layout.activity_main_backup;
    }
}
