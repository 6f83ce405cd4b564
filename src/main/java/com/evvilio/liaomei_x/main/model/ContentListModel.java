/*
 * Fetches a content list either from the network or from the local LiaomeiDatabase and answers
 * through the PresenterCallBack on the main thread. getDate builds a JSON path from the id, runs
 * the request on the io scheduler and passes each parsed ContentListBean on. findContentList reads
 * Liaomeicontent rows for a title from the content DAO.
 */
package com.evvilio.liaomei_x.main.model;

import static android.content.ContentValues.TAG;

import android.content.Context;
import android.util.Log;

import com.evvilio.liaomei_x.base.BaseObserver;
import com.evvilio.liaomei_x.main.contract.ContentListContract;
import com.evvilio.liaomei_x.main.model.api.ApiService;
import com.evvilio.liaomei_x.main.model.bean.ContentListBean;
import com.evvilio.liaomei_x.main.model.local.LiaomeiDatabase;
import com.evvilio.liaomei_x.main.model.local.Liaomeicontent;
import com.evvilio.liaomei_x.main.presenter.PresenterCallBack;
import com.evvilio.liaomei_x.util.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ContentListModel implements ContentListContract.Model {


    @Override
    public void getDate(Integer id, final PresenterCallBack<ContentListBean> presenterCallBack) {
        // The id is joined straight onto the path, so id 3 asks for liaomeicontent3.json and a
        // null id for liaomeicontentnull.json. A new ApiService proxy is created on every call.
        RetrofitUtil.getRetorfit().create(ApiService.class).contentList("sampleuser/api/raw/master/liaomei/liaomeicontent" + id + ".json").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ContentListBean>() {
            @Override
            public void onComplete() {
                // onComplete only logs; the presenter learns of success through onNext alone.
                Log.d(TAG, "刷新页面 ");
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Network and parse errors reach the presenter as one fixed message; the Throwable
                // itself is only printed.
                presenterCallBack.onFailure("获取数据失败");
            }

            @Override
            public void onNext(ContentListBean contentListBean) {
                Log.d(TAG, "获取数据成功 ");
                presenterCallBack.onResponse(contentListBean);
            }
        });
    }

    @Override
    public void findContentList(Integer titleId, Integer contentId, Context context, final PresenterCallBack<List<Liaomeicontent>> presenterCallBack) {
        // Queries the content DAO by titleId and forwards the list unchanged on the main thread;
        // errors become the message "error".
        LiaomeiDatabase.getInstance(context).getLiaomeiContentDao().findContentList(titleId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<Liaomeicontent>>() {
            @Override
            public void accept(List<Liaomeicontent> liaomeicontents) throws Exception {
                presenterCallBack.onResponse(liaomeicontents);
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
