/*
 * Connects the editor screen to WriteModel for one Write record: findById loads it, save inserts a
 * new one and update overwrites an existing one. Each call passes the presenter's Context to the
 * model and answers through a PresenterCallBack. Results go back to the view's findById, save and
 * update methods, and a failed save or update shows the save_fail toast using the same Context.
 */
package com.evvilio.liaomei_x.main.presenter;

import android.content.Context;
import android.widget.Toast;

import com.evvilio.liaomei_x.R;
import com.evvilio.liaomei_x.main.contract.WriteContract;
import com.evvilio.liaomei_x.main.model.WriteModel;
import com.evvilio.liaomei_x.main.model.local.Write;

/**
 * 写作功能 p
 */
public class WritePresenter implements WriteContract.Presenter {
    private WriteContract.View view;
    private WriteContract.Model model;
    private Context mContext;

    public WritePresenter(WriteContract.View view, Context mContext) {
        this.view = view;
        this.model = new WriteModel();
        this.mContext = mContext;
    }

    /**
     * Failures are ignored here. A failed save or update is told with a toast, and the writer
     * stays open with its text.
     */
    @Override
    public void findById(Integer id) {
        model.findById(mContext, id, new PresenterCallBack<Write>() {
            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onResponse(Write response) {

                view.findById(response);
            }
        });
    }

    @Override
    public void save(Write write) {
        // The Long given to view.save is whatever the model reports for the insert, passed on
        // unchanged.
        model.save(mContext, write, new PresenterCallBack<Long>() {
            @Override
            public void onFailure(String msg) {
                Toast.makeText(mContext, R.string.save_fail, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Long response) {
                view.save(response);
            }
        });
    }

    @Override
    public void update(Write write) {
        // Unlike save, the Integer result is dropped, and the view is only told that the update
        // finished.
        model.update(mContext, write, new PresenterCallBack<Integer>() {
            @Override
            public void onFailure(String msg) {
                Toast.makeText(mContext, R.string.save_fail, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Integer response) {
                view.update();
            }
        });
    }
}
