/*
 * Carries a keyword search over Liaomeicontent. Presenter.search takes only the key, so it must
 * supply the Context and callback itself. The Model's list result ends at searchRefresh.
 */
package com.evvilio.liaomei_x.main.contract;

import android.content.Context;

import com.evvilio.liaomei_x.main.model.local.Liaomeicontent;
import com.evvilio.liaomei_x.main.presenter.PresenterCallBack;

import java.util.List;

public interface SearchContentContract {

    interface Model{
        void search(Context context, PresenterCallBack<List<Liaomeicontent>> presenterCallBack,String key);
    }

    interface  View{

        void searchRefresh(List<Liaomeicontent> liaomeicontents);
    }

    interface  Presenter{

        void search(String key);

    }

}
