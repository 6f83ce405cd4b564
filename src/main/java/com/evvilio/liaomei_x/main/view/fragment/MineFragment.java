/*
 * Settings-style page with no setup in initView that only routes taps: it opens the favourites,
 * about or write-list screen, or shows a short toast for the upgrade entry. Click wiring comes
 * from the OnClick annotation, so every id listed there needs a matching case in onClick to do
 * anything.
 */
package com.evvilio.liaomei_x.main.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import com.evvilio.liaomei_x.R;
import com.evvilio.liaomei_x.base.BaseFragment;
import com.evvilio.liaomei_x.main.view.activity.AboutActivity;
import com.evvilio.liaomei_x.main.view.activity.FavoriteActivity;
import com.evvilio.liaomei_x.main.view.activity.WriteListActivity;

public class MineFragment extends BaseFragment {


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @OnClick({R.id.mine_favor, R.id.mine_about, R.id.mine_write, R.id.mine_upgrade})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mine_favor:
                startActivity(new Intent(getActivity(), FavoriteActivity.class));
                break;
            case R.id.mine_about:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.mine_write:
                startActivity(new Intent(getActivity(), WriteListActivity.class));
                break;
            case R.id.mine_upgrade:
                doUpgrade();
                break;
        }
    }

    /**
     * No version check is made; it always shows the same toast text.
     */
    private void doUpgrade() {
        Toast.makeText(getActivity(), "当前已是最新版本", Toast.LENGTH_SHORT).show();
    }
}
