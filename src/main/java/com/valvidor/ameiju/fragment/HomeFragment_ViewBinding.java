/*
 * Connects HomeFragment to its inflated layout through ButterKnife: the constructor fills the list
 * field and routes clicks on the four menu views to menuClick. Each menu view is kept in a field
 * so unbind can detach its listener. unbind works once; a second call throws because target is
 * cleared first.
 */
package com.valvidor.ameiju.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidor.ameiju.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View viewMenu1;

  private View viewMenu2;

  private View viewMenu3;

  private View viewMenu4;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the target
    // in that error.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.menu1, "method 'menuClick'");
    viewMenu1 = view;
    // DebouncingOnClickListener swallows rapid repeat clicks, so a double tap reaches menuClick,
    // and thus showVideoAd, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu2, "method 'menuClick'");
    viewMenu2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu3, "method 'menuClick'");
    viewMenu3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu4, "method 'menuClick'");
    viewMenu4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field and the listeners drops the references between fragment and views, so
    // neither keeps the other reachable after the view is gone.
    target.list = null;

    viewMenu1.setOnClickListener(null);
    viewMenu1 = null;
    viewMenu2.setOnClickListener(null);
    viewMenu2 = null;
    viewMenu3.setOnClickListener(null);
    viewMenu3 = null;
    viewMenu4.setOnClickListener(null);
    viewMenu4 = null;
  }
}
