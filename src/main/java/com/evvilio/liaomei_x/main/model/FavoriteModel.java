/*
 * Each call sends exactly one result to the PresenterCallBack: onResponse with the DAO's value, or
 * onFailure with the fixed text "error". The Throwable itself only goes to printStackTrace.
 * BaseDatabase's builder does not allow main-thread queries, so subscribeOn(Schedulers.io()) is
 * needed. observeOn then returns the result to the main thread for the presenter.
 */
package com.evvilio.liaomei_x.main.model;

import android.content.Context;

import com.evvilio.liaomei_x.main.contract.FavoriteContract;
import com.evvilio.liaomei_x.main.model.local.BaseDatabase;
import com.evvilio.liaomei_x.main.model.local.Favorite;
import com.evvilio.liaomei_x.main.presenter.PresenterCallBack;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and removes favourites in BaseDatabase. Queries run on the io scheduler and results come
 * back on the main thread.
 */
public class FavoriteModel implements FavoriteContract.Model {

    /**
     * Loads every stored favourite.
     */
    @Override
    public void getDate(Context context, final PresenterCallBack<List<Favorite>> presenterCallBack) {
        // getContents is lazy, so the query runs on the io thread at subscribe. FavoriteDao_Impl
        // always builds a list, so an empty table still reaches onResponse as an empty list.
        BaseDatabase.getInstance(context).getFavoriteDao().getContents().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<Favorite>>() {
            @Override
            public void accept(List<Favorite> favorites) throws Exception {
                presenterCallBack.onResponse(favorites);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The presenter receives only "error", never the cause.
                presenterCallBack.onFailure("error");
                throwable.printStackTrace();
            }
        });
    }

    /**
     * Deletes the favourites whose content equals this text and hands back the number removed.
     */
    @Override
    public void deleteDate(final Context context, final String content, final PresenterCallBack<Integer> presenterCallBack) {
        // fromCallable defers the synchronous DAO delete until subscribe, so it runs on the io
        // thread rather than the caller's.
        Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // The match is on exact text. If two favourites share the text, both rows go and
                // the result is 2.
                return BaseDatabase.getInstance(context).getFavoriteDao().deleteContentById(content);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableSingleObserver<Integer>() {
            @Override
            public void onError(Throwable e) {
                presenterCallBack.onFailure("error");
                e.printStackTrace();
            }

            @Override
            public void onSuccess(Integer integer) {
                // 0 means no favourite had this text; it still counts as success.
                presenterCallBack.onResponse(integer);
            }
        });
    }
}
