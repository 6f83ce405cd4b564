/*
 * Runs a keyword search over Liaomeicontent rows in LiaomeiDatabase. The key goes as is to
 * getContentByKeys, and the query runs on Schedulers.io(). The result list, or the message
 * "error", returns to the PresenterCallBack on the main thread.
 */
package com.evvilio.liaomei_x.main.model;

import android.content.Context;

import com.evvilio.liaomei_x.main.contract.SearchContentContract;
import com.evvilio.liaomei_x.main.model.local.LiaomeiDatabase;
import com.evvilio.liaomei_x.main.model.local.Liaomeicontent;
import com.evvilio.liaomei_x.main.presenter.PresenterCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SearchContentModel implements SearchContentContract.Model {

    @Override
    public void search(Context context, final PresenterCallBack<List<Liaomeicontent>> presenterCallBack, String key) {
        // The key is not trimmed or checked here, so an empty or null key reaches the DAO
        // unchanged, and what happens then depends on the query.
        LiaomeiDatabase.getInstance(context).getLiaomeiContentDao().getContentByKeys(key).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<Liaomeicontent>>() {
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
