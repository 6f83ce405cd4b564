/*
 * Generated view binding for FavoriteActivity: the constructor looks up the content RecyclerView
 * and the LayoutLoad widget by id and writes them into the activity's fields. unbind() clears
 * those fields again and can run only once per binding.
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

public class FavoriteActivity_ViewBinding implements Unbinder {
    private FavoriteActivity target;

    /**
     * Binds against the window's decor view, so the activity's layout must already be set when
     * this runs.
     */
    @UiThread
    public FavoriteActivity_ViewBinding(FavoriteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FavoriteActivity_ViewBinding(FavoriteActivity target, View source) {
        this.target = target;

        // The lookup throws if the id is missing or the view has another type, and the quoted
        // field name appears in that error message.
        target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
        target.mLoad = Utils.findRequiredViewAsType(source, R.id.load, "field 'mLoad'", LayoutLoad.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FavoriteActivity target = this.target;
        // A second unbind() finds target already null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvContent = null;
        target.mLoad = null;
    }
}
