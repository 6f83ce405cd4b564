/*
 * Binds HomeFragment's list, loading view and refresh layout by id, and routes clicks on the
 * search icon to the fragment's onClick. The binding is built from the fragment's view, and unbind
 * nulls the fields and detaches the click listener so that no view keeps a reference to the
 * fragment.
 */
package com.evvilio.liaomei_x.main.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvilio.liaomei_x.R;
import com.evvilio.liaomei_x.widget.LayoutLoad;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept only so that unbind can remove the listener set below.
   */
  private View searchView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mLoad = Utils.findRequiredViewAsType(source, R.id.load, "field 'mLoad'", LayoutLoad.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // The method-style description names the binding in the error raised when iv_search is
    // missing.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    searchView = view;
    // DebouncingOnClickListener ignores a click that comes before the main looper has run after
    // the previous one, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContent = null;
    target.mLoad = null;
    target.mSwipeRefreshLayout = null;

    // Removing the listener drops the anonymous class's hold on the fragment.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
