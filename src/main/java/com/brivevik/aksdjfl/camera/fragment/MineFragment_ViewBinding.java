/*
 * Binds MineFragment to its layout. The constructor assigns the topbar field and routes clicks on
 * feedback, policy and layoutPrivacy to target.viewClick through debouncing listeners. Those three
 * views are stored so that unbind can detach their listeners. unbind clears the fragment's field
 * and throws IllegalStateException if it is called again.
 */
package com.brivevik.aksdjfl.camera.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.agunii.apfoug.xxnia.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment. It is set to null by unbind and checked there to reject a repeated
     * call.
     */
    private MineFragment target;

    private View feedbackView;
    private View policyView;
    private View layoutPrivacyView;

    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // topbar is looked up and cast in one step because it is only a field and receives no
        // click listener.
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        // Each clickable view is kept in its own field here because unbind needs it to remove the
        // listener.
        view = Utils.findRequiredView(source, com.brivevik.aksdjfl.camera.R.id.feedback, "method 'viewClick'");
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.brivevik.aksdjfl.camera.R.id.policy, "method 'viewClick'");
        policyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.brivevik.aksdjfl.camera.R.id.layoutPrivacy, "method 'viewClick'");
        layoutPrivacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The target is cleared first, so a second unbind throws instead of touching views that
        // have already been released.
        this.target = null;

        target.topbar = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // viewClick.
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        policyView.setOnClickListener(null);
        policyView = null;
        layoutPrivacyView.setOnClickListener(null);
        layoutPrivacyView = null;
    }
}
