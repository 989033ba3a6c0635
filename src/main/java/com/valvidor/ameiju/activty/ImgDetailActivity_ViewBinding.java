package com.valvidor.ameiju.activty;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvidor.ameiju.R;
import com.valvidor.ameiju.view.SlidingRecyclerView;

public class ImgDetailActivity_ViewBinding implements Unbinder {
  private ImgDetailActivity target;

  private View view7f08004b;

  private View view7f0800f3;

  private View view7f0800ef;

  @UiThread
  public ImgDetailActivity_ViewBinding(ImgDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImgDetailActivity_ViewBinding(final ImgDetailActivity target, View source) {
    this.target = target;

    View view;
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'rvImage'", SlidingRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClick'");
    view7f08004b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSetting, "method 'onViewClick'");
    view7f0800f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDownload, "method 'onViewClick'");
    view7f0800ef = view;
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
    ImgDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvImage = null;

    view7f08004b.setOnClickListener(null);
    view7f08004b = null;
    view7f0800f3.setOnClickListener(null);
    view7f0800f3 = null;
    view7f0800ef.setOnClickListener(null);
    view7f0800ef = null;
  }
}
