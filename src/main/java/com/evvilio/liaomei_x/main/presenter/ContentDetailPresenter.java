/*
 * Connects a content detail screen to its model. Each call forwards to a ContentDetailModel made
 * in the constructor, passing the stored Context and an anonymous PresenterCallBack that pushes
 * the result to the view. Loading a Write or a Favorite hands the object straight on. Adding or
 * removing a favorite reports to the view only when the model's result is above 0, through
 * addFavorite(true) or addFavorite(false).
 */
package com.evvilio.liaomei_x.main.presenter;

import android.content.Context;

import com.evvilio.liaomei_x.main.contract.ContentDetailContract;
import com.evvilio.liaomei_x.main.model.ContentDetailModel;
import com.evvilio.liaomei_x.main.model.local.Favorite;
import com.evvilio.liaomei_x.main.model.local.Write;

public class ContentDetailPresenter implements ContentDetailContract.Presenter {

    private ContentDetailContract.View view;
    private ContentDetailContract.Model model;
    private Context mContext;

    public ContentDetailPresenter(ContentDetailContract.View view, Context context) {
        this.view = view;
        this.model = new ContentDetailModel();
        this.mContext = context;
    }

    @Override
    public void loadWriteData(Integer id) {
        // Failures are dropped here, so the view hears nothing if the load fails.
        model.loadWriteData(mContext, id, new PresenterCallBack<Write>() {
            @Override
            public void onFailure(String msg) {}

            @Override
            public void onResponse(Write write) {
                view.loadWriteData(write);
            }
        });
    }

    @Override
    public void loadFavorite(Integer id) {
        model.loadFavorite(mContext, id, new PresenterCallBack<Favorite>() {
            @Override
            public void onFailure(String msg) {}

            @Override
            public void onResponse(Favorite favorite) {
                view.loadFavorite(favorite);
            }
        });
    }

    @Override
    public void addFavorite(Favorite favorite) {
        // Only a result above 0, for example 5, calls view.addFavorite(true). A result of 0 or
        // less leaves the view as it is, and failures are only printed to standard output.
        model.addFavorite(mContext, favorite, new PresenterCallBack<Long>() {
            @Override
            public void onFailure(String msg) { System.out.println(msg);}

            @Override
            public void onResponse(Long result) {
                if (result > 0) {
                    view.addFavorite(true);
                }
            }
        });
    }

    @Override
    public void unFavorite(Favorite favorite) {
        // favorite must not be null because its content is read here: removal is keyed by the
        // content. Success is reported through addFavorite(false).
        model.unFavorite(mContext, favorite.getContent(), new PresenterCallBack<Integer>() {
            @Override
            public void onFailure(String msg) { System.out.println(msg);}

            @Override
            public void onResponse(Integer result) {
                // A result of 0 or less leaves the favorite state shown by the view unchanged.
                if (result > 0) {
                    view.addFavorite(false);
                }
            }
        });
    }



}
