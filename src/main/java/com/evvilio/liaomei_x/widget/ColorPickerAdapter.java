/*
 * Binds each color choice in the picker grid. A cell shows its check icon only when its item is
 * flagged, and it fills its CircleView with the item's color string parsed by Color.parseColor.
 */
package com.evvilio.liaomei_x.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvilio.liaomei_x.R;

import java.util.List;

public class ColorPickerAdapter extends BaseQuickAdapter<ColorPicker, BaseViewHolder> {

    public Context context;

    public ColorPickerAdapter(Activity context, @Nullable List<ColorPicker> data) {
        super(R.layout.item_colorpicker, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, ColorPicker cp) {
        // The icon is hidden before the flag check because a recycled holder keeps the icon state
        // it had for an earlier item.
        helper.getView(R.id.icon).setVisibility(View.GONE);
        if(cp.isFlag()){
            helper.getView(R.id.icon).setVisibility(View.VISIBLE);
        }

        CircleView mCircleView = helper.getView(R.id.color_view);
        // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for any other string, so every entry in the colors array must
        // use such a form.
        mCircleView.setColor(Color.parseColor(cp.getColor()));
    }
}
