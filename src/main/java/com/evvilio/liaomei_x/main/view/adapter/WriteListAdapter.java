/*
 * Shows stored Write objects as item_write rows. A tap opens the writing in ContentDetailActivity
 * in WRITEVIEW mode, and a delete control removes it. The presenter and the list passed in are
 * held together, so each delete updates both the stored writings and the rows shown.
 */
package com.evvilio.liaomei_x.main.view.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvilio.liaomei_x.R;
import com.evvilio.liaomei_x.main.contract.WriteListContract;
import com.evvilio.liaomei_x.main.enums.ActionEnum;
import com.evvilio.liaomei_x.main.model.local.Write;
import com.evvilio.liaomei_x.main.view.activity.ContentDetailActivity;

import java.util.List;

/**
 * Stored writings; a row opens the writing (WRITEVIEW), delete removes it by id.
 */
public class WriteListAdapter extends BaseQuickAdapter<Write, BaseViewHolder> {

    private final WriteListContract.Presenter presenter;
    /**
     * Same list object as the adapter's data, so removing from it removes the row.
     */
    private final List<Write> list;

    public WriteListAdapter(WriteListContract.Presenter presenter, final Activity context, final List<Write> list) {
        super(R.layout.item_write, list);
        this.presenter = presenter;
        this.list = list;
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the stored Write itself, with all its fields. The content adapters
                // instead build a Write from text and id only.
                ContentDetailActivity.show(context, list.get(position), ActionEnum.WRITEVIEW.getValue());
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, final Write item) {
        TextView tvContent = helper.getView(R.id.tv_content);
        tvContent.setText(item.getContent());
        // Set again on every bind, so a reused row deletes the Write it currently shows.
        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter deletes by id. The same object is then removed from the shared
                // list and all rows are redrawn at once, without waiting for the presenter.
                presenter.delete(item.getId());
                list.remove(item);
                notifyDataSetChanged();
            }
        });
    }
}
