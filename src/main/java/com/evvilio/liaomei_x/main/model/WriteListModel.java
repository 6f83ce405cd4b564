/*
 * Each operation runs its DAO work on the io scheduler and delivers it on the main thread. It
 * reports through a PresenterCallBack: onResponse for a result, onFailure("error") for any
 * Throwable. Reads use the stream that getContents returns. The delete wraps the synchronous DAO
 * call in Single.fromCallable, so it too runs only when subscribed.
 */
package com.evvilio.liaomei_x.main.model;

import android.content.Context;

import com.evvilio.liaomei_x.main.contract.WriteListContract;
import com.evvilio.liaomei_x.main.model.local.BaseDatabase;
import com.evvilio.liaomei_x.main.model.local.Write;
import com.evvilio.liaomei_x.main.presenter.PresenterCallBack;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Lists and deletes saved Writes in BaseDatabase.
 */
public class WriteListModel implements WriteListContract.Model {

    @Override
    public void getDate(Context context, final PresenterCallBack<List<Write>> presenterCallBack) {
        // subscribeOn(Schedulers.io()) keeps the query off the main thread. BaseDatabase's builder
        // does not allow main-thread queries.
        BaseDatabase.getInstance(context).getWriteDao().getContents().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<Write>>() {
            @Override
            public void accept(List<Write> writes) throws Exception {
                presenterCallBack.onResponse(writes);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The presenter sees only "error"; the cause is printed to the log.
                presenterCallBack.onFailure("error");
                throwable.printStackTrace();
            }
        });
    }

    /**
     * Hands back the number of rows deleted, 0 when no row has this id.
     */
    @Override
    public void delete(final Context context, final Integer id, final PresenterCallBack<Integer> presenterCallBack) {
        // Without fromCallable, the delete would run at once on the caller's thread, not on io.
        Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // A null from the DAO would make the Single fail, so onFailure would fire, not
                // onResponse.
                return BaseDatabase.getInstance(context).getWriteDao().deleteContentById(id);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableSingleObserver<Integer>() {
            @Override
            public void onError(Throwable e) {
                presenterCallBack.onFailure("error");
                e.printStackTrace();
            }

            // Delivered on the main thread.
            @Override
            public void onSuccess(Integer integer) {
                presenterCallBack.onResponse(integer);
            }
        });
    }
}
