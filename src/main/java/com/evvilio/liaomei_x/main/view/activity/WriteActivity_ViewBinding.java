/*
 * Wires WriteActivity's views when it is built. Two fields get the EditText and its LinearLayout,
 * and eight views each keep a reference here and get a debouncing listener that forwards to the
 * same target.onClick, which tells them apart by the view passed in. A missing id throws from
 * findRequiredView before the later views are wired. unbind removes the listeners and references
 * and can run only once.
 */
package com.evvilio.liaomei_x.main.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvilio.liaomei_x.R;

/**
 * Binds the editor's text and its box, and routes the eight setting and button clicks to onClick.
 */
public class WriteActivity_ViewBinding implements Unbinder {
  private WriteActivity target;

  /**
   * These references exist only so unbind can remove each listener.
   */
  private View leftView;
  private View centerView;
  private View rightView;
  private View textsizeView;
  private View textcolorView;
  private View textbgView;
  private View btnSaveView;
  private View btnReviewView;

  @UiThread
  public WriteActivity_ViewBinding(WriteActivity target) {
    // Searches the whole window, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteActivity_ViewBinding(final WriteActivity target, View source) {
    this.target = target;

    View view;
    // The fields are assigned from here, so they cannot be private in the activity.
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.left, "method 'onClick'");
    leftView = view;
    // Each listener passes the clicked view p0 itself, so onClick can tell left, center, right,
    // textsize, textcolor, textbg, btn_save and btn_review apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.center, "method 'onClick'");
    centerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right, "method 'onClick'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textsize, "method 'onClick'");
    textsizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textcolor, "method 'onClick'");
    textcolorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textbg, "method 'onClick'");
    textbgView = view;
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
    view = Utils.findRequiredView(source, R.id.btn_review, "method 'onClick'");
    btnReviewView = view;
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
    WriteActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of reaching views
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;
    target.mLlContent = null;

    // The listeners are removed before the references are dropped, so the views no longer call
    // into the activity after unbind.
    leftView.setOnClickListener(null);
    leftView = null;
    centerView.setOnClickListener(null);
    centerView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    textsizeView.setOnClickListener(null);
    textsizeView = null;
    textcolorView.setOnClickListener(null);
    textcolorView = null;
    textbgView.setOnClickListener(null);
    textbgView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnReviewView.setOnClickListener(null);
    btnReviewView = null;
  }
}
