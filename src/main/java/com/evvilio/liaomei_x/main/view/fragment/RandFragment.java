/*
 * Shows one text item at a time with actions around it. initView shows the loader, builds a
 * RandPresenter and asks for one item, then sizes the content area and sets up the action icons
 * and a banner ad. The presenter answers through refreshOne, which stores the item in mWrite and
 * asks for its favourite state; loadFavorite and addFavorite then switch the heart icon. The
 * heart's tag carries that state between calls: "1" means not favourited and "0" means favourited.
 * Share and download work from the content text view's drawing cache, which initView enables.
 */
package com.evvilio.liaomei_x.main.view.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.evvilio.liaomei_x.R;
import com.evvilio.liaomei_x.base.BaseFragment;
import com.evvilio.liaomei_x.main.contract.RandContract;
import com.evvilio.liaomei_x.main.enums.ActionEnum;
import com.evvilio.liaomei_x.main.model.local.Favorite;
import com.evvilio.liaomei_x.main.model.local.Liaomeicontent;
import com.evvilio.liaomei_x.main.model.local.Write;
import com.evvilio.liaomei_x.main.presenter.RandPresenter;
import com.evvilio.liaomei_x.main.view.activity.SearchActivity;
import com.evvilio.liaomei_x.main.view.activity.WriteActivity;
import com.evvilio.liaomei_x.util.ScreenUtil;
import com.evvilio.liaomei_x.widget.LayoutLoad;

import java.util.List;

public class RandFragment extends BaseFragment implements RandContract.View {

    private RandContract.Presenter presenter;
    /**
     * Item currently on screen. It is set by refreshOne and stays null until the first item loads;
     * the heart and edit handlers read it and do nothing while it is null.
     */
    private Write mWrite = null;

    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.iv_content)
    ImageView mIvContent;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.load)
    LayoutLoad mLoad;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_share)
    TextView mTvShare;
    @BindView(R.id.tv_edit)
    TextView mTvEdit;
    @BindView(R.id.tv_download)
    TextView mTvDownload;
    @BindView(R.id.tv_heart)
    TextView mTvHeart;
    @BindView(R.id.adView)
    AdView mAdView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_rand;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The loader is shown before the request so the user sees progress until refreshOne or
        // refreshRand hides it.
        mLoad.setVisibility(View.VISIBLE);
        presenter = new RandPresenter(this, getContext());
        presenter.loadOne();

        initEven();

        // The content area gets a third of the screen height; for example, a 1920 px screen gives
        // 640 px.
        int height = ScreenUtil.getScreenHeight(getActivity()) / 3;
        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        mLlContent.setLayoutParams(llParams);
        // Enabling the drawing cache here is what lets share and download later read a bitmap of
        // the text through getDrawingCache.
        mTvContent.setDrawingCacheEnabled(true);

        Drawable shareDrawable = getResources().getDrawable(R.drawable.ic_share);
        // setCompoundDrawables draws with the drawable's own bounds, so each icon gets explicit 66
        // x 66 bounds; without setBounds it would have no size to draw at.
        shareDrawable.setBounds(0, 0, 66, 66);
        mTvShare.setCompoundDrawables(null, shareDrawable, null, null);

        Drawable downloadDrawable = getResources().getDrawable(R.drawable.ic_downloading);
        downloadDrawable.setBounds(0, 0, 66, 66);
        mTvDownload.setCompoundDrawables(null, downloadDrawable, null, null);

        Drawable editDrawable = getResources().getDrawable(R.drawable.ic_pencil);
        editDrawable.setBounds(0, 0, 66, 66);
        mTvEdit.setCompoundDrawables(null, editDrawable, null, null);
        // Starts the heart in the not-favourited state until loadFavorite reports otherwise.
        resetTvHeart();

        addAd();
    }

    private void addAd() {
        // 初使化Google AD Mob
        // Initialize Mobile Ads with the app id from resources before the first loadAd.
        MobileAds.initialize(getActivity(), getResources().getString(R.string.app_id));
        // 创建广告请求。
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Switches the heart to the outline icon and tags it "1", the value onClick reads as not
     * favourited.
     */
    private void resetTvHeart() {
        mTvHeart.setTag("1");
        Drawable heartDrawable = getResources().getDrawable(R.drawable.heart_nor);
        heartDrawable.setBounds(0, 0, 66, 66);
        mTvHeart.setCompoundDrawables(null, heartDrawable, null, null);
    }

    /**
     * Filled icon with tag "0", which onClick treats as already favourited.
     */
    private void setTvHeart() {
        Drawable heartDrawable = getResources().getDrawable(R.drawable.heart_sel);
        heartDrawable.setBounds(0, 0, 66, 66);
        mTvHeart.setTag("0");
        mTvHeart.setCompoundDrawables(null, heartDrawable, null, null);
    }

    private void initEven() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After 500 ms the loader is shown and a new item is requested; the spinner is
                // stopped at once rather than when the item arrives.
                mSwipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLoad.setVisibility(View.VISIBLE);
                        presenter.loadOne();
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }, 500);
            }
        });
    }

    @OnClick({R.id.tv_share, R.id.tv_edit, R.id.tv_download, R.id.btn_refresh, R.id.tv_heart, R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.btn_refresh:
                mLoad.setVisibility(View.VISIBLE);
                presenter.loadOne();
                break;
            case R.id.tv_heart:
                // Before the first item has loaded there is nothing to favourite.
                if (mWrite == null) {
                    break;
                }
                // A tag other than "1" means favourited, so the tap removes the favourite; a "1"
                // or missing tag adds one. Either way the Favorite key is the numeric id as text;
                // for example, id 42 becomes "42".
                if (mTvHeart.getTag() != null && !mTvHeart.getTag().equals("1")) {
                    Favorite fav = new Favorite(mWrite.getId() + "", mWrite.getContent());
                    presenter.unFavorite(fav);
                } else {
                    Favorite fav = new Favorite(mWrite.getId() + "", mWrite.getContent());
                    presenter.addFavorite(fav);
                }
                break;
            case R.id.tv_share:
                // shared receives the cached bitmap of the text view, which depends on the cache
                // enabled in initView.
                shared(mTvContent.getDrawingCache());
                break;
            case R.id.tv_edit:
                if (mWrite == null) {
                    break;
                }
                // The new Write copies only the text, not the id, and opens with ActionEnum.NEW,
                // so the editor starts a fresh entry rather than editing this item.
                Write write = new Write(mWrite.getContent(), null, null, null, null);
                WriteActivity.show(getActivity(), write, ActionEnum.NEW.getValue());
                break;
            case R.id.tv_download:
                save(mTvContent.getDrawingCache());
                break;
        }
    }


    @Override
    public void refreshOne(Liaomeicontent liaomeicontent) {
        // Resetting first keeps the previous item's heart from showing on the new one while the
        // favourite lookup for the new id is pending.
        resetTvHeart();
        // Copies the text and id into a Write so the heart and edit handlers have one object to
        // read.
        mWrite = new Write(liaomeicontent.getContent(), null, null, null, null);
        mWrite.setId(liaomeicontent.getId());
        mTvContent.setText(mWrite.getContent());
        // Asks for this id's favourite state; the answer comes back through loadFavorite.
        presenter.loadFavorite(mWrite.getId());
        mLoad.setVisibility(View.GONE);
    }


    @Override
    public void refreshRand(List<Liaomeicontent> liaomeicontentList) {
        mLoad.setVisibility(View.GONE);
    }

    @Override
    public void loadFavorite(Favorite model) {
        if (model != null) {
            setTvHeart();
        } else {
            resetTvHeart();
        }
    }

    @Override
    public void addFavorite(boolean success) {
        if (success) {
            setTvHeart();
        } else {
            resetTvHeart();
        }
    }
}
