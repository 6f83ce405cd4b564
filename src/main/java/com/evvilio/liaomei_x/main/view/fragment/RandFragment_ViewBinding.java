/*
 * Connects RandFragment's layout to its fields and click handler. The constructor looks up each
 * view in the inflated source and assigns the annotated fields. For the six clickable views it
 * also attaches a debouncing listener that forwards to target.onClick. Clickable views are kept in
 * their own fields so unbind can remove those listeners; views that only fill a field need no such
 * field. unbind clears every field it set and may run only once.
 */
package com.evvilio.liaomei_x.main.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.evvilio.liaomei_x.R;
import com.evvilio.liaomei_x.widget.LayoutLoad;

public class RandFragment_ViewBinding implements Unbinder {
  private RandFragment target;

  private View view2131296536;

  private View view2131296533;

  private View view2131296532;

  private View view2131296534;

  private View view2131296380;

  private View view2131296300;

  @UiThread
  public RandFragment_ViewBinding(final RandFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds the view and checks its type, failing with the quoted
    // field description if the id is missing or the class differs.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mIvContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'mIvContent'", ImageView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mLoad = Utils.findRequiredViewAsType(source, R.id.load, "field 'mLoad'", LayoutLoad.class);
    // Views that are both a field and a click target are found once with findRequiredView.
    // castView then checks the type for the field, and the same View gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'onClick'");
    target.mTvShare = Utils.castView(view, R.id.tv_share, "field 'mTvShare'", TextView.class);
    view2131296536 = view;
    // The debouncing listener drops repeat taps that arrive in quick succession before calling
    // onClick, which keeps actions like refresh from starting several loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit' and method 'onClick'");
    target.mTvEdit = Utils.castView(view, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    view2131296533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'mTvDownload' and method 'onClick'");
    target.mTvDownload = Utils.castView(view, R.id.tv_download, "field 'mTvDownload'", TextView.class);
    view2131296532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_heart, "field 'mTvHeart' and method 'onClick'");
    target.mTvHeart = Utils.castView(view, R.id.tv_heart, "field 'mTvHeart'", TextView.class);
    view2131296534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ad view is only a field; it gets no click handler here.
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
    // Search and refresh have no field in RandFragment, so only their listeners are bound.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onClick'");
    view2131296300 = view;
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
    // Reads target into a local before nulling the field, so the clears below still reach the
    // fragment.
    RandFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops them from holding the old view tree after unbind.
    target.mSwipeRefreshLayout = null;
    target.mTvContent = null;
    target.mIvContent = null;
    target.mLlContent = null;
    target.mLoad = null;
    target.mTvShare = null;
    target.mTvEdit = null;
    target.mTvDownload = null;
    target.mTvHeart = null;
    target.mAdView = null;

    // Each stored clickable view drops its listener so it no longer points back to the fragment.
    view2131296536.setOnClickListener(null);
    view2131296536 = null;
    view2131296533.setOnClickListener(null);
    view2131296533 = null;
    view2131296532.setOnClickListener(null);
    view2131296532 = null;
    view2131296534.setOnClickListener(null);
    view2131296534 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131296300.setOnClickListener(null);
    view2131296300 = null;
  }
}
