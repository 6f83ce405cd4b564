/*
 * A RelativeLayout that inflates its own children and switches between a loading indicator, a
 * message with an image, and a reload prompt. Only the reload prompt arms the tap handler.
 * showReloadTextView sets isreload, and the first tap clears it before calling the
 * OnPOnClickListener, so one prompt gives at most one callback. closeAll hides the whole view.
 */
package com.evvilio.liaomei_x.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvilio.liaomei_x.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * 加载状态布局：加载中、未找到、重新加载
 *
 */
public class LayoutLoad extends RelativeLayout {

    private TextView textview_reload;
    private ImageView imageview_reload;
    private AVLoadingIndicatorView progressbar;
    private OnPOnClickListener opcl;
    /**
     * Set only by showReloadTextView and cleared only by a tap.
     */
    private boolean isreload;

    /**
     * Inflating with this as the root attaches the layout's views as children, which is why the
     * lookups on the returned view find them.
     */
    public LayoutLoad(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.linearlayout_load, this);
        progressbar = view.findViewById(R.id.progressbar);
        textview_reload = view.findViewById(R.id.textview_reload);
        imageview_reload = view.findViewById(R.id.imageview_reload);

        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the flag before calling the listener ignores further taps until
                // showReloadTextView arms it again.
                if (opcl != null && isreload) {
                    isreload = false;
                    opcl.onPClick();
                }
            }
        });
    }

    /**
     * 显示加载中 进度条显示
     */
    public void showLoading() {
        // The loading and not-found states leave isreload untouched, so if a reload prompt was
        // shown and not tapped, a tap in these states still calls the listener.
        this.setVisibility(View.VISIBLE);
        progressbar.setVisibility(View.VISIBLE);
        textview_reload.setVisibility(View.GONE);
        imageview_reload.setVisibility(View.GONE);
    }

    /**
     * 显示未找到
     * @param str
     */
    public void showNotFound(String str) {
        this.setVisibility(View.VISIBLE);
        imageview_reload.setVisibility(View.VISIBLE);
        textview_reload.setVisibility(View.VISIBLE);
        textview_reload.setText(str);
        progressbar.setVisibility(View.GONE);
    }

    /**
     * 显示未找到
     * @param str
     */
    public void showNotFound(String str, @DrawableRes int type) {
        this.setVisibility(View.VISIBLE);
        imageview_reload.setVisibility(View.VISIBLE);
        // The drawable set here stays on the image view, so a later call to the one-argument
        // showNotFound or to showReloadTextView shows it too.
        imageview_reload.setImageDrawable(getResources().getDrawable(type));
        textview_reload.setVisibility(View.VISIBLE);
        textview_reload.setText(str);
        progressbar.setVisibility(View.GONE);
    }

    /**
     * 重新加载
     */
    public void showReloadTextView() {
        this.setVisibility(View.VISIBLE);
        progressbar.setVisibility(View.GONE);
        textview_reload.setVisibility(View.VISIBLE);
        textview_reload.setText(R.string.linearlayout_load_reload);
        imageview_reload.setVisibility(View.VISIBLE);
        isreload = true;
    }

    /**
     * Only the outer view is hidden. The children's visibility and isreload keep their current
     * state for the next show call.
     */
    public void closeAll(){
        this.setVisibility(View.GONE);
    }

    public void setOnPOnClickListener(OnPOnClickListener opcl) {
        this.opcl = opcl;
    }

    public interface OnPOnClickListener {
        void onPClick();
    }

}
