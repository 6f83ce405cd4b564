/*
 * Manages search history. getDate reads SearchHistory rows for refreshSearchHistory. The
 * presenter's save takes a plain string, which it must wrap in a SearchHistory before the Model
 * can store it.
 */
package com.evvilio.liaomei_x.main.contract;

import android.content.Context;

import com.evvilio.liaomei_x.main.model.local.SearchHistory;
import com.evvilio.liaomei_x.main.presenter.PresenterCallBack;

import java.util.List;

public interface SearchContract {

    interface Model{
        void getDate(Context context, PresenterCallBack<List<SearchHistory>> presenterCallBack);

        void save(Context context, SearchHistory searchHistory, PresenterCallBack<Long> presenterCallBack);
    }

    interface  View{
        void refreshSearchHistory(List<SearchHistory> searchHistories);
    }

    interface  Presenter{
        void getDate();

        void save(String content);
    }
}
