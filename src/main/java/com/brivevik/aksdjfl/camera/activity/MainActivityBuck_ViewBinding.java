/*
 * ButterKnife binding for MainActivityBuck. The two-argument constructor finds topbar and
 * bannerView for the fields and attaches a click listener to each of seven ids, all forwarding to
 * target.onClick; the one-argument form uses the window's decor view as the root. unbind clears
 * the fields and removes every listener, and may run only once.
 */
package com.brivevik.aksdjfl.camera.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.agunii.apfoug.xxnia.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class MainActivityBuck_ViewBinding implements Unbinder {
  private MainActivityBuck target;

  /**
   * Each view field keeps one clickable view so unbind can later detach its listener.
   */
  private View view7f0801a1;

  private View view7f080194;

  private View view7f080198;

  private View view7f080199;

  private View view7f080195;

  private View view7f08019a;

  private View view7f0801a2;

  public MainActivityBuck_ViewBinding(MainActivityBuck target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivityBuck_ViewBinding(MainActivityBuck target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType and findRequiredView throw an exception naming the field or method
    // when the id is missing from the layout, so this screen cannot open with a layout lacking any
    // of these views.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    view = Utils.findRequiredView(source, com.brivevik.aksdjfl.camera.R.id.iv_mine, "method 'onClick'");
    view7f0801a1 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread handles the re-enable
    // posted after the last accepted one, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same wiring for the remaining ids; onClick tells them apart by view id.
    view = Utils.findRequiredView(source, com.brivevik.aksdjfl.camera.R.id.iv_camera, "method 'onClick'");
    view7f080194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.brivevik.aksdjfl.camera.R.id.iv_edit, "method 'onClick'");
    view7f080198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.brivevik.aksdjfl.camera.R.id.iv_filter, "method 'onClick'");
    view7f080199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.brivevik.aksdjfl.camera.R.id.iv_clip, "method 'onClick'");
    view7f080195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.brivevik.aksdjfl.camera.R.id.iv_graffiti, "method 'onClick'");
    view7f08019a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.brivevik.aksdjfl.camera.R.id.iv_mosaic, "method 'onClick'");
    view7f0801a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivityBuck target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.bannerView = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view7f0801a1.setOnClickListener(null);
    view7f0801a1 = null;
    view7f080194.setOnClickListener(null);
    view7f080194 = null;
    view7f080198.setOnClickListener(null);
    view7f080198 = null;
    view7f080199.setOnClickListener(null);
    view7f080199 = null;
    view7f080195.setOnClickListener(null);
    view7f080195 = null;
    view7f08019a.setOnClickListener(null);
    view7f08019a = null;
    view7f0801a2.setOnClickListener(null);
    view7f0801a2 = null;
  }
}
