/*
 * Shows server titles as item_title rows. A tap opens ContentListActivity for that title. The
 * listener set in the constructor reads the list passed in, so that list must be the adapter's
 * data for a tapped position to match its row.
 */
package com.evvilio.liaomei_x.main.view.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvilio.liaomei_x.R;
import com.evvilio.liaomei_x.main.model.bean.TitleListBean;
import com.evvilio.liaomei_x.main.view.activity.ContentListActivity;

import java.util.List;

/**
 * Titles fetched from the server; a title opens its list of contents, as a local one does.
 */
public class HomeAdapter extends BaseQuickAdapter<TitleListBean.ContentsBean, BaseViewHolder> {

    public HomeAdapter(final Activity context, final List<TitleListBean.ContentsBean> data) {
        super(R.layout.item_title, data);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the captured list.
                TitleListBean.ContentsBean title = data.get(position);
                // The id selects the title's contents and the text becomes the screen title, so
                // both must come from the same title.
                ContentListActivity.show(context, title.getId(), title.getTitle());
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, TitleListBean.ContentsBean item) {
        // Each row shows only the title text.
        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(item.getTitle());
    }
}
