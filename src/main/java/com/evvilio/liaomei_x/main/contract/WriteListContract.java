/*
 * Lists Write records and deletes them by id. load feeds refreshUi through getDate. delete passes
 * an id to the Model, whose Integer result comes back through the callback; the View has no method
 * for it.
 */
package com.evvilio.liaomei_x.main.contract;

import android.content.Context;

import com.evvilio.liaomei_x.main.model.local.Write;
import com.evvilio.liaomei_x.main.presenter.PresenterCallBack;

import java.util.List;

public interface WriteListContract {
    interface Model{
        void getDate(Context context, PresenterCallBack<List<Write>> presenterCallBack);

        void delete(Context context, Integer id,PresenterCallBack<Integer> presenterCallBack);
    }

    interface View{
        void refreshUi(List<Write> writes);
    }

    interface Presenter{
        void load();

        void delete(Integer id);
    }

}
