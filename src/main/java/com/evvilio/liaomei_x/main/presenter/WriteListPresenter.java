/*
 * Connects the write-list screen to WriteListModel. load asks the model for all Write records
 * using the stored Context and passes the list to the view's refreshUi; delete removes one record
 * by id. Both calls answer through a PresenterCallBack, and any failure only prints its message.
 */
package com.evvilio.liaomei_x.main.presenter;

import android.content.Context;

import com.evvilio.liaomei_x.main.contract.WriteListContract;
import com.evvilio.liaomei_x.main.model.WriteListModel;
import com.evvilio.liaomei_x.main.model.local.Write;

import java.util.List;

/**
 * 写作列表功能 p
 */
public class WriteListPresenter implements WriteListContract.Presenter {
    private WriteListContract.View view;
    private WriteListContract.Model model;
    private Context mContext;

    public WriteListPresenter(WriteListContract.View view, Context mContext) {
        this.view = view;
        this.model = new WriteListModel();
        this.mContext = mContext;
    }

    @Override
    public void delete(Integer id) {
        // A successful delete does nothing here, so the list on screen changes only when load runs
        // again.
        model.delete(mContext, id, new PresenterCallBack<Integer>() {
            @Override
            public void onFailure(String msg) {
                System.out.println(msg);
            }

            @Override
            public void onResponse(Integer response) {
            }
        });
    }

    @Override
    public void load() {
        model.getDate(mContext, new PresenterCallBack<List<Write>>() {
            @Override
            public void onFailure(String msg) {
                System.out.println(msg);
            }

            @Override
            public void onResponse(List<Write> response) {
                view.refreshUi(response);
            }
        });
    }


}
