/*
 * Abstract base for QMUIFragmentActivity hosts, with the same onCreate order as BaseActivity:
 * status bar shade, this stored as context and activity, enter animation, setContentViewBefore,
 * content layout, ButterKnife binding, then init. The defaults differ: init is optional and does
 * nothing, and isStatusTextBlack returns true, so status bar text is dark unless a subclass
 * overrides it. Single-slot loading and tip dialogs work as in the other bases, with tips closing
 * after BaseActivity.TIP_DURATION. onDestroy unregisters from EventBus, calls super, then cancels
 * both dialogs.
 */
package com.brivevik.aksdjfl.camera.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.brivevik.aksdjfl.camera.R;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 基类FragmentActivity
 */
public abstract class BaseFragmentActivity extends QMUIFragmentActivity {

    /**
     * Only the latest tip is kept; each tip method dismisses the one before.
     */
    private QMUITipDialog tipDialog;
    /**
     * hideLoading dismisses but keeps this reference; onDestroy cancels and nulls it.
     */
    private QMUITipDialog loadingDialog;

    protected Context mContext;//上下文
    protected Activity mActivity;//上下文

    /* 获取UI布局*/
    protected abstract int getContentViewId();

    /*数据初始化*/
    protected void init(){}

    /* 返回时显示动画 */
    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() so the back animation replaces the default exit transition.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    /*是否状态字体默认黑色,默认true*/
    protected boolean isStatusTextBlack(){return true;}

    /*设置ContentView之前的操作*/
    protected void setContentViewBefore(){}

    /* 回调 */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //状态字体黑色
        if (isStatusTextBlack()){
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }
        mContext = this;
        mActivity = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);//进入的动画
        // Runs before setContentView, while window features can still be requested.
        setContentViewBefore();
        setContentView(getContentViewId());
        // Needs the content view set, and init follows so subclasses see bound views.
        ButterKnife.bind(this);
        init();
    }

    protected void turnSystemPermissionBack(){
        System.out.println("BaseFragmentActivity-turnSystemPermissionBack");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request code 1025 reaches the hook, whatever the result code or data.
        if (requestCode == 1025) {
            turnSystemPermissionBack();
        }
    }

    /* 注册事件 */
    protected void registerEventBus() {
        // Skips a second registration, which EventBus rejects with an exception; subclasses need
        // @Subscribe methods for register to succeed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /* 回调 */
    @Override
    protected void onDestroy() {
        //取消EventBus监听
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // super.onDestroy is not wrapped in try/catch here, and it runs before the dialogs are
        // cancelled.
        super.onDestroy();
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

    /**
     * 显示加载对话框
     */
    protected void showLoading(String msg) {
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create();
        loadingDialog.show();
    }

    /**
     * 显示加载对话框
     */
    protected void showLoadingC(String msg) {
        // Differs from showLoading only by create(false), which builds a dialog the user cannot
        // cancel.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create(false);
        loadingDialog.show();
    }

    /**
     * 隐藏加载对话框
     */
    protected void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 展示失败提示
     */
    protected void showErrorTip(View v, @NonNull String msg) {
        // Closes the current tip, shows the new one and posts its dismissal on v after
        // TIP_DURATION ms.
        dismissTip();
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                .setTipWord(msg)
                .create();
        tipDialog.show();
        v.postDelayed(this::dismissTip, BaseActivity.TIP_DURATION);
    }

    /**
     * 展示成功提示
     */
    protected void showSuccessTip(View v, @NonNull String msg) {
        dismissTip();
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                .setTipWord(msg)
                .create();
        tipDialog.show();
        v.postDelayed(this::dismissTip, BaseActivity.TIP_DURATION);
    }

    /**
     * 展示普通
     */
    protected void showNormalTip(View v, @NonNull String msg) {
        dismissTip();
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                .setTipWord(msg)
                .create();

        tipDialog.show();
        v.postDelayed(this::dismissTip, BaseActivity.TIP_DURATION);
    }

    /**
     * 隐藏提示对话框
     */
    private void dismissTip() {
        // Only a showing tip is dismissed; the field stays set for onDestroy to cancel.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }
}
