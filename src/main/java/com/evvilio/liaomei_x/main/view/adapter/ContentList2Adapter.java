/*
 * Shows local Liaomeicontent rows as item_content text. A tap opens ContentDetailActivity in view
 * mode for that content. The click listener is set once in the constructor and indexes the list
 * passed in, so that list must stay the one the adapter shows for positions to match.
 */
package com.evvilio.liaomei_x.main.view.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvilio.liaomei_x.R;
import com.evvilio.liaomei_x.main.enums.ActionEnum;
import com.evvilio.liaomei_x.main.model.local.Liaomeicontent;
import com.evvilio.liaomei_x.main.model.local.Write;
import com.evvilio.liaomei_x.main.view.activity.ContentDetailActivity;

import java.util.List;

/**
 * Contents of the local database; a content opens the detail screen (VIEW).
 */
public class ContentList2Adapter extends BaseQuickAdapter<Liaomeicontent, BaseViewHolder> {

    public ContentList2Adapter(final Activity context, final List<Liaomeicontent> data) {
        super(R.layout.item_content, data);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the list captured by the constructor, not the adapter argument.
                Liaomeicontent content = data.get(position);
                // The detail screen takes a Write, so the text is wrapped in one with its other
                // four fields null. It is given the content's id, for example id 11 for the second
                // Rain saying.
                Write write = new Write(content.getContent(), null, null, null, null);
                write.setId(content.getId());
                ContentDetailActivity.show(context, write, ActionEnum.VIEW.getValue());
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, Liaomeicontent item) {
        TextView tvContent = helper.getView(R.id.tv_content);
        tvContent.setText(item.getContent());
    }
}
