/*
 * Searches titles by a key through SearchTitleModel and shows the matching Liaomeititle list with
 * view.searchRefresh, ignoring failures.
 */
package com.evvilio.liaomei_x.main.presenter;

import android.content.Context;

import com.evvilio.liaomei_x.main.contract.SearchTitleContract;
import com.evvilio.liaomei_x.main.model.SearchTitleModel;
import com.evvilio.liaomei_x.main.model.local.Liaomeititle;

import java.util.List;

public class SearchTitlePresenter implements SearchTitleContract.Presenter {

    private SearchTitleContract.View view;
    private SearchTitleContract.Model model;
    private Context mContext;

    public SearchTitlePresenter(SearchTitleContract.View view, Context context) {
        this.view = view;
        this.model = new SearchTitleModel();
        this.mContext = context;
    }

    @Override
    public void search(String key) {
        // The model takes the callback before the key; the key is then printed to standard output.
        model.search(mContext, new PresenterCallBack<List<Liaomeititle>>() {
            @Override
            public void onFailure(String msg) {}

            @Override
            public void onResponse(List<Liaomeititle> list) {
                view.searchRefresh(list);
            }
        }, key);
        System.out.println(key);
    }
}
