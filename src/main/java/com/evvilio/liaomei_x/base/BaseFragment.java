/*
 * Inflates the fragment's layout, binds its views and runs the subclass's setup, then forwards
 * share and save requests to the host activity. The fragment binds to the inflated view instead of
 * to itself, because the view is inflated here and is not yet attached.
 */
package com.evvilio.liaomei_x.base;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates getContentViewLayoutID, binds the views with ButterKnife, then calls initView. Share and
 * save go through the hosting BaseActivity.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentViewLayoutID(), container, false);
        // Bind before initView, so subclasses can use their bound fields there.
        mUnbinder = ButterKnife.bind(this, view);
        initView(savedInstanceState);
        return view;
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initView(Bundle savedInstanceState);

    /**
     * The host must be a BaseActivity, or the cast throws ClassCastException. getActivity is null
     * once the fragment is detached.
     */
    protected void shared(Bitmap bitmap) {
        ((BaseActivity) getActivity()).shared(bitmap);
    }

    protected void save(Bitmap bitmap) {
        ((BaseActivity) getActivity()).save(bitmap);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here, not in onDestroy, clears view references when only the view is torn down
        // and the fragment lives on.
        mUnbinder.unbind();
    }
}
