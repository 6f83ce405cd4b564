/*
 * Fills the home screen's title list from two sources. load goes through getDate, which needs no
 * Context and yields a TitleListBean whose ContentsBean list reaches refreshUi. loadLocal goes
 * through getDateLocal, which needs a Context and yields Liaomeititle rows for refreshUiLocal.
 */
package com.evvilio.liaomei_x.main.contract;

import android.content.Context;

import com.evvilio.liaomei_x.main.model.bean.TitleListBean;
import com.evvilio.liaomei_x.main.model.local.Liaomeititle;
import com.evvilio.liaomei_x.main.presenter.PresenterCallBack;

import java.util.List;

public interface HomeContract {
    interface Model{
        void getDate(PresenterCallBack<TitleListBean> presenterCallBack);

        void getDateLocal(Context context, PresenterCallBack<List<Liaomeititle>> presenterCallBack);

    }

    interface View{
        void refreshUi(List<TitleListBean.ContentsBean> contents);

        void refreshUiLocal(List<Liaomeititle> titles);
    }

    interface Presenter{
        void load();

        void loadLocal();
    }

}
