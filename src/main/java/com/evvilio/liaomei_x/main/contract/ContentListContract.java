/*
 * Splits the content-list screen into two paths. On the remote path, getDate fetches a
 * ContentListBean by id and refreshUi gets its ContentsBean list. On the local path,
 * findContentList reads Liaomeicontent rows for a title.
 */
package com.evvilio.liaomei_x.main.contract;

import android.content.Context;

import com.evvilio.liaomei_x.main.model.bean.ContentListBean;
import com.evvilio.liaomei_x.main.model.local.Liaomeicontent;
import com.evvilio.liaomei_x.main.presenter.PresenterCallBack;

import java.util.List;

public interface ContentListContract {
    interface Model{
        void getDate(Integer id, PresenterCallBack<ContentListBean> presenterCallBack);

        void findContentList(Integer titleId, Integer contentId,Context context, PresenterCallBack<List<Liaomeicontent>> presenterCallBack);
    }

    interface View{
        void refreshUi(List<ContentListBean.ContentsBean> contents);

        void findContentList(List<Liaomeicontent> liaomeicontents);
    }

    interface Presenter{
        void load(Integer id);

        void findContentList(Integer id);
    }
}
