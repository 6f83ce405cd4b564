/*
 * Loads the home screen's titles in two ways: load takes a TitleListBean from HomeModel and passes
 * its contents to refreshUi, while loadLocal passes a list of Liaomeititle to refreshUiLocal using
 * the stored Context. Failures on both paths are printed to standard output.
 */
package com.evvilio.liaomei_x.main.presenter;

import android.content.Context;

import com.evvilio.liaomei_x.main.contract.HomeContract;
import com.evvilio.liaomei_x.main.model.HomeModel;
import com.evvilio.liaomei_x.main.model.bean.TitleListBean;
import com.evvilio.liaomei_x.main.model.local.Liaomeititle;

import java.util.List;

public class HomePresenter implements HomeContract.Presenter{

    private HomeContract.View homeView;
    private HomeContract.Model homeModel;
    private Context mContext;

    // 不带Context，无法使用loadLocal
    public HomePresenter(HomeContract.View homeView) {
        this.homeView = homeView;
        this.homeModel = new HomeModel();
    }

    public HomePresenter(HomeContract.View homeView, Context mContext) {
        this.homeView = homeView;
        this.homeModel = new HomeModel();
        this.mContext = mContext;
    }


    @Override
    public void load() {
        homeModel.getDate(new PresenterCallBack<TitleListBean>() {
            @Override
            public void onFailure(String msg) {System.out.println(msg);}

            @Override
            public void onResponse(TitleListBean titleListBean) {
                // titleListBean must be non-null, since its contents are read before the view is
                // refreshed.
                homeView.refreshUi(titleListBean.getContents());
            }
        });
    }

    @Override
    public void loadLocal() {
        // mContext is passed as it is, so it is null when the one-argument constructor was used.
        homeModel.getDateLocal(mContext, new PresenterCallBack<List<Liaomeititle>>() {
            @Override
            public void onFailure(String msg) {System.out.println(msg);}

            @Override
            public void onResponse(List<Liaomeititle> list) {
                homeView.refreshUiLocal(list);
            }
        });
    }


}
