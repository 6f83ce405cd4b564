/*
 * Reads and saves search history in BaseDatabase. getDate subscribes to the DAO's stored
 * SearchHistory rows. save replaces any earlier entry with the same text by deleting it and then
 * inserting the new one. Both methods run on Schedulers.io() and answer the PresenterCallBack on
 * the main thread.
 */
package com.evvilio.liaomei_x.main.model;

import android.content.Context;

import com.evvilio.liaomei_x.main.contract.SearchContract;
import com.evvilio.liaomei_x.main.model.local.BaseDatabase;
import com.evvilio.liaomei_x.main.model.local.SearchHistory;
import com.evvilio.liaomei_x.main.presenter.PresenterCallBack;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

public class SearchModel implements SearchContract.Model {

    @Override
    public void getDate(Context context, final PresenterCallBack<List<SearchHistory>> presenterCallBack) {
        BaseDatabase.getInstance(context).getSearchHistoryDao().getContents().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<SearchHistory>>() {
            @Override
            public void accept(List<SearchHistory> searchHistories) throws Exception {
                presenterCallBack.onResponse(searchHistories);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                presenterCallBack.onFailure("error");
                throwable.printStackTrace();
            }
        });
    }

    @Override
    public void save(final Context context, final SearchHistory searchHistory, final PresenterCallBack<Long> presenterCallBack) {
        Single.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // Deleting first keeps one row per text. If "love" is searched twice, the first
                // row is removed before the second is inserted, so the history shows the word
                // once. Swapping the two calls would delete the row just inserted.
                BaseDatabase.getInstance(context).getSearchHistoryDao().deleteContentByContent(searchHistory.getContent());
                // Both DAO calls run in the same callable one after the other. If the insert
                // throws, the earlier entry is already gone and onFailure runs.
                return BaseDatabase.getInstance(context).getSearchHistoryDao().insertConent(searchHistory);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableSingleObserver<Long>() {
            @Override
            public void onError(Throwable e) {
                presenterCallBack.onFailure("error");
                e.printStackTrace();
            }

            @Override
            public void onSuccess(Long aLong) {
                presenterCallBack.onResponse(aLong);
            }
        });
    }
}
