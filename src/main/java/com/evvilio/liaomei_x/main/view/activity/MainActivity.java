/*
 * Hosts the app's main screen, where a bottom RadioGroup switches the fragments shown in the
 * R.id.content container. Each fragment is created and added the first time its button is checked.
 * After that it stays attached, and switching tabs only hides every created fragment and shows the
 * chosen one, so each tab keeps its state. initView registers the listener and then checks the
 * first button, which loads the first tab. The write icon opens WriteActivity in NEW mode with no
 * Write passed in.
 */
package com.evvilio.liaomei_x.main.view.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvilio.liaomei_x.R;
import com.evvilio.liaomei_x.base.BaseActivity;
import com.evvilio.liaomei_x.main.enums.ActionEnum;
import com.evvilio.liaomei_x.main.view.fragment.HomeFragment;
import com.evvilio.liaomei_x.main.view.fragment.MineFragment;
import com.evvilio.liaomei_x.main.view.fragment.RandFragment;
import com.evvilio.liaomei_x.main.view.fragment.SearchFragment;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.id_home_radiogroup)
    RadioGroup mHomeRadioGroup;

    private FragmentManager mFragmentManager;     //管理fragment
    /**
     * Each fragment field stays null until its tab is first selected, and the same instance is
     * then reused for every later selection.
     */
    private HomeFragment homeFragment;            //首页Fragment
    private RandFragment randFragment;            //随机页Fragment
    private SearchFragment searchFragment;        //搜索页Fragment
    private MineFragment mineFragment;            //我的信息页Fragment

    /**
     * Hides only the fragments created so far, so null fields are skipped rather than passed to
     * the transaction.
     */
    private void hideFragments(FragmentTransaction mFragmentTransaction) {
        if (homeFragment != null) {
            mFragmentTransaction.hide(homeFragment);
        }
        if (randFragment != null) {
            mFragmentTransaction.hide(randFragment);
        }
        if (searchFragment != null) {
            mFragmentTransaction.hide(searchFragment);
        }
        if (mineFragment != null) {
            mFragmentTransaction.hide(mineFragment);
        }
    }

    /**
     * Creates one transaction that hides everything, then adds or shows the fragment for
     * checkedId. As the cases stand, the home button maps to RandFragment, the search button to
     * HomeFragment and the mine button to MineFragment. An id with no case leaves every fragment
     * hidden.
     */
    private void setTabSelectFragment(int checkedId) {
        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        hideFragments(mFragmentTransaction);
        switch (checkedId) {
            case R.id.id_home_radiobutton:
                if (randFragment == null) {
                    randFragment = new RandFragment();
                    mFragmentTransaction.add(R.id.content, randFragment);
                } else {
                    mFragmentTransaction.show(randFragment);
                }
                break;

            case R.id.id_search_radiobutton:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    mFragmentTransaction.add(R.id.content, homeFragment);
                } else {
                    mFragmentTransaction.show(homeFragment);
                }
                break;

            case R.id.id_mine_radiobutton:
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    mFragmentTransaction.add(R.id.content, mineFragment);
                } else {
                    mFragmentTransaction.show(mineFragment);
                }
                break;
        }
        // Commits even after the activity state is saved, so a late tab switch does not throw, but
        // it may be lost if the activity is restored.
        mFragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mFragmentManager = getSupportFragmentManager();
        // The listener must be set before setChecked(true), because that check is what calls
        // onCheckedChanged and fills the container. In the other order, the screen starts empty.
        mHomeRadioGroup.setOnCheckedChangeListener(this);
        RadioButton mRandRadioButton = findViewById(R.id.id_home_radiobutton);
        mRandRadioButton.setChecked(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        hideFragments(mFragmentTransaction);
        // Delegates the visible switch to setTabSelectFragment, which builds and commits its own
        // transaction.
        setTabSelectFragment(checkedId);
    }

    @OnClick(R.id.iv_wirte)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_wirte:
                // Null means no existing entry, so WriteActivity starts from its default style
                // with empty content.
                WriteActivity.show(this,null, ActionEnum.NEW.getValue());
                break;
        }
    }
}
