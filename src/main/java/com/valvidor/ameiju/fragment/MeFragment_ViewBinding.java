/*
 * Connects MeFragment to its inflated layout through ButterKnife: the constructor fills topBar and
 * routes clicks on the feedback, policy, user-agreement and about views to onViewClick.
 * onViewClick then switches on the view id, so all four share one handler. Each view is kept in a
 * field so unbind can detach its listener.
 */
package com.valvidor.ameiju.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidor.ameiju.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  private View viewFeedback;

  private View viewPolicy;

  private View viewUserRule;

  private View viewAbout;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or is not a QMUITopBarLayout; the quoted text names the field in
    // that error.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    view = Utils.findRequiredView(source, R.id.feedback, "method 'onViewClick'");
    viewFeedback = view;
    // DebouncingOnClickListener swallows rapid repeat clicks, so a double tap starts only one
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.policy, "method 'onViewClick'");
    viewPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userRule, "method 'onViewClick'");
    viewUserRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about, "method 'onViewClick'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    // target is cleared before anything else, so a second unbind call fails here instead of
    // touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field and listeners lets the views and the fragment be collected independently
    // after the view is destroyed.
    target.topBar = null;

    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewPolicy.setOnClickListener(null);
    viewPolicy = null;
    viewUserRule.setOnClickListener(null);
    viewUserRule = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
  }
}
