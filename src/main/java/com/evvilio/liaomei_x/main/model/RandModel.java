/*
 * Serves a screen that shows Liaomeicontent items and lets the user favorite them. Items come from
 * LiaomeiDatabase and favorites from BaseDatabase. The read methods subscribe to the DAOs'
 * reactive queries, while the favorite insert and delete wrap blocking DAO calls in
 * Single.fromCallable. All of them run on Schedulers.io() and report to the PresenterCallBack on
 * the main thread. Every error arrives as the message "error" with the stack trace printed.
 */
package com.evvilio.liaomei_x.main.model;

import android.content.Context;

import com.evvilio.liaomei_x.main.contract.RandContract;
import com.evvilio.liaomei_x.main.model.local.BaseDatabase;
import com.evvilio.liaomei_x.main.model.local.Favorite;
import com.evvilio.liaomei_x.main.model.local.LiaomeiDatabase;
import com.evvilio.liaomei_x.main.model.local.Liaomeicontent;
import com.evvilio.liaomei_x.main.presenter.PresenterCallBack;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

public class RandModel implements RandContract.Model {


    @Override
    public void loadRand(Context context, final PresenterCallBack<List<Liaomeicontent>> presenterCallBack) {
        // Passes the fixed argument 20 to getRandContentList; whatever list the query yields goes
        // to the presenter without further filtering.
        LiaomeiDatabase.getInstance(context).getLiaomeiContentDao().getRandContentList(20).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<Liaomeicontent>>() {
            @Override
            public void accept(List<Liaomeicontent> liaomeicontentList) throws Exception {
                presenterCallBack.onResponse(liaomeicontentList);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The fixed message hides the cause from the presenter; only the printed trace
                // keeps it.
                presenterCallBack.onFailure("error");
                throwable.printStackTrace();
            }
        });
    }

    @Override
    public void loadFavorite(Context context, Integer id, final PresenterCallBack<Favorite> presenterCallBack) {
        // This subscribe takes a third Action, which runs when the source completes. That Action
        // only prints to standard output. So if the source completes without a value, the
        // presenter gets neither onResponse nor onFailure.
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
        }, new Action() {
            @Override
            public void run() throws Exception {
                System.out.println("xxxx");
            }
        });
    }

    @Override
    public void addFavorite(final Context context, final Favorite favorite, final PresenterCallBack<Long> presenterCallBack) {
        Single.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // The insert runs inside call(), so it happens on the io thread when the Single is
                // subscribed. The Long it returns reaches the presenter unchanged.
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
                // Removes favorites by content string rather than by id; the Integer the DAO
                // returns goes straight to onResponse.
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

    @Override
    public void loadOne(Context context, final PresenterCallBack<Liaomeicontent> presenterCallBack) {
        // getRandContentOne takes no argument and yields a single Liaomeicontent. As in
        // loadFavorite, the completion Action only prints, so a source that completes empty sends
        // no callback.
        LiaomeiDatabase.getInstance(context).getLiaomeiContentDao().getRandContentOne().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Liaomeicontent>() {
            @Override
            public void accept(Liaomeicontent liaomeicontent) throws Exception {
                // Delivered on the main thread, so the presenter may touch views here.
                presenterCallBack.onResponse(liaomeicontent);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                presenterCallBack.onFailure("error");
                throwable.printStackTrace();
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                System.out.println("yyyyy");
            }
        });
    }
}
