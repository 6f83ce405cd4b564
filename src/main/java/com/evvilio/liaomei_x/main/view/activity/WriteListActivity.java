/*
 * Shows the user's saved writings in a RecyclerView. initView creates a WriteListPresenter with
 * this activity as its view, onResume asks it to load, and refreshUi receives the loaded list.
 * refreshUi hides the loading layout and then either installs a new adapter with the list or shows
 * the not-found message.
 */
package com.evvilio.liaomei_x.main.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.evvilio.liaomei_x.R;
import com.evvilio.liaomei_x.base.BaseActivity;
import com.evvilio.liaomei_x.main.contract.WriteListContract;
import com.evvilio.liaomei_x.main.model.local.Write;
import com.evvilio.liaomei_x.main.presenter.WriteListPresenter;
import com.evvilio.liaomei_x.main.view.adapter.WriteListAdapter;
import com.evvilio.liaomei_x.widget.LayoutLoad;

import java.util.List;

/**
 * 我的写作列表
 */
public class WriteListActivity extends BaseActivity implements WriteListContract.View {
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.load)
    LayoutLoad mLoad;

    private WriteListContract.Presenter presenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_write_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initBack();
        initTitle(R.string.mine_write);
        // The presenter is created here and first used in onResume, so initView must run before
        // the activity resumes.
        presenter = new WriteListPresenter(this, this);
    }

    /**
     * Loading in onResume shows writings saved or changed in the editor on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.load();
    }

    @Override
    public void refreshUi(List<Write> writes) {
        mLoad.setVisibility(View.GONE);
        // A null list and an empty list both take the not-found branch.
        if (writes != null && writes.size() > 0) {
            // A new adapter and layout manager are set on every load, so each resume replaces the
            // whole list; the adapter also gets the presenter.
            WriteListAdapter adapter = new WriteListAdapter(presenter, this, writes);
            mRvContent.setLayoutManager(new LinearLayoutManager(this));
            mRvContent.setAdapter(adapter);
            mRvContent.setVisibility(View.VISIBLE);
        } else {
            mLoad.showNotFound(getString(R.string.linearlayout_notthing));
        }
    }
}
