/*
 * Displays one Write text as a styled card and lets the user share the card image or save it, edit
 * the text or mark it as a favorite. show puts the action and the Write into the Intent. initView
 * reads the action, sizes the card and picks which toolbar items appear. onResume builds the
 * presenter, reads the Write, and either asks the presenter to load it by id (WRITEVIEW) or styles
 * the card straight from the extra. The presenter answers through loadWriteData, loadFavorite and
 * addFavorite, which update the card and the heart icon.
 */
package com.evvilio.liaomei_x.main.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.evvilio.liaomei_x.R;
import com.evvilio.liaomei_x.base.BaseActivity;
import com.evvilio.liaomei_x.main.contract.ContentDetailContract;
import com.evvilio.liaomei_x.main.enums.ActionEnum;
import com.evvilio.liaomei_x.main.model.local.Favorite;
import com.evvilio.liaomei_x.main.model.local.Write;
import com.evvilio.liaomei_x.main.presenter.ContentDetailPresenter;
import com.evvilio.liaomei_x.util.CommonUtil;
import com.evvilio.liaomei_x.util.ScreenUtil;

public class ContentDetailActivity extends BaseActivity implements ContentDetailContract.View {
    private static final String WRITE = "write";
    private static final String ACTION = "action";
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.tv_share)
    TextView mTvShare;
    @BindView(R.id.tv_edit)
    TextView mTvEdit;
    @BindView(R.id.tv_download)
    TextView mTvDownload;
    @BindView(R.id.tv_heart)
    TextView mTvHeart;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    private Write mWrite;
    /**
     * ActionEnum value taken from the Intent. It decides the toolbar items in initView, the editor
     * mode in onClick, and whether onResume loads the record by id.
     */
    private String mAction;
    private ContentDetailContract.Presenter presenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_content_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        initBack();

        addAd();

        mAction = getIntent().getStringExtra(ACTION);
        // The drawing cache is turned on so the share and save clicks can take the rendered card
        // as a bitmap from getDrawingCache.
        mTvContent.setDrawingCacheEnabled(true);
        // The card takes the full width and one third of the screen height, e.g. 600 pixels on an
        // 1800-pixel-tall screen.
        int height = ScreenUtil.getScreenHeight(this) / 3;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        mLlContent.setLayoutParams(params);
        // The three known actions all show the toolbar and hide the review bar; they differ in
        // title and in whether the heart and edit items stay visible. Any other action sets no
        // title here and keeps the layout's own visibility.
        if (mAction.equals(ActionEnum.WRITEVIEW.getValue())) {
            initTitle(R.string.mine_write);
            findViewById(R.id.rl_toolbar).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_review).setVisibility(View.GONE);
            // WRITEVIEW hides only the heart; REVIEW below also hides the edit item.
            mTvHeart.setVisibility(View.GONE);
        } else if (mAction.equals(ActionEnum.REVIEW.getValue())) {
            initTitle(R.string.review);
            findViewById(R.id.rl_toolbar).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_review).setVisibility(View.GONE);
            mTvHeart.setVisibility(View.GONE);
            mTvEdit.setVisibility(View.GONE);
        } else if (mAction.equals(ActionEnum.VIEW.getValue())) {
            initTitle(R.string.view);
            findViewById(R.id.rl_toolbar).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_review).setVisibility(View.GONE);
            mTvHeart.setVisibility(View.VISIBLE);
        }

        // setCompoundDrawables draws each icon with the bounds already set on it, so every icon
        // gets 66-by-66 pixel bounds before it is placed above its label.
        Drawable drawableShare = getResources().getDrawable(R.drawable.ic_share);
        drawableShare.setBounds(0, 0, 66, 66);
        mTvShare.setCompoundDrawables(null, drawableShare, null, null);
        Drawable drawableLoad = getResources().getDrawable(R.drawable.ic_downloading);
        drawableLoad.setBounds(0, 0, 66, 66);
        mTvDownload.setCompoundDrawables(null, drawableLoad, null, null);
        Drawable drawableEdit = getResources().getDrawable(R.drawable.ic_pencil);
        drawableEdit.setBounds(0, 0, 66, 66);
        mTvEdit.setCompoundDrawables(null, drawableEdit, null, null);

        // The heart starts as not favorited until loadFavorite, triggered from onResume, reports
        // otherwise.
        resetTvHeart();
    }

    /**
     * Initializes the Mobile Ads SDK with the app id from resources and starts loading a banner
     * into adView with a default request.
     */
    private void addAd() {
        MobileAds.initialize(this, getResources().getString(R.string.app_id));
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * The tag holds the heart state that onClick reads: "1" means not favorited, drawn with
     * heart_nor.
     */
    private void resetTvHeart() {
        mTvHeart.setTag("1");
        Drawable drawableHeart = getResources().getDrawable(R.drawable.heart_nor);
        drawableHeart.setBounds(0, 0, 66, 66);
        mTvHeart.setCompoundDrawables(null, drawableHeart, null, null);
    }

    /**
     * Tag "0" marks the content as favorited and shows heart_sel, so the next heart click takes
     * the unFavorite path.
     */
    private void setTvHeart() {
        Drawable drawableHeart = getResources().getDrawable(R.drawable.heart_sel);
        drawableHeart.setBounds(0, 0, 66, 66);
        mTvHeart.setTag("0");
        mTvHeart.setCompoundDrawables(null, drawableHeart, null, null);
    }

    /**
     * Starts this screen with the action and the Write as extras. onResume reads the Write back
     * with getSerializableExtra, and the action must match an ActionEnum value for initView to set
     * up the toolbar.
     */
    public static void show(Context mContext, Write write, String action) {
        Intent intent = new Intent(mContext, ContentDetailActivity.class);
        intent.putExtra(ACTION, action);
        intent.putExtra(WRITE, write);
        mContext.startActivity(intent);
    }

    @OnClick({R.id.tv_download, R.id.tv_edit, R.id.tv_heart,
            R.id.btn_share, R.id.btn_save, R.id.tv_share, R.id.btn_edit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_share:
            case R.id.btn_share:
                // Both share controls, and both save controls below, use the same cached bitmap of
                // the text view, so the image matches the card on screen, including color, size
                // and background.
                shared(mTvContent.getDrawingCache());
                break;
            case R.id.tv_download:
            case R.id.btn_save:
                save(mTvContent.getDrawingCache());
                break;
            case R.id.tv_edit:
                // The edit item opens the editor as a NEW record seeded only with the text; the
                // other Write fields are passed as null, so the id and styling are not carried
                // over.
                Write mWriteTemp = new Write(mWrite.getContent(),null,null,null,null);
                WriteActivity.show(this, mWriteTemp, ActionEnum.NEW.getValue());
                break;

            case R.id.btn_edit:
                // btn_edit edits the record in place for WRITEVIEW, starts a new record from it
                // for VIEW, and does nothing for any other action, such as REVIEW.
                if (mAction.equals(ActionEnum.WRITEVIEW.getValue())) {
                    WriteActivity.show(this, mWrite, ActionEnum.UPDATE.getValue());
                } else if (mAction.equals(ActionEnum.VIEW.getValue())) {
                    WriteActivity.show(this, mWrite, ActionEnum.NEW.getValue());
                }
                break;

            case R.id.tv_heart:
                // A missing tag and tag "1" both take the add path; only another value, the "0"
                // from setTvHeart, removes the favorite. Both paths build the Favorite from the
                // Write id as a string plus its content, e.g. id 12 becomes "12".
                if (mTvHeart.getTag()!=null && !mTvHeart.getTag().equals("1")) {
                    Favorite favorite = new Favorite(mWrite.getId() + "", mWrite.getContent());
                    presenter.unFavorite(favorite);
                } else {
                    Favorite favorite = new Favorite(mWrite.getId() + "", mWrite.getContent());
                    presenter.addFavorite(favorite);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new presenter is built and the Intent's Write is read again on every resume. In
        // WRITEVIEW this reloads the stored record, so returning from the editor shows any update.
        presenter = new ContentDetailPresenter(this,this);
        mWrite = (Write) getIntent().getSerializableExtra(WRITE);
        // WRITEVIEW uses only the id from the extra and fills the card later in loadWriteData; the
        // other actions style the card from the extra right away.
        if (mAction.equals(ActionEnum.WRITEVIEW.getValue())) {
            presenter.loadWriteData(mWrite.getId()); //需要通过ID 来读数据库
        } else {
            if (mWrite != null) {
                if (mWrite.getContent() != null) {
                    mTvContent.setText(mWrite.getContent());
                }
                if (mWrite.getColor() != null) {
                    // Color is a string for Color.parseColor, such as "#FF0000". Alignment is used
                    // as a Gravity value and size in sp, and each is applied only when set and
                    // above zero.
                    mTvContent.setTextColor(Color.parseColor(mWrite.getColor()));
                }
                if (mWrite.getAlign() != null && mWrite.getAlign() > 0) {
                    mTvContent.setGravity(mWrite.getAlign());
                }
                if (mWrite.getSize() != null && mWrite.getSize() > 0) {
                    mTvContent.setTextSize(mWrite.getSize());
                }
                // bg is an index that CommonUtil maps to a drawable resource; null or zero keeps
                // the layout's background.
                if (mWrite.getBg() != null && mWrite.getBg() > 0) {
                    mTvContent.setBackgroundResource(CommonUtil.getBackGround(mWrite.getBg()));
                }
            }
        }

        // Runs for every action, so the heart state is refreshed each time the screen returns to
        // view.
        presenter.loadFavorite(mWrite.getId());//判断这个内容是否收藏过了

    }

    @Override
    public void addFavorite(boolean insertCount) {
        if (insertCount) {
            setTvHeart();
        } else {
            resetTvHeart();
        }
    }

    @Override
    public void loadWriteData(Write write) {
        // Replaces the Write taken from the Intent with the stored one, so later heart and edit
        // clicks use the loaded record's id and content; a null result leaves the card as it was.
        this.mWrite = write;
        if (mWrite != null) {
            if (mWrite.getContent() != null) {
                mTvContent.setText(mWrite.getContent());
            }
            if (mWrite.getColor() != null) {
                mTvContent.setTextColor(Color.parseColor(mWrite.getColor()));
            }
            if (mWrite.getAlign() != null && mWrite.getAlign() > 0) {
                mTvContent.setGravity(mWrite.getAlign());
            }
            if (mWrite.getSize() != null && mWrite.getSize() > 0) {
                mTvContent.setTextSize(mWrite.getSize());
            }
            if (mWrite.getBg() != null && mWrite.getBg() > 0) {
                mTvContent.setBackgroundResource(CommonUtil.getBackGround(mWrite.getBg()));
            }
        }
    }

    @Override
    public void loadFavorite(Favorite favorite) {
        // A found Favorite row means the content is already favorited; null shows the empty heart.
        if (favorite != null) {
            setTvHeart();
        }else{
            resetTvHeart();
        }
    }
}
