/*
 * Drives the favorites screen. load asks a FavoriteModel for the stored favorites and hands them
 * to the view, and unFavorite asks the model to delete one by its string. Both pass the Context
 * given to the constructor, and failures are only printed.
 */
package com.evvilio.liaomei_x.main.presenter;

import android.content.Context;

import com.evvilio.liaomei_x.main.contract.FavoriteContract;
import com.evvilio.liaomei_x.main.model.FavoriteModel;
import com.evvilio.liaomei_x.main.model.local.Favorite;

import java.util.List;

/**
 * 收藏页面的P层
 */

public class FavoritePresenter implements FavoriteContract.Presenter {

    private FavoriteContract.View favoriteView;
    private FavoriteContract.Model favoriteModel;
    private Context mContext;

    public FavoritePresenter(FavoriteContract.View favoriteView, Context mContext) {
        this.favoriteView = favoriteView;
        this.favoriteModel = new FavoriteModel();
        this.mContext = mContext;
    }

    //加载本地数据
    @Override
    public void load() {
        favoriteModel.getDate(mContext, new PresenterCallBack<List<Favorite>>() {
            @Override
            public void onFailure(String msg) {System.out.println(msg);}

            @Override
            public void onResponse(List<Favorite> list) {
                favoriteView.refreshUi(list);
            }
        });
    }

    @Override
    public void unFavorite(String favorite) {
        // The deleted count is ignored and the view is not told, so any change on screen has to
        // come from the view itself or from a later load.
        favoriteModel.deleteDate(mContext, favorite, new PresenterCallBack<Integer>() {
            @Override
            public void onFailure(String msg) {System.out.println(msg);}

            @Override
            public void onResponse(Integer a) {
            }
        });
    }


}
