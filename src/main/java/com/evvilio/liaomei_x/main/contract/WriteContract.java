/*
 * Backs an editor for Write records with save, lookup by id and update. The Long from the Model's
 * save is passed on to View.save. Update's Integer result becomes a View.update() call that
 * carries no argument.
 */
package com.evvilio.liaomei_x.main.contract;

import android.content.Context;

import com.evvilio.liaomei_x.main.model.local.Write;
import com.evvilio.liaomei_x.main.presenter.PresenterCallBack;

public interface WriteContract {

    interface Model{
        void save(Context context, Write write, PresenterCallBack<Long> presenterCallBack);

        void findById(Context context, Integer id, PresenterCallBack<Write> presenterCallBack);

        void update(Context context, Write write,  PresenterCallBack<Integer> presenterCallBack);
    }

    interface View{
        void save(Long id);

        void update();

        void findById(Write write);
    }

    interface  Presenter{
        void save(Write write);

        void findById(Integer id);

        void update(Write write);
    }

}
