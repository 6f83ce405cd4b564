/*
 * Binds MainActivity's home RadioGroup field and routes clicks on the iv_wirte view to
 * target.onClick. That view is kept in writeView so unbind can detach its listener; unbind also
 * nulls the field and target, and throws if called twice.
 */
package com.evvilio.liaomei_x.main.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvilio.liaomei_x.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View writeView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mHomeRadioGroup = Utils.findRequiredViewAsType(source, R.id.id_home_radiogroup, "field 'mHomeRadioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_wirte, "method 'onClick'");
    writeView = view;
    // The debouncing listener ignores a second tap that comes before the first click has been
    // handled, so a quick double tap calls onClick once.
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
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeRadioGroup = null;

    writeView.setOnClickListener(null);
    writeView = null;
  }
}
