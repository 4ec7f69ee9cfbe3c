/*
 * Connects HomeFrament to its inflated layout. The constructor looks up each required view in
 * source, assigns the qib1 and fl fields, and routes clicks from all six buttons to target.onClick
 * through debouncing listeners. Every clickable view is kept in a field so that unbind can detach
 * its listener later. Calling unbind a second time throws IllegalStateException.
 */
package com.brivevik.aksdjfl.camera.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.agunii.apfoug.xxnia.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class HomeFrament_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment. A null value marks that unbind has already run.
     */
    private HomeFrament target;

    private View qib1View;
    private View qib2View;
    private View qib3View;
    private View qib4View;
    private View qib5View;
    private View qib6View;

    public HomeFrament_ViewBinding(final HomeFrament target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from source. The string names the member
        // that needed the view, for use in the error message.
        view = Utils.findRequiredView(source, R.id.qib1, "field 'qib1' and method 'onClick'");
        // qib1 is both an injected field and a click source, so one lookup feeds both castView and
        // the listener.
        target.qib1 = Utils.castView(view, R.id.qib1, "field 'qib1'", QMUIAlphaImageButton.class);
        qib1View = view;
        // The debouncing listener suppresses rapid repeat clicks, which keeps onClick from
        // requesting several ads back to back.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // fl is only a field and gets no listener, so no view reference is stored for it.
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.qib2, "method 'onClick'");
        qib2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.brivevik.aksdjfl.camera.R.id.qib3, "method 'onClick'");
        qib3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.brivevik.aksdjfl.camera.R.id.qib4, "method 'onClick'");
        qib4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.brivevik.aksdjfl.camera.R.id.qib5, "method 'onClick'");
        qib5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.brivevik.aksdjfl.camera.R.id.qib6, "method 'onClick'");
        qib6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HomeFrament target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The target is cleared before the views are released, so any later call hits the guard
        // above.
        this.target = null;

        target.qib1 = null;
        target.fl = null;

        // Removing the listeners stops the views from calling into a fragment that is being torn
        // down.
        qib1View.setOnClickListener(null);
        qib1View = null;
        qib2View.setOnClickListener(null);
        qib2View = null;
        qib3View.setOnClickListener(null);
        qib3View = null;
        qib4View.setOnClickListener(null);
        qib4View = null;
        qib5View.setOnClickListener(null);
        qib5View = null;
        qib6View.setOnClickListener(null);
        qib6View = null;
    }
}
