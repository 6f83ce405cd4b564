/*
 * Drives a screen that shows a list of Liaomeicontent items or a single one, plus a favorite
 * toggle. The presenter calls the Model with a Context and a callback, then forwards lists to
 * refreshRand, one item to refreshOne and a Favorite lookup to loadFavorite. Adding and removing
 * favorites come back from the Model as Long and Integer, but the View gets only a boolean from
 * addFavorite.
 */
package com.evvilio.liaomei_x.main.contract;

import android.content.Context;

import com.evvilio.liaomei_x.main.model.local.Favorite;
import com.evvilio.liaomei_x.main.model.local.Liaomeicontent;
import com.evvilio.liaomei_x.main.presenter.PresenterCallBack;

import java.util.List;

public interface RandContract {

    interface Model{
        void loadRand(Context context,PresenterCallBack<List<Liaomeicontent>> presenterCallBack);

        void loadFavorite(Context context, Integer id, PresenterCallBack<Favorite> presenterCallBack);

        void addFavorite(Context context, Favorite favorite, PresenterCallBack<Long> presenterCallBack);

        void unFavorite(Context context,String content,PresenterCallBack<Integer> presenterCallBack);

        void loadOne(Context context, PresenterCallBack<Liaomeicontent> presenterCallBack);
    }

    interface View{

        void refreshRand(List<Liaomeicontent> liaomeicontentList);

        void loadFavorite(Favorite favorite);

        void addFavorite(boolean flag);

        void refreshOne(Liaomeicontent liaomeicontent);
    }

    interface Presenter{

        void loadRand();

        void loadFavorite(Integer id);

        void addFavorite(Favorite favorite);

        void unFavorite(Favorite favorite);

        void loadOne();
    }

}
