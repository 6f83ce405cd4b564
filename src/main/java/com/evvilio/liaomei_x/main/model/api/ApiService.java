package com.evvilio.liaomei_x.main.model.api;

import com.evvilio.liaomei_x.main.model.bean.ContentListBean;
import com.evvilio.liaomei_x.main.model.bean.TitleListBean;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Paths are relative to the base URL set in RetrofitUtil.
 */
public interface ApiService {

    @GET("sampleuser/api/raw/master/liaomei/liaomeititle.json")
    Observable<TitleListBean> getList();

    // url is a path such as "sampleuser/api/raw/master/liaomei/liaomeicontent101.json".
    @GET
    Observable<ContentListBean> contentList(@Url String url);
}
