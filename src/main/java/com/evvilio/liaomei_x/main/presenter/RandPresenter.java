/*
 * Presents randomly chosen content. loadOne and loadRand forward to a RandModel with the stored
 * Context and push a single Liaomeicontent or a list to the view. The favorite methods follow the
 * same pattern for one content item: they load its Favorite, add one, or remove one by its
 * content. The view hears addFavorite(true) or addFavorite(false) only when the model reports a
 * result above 0.
 */
package com.evvilio.liaomei_x.main.presenter;

import android.content.Context;

import com.evvilio.liaomei_x.main.contract.RandContract;
import com.evvilio.liaomei_x.main.model.RandModel;
import com.evvilio.liaomei_x.main.model.local.Favorite;
import com.evvilio.liaomei_x.main.model.local.Liaomeicontent;

import java.util.List;

public class RandPresenter implements RandContract.Presenter {

    private RandContract.View view;
    private RandContract.Model model;
    private Context mContext;

    public RandPresenter(RandContract.View view, Context context) {
        this.view = view;
        this.model = new RandModel();
        this.mContext = context;
    }

    @Override
    public void loadOne() {
        // Failures from loadOne and loadRand are dropped, leaving the view as it was.
        model.loadOne(mContext, new PresenterCallBack<Liaomeicontent>() {
            @Override
            public void onFailure(String msg) {}

            @Override
            public void onResponse(Liaomeicontent liaomeiContent) {
                view.refreshOne(liaomeiContent);
            }
        });
    }

    @Override
    public void loadRand() {
        model.loadRand(mContext, new PresenterCallBack<List<Liaomeicontent>>() {
            @Override
            public void onFailure(String msg) {}

            @Override
            public void onResponse(List<Liaomeicontent> list) {
                view.refreshRand(list);
            }
        });
    }

    @Override
    public void loadFavorite(Integer cId) {
        model.loadFavorite(mContext, cId, new PresenterCallBack<Favorite>() {
            @Override
            public void onFailure(String msg) { System.out.println(msg);}

            @Override
            public void onResponse(Favorite favorite) {
                view.loadFavorite(favorite);
            }
        });
    }

    @Override
    public void addFavorite(Favorite favorite) {
        model.addFavorite(mContext, favorite, new PresenterCallBack<Long>() {
            @Override
            public void onFailure(String msg) { System.out.println(msg);}

            @Override
            public void onResponse(Long result) {
                // Only a positive result, for example 3, marks the item as favorited; a result of
                // 0 or less leaves the view unchanged.
                if (result > 0) {
                    view.addFavorite(true);
                }
            }
        });
    }

    @Override
    public void unFavorite(Favorite favorite) {
        // favorite must not be null, since its content is read to key the removal; a positive
        // count is reported to the view as addFavorite(false).
        model.unFavorite(mContext, favorite.getContent(), new PresenterCallBack<Integer>() {
            @Override
            public void onFailure(String msg) { System.out.println(msg);}

            @Override
            public void onResponse(Integer result) {
                if (result > 0) {
                    view.addFavorite(false);
                }
            }
        });
    }


}
