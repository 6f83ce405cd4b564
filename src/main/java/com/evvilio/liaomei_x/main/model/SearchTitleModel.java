/*
 * Looks up Liaomeititle rows in LiaomeiDatabase that match a key. The query runs on the io
 * scheduler, and the callback gets the result on the main thread. Matches go to onResponse; any
 * error becomes onFailure with the fixed text "error" and a printed stack trace.
 */
package com.evvilio.liaomei_x.main.model;

import android.content.Context;

import com.evvilio.liaomei_x.main.contract.SearchTitleContract;
import com.evvilio.liaomei_x.main.model.local.LiaomeiDatabase;
import com.evvilio.liaomei_x.main.model.local.Liaomeititle;
import com.evvilio.liaomei_x.main.presenter.PresenterCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Keyword search over the local title table.
 */
public class SearchTitleModel implements SearchTitleContract.Model {

    @Override
    public void search(Context context, final PresenterCallBack<List<Liaomeititle>> presenterCallBack, String key) {
        // The key is passed unchanged; getTitleByKeys decides how it matches.
        LiaomeiDatabase.getInstance(context).getLiaomeiTitleDao().getTitleByKeys(key).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<Liaomeititle>>() {
            @Override
            public void accept(List<Liaomeititle> liaomeititles) throws Exception {
                // Called on the main thread because of observeOn.
                presenterCallBack.onResponse(liaomeititles);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Only the fixed string reaches the presenter; the Throwable is printed, not
                // passed on.
                presenterCallBack.onFailure("error");
                throwable.printStackTrace();
            }
        });
    }
}
