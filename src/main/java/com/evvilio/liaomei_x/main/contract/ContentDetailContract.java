/*
 * Defines the detail screen's roles. The presenter takes only ids or Favorite objects, calls the
 * Model with a Context and a PresenterCallBack, and passes results to the View. Favoriting crosses
 * types: the Model returns Long or Integer results, but the View gets only a boolean.
 */
package com.evvilio.liaomei_x.main.contract;

import android.content.Context;

import com.evvilio.liaomei_x.main.model.local.Favorite;
import com.evvilio.liaomei_x.main.model.local.Write;
import com.evvilio.liaomei_x.main.presenter.PresenterCallBack;

public interface ContentDetailContract {

    interface Model{
        void loadWriteData(Context context,Integer id,PresenterCallBack<Write> presenterCallBack);

        void loadFavorite(Context context, Integer id, PresenterCallBack<Favorite> presenterCallBack);

        void addFavorite(Context context, Favorite favorite, PresenterCallBack<Long> presenterCallBack);

        /**
         * Takes a content string, not a Favorite, so the presenter must pull that string out
         * first.
         */
        void unFavorite(Context context, String content, PresenterCallBack<Integer> presenterCallBack);
    }

    interface  View{
        void loadWriteData(Write data);

        void loadFavorite(Favorite favorite);

        void addFavorite(boolean flag);
    }

    interface Presenter{
        void loadWriteData(Integer id);

        void loadFavorite(Integer id);

        void addFavorite(Favorite favorite);

        void unFavorite(Favorite favorite);
    }
}
