/*
 * Abstract fragment base. onCreateView caches the host activity and context, inflates getLayoutId
 * with no parent, binds ButterKnife to that view and calls init, so init runs on every view
 * creation. initKotlinWidget runs only on the first onViewCreated call. It carries the same
 * single-slot loading and tip dialogs as the activity bases, built on getActivity() and timed by
 * BaseActivity.TIP_DURATION. onDestroy unregisters from EventBus, calls super, then cancels both
 * dialogs.
 */
package com.brivevik.aksdjfl.camera.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends QMUIFragment {

    private QMUITipDialog tipDialog;
    private QMUITipDialog loadingDialog;

    public Context mContext;
    public Activity mActivity;
    /**
     * Lives as long as the fragment object, so initKotlinWidget runs at most once per instance,
     * while init reruns with each new view.
     */
    private boolean isFirst = true;
    /* 获取布局 */
    protected abstract int getLayoutId();

    /* 数据初始化 添加监听等*/
    protected void init() {

    }

    /* 使用kotlin控件操作 */
    protected void initKotlinWidget() {

    }

    @Override
    protected View onCreateView() {
        // Refreshed on every view creation; getActivity() and getContext() give null while the
        // fragment is detached.
        mActivity = getActivity();
        mContext = getContext();
        // With a null root, the layout_ attributes on the layout's top element are not applied at
        // inflation.
        View view = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null);
        // A fragment has no content view of its own, so ButterKnife binds against the inflated
        // root, and init follows so bound fields are set.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    protected void onViewCreated(@NonNull View rootView) {
        super.onViewCreated(rootView);
        if (isFirst) {
            initKotlinWidget();
            isFirst = false;
        }
    }

    protected void turnSystemPermissionBack(){
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Same 1025 routing as the activity bases: any result code calls the hook.
        if (requestCode == 1025) {
            turnSystemPermissionBack();
        }
    }

    /* 注册事件 */
    protected void registerEventBus() {
        // Skips a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        //取消EventBus监听
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // super.onDestroy runs before the dialogs are cancelled and cleared.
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
        // Built on getActivity(), so call only while attached, since a detached fragment has no
        // activity to build on.
        loadingDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create();
        loadingDialog.show();
    }

    /**
     * 显示加载对话框
     */
    protected void showLoadingC(String msg) {
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create(false);
        loadingDialog.show();
    }

    /**
     * 隐藏加载对话框
     */
    protected void hideLoading() {
        // Dismisses without clearing the field; onDestroy cancels and nulls it.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 展示失败提示
     */
    protected void showErrorTip(View v, @NonNull String msg) {
        // Replaces any current tip and posts its dismissal on v after BaseActivity.TIP_DURATION
        // ms.
        dismissTip();
        tipDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                .setTipWord(msg)
                .create();
        tipDialog.show();
        v.postDelayed(this::dismissTip, BaseActivity.TIP_DURATION);
    }

    /**
     * 展示成功提示
     */
    public void showSuccessTip(View v, @NonNull String msg) {
        dismissTip();
        tipDialog = new QMUITipDialog.Builder(getActivity())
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
        tipDialog = new QMUITipDialog.Builder(getActivity())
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
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

}
