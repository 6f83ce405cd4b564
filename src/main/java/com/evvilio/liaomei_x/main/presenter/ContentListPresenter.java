/*
 * Fills a content list screen from a ContentListModel in two ways: load passes a bean's contents
 * to view.refreshUi, and findContentList passes a list of Liaomeicontent for a title to
 * view.findContentList. Failures on both paths are only printed to standard output.
 */
package com.evvilio.liaomei_x.main.presenter;

import android.content.Context;

import com.evvilio.liaomei_x.main.contract.ContentListContract;
import com.evvilio.liaomei_x.main.model.ContentListModel;
import com.evvilio.liaomei_x.main.model.bean.ContentListBean;
import com.evvilio.liaomei_x.main.model.local.Liaomeicontent;

import java.util.List;

public class ContentListPresenter implements ContentListContract.Presenter {

    private ContentListContract.View view;
    private ContentListContract.Model model;
    private Context mContext;

    public ContentListPresenter(ContentListContract.View view, Context context) {
        this.view = view;
        this.model = new ContentListModel();
        this.mContext = context;
    }

    @Override
    public void load(Integer contentId) {
        model.getDate(contentId, new PresenterCallBack<ContentListBean>() {
            @Override
            public void onFailure(String msg) {System.out.println(msg);}

            @Override
            public void onResponse(ContentListBean contentListBean) {
                // contentListBean must be non-null here, since its contents are read before
                // reaching the view.
                view.refreshUi(contentListBean.getContents());
            }
        });
    }

    @Override
    public void findContentList(Integer titleId) {
        // The second argument is always 1 here; the title id and the stored Context are passed
        // through unchanged.
        model.findContentList(titleId, 1, mContext, new PresenterCallBack<List<Liaomeicontent>>() {
            @Override
            public void onFailure(String msg) {System.out.println(msg);}

            @Override
            public void onResponse(List<Liaomeicontent> list) {
                view.findContentList(list);
            }
        });
    }

}
