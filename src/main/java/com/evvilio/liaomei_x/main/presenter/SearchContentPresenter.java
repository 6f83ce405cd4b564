/*
 * Searches content by a key through SearchContentModel and shows the matching Liaomeicontent list
 * with view.searchRefresh; failures are dropped.
 */
package com.evvilio.liaomei_x.main.presenter;

import android.content.Context;

import com.evvilio.liaomei_x.main.contract.SearchContentContract;
import com.evvilio.liaomei_x.main.model.SearchContentModel;
import com.evvilio.liaomei_x.main.model.local.Liaomeicontent;

import java.util.List;

public class SearchContentPresenter implements SearchContentContract.Presenter {

    private SearchContentContract.View view;
    private SearchContentContract.Model model;
    private Context mContext;

    public SearchContentPresenter(SearchContentContract.View view, Context context) {
        this.view = view;
        this.model = new SearchContentModel();
        this.mContext = context;
    }

    @Override
    public void search(String key) {
        // The model takes the callback before the key. The key is printed to standard output after
        // model.search returns.
        model.search(mContext, new PresenterCallBack<List<Liaomeicontent>>() {
            @Override
            public void onFailure(String msg) {}

            @Override
            public void onResponse(List<Liaomeicontent> list) {
                view.searchRefresh(list);
            }
        }, key);
        System.out.println(key);
    }
}
