/*
 * Binds Tab2Frament to its layout. The constructor assigns the setting field and attaches
 * debouncing listeners to all seven tool views, and each listener forwards to target.onClick. Each
 * view is stored in a field so that unbind can detach its listener. unbind clears the fragment's
 * field and throws IllegalStateException if it is called a second time.
 */
package com.brivevik.aksdjfl.camera.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivevik.aksdjfl.camera.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class Tab2Frament_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment. It is nulled by unbind and serves as the guard against a repeated
     * call.
     */
    private Tab2Frament target;

    private View settingView;
    private View textView;
    private View tiezhiView;
    private View lvjingView;
    private View tuyaView;
    private View caijianView;
    private View yasuoView;

    public Tab2Frament_ViewBinding(final Tab2Frament target, View source) {
        this.target = target;

        View view;
        // setting is both an injected field and a click source, so one lookup is used for castView
        // and for the listener. findRequiredView fails with this description if the id is missing.
        view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onClick'");
        target.setting = Utils.castView(view, R.id.setting, "field 'setting'", QMUIAlphaImageButton.class);
        settingView = view;
        // Debouncing suppresses rapid repeat taps, so a double tap does not start two ad requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining six views are wired only for clicks and are stored solely so that unbind
        // can reach them.
        view = Utils.findRequiredView(source, R.id.text, "method 'onClick'");
        textView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tiezhi, "method 'onClick'");
        tiezhiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lvjing, "method 'onClick'");
        lvjingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tuya, "method 'onClick'");
        tuyaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.caijian, "method 'onClick'");
        caijianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yasuo, "method 'onClick'");
        yasuoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        Tab2Frament target = this.target;
        // A repeated unbind reaches this throw because the target field was cleared on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The target is cleared before any view is touched, so a second call is rejected even if a
        // later step fails.
        this.target = null;

        target.setting = null;

        // Each listener is removed and then its reference dropped, so none of the seven views can
        // call onClick after unbinding.
        settingView.setOnClickListener(null);
        settingView = null;
        textView.setOnClickListener(null);
        textView = null;
        tiezhiView.setOnClickListener(null);
        tiezhiView = null;
        lvjingView.setOnClickListener(null);
        lvjingView = null;
        tuyaView.setOnClickListener(null);
        tuyaView = null;
        caijianView.setOnClickListener(null);
        caijianView = null;
        yasuoView.setOnClickListener(null);
        yasuoView = null;
    }
}
