/*
 * Lists the content of one category. show passes an id and a title, and initView sets the title
 * and asks ContentListPresenter for that id's list. The presenter answers through findContentList
 * with stored Liaomeicontent rows or through refreshUi with ContentListBean items. Each answer
 * hides the loading layout, installs a new adapter for its item type and shows the RecyclerView.
 */
package com.evvilio.liaomei_x.main.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.evvilio.liaomei_x.R;
import com.evvilio.liaomei_x.base.BaseActivity;
import com.evvilio.liaomei_x.main.contract.ContentListContract;
import com.evvilio.liaomei_x.main.model.bean.ContentListBean;
import com.evvilio.liaomei_x.main.model.local.Liaomeicontent;
import com.evvilio.liaomei_x.main.presenter.ContentListPresenter;
import com.evvilio.liaomei_x.main.view.adapter.ContentList2Adapter;
import com.evvilio.liaomei_x.main.view.adapter.ContentListAdapter;
import com.evvilio.liaomei_x.widget.LayoutLoad;

import java.util.List;

/**
 * 内容列表
 */
public class ContentListActivity extends BaseActivity implements ContentListContract.View {
    private static final String ID = "id";
    private static final String TITLE = "title";
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.load)
    LayoutLoad mLoad;

    private ContentListContract.Presenter presenter;
    private ContentListAdapter mAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_content_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing id extra falls back to 0, which is still sent to the presenter.
        Integer id = getIntent().getIntExtra(ID, 0);
        String title = getIntent().getStringExtra(TITLE);

        initBack();
        initTitle(title);
        presenter = new ContentListPresenter(this, this);

        presenter.findContentList(id);

    }

    public static void show(Context mContext, Integer id, String title) {
        Intent intent = new Intent(mContext, ContentListActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(TITLE, title);
        mContext.startActivity(intent);
    }

    @Override
    public void findContentList(List<Liaomeicontent> liaomeicontents) {
        mLoad.setVisibility(View.GONE);
        // Each result builds a new adapter and replaces any earlier one; unlike refreshUi, this
        // adapter is not kept in mAdapter.
        ContentList2Adapter adapter = new ContentList2Adapter(this, liaomeicontents);
        adapter.notifyDataSetChanged();
        mRvContent.setAdapter(adapter);
        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        mRvContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshUi(List<ContentListBean.ContentsBean> contentsBeen) {
        mLoad.setVisibility(View.GONE);
        // The bean list uses ContentListAdapter, and this adapter is kept in mAdapter.
        mAdapter = new ContentListAdapter(this, contentsBeen);
        mAdapter.notifyDataSetChanged();
        mRvContent.setAdapter(mAdapter);
        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        mRvContent.setVisibility(View.VISIBLE);
    }
}
