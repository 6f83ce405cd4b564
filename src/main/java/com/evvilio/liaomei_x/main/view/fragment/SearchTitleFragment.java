/*
 * Shows titles found by a text search, in rows that open a title's sayings. search passes the text
 * to the presenter created in initView, and the presenter answers through searchRefresh. Before
 * the first search, and whenever nothing matches, the load view shows a message instead of the
 * list. search must not be called before initView has run, because presenter is null until then.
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
import com.evvilio.liaomei_x.main.contract.SearchTitleContract;
import com.evvilio.liaomei_x.main.model.local.Liaomeititle;
import com.evvilio.liaomei_x.main.presenter.SearchTitlePresenter;
import com.evvilio.liaomei_x.main.view.adapter.HomeLocalAdapter;
import com.evvilio.liaomei_x.widget.LayoutLoad;

import java.util.List;

/**
 * Title search results; a title opens its contents as on the categories tab.
 */
public class SearchTitleFragment extends BaseFragment implements SearchTitleContract.View {

    /**
     * Set by the binding class from these ids and nulled again on unbind.
     */
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.load)
    LayoutLoad mLoad;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private static final String ARG_PARAM1 = "param1";
    /**
     * Created in initView, not in the constructor or newInstance.
     */
    private SearchTitleContract.Presenter presenter;

    /**
     * Only param1 is put into the arguments bundle, under ARG_PARAM1.
     */
    public static SearchTitleFragment newInstance(String param1, String param2) {
        SearchTitleFragment fragment = new SearchTitleFragment();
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
        // The presenter gets this fragment as its view, so its results come back through
        // searchRefresh.
        presenter = new SearchTitlePresenter(this, getContext());
        // A pull only stops the spinner and starts no new search.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        // Shows the search hint until a first result arrives.
        mLoad.showNotFound(getString(R.string.search_info));
    }

    public void search(String text) {
        presenter.search(text);
    }

    @Override
    public void searchRefresh(List<Liaomeititle> liaomeititles) {
        // The load view is hidden first. A non-empty result then shows the list, and an empty one
        // shows the not-found text and image instead.
        mLoad.setVisibility(View.GONE);
        // A null list would throw here.
        if (liaomeititles.size() > 0) {
            // A new adapter is set for each non-empty result.
            mRvContent.setAdapter(new HomeLocalAdapter(getActivity(), liaomeititles));
            mRvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRvContent.setVisibility(View.VISIBLE);
        } else {
            mLoad.showNotFound(getString(R.string.linearlayout_notthing_found), R.drawable.nothing_found);
        }
    }
}
