/*
 * Binds WriteListActivity's list and loading views by id from a view tree and clears them on
 * unbind. Each lookup requires its view to exist, so binding has to run after the activity's
 * layout is in place.
 */
package com.evvilio.liaomei_x.main.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvilio.liaomei_x.R;
import com.evvilio.liaomei_x.widget.LayoutLoad;

public class WriteListActivity_ViewBinding implements Unbinder {
  private WriteListActivity target;

  @UiThread
  public WriteListActivity_ViewBinding(WriteListActivity target) {
    // With no root given, the window's decor view is searched, so the whole activity hierarchy is
    // the source.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteListActivity_ViewBinding(WriteListActivity target, View source) {
    this.target = target;

    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mLoad = Utils.findRequiredViewAsType(source, R.id.load, "field 'mLoad'", LayoutLoad.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call throw at the check above.
    this.target = null;

    target.mRvContent = null;
    target.mLoad = null;
  }
}
