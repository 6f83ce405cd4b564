/*
 * Runs the detail screen's database work off the main thread and reports back on it. Each method
 * either wraps a blocking DAO call in Single.fromCallable or subscribes to the reactive query the
 * favorite DAO returns. The work runs on Schedulers.io(), and the result reaches the
 * PresenterCallBack on the Android main thread. Write records and favorites both come from the
 * BaseDatabase singleton. Every failure reaches the presenter as the plain message "error", and
 * the stack trace is printed.
 */
package com.evvilio.liaomei_x.main.model;

import android.content.Context;

import com.evvilio.liaomei_x.main.contract.ContentDetailContract;
import com.evvilio.liaomei_x.main.model.local.BaseDatabase;
import com.evvilio.liaomei_x.main.model.local.Favorite;
import com.evvilio.liaomei_x.main.model.local.Write;
import com.evvilio.liaomei_x.main.presenter.PresenterCallBack;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

public class ContentDetailModel implements ContentDetailContract.Model {


    @Override
    public void loadWriteData(final Context context, final Integer id, final PresenterCallBack<Write> presenterCallBack) {
        // fromCallable wraps a blocking DAO call. If the DAO returns null for a missing id, RxJava
        // 2 turns that null into an error, so onFailure is called instead of onSuccess.
        Single.fromCallable(new Callable<Write>() {
            @Override
            public Write call() throws Exception {
                // getInstance is called inside call(), so even getting the database happens on the
                // io thread, not on the caller's thread.
                return BaseDatabase.getInstance(context).getWriteDao().getContentById(id);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableSingleObserver<Write>() {
            @Override
            public void onError(Throwable e) {
                // The presenter sees only the fixed string, not the cause; the Throwable is
                // printed after the callback has run.
                presenterCallBack.onFailure("error");
                e.printStackTrace();
            }

            @Override
            public void onSuccess(Write write) {
                presenterCallBack.onResponse(write);
            }
        });
    }

    @Override
    public void loadFavorite(Context context, Integer id, final PresenterCallBack<Favorite> presenterCallBack) {
        // Unlike the other methods, this subscribes directly to what getContentById returns, with
        // no fromCallable. Only value and error consumers are given, so if that source completes
        // without a value, neither presenter method is called and the presenter gets no reply.
        BaseDatabase.getInstance(context).getFavoriteDao().getContentById(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Favorite>() {
            @Override
            public void accept(Favorite favorites) throws Exception {
                presenterCallBack.onResponse(favorites);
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
    public void addFavorite(final Context context, final Favorite favorite, final PresenterCallBack<Long> presenterCallBack) {
        Single.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // Passes insertConent's Long result on unchanged; turning it into the boolean the
                // View expects is left to the presenter.
                return BaseDatabase.getInstance(context).getFavoriteDao().insertConent(favorite);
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

    @Override
    public void unFavorite(final Context context, final String content, final PresenterCallBack<Integer> presenterCallBack) {
        Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // Deletion is keyed by the content string passed in, not a numeric id. The Integer
                // the DAO returns reaches onResponse as is.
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
                presenterCallBack.onResponse(integer);
            }
        });
    }
}
