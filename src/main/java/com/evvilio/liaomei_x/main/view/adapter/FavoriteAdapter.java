/*
 * Shows favourites as item_favorite rows, each with a delete control. Deleting goes through the
 * presenter and changes the same list the adapter shows, so the screen and the stored favourites
 * are updated together.
 */
package com.evvilio.liaomei_x.main.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvilio.liaomei_x.R;
import com.evvilio.liaomei_x.main.contract.FavoriteContract;
import com.evvilio.liaomei_x.main.model.local.Favorite;

import java.util.List;

/**
 * Favourites; delete removes one by its content and takes its row out of the list.
 */
public class FavoriteAdapter extends BaseQuickAdapter<Favorite, BaseViewHolder> {

    private final FavoriteContract.Presenter presenter;
    /**
     * Same list object as the adapter's data, so removing from it removes the row.
     */
    private final List<Favorite> list;

    public FavoriteAdapter(FavoriteContract.Presenter presenter, Context context, List<Favorite> list) {
        super(R.layout.item_favorite, list);
        this.presenter = presenter;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Favorite item) {
        TextView tvContent = helper.getView(R.id.tv_content);
        tvContent.setText(item.getContent());
        // A new listener is set each time a row is bound, so a reused row always deletes the item
        // it currently shows.
        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter's unFavorite is keyed by the text, not by an id. list.remove then
                // drops the first element equal to item, and notifyDataSetChanged redraws every
                // row, since changing the list alone does not update the view.
                presenter.unFavorite(item.getContent());
                list.remove(item);
                notifyDataSetChanged();
            }
        });
    }
}
