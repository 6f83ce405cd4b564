/*
 * Binds SearchTitleFragment's list, loading view and refresh layout by id, and nulls the same
 * three fields on unbind. Binding must precede any use of these fields, such as initView's
 * listener setup.
 */
package com.evvilio.liaomei_x.main.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvilio.liaomei_x.R;
import com.evvilio.liaomei_x.widget.LayoutLoad;

public class SearchTitleFragment_ViewBinding implements Unbinder {
  private SearchTitleFragment target;

  @UiThread
  public SearchTitleFragment_ViewBinding(SearchTitleFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here, naming the field in the error.
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mLoad = Utils.findRequiredViewAsType(source, R.id.load, "field 'mLoad'", LayoutLoad.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTitleFragment target = this.target;
    // Target is nulled before the fields, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContent = null;
    target.mLoad = null;
    target.mSwipeRefreshLayout = null;
  }
}
