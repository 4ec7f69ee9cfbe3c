/*
 * Connects a MineActivity to its views: it looks up the top bar and three clickable views in a
 * source view, and sends each click to the activity's viewClick with the clicked view. unbind
 * reverses all of it. The one-argument constructor searches the window's decor view. The held
 * views are kept only so unbind can detach their listeners.
 */
package com.brivevik.aksdjfl.camera.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.agunii.apfoug.xxnia.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class MineActivity_ViewBinding implements Unbinder {
  private MineActivity target;

  private View view7f08011e;

  private View view7f080265;

  private View view7f0801af;

  public MineActivity_ViewBinding(MineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineActivity_ViewBinding(final MineActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if topbar is absent or is not a QMUITopBarLayout, so a layout
    // without it fails here instead of leaving the field null.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    // feedback, policy and layoutPrivacy all call the same viewClick, so that method must tell
    // them apart by the view it receives.
    view = Utils.findRequiredView(source, com.brivevik.aksdjfl.camera.R.id.feedback, "method 'viewClick'");
    view7f08011e = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.brivevik.aksdjfl.camera.R.id.policy, "method 'viewClick'");
    view7f080265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.brivevik.aksdjfl.camera.R.id.layoutPrivacy, "method 'viewClick'");
    view7f0801af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineActivity target = this.target;
    // target is cleared first, so a second unbind call throws here instead of running the detach
    // steps on views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;

    // Removing each listener drops the anonymous class that holds the activity, so the view no
    // longer keeps the activity reachable.
    view7f08011e.setOnClickListener(null);
    view7f08011e = null;
    view7f080265.setOnClickListener(null);
    view7f080265 = null;
    view7f0801af.setOnClickListener(null);
    view7f0801af = null;
  }
}
