/*
 * Shows local Liaomeititle rows as item_title text. A tap opens ContentListActivity with that
 * title's id and text. The listener set in the constructor indexes the list passed in, so that
 * list must stay the adapter's data.
 */
package com.evvilio.liaomei_x.main.view.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvilio.liaomei_x.R;
import com.evvilio.liaomei_x.main.model.local.Liaomeititle;
import com.evvilio.liaomei_x.main.view.activity.ContentListActivity;

import java.util.List;

/**
 * Titles of the local database; a title opens its list of contents.
 */
public class HomeLocalAdapter extends BaseQuickAdapter<Liaomeititle, BaseViewHolder> {

    public HomeLocalAdapter(final Activity context, final List<Liaomeititle> data) {
        super(R.layout.item_title, data);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the captured list.
                Liaomeititle title = data.get(position);
                // The id, not the row position, selects the sayings. Title Sea with id 40 in row 7
                // opens the sayings whose pid is 40.
                ContentListActivity.show(context, title.getId(), title.getTitle());
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, Liaomeititle item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(item.getTitle());
    }
}
