/*
 * Binds ContentDetailActivity's fields and click handlers to views in its window. Each view is
 * found by id under a root view, cast to the field's type and stored. Every clickable view gets a
 * listener that passes the click to the activity's onClick. The clickable views are also kept in
 * private fields so unbind can remove their listeners and release them together with the
 * activity's fields, and unbind can run only once.
 */
package com.evvilio.liaomei_x.main.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvilio.liaomei_x.R;

public class ContentDetailActivity_ViewBinding implements Unbinder {
  private ContentDetailActivity target;

  private View shareView;
  private View editView;
  private View downloadView;
  private View heartView;
  private View btnEditView;
  private View btnShareView;
  private View btnSaveView;

  @UiThread
  public ContentDetailActivity_ViewBinding(ContentDetailActivity target) {
    // Uses the window's decor view as the root, so every id must already be in the activity's
    // inflated layout when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContentDetailActivity_ViewBinding(final ContentDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the
    // description string names the field in that error.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'onClick'");
    target.mTvShare = Utils.castView(view, R.id.tv_share, "field 'mTvShare'", TextView.class);
    shareView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable has run on the main
    // thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit' and method 'onClick'");
    target.mTvEdit = Utils.castView(view, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'mTvDownload' and method 'onClick'");
    target.mTvDownload = Utils.castView(view, R.id.tv_download, "field 'mTvDownload'", TextView.class);
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_heart, "field 'mTvHeart' and method 'onClick'");
    target.mTvHeart = Utils.castView(view, R.id.tv_heart, "field 'mTvHeart'", TextView.class);
    heartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mBtnNext is bound as a field only and gets no click listener.
    target.mBtnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'mBtnNext'", Button.class);
    // The three btn views have no field in the activity; they are tied to it only by the listener,
    // and the private reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_edit, "method 'onClick'");
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onClick'");
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    btnSaveView = view;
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
    ContentDetailActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mLlContent = null;
    target.mTvShare = null;
    target.mTvEdit = null;
    target.mTvDownload = null;
    target.mTvHeart = null;
    target.mBtnNext = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // listeners, which reference the activity.
    shareView.setOnClickListener(null);
    shareView = null;
    editView.setOnClickListener(null);
    editView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    heartView.setOnClickListener(null);
    heartView = null;
    btnEditView.setOnClickListener(null);
    btnEditView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
