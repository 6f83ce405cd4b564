/*
 * Handles search history. getDate loads the saved SearchHistory entries from SearchModel into
 * view.refreshSearchHistory, and save wraps a string in a new SearchHistory and asks the model to
 * store it.
 */
package com.evvilio.liaomei_x.main.presenter;

import android.content.Context;

import com.evvilio.liaomei_x.main.contract.SearchContract;
import com.evvilio.liaomei_x.main.model.SearchModel;
import com.evvilio.liaomei_x.main.model.local.SearchHistory;

import java.util.List;

public class SearchPresenter implements SearchContract.Presenter {

    private SearchContract.View view;
    private SearchContract.Model model;
    private Context mContext;

    public SearchPresenter(SearchContract.View view, Context context) {
        this.view = view;
        this.model = new SearchModel();
        this.mContext = context;
    }

    @Override
    public void getDate() {
        model.getDate(mContext, new PresenterCallBack<List<SearchHistory>>() {
            @Override
            public void onFailure(String msg) {
                System.out.println(msg);
            }

            @Override
            public void onResponse(List<SearchHistory> list) {
                view.refreshSearchHistory(list);
            }
        });
    }

    @Override
    public void save(String content) {
        // Nothing comes back to the view after saving: both callbacks are empty, so the history
        // list changes on screen only after a later getDate call.
        SearchHistory searchHistory = new SearchHistory(content);
        model.save(mContext, searchHistory, new PresenterCallBack<Long>() {
            @Override
            public void onFailure(String msg) {}

            @Override
            public void onResponse(Long aLong) {}
        });
    }

}
