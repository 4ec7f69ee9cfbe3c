/*
 * Wires DrawBaseActivity2 to its layout. It assigns the back, qb, msk, ib_save and bannerView
 * fields from views found in the source view, and routes clicks on qb, msk, ib_save, xpc and tvxx
 * to onViewClick. Each clickable view is kept in its own field, so unbind can detach the listeners
 * after nulling the activity's fields.
 */
package com.brivevik.aksdjfl.camera.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivevik.aksdjfl.camera.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class DrawBaseActivity2_ViewBinding implements Unbinder {
  private DrawBaseActivity2 target;

  private View qbView;

  private View mskView;

  private View ib_saveView;

  private View xpcView;

  private View tvxxView;

  public DrawBaseActivity2_ViewBinding(DrawBaseActivity2 target) {
    // With no source given, lookups start from the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DrawBaseActivity2_ViewBinding(final DrawBaseActivity2 target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'back'", QMUIAlphaImageButton.class);
    // The description string is used only in the exception thrown when the id is missing; castView
    // then checks the type separately.
    view = Utils.findRequiredView(source, R.id.qb, "field 'qb' and method 'onViewClick'");
    target.qb = Utils.castView(view, R.id.qb, "field 'qb'", TextView.class);
    qbView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted reset runs, so a fast
    // double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msk, "field 'msk' and method 'onViewClick'");
    target.msk = Utils.castView(view, R.id.msk, "field 'msk'", TextView.class);
    mskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_save, "field 'ib_save' and method 'onViewClick'");
    target.ib_save = Utils.castView(view, R.id.ib_save, "field 'ib_save'", ImageView.class);
    ib_saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.bannerView = Utils.findRequiredViewAsType(source, com.agunii.apfoug.xxnia.R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    // xpc and tvxx have no field in the activity; their views are held here only so unbind can
    // remove the listeners.
    view = Utils.findRequiredView(source, R.id.xpc, "method 'onViewClick'");
    xpcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvxx, "method 'onViewClick'");
    tvxxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DrawBaseActivity2 target = this.target;
    // target serves as the bound flag. It is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.qb = null;
    target.msk = null;
    target.ib_save = null;
    target.bannerView = null;

    qbView.setOnClickListener(null);
    qbView = null;
    mskView.setOnClickListener(null);
    mskView = null;
    ib_saveView.setOnClickListener(null);
    ib_saveView = null;
    xpcView.setOnClickListener(null);
    xpcView = null;
    tvxxView.setOnClickListener(null);
    tvxxView = null;
  }
}
