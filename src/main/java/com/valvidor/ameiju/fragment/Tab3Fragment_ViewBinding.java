/*
 * Connects Tab3Fragment to its inflated layout through ButterKnife: fills list and sends clicks on
 * the add button to addClick. The button is kept so unbind can detach its listener. A second
 * unbind throws because target is cleared first.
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

public class Tab3Fragment_ViewBinding implements Unbinder {
  private Tab3Fragment target;

  private View viewBtnAdd;

  @UiThread
  public Tab3Fragment_ViewBinding(final Tab3Fragment target, View source) {
    this.target = target;

    View view;
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnAdd, "method 'addClick'");
    viewBtnAdd = view;
    // Rapid repeat taps are swallowed, so one burst starts only one ad.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Tab3Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;

    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
  }
}
