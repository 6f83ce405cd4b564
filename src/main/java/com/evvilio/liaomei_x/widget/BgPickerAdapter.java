package com.evvilio.liaomei_x.widget;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.evvilio.liaomei_x.R;
import com.evvilio.liaomei_x.util.CommonUtil;

import java.util.List;

public class BgPickerAdapter extends BaseQuickAdapter<BgPicker, BaseViewHolder> {

    public Context context;

    public BgPickerAdapter(Activity context, @Nullable List<BgPicker> data) {
        super(R.layout.item_bgpicker, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, BgPicker bp) {
        // The icon is hidden first and shown again only for the flagged item, because a recycled
        // holder keeps the visibility it had for an earlier item.
        helper.getView(R.id.icon).setVisibility(View.GONE);
        if (bp.isFlag()) {
            helper.getView(R.id.icon).setVisibility(View.VISIBLE);
        }
        SimpleDraweeView mSimpleDraweeView = helper.getView(R.id.color_view);
        // Indices outside 2 to 10 all resolve to bg01, so they show the same image.
        mSimpleDraweeView.setImageURI(Uri.parse("res://com.pulaila.liaomei/" + CommonUtil.getBackGround(bp.getIndex())));
    }
}
