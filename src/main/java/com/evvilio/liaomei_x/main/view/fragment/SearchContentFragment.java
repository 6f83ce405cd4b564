/*
 * Shows search results for text handed in through search. initView builds a SearchContentPresenter
 * and puts the loading layout in its not-found state with a search hint until a query runs. search
 * records the keyword and passes it to the presenter, whose answer arrives in searchRefresh. A
 * non-empty list replaces the adapter and reveals the list, while an empty one shows the
 * nothing-found message with its image.
 */
package com.evvilio.liaomei_x.main.view.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.evvilio.liaomei_x.R;
import com.evvilio.liaomei_x.base.BaseFragment;
import com.evvilio.liaomei_x.main.contract.SearchContentContract;
import com.evvilio.liaomei_x.main.model.local.Liaomeicontent;
import com.evvilio.liaomei_x.main.presenter.SearchContentPresenter;
import com.evvilio.liaomei_x.main.view.adapter.SearchContentAdapter;
import com.evvilio.liaomei_x.widget.LayoutLoad;

import java.util.List;

public class SearchContentFragment extends BaseFragment implements SearchContentContract.View {

    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.load)
    LayoutLoad mLoad;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private SearchContentAdapter mAdapter;

    private static final String ARG_PARAM1 = "param1";
    private String mParam1;
    private String keyword = "";
    private SearchContentContract.Presenter presenter;

    /**
     * Stores param1 under ARG_PARAM1 in the arguments bundle, which initView reads back and which
     * survives recreation of the fragment.
     */
    public static SearchContentFragment newInstance(String param1, String param2) {
        SearchContentFragment fragment = new SearchContentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_search_result;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The presenter is built before any search can arrive, since search calls it directly.
        presenter = new SearchContentPresenter(this, getContext());
        initEven();
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
        // The first screen is a not-found state carrying the search hint, not an empty list.
        mLoad.showNotFound(getString(R.string.search_info));
    }

    private void initEven() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After 500 ms the task only stops the spinner; the current results stay as they
                // are and no search is repeated.
                mSwipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }, 500);
            }
        });
    }

    /**
     * Must be called after initView, because the presenter is created there.
     */
    public void search(String text) {
        this.keyword = text;
        presenter.search(text);
    }

    @Override
    public void searchRefresh(List<Liaomeicontent> liaomeiList) {
        mLoad.setVisibility(View.GONE);
        // Exactly zero results shows the nothing-found state; any positive count builds a new
        // adapter and layout manager.
        if (liaomeiList.size() > 0) {
            mAdapter = new SearchContentAdapter(getActivity(), liaomeiList);
            mAdapter.notifyDataSetChanged();
            mRvContent.setAdapter(mAdapter);
            mRvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRvContent.setVisibility(View.VISIBLE);
        } else {
            mLoad.showNotFound(getString(R.string.linearlayout_notthing_found), R.drawable.nothing_found);
        }
    }
}
