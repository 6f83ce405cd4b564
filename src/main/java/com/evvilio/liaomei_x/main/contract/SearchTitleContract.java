/*
 * Mirrors the content search for titles. The presenter passes only a key, the Model returns
 * Liaomeititle rows through the callback, and searchRefresh shows them.
 */
package com.evvilio.liaomei_x.main.contract;

import android.content.Context;

import com.evvilio.liaomei_x.main.model.local.Liaomeititle;
import com.evvilio.liaomei_x.main.presenter.PresenterCallBack;

import java.util.List;

public interface SearchTitleContract {
    interface Model{
        void search(Context context, PresenterCallBack<List<Liaomeititle>> presenterCallBack,String key);
    }

    interface  View{

        void searchRefresh(List<Liaomeititle> liaomeititles);
    }

    interface Presenter{

        void search(String key);

    }
}
