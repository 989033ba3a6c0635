/*
 * Binds ImgDetailActivity's image list by id and wires the back, setting and download views to
 * onViewClick, each through a DebouncingOnClickListener that ignores rapid repeat clicks. The
 * three views are kept in fields so unbind can remove their listeners. unbind throws if it is
 * called twice.
 */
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

  private View viewBack;

  private View viewIvSetting;

  private View viewIvDownload;

  @UiThread
  public ImgDetailActivity_ViewBinding(ImgDetailActivity target) {
    // Searches from the activity window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImgDetailActivity_ViewBinding(final ImgDetailActivity target, View source) {
    this.target = target;

    // view holds each of the three lookups in turn before it is copied into that button's own
    // field.
    View view;
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'rvImage'", SlidingRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSetting, "method 'onViewClick'");
    viewIvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDownload, "method 'onViewClick'");
    viewIvDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version, so the fields and
   * listeners are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    ImgDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvImage = null;

    // Clearing each listener drops the reference to the activity that the anonymous listener
    // captured.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
    viewIvDownload.setOnClickListener(null);
    viewIvDownload = null;
  }
}
