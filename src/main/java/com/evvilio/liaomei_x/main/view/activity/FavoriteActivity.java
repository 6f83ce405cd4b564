/*
 * Shows the user's favorites. initView sets the back button, title and FavoritePresenter, and
 * onResume asks the presenter to load again each time, so changes made on another screen appear
 * when the user returns. The presenter calls refreshUi with the list, which either fills the
 * RecyclerView or shows the not-found message.
 */
package com.evvilio.liaomei_x.main.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.evvilio.liaomei_x.R;
import com.evvilio.liaomei_x.base.BaseActivity;
import com.evvilio.liaomei_x.main.contract.FavoriteContract;
import com.evvilio.liaomei_x.main.model.local.Favorite;
import com.evvilio.liaomei_x.main.presenter.FavoritePresenter;
import com.evvilio.liaomei_x.main.view.adapter.FavoriteAdapter;
import com.evvilio.liaomei_x.widget.LayoutLoad;

import java.util.List;

/**
 * 收藏内容列表
 */
public class FavoriteActivity extends BaseActivity implements FavoriteContract.View {
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.load)
    LayoutLoad mLoad;

    private FavoriteContract.Presenter presenter;
    private FavoriteAdapter mAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_favorite;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initBack();
        initTitle(R.string.mine_favor);
        presenter = new FavoritePresenter(this,this);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.load();
    }

    @Override
    public void refreshUi(List<Favorite> favoriteList) {
        // The loading layout is hidden first in both branches; in the empty case it shows again
        // through showNotFound.
        mLoad.setVisibility(View.GONE);
        // A null or empty list shows the not-found message instead, and hides the RecyclerView with
        // the rows of an earlier load.
        if (favoriteList != null && favoriteList.size() > 0) {
            // A new adapter is built on every load and is given the presenter along with the list.
            mAdapter = new FavoriteAdapter(presenter,this, favoriteList);
            mAdapter.notifyDataSetChanged();
            mRvContent.setLayoutManager(new LinearLayoutManager(this));
            mRvContent.setAdapter(mAdapter);
            mRvContent.setVisibility(View.VISIBLE);
        } else {
            mRvContent.setVisibility(View.GONE);
            mLoad.showNotFound(getString(R.string.linearlayout_notthing));
        }
    }
}
