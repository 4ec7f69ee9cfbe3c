/*
 * Binds MainActivity's views and click handling to a layout root. The constructor looks up each
 * view and casts it into the activity's field, then wires a click listener that forwards to
 * viewClick; unbind undoes all of it. The one-argument constructor uses the window's decor view as
 * the root. Each clickable view is also kept here so its listener can be removed later, including
 * qib1, which has no activity field.
 */
package com.brivevik.aksdjfl.camera;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a second unbind fail.
   */
  private MainActivity target;

  private View qtv1View;

  private View qtv2View;

  private View qtv3View;

  private View qtv4View;

  private View qib1View;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException if the ID is not in the tree, and the
    // description string names the field or method in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", QMUIViewPager.class);
    target.bannerView = Utils.findRequiredViewAsType(source, com.agunii.apfoug.xxnia.R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.qtv1, "field 'qtv1' and method 'viewClick'");
    target.qtv1 = Utils.castView(view, R.id.qtv1, "field 'qtv1'", QMUIAlphaTextView.class);
    qtv1View = view;
    // The debouncing listener filters rapid repeat clicks, then doClick passes the clicked view to
    // viewClick, which switches on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qtv2, "field 'qtv2' and method 'viewClick'");
    target.qtv2 = Utils.castView(view, R.id.qtv2, "field 'qtv2'", QMUIAlphaTextView.class);
    qtv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qtv3, "field 'qtv3' and method 'viewClick'");
    target.qtv3 = Utils.castView(view, R.id.qtv3, "field 'qtv3'", QMUIAlphaTextView.class);
    qtv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qtv4, "field 'qtv4' and method 'viewClick'");
    target.qtv4 = Utils.castView(view, R.id.qtv4, "field 'qtv4'", QMUIAlphaTextView.class);
    qtv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // qib1 gets only a listener and no field, because MainActivity declares no field for it.
    view = Utils.findRequiredView(source, com.agunii.apfoug.xxnia.R.id.qib1, "method 'viewClick'");
    qib1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, and the local copy is used for the rest of the method.
    this.target = null;

    target.viewPager = null;
    target.bannerView = null;
    target.qtv1 = null;
    target.qtv2 = null;
    target.qtv3 = null;
    target.qtv4 = null;

    // Removing the listeners drops their references to the activity, since each anonymous listener
    // captures target.
    qtv1View.setOnClickListener(null);
    qtv1View = null;
    qtv2View.setOnClickListener(null);
    qtv2View = null;
    qtv3View.setOnClickListener(null);
    qtv3View = null;
    qtv4View.setOnClickListener(null);
    qtv4View = null;
    qib1View.setOnClickListener(null);
    qib1View = null;
  }
}
