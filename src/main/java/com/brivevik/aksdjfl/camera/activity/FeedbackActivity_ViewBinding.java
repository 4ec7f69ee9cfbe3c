/*
 * Binds FeedbackActivity's etContent and topBar fields from a source view, which defaults to the
 * window's decor view, and sends debounced clicks on btnSubmit to onViewClick. unbind nulls both
 * fields, removes the submit listener and forgets the target, so the bindings can be cleared only
 * once.
 */
package com.brivevik.aksdjfl.camera.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivevik.aksdjfl.camera.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View btnSubmitView;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    // topBar uses the id from the other R class, as the activity's annotation does, so that id
    // must resolve to a QMUITopBarLayout inside the source view.
    target.topBar = Utils.findRequiredViewAsType(source, com.agunii.apfoug.xxnia.R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    // btnSubmit has no field in the activity, so its view is kept in btnSubmitView only so unbind
    // can remove the listener.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClick'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.topBar = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
