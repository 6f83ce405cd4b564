/*
 * Shows a vertical list of titles on the home tab. initView builds a HomePresenter bound to this
 * view and asks it for local data, and results arrive through refreshUi (remote title beans) or
 * refreshUiLocal (local title rows). Each of these callbacks hides the loading layout and installs
 * a fresh adapter and layout manager, so the list is replaced rather than appended to. A
 * pull-to-refresh gesture repeats the local load after a short delay, and the search icon opens
 * the search screen.
 */
package com.evvilio.liaomei_x.main.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvilio.liaomei_x.R;
import com.evvilio.liaomei_x.base.BaseFragment;
import com.evvilio.liaomei_x.main.contract.HomeContract;
import com.evvilio.liaomei_x.main.model.bean.TitleListBean;
import com.evvilio.liaomei_x.main.model.local.Liaomeititle;
import com.evvilio.liaomei_x.main.presenter.HomePresenter;
import com.evvilio.liaomei_x.main.view.activity.SearchActivity;
import com.evvilio.liaomei_x.main.view.adapter.HomeAdapter;
import com.evvilio.liaomei_x.main.view.adapter.HomeLocalAdapter;
import com.evvilio.liaomei_x.widget.LayoutLoad;

import java.util.List;

public class HomeFragment extends BaseFragment implements HomeContract.View {
    /**
     * Set in initView; the refresh listener reads it, so it must be assigned before any refresh
     * can fire.
     */
    private HomeContract.Presenter presenter;
    private HomeAdapter mHomeAdapter;
    private HomeLocalAdapter mHomeLocalAdapter;

    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.load)
    LayoutLoad mLoad;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The presenter is created before the load call and before the refresh listener is
        // installed, because both of them use it.
        presenter = new HomePresenter(this, getContext());

        presenter.loadLocal();

        initEven();

    }
    private void initEven() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Waits 500 ms, then reloads local data and stops the spinner right after issuing
                // the request, not when the result arrives.
                mSwipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.loadLocal();
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }, 500);
            }
        });
    }

    @OnClick(R.id.iv_search)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
        }
    }

    @Override
    public void refreshUi(List<TitleListBean.ContentsBean> contentsBeanList) {
        mLoad.setVisibility(View.GONE);
        mHomeAdapter = new HomeAdapter(getActivity(), contentsBeanList);
        mHomeAdapter.notifyDataSetChanged();
        mRvContent.setAdapter(mHomeAdapter);
        mRvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvContent.setVisibility(View.VISIBLE);
    }
    @Override
    public void refreshUiLocal(List<Liaomeititle> liaomeititleList){
        mLoad.setVisibility(View.GONE);
        mHomeLocalAdapter = new HomeLocalAdapter(getActivity(), liaomeititleList);
        mHomeLocalAdapter.notifyDataSetChanged();
        mRvContent.setAdapter(mHomeLocalAdapter);
        mRvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvContent.setVisibility(View.VISIBLE);

    }
}
