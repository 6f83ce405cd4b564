package com.evvilio.liaomei_x.main.model;

import android.content.Context;

import com.evvilio.liaomei_x.main.contract.WriteContract;
import com.evvilio.liaomei_x.main.model.local.BaseDatabase;
import com.evvilio.liaomei_x.main.model.local.Write;
import com.evvilio.liaomei_x.main.presenter.PresenterCallBack;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

/**
 * Saves, loads and updates one Write in BaseDatabase. Each call runs on the io scheduler and
 * answers on the main thread.
 */
public class WriteModel implements WriteContract.Model {

    /**
     * Inserts the Write and hands back the new row id.
     */
    @Override
    public void save(final Context context, final Write write, final PresenterCallBack<Long> presenterCallBack) {
        Single.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                return BaseDatabase.getInstance(context).getWriteDao().insertConent(write);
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

    /**
     * A missing id makes the DAO return null, which Single turns into an error, so onFailure is
     * called instead of onResponse.
     */
    @Override
    public void findById(final Context context, final Integer id, final PresenterCallBack<Write> presenterCallBack) {
        Single.fromCallable(new Callable<Write>() {
            @Override
            public Write call() throws Exception {
                return BaseDatabase.getInstance(context).getWriteDao().getContentById(id);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableSingleObserver<Write>() {
            @Override
            public void onError(Throwable e) {
                presenterCallBack.onFailure("error");
                e.printStackTrace();
            }

            @Override
            public void onSuccess(Write write) {
                presenterCallBack.onResponse(write);
            }
        });
    }

    /**
     * Updates the row with the Write's id and hands back the number of rows changed.
     */
    @Override
    public void update(final Context context, final Write write, final PresenterCallBack<Integer> presenterCallBack) {
        Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                return BaseDatabase.getInstance(context).getWriteDao().updateConent(write);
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
