/*
 * Connects a favorites list screen. load asks the Model for a List of Favorite for refreshUi.
 * unFavorite passes a content string to deleteDate, whose Integer result returns through the
 * callback rather than the View.
 */
package com.evvilio.liaomei_x.main.contract;

import android.content.Context;

import com.evvilio.liaomei_x.main.model.local.Favorite;
import com.evvilio.liaomei_x.main.presenter.PresenterCallBack;

import java.util.List;

public interface FavoriteContract {
    interface Model{

        void getDate(Context context, PresenterCallBack<List<Favorite>> presenterCallBack);

        void deleteDate(Context context,String content,PresenterCallBack<Integer> presenterCallBack);

    }

    interface View{
        void refreshUi(List<Favorite> favorites);
    }

    interface Presenter{
        void load();
        void unFavorite(String favorite);
    }
}
