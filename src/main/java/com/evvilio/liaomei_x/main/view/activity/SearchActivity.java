/*
 * Runs the search screen, where a FloatingSearchView query is sent to two tabbed fragments, one
 * for categories and one for articles, and saved to search history through the presenter. initView
 * creates the presenter, builds the tabs and then wires the search bar. The listeners call
 * search(), which needs both fragments and the presenter to exist first. Focusing the bar asks the
 * presenter for data. History handed back through refreshSearchHistory is turned into at most five
 * suggestions. Each suggestion row gets a history icon and has the typed query highlighted in its
 * text.
 */
package com.evvilio.liaomei_x.main.view.activity;

import static android.content.ContentValues.TAG;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.SearchSuggestionsAdapter;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.arlib.floatingsearchview.util.Util;
import com.blankj.utilcode.util.StringUtils;
import com.evvilio.liaomei_x.R;
import com.evvilio.liaomei_x.base.BaseActivity;
import com.evvilio.liaomei_x.main.contract.SearchContract;
import com.evvilio.liaomei_x.main.model.local.SearchHistory;
import com.evvilio.liaomei_x.main.model.suggestion.SearchHistorySuggestion;
import com.evvilio.liaomei_x.main.presenter.SearchPresenter;
import com.evvilio.liaomei_x.main.view.adapter.TabFragmentStatePagerAdapter;
import com.evvilio.liaomei_x.main.view.fragment.SearchContentFragment;
import com.evvilio.liaomei_x.main.view.fragment.SearchTitleFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchActivity extends BaseActivity implements SearchContract.View{

    @BindView(R.id.floating_search_view)
    FloatingSearchView mSearchView;
    @BindView(R.id.tablayout)
    TabLayout  mTabLayout;
    @BindView(R.id.viewpage)
    ViewPager mViewPager;

    /**
     * mFragments and tabTitles are parallel lists: index 0 is the category tab and index 1 is the
     * article tab, and the adapter pairs them by position.
     */
    private  List<Fragment> mFragments  = new ArrayList<>();
    private  List<String> tabTitles    = new ArrayList<>();
    private  TabFragmentStatePagerAdapter mTabAdapter;
    /**
     * Last submitted or clicked query, shown again as the bar title when focus leaves the search
     * view.
     */
    private  String mLastQuery = "";
    /**
     * Set to true in initEven and read when each suggestion row is bound, to pick light or dark
     * text colours.
     */
    private  boolean mIsDarkSearchTheme = false;
    private SearchTitleFragment mTitleFragment;
    private SearchContentFragment mContentFragment;

    private SearchContract.Presenter presenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        presenter = new SearchPresenter(this,this);
        initTab();
        initEven();
        mSearchView.setOnHomeActionClickListener(new FloatingSearchView.OnHomeActionClickListener() {
            @Override
            public void onHomeClicked() {
                finish();
            }
        });

    }

    @Override
    public void refreshSearchHistory(List<SearchHistory> data) {
        // Caps the suggestion list at five entries, whatever the size of the history list passed
        // in.
        mSearchView.swapSuggestions(getHistory(data, 5));
    }

    /**
     * Wraps each history entry as a suggestion flagged as history, in list order, and stops once
     * count entries are collected. For example, 8 entries with count 5 give the first 5, and an
     * empty list gives an empty result. A count of 0 or less never equals the size after an add,
     * so every entry is returned.
     */
    public static List<SearchHistorySuggestion> getHistory(List<SearchHistory> data, int count) {
        List<SearchHistorySuggestion> mSearchSuggestions = new ArrayList<>();
        for (SearchHistory history: data) {
            SearchHistorySuggestion suggestion = new SearchHistorySuggestion(history.getContent());
            suggestion.setIsHistory(true);
            mSearchSuggestions.add(suggestion);
            if (mSearchSuggestions.size() == count) {
                break;
            }
        }
        return mSearchSuggestions;
    }

    /**
     * Applies the dark colour scheme and sets the flag that onBindSuggestion reads, then registers
     * the search, focus and row-binding callbacks.
     */
    private void initEven() {
        mIsDarkSearchTheme = true;
        mSearchView.setBackgroundColor(Color.parseColor("#3C3C3C"));
        mSearchView.setViewTextColor(Color.parseColor("#e9e9e9"));
        mSearchView.setHintTextColor(Color.parseColor("#e9e9e9"));
        mSearchView.setActionMenuOverflowColor(Color.parseColor("#e9e9e9"));
        mSearchView.setMenuItemIconColor(Color.parseColor("#e9e9e9"));
        mSearchView.setLeftActionIconColor(Color.parseColor("#e9e9e9"));
        mSearchView.setClearBtnColor(Color.parseColor("#e9e9e9"));
        mSearchView.setDividerColor(Color.parseColor("#BEBEBE"));
        mSearchView.setLeftActionIconColor(Color.parseColor("#e9e9e9"));

        mSearchView.setOnSearchListener(new FloatingSearchView.OnSearchListener() {
            @Override
            public void onSearchAction(String currentQuery) {
                // The raw query is stored even when it is blank, so onFocusCleared shows exactly
                // what was typed.
                mLastQuery = currentQuery;
                // A query that is blank after trimming shows a toast and is neither searched nor
                // saved to history.
                if (!StringUtils.isEmpty(currentQuery.trim())) {
                    search(mLastQuery);
                } else {
                    Toast.makeText(SearchActivity.this,R.string.search_info,Toast.LENGTH_SHORT).show();
                }
                Log.d(TAG, "onSearchAction()");
            }

            @Override
            public void onSuggestionClicked(SearchSuggestion searchSuggestion) {
                Log.d(TAG, "onSuggestionClicked()");
                mLastQuery = searchSuggestion.getBody();
                search(mLastQuery);
            }
        });

        mSearchView.setOnFocusChangeListener(new FloatingSearchView.OnFocusChangeListener() {
            @Override
            public void onFocus() {
                // Runs on every focus gain, so the suggestions can be refreshed each time the user
                // taps into the bar.
                presenter.getDate();
                Log.d(TAG, "onFocus()");
            }

            @Override
            public void onFocusCleared() {
                mSearchView.setSearchBarTitle(mLastQuery);
                Log.d(TAG, "onFocusCleared()");
            }
        });

        mSearchView.setOnBindSuggestionCallback(new SearchSuggestionsAdapter.OnBindSuggestionCallback() {
            @Override
            public void onBindSuggestion(View suggestionView, ImageView leftIcon,TextView textView, SearchSuggestion item, int itemPosition) {
                //根据搜索项改变icon
                SearchHistorySuggestion historySuggestion = (SearchHistorySuggestion) item;
                // In the dark theme, the main text is white and the matched part is light grey;
                // otherwise they are black and mid grey.
                String textColor = mIsDarkSearchTheme ? "#ffffff" : "#000000";
                String textLight = mIsDarkSearchTheme ? "#bfbfbf" : "#787878";
                if (historySuggestion.getIsHistory()) {
                    leftIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_history_black_24dp, null));
                    Util.setIconColor(leftIcon, Color.parseColor(textColor));
                    leftIcon.setAlpha(.36f);
                } else {
                    // Non-history rows clear the icon and make it fully transparent, so the slot
                    // stays blank.
                    leftIcon.setAlpha(0.0f);
                    leftIcon.setImageDrawable(null);
                }
                textView.setTextColor(Color.parseColor(textColor));
                // The query is matched literally, and only its first case-sensitive occurrence is
                // wrapped in a lighter font tag. For example, query "ab" in "abcab" gives "<font
                // color=...>ab</font>cab". Both are HTML-escaped first, so "<", ">" and "&" show
                // as typed.
                String query = TextUtils.htmlEncode(mSearchView.getQuery());
                String text = TextUtils.htmlEncode(historySuggestion.getBody())
                        .replaceFirst(Pattern.quote(query),
                                "<font color=\"" + textLight + "\">" + Matcher.quoteReplacement(query) + "</font>");
                // Html.fromHtml turns the escaped entities back into plain characters and applies
                // the font colour to the matched part.
                textView.setText(Html.fromHtml(text));
            }
        });

    }

    /**
     * Builds both fragments once and keeps references to them, because search() calls these same
     * instances directly rather than going through the adapter.
     */
    private void initTab() {
        mTitleFragment = SearchTitleFragment.newInstance(null,null);
        mContentFragment = SearchContentFragment.newInstance(null,null);
        mFragments.add(mTitleFragment);
        mFragments.add(mContentFragment);
        tabTitles.add("分类");
        tabTitles.add("文章");
        // The adapter is created only once, so a repeated call would reuse it while the two lists
        // gain duplicate entries.
        if (mTabAdapter == null){
            mTabAdapter = new TabFragmentStatePagerAdapter(getSupportFragmentManager(),mFragments,tabTitles);
        }

        //配置适配器
        mViewPager.setAdapter(mTabAdapter);
        //TabLayout 加载viewpager
        mTabLayout.setupWithViewPager(mViewPager);
        // The tab callbacks only log the tab position; tab switching itself is handled by
        // setupWithViewPager.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 选中Tab

                Log.e("TAG", "Selected Tab Index为：" + tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // 未选中Tab

                Log.e("TAG", "Unselected Tab Index为：" + tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // 再次选中

                Log.e("TAG", "Reselected Tab Index为：" + tab.getPosition());
            }
        });
    }


    /**
     * Both tabs receive the same query before it is saved, so each search, including a repeated
     * one, goes to the presenter's save.
     */
    private void search(String query) {
        mTitleFragment.search(query);
        mContentFragment.search(query);
        presenter.save(query);
    }
}
