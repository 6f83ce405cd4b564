/*
 * Callback contract for model results, delivering either a failure message or a value.
 */
package com.evvilio.liaomei_x.main.presenter;

/**
 * 返回请求数据的回调接口
 */
public interface PresenterCallBack<T> {
    void onFailure(String msg);

    void onResponse(T t);
}
