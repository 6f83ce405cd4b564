/*
 * Loads the home screen's title list from the network through ApiService.getList, or from the
 * LiaomeiDatabase title DAO. Both paths do their work on Schedulers.io() and call the
 * PresenterCallBack on the Android main thread, so the presenter can update views directly.
 * Failures reach the presenter only as a message, and each path sends a different one.
 */
package com.evvilio.liaomei_x.main.model;

import static android.content.ContentValues.TAG;

import android.content.Context;
import android.util.Log;

import com.evvilio.liaomei_x.base.BaseObserver;
import com.evvilio.liaomei_x.main.contract.HomeContract;
import com.evvilio.liaomei_x.main.model.api.ApiService;
import com.evvilio.liaomei_x.main.model.bean.TitleListBean;
import com.evvilio.liaomei_x.main.model.local.LiaomeiDatabase;
import com.evvilio.liaomei_x.main.model.local.Liaomeititle;
import com.evvilio.liaomei_x.main.presenter.PresenterCallBack;
import com.evvilio.liaomei_x.util.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HomeModel implements HomeContract.Model {

    @Override
    public void getDate(final PresenterCallBack<TitleListBean> presenterCallBack) {
        // getList takes no arguments, so there is no id or page to vary; a new ApiService proxy is
        // made on every call.
        RetrofitUtil.getRetorfit().create(ApiService.class).getList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<TitleListBean>() {
            @Override
            public void onComplete() {
                // Completion is only logged; the title data has already gone to the presenter in
                // onNext.
                Log.d(TAG, "刷新页面 ");

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                presenterCallBack.onFailure("获取数据失败");
            }

            @Override
            public void onNext(TitleListBean titleListBean) {
                Log.d(TAG, "获取数据成功 ");
                presenterCallBack.onResponse(titleListBean);
            }
        });
    }

    @Override
    public void getDateLocal(Context context, final PresenterCallBack<List<Liaomeititle>> presenterCallBack) {
        // Reads titles through getTitles. Only value and error consumers are given, so a
        // completion from the source reaches no one.
        LiaomeiDatabase.getInstance(context).getLiaomeiTitleDao().getTitles().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<Liaomeititle>>() {
            @Override
            public void accept(List<Liaomeititle> liaomeititles) throws Exception {
                presenterCallBack.onResponse(liaomeititles);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                presenterCallBack.onFailure("error");
                throwable.printStackTrace();

            }
        });
    }
}
