/*
 * Edits a text card whose content, alignment, font size, font colour and background are held in a
 * Write object. The launch action in the intent decides the mode. NEW starts from a default style,
 * optionally keeping content from a passed Write. UPDATE asks the presenter to load the entry by
 * id. The alignment buttons change the editor and mWrite together. Size, colour and background go
 * through dialog fragments that report back through the callback interfaces. Save and review copy
 * the editor text into mWrite first, then persist it or open ContentDetailActivity.
 */
package com.evvilio.liaomei_x.main.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvilio.liaomei_x.R;
import com.evvilio.liaomei_x.base.BaseActivity;
import com.evvilio.liaomei_x.main.contract.WriteContract;
import com.evvilio.liaomei_x.main.enums.ActionEnum;
import com.evvilio.liaomei_x.main.model.local.Write;
import com.evvilio.liaomei_x.main.presenter.WritePresenter;
import com.evvilio.liaomei_x.util.CommonUtil;
import com.evvilio.liaomei_x.util.ScreenUtil;
import com.evvilio.liaomei_x.widget.BgPickerDialogFragment;
import com.evvilio.liaomei_x.widget.ColorPickerDialogFragment;
import com.evvilio.liaomei_x.widget.SeekBarDialogFragment;

public class WriteActivity extends BaseActivity implements WriteContract.View, SeekBarDialogFragment.CallBackListener, ColorPickerDialogFragment.FontCallBackListener, BgPickerDialogFragment.BgCallBackListener {

    private static final String ACTION = "action";
    private static final String WRITE = "write";

    @BindView(R.id.et_content)
    EditText mEtContent;

    @BindView(R.id.ll_content)
    LinearLayout mLlContent;

    /**
     * mAction holds the mode string from the intent; it is compared with ActionEnum values and
     * decides whether save inserts or updates.
     */
    private String mAction;
    /**
     * mWrite mirrors the editor's current style settings and is what the presenter saves or
     * updates.
     */
    private Write mWrite;

    private WriteContract.Presenter presenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_write;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initBack();
        initTitle(R.string.write);
        presenter = new WritePresenter(this, this);
        mAction = getIntent().getStringExtra(ACTION);
        mWrite = (Write) getIntent().getSerializableExtra(WRITE);
        // In NEW mode, the default style is left-aligned and vertically centred, size 18, colour
        // "#909090" and background 1. Only the content of a passed Write is kept.
        if (mAction.equals(ActionEnum.NEW.getValue())) {
            Write write = new Write("", Gravity.CENTER_VERTICAL | Gravity.LEFT, 18F, "#909090", 1);
            if (mWrite != null && mWrite.getContent() != null) {
                write.setContent(mWrite.getContent());
            }
            // Calls the view-side findById directly, which assigns mWrite and applies its style to
            // the editor.
            findById(write);
        } else if (mAction.equals(ActionEnum.UPDATE.getValue())) {
            presenter.findById(mWrite.getId());
        }
        // Sizes the content area to a third of the screen height; for example, a 1920 px screen
        // gives 640 px.
        int height = ScreenUtil.getScreenHeight(this) / 3;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        mLlContent.setLayoutParams(params);
    }

    /**
     * Write may be null, as MainActivity passes for a new entry; action should be an ActionEnum
     * value, because initView compares against them.
     */
    public static void show(Context context, Write write, String action) {
        Intent intent = new Intent(context, WriteActivity.class);
        intent.putExtra(WRITE, write);
        intent.putExtra(ACTION, action);
        context.startActivity(intent);
    }

    @OnClick({R.id.left, R.id.center, R.id.right, R.id.textsize, R.id.textcolor, R.id.textbg, R.id.btn_save, R.id.btn_review})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left:
                // 文字向左对齐
                setSetting(1);
                break;
            case R.id.center:
                // 文字向中对齐
                setSetting(2);
                break;
            case R.id.right:
                // 文字向右对齐
                setSetting(3);
                break;
            case R.id.textsize:
                // 文字大小
                setSetting(4);
                break;
            case R.id.textcolor:
                // 字体颜色
                setSetting(5);
                break;
            case R.id.textbg:
                // 文字背景
                setSetting(6);
                break;
            case R.id.btn_save:
                // Reads the editor text at save time, so typed changes reach mWrite only here or
                // in review. Any other action saves nothing.
                if (mAction.equals(ActionEnum.UPDATE.getValue())) {
                    mWrite.setContent(mEtContent.getText().toString());
                    presenter.update(mWrite);
                } else if (mAction.equals(ActionEnum.NEW.getValue())) {
                    mWrite.setContent(mEtContent.getText().toString());
                    presenter.save(mWrite);
                }
                break;
            case R.id.btn_review:
                // Preview gets the current unsaved text along with the style already in mWrite.
                mWrite.setContent(mEtContent.getText().toString());
                ContentDetailActivity.show(this,mWrite, ActionEnum.REVIEW.getValue());
                break;
        }
    }

    /**
     * Codes 1 to 3 set the alignment on both the editor and mWrite so they stay in step. Codes 4
     * to 6 open a picker dialog seeded with the current value, and the choice comes back through
     * onSelectorComplete, onFontSelector or onBgSelector.
     */
    private void setSetting(int type) {
        switch (type) {
            case 1:
                mEtContent.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                mWrite.setAlign(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                break;
            case 2:
                mEtContent.setGravity(Gravity.CENTER);
                mWrite.setAlign(Gravity.CENTER);
                break;
            case 3:
                mEtContent.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                mWrite.setAlign(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                break;
            case 4:
                SeekBarDialogFragment seekBarDialogFragment = new SeekBarDialogFragment();
                seekBarDialogFragment.setSelValue(mWrite.getSize());
                seekBarDialogFragment.show(getSupportFragmentManager(), "seekBarDialog");
                break;
            case 5:
                ColorPickerDialogFragment colorPickerDialogFragment = new ColorPickerDialogFragment();
                colorPickerDialogFragment.show(getSupportFragmentManager(), "colorPickerDialog");
                colorPickerDialogFragment.setSelValue(mWrite.getColor());
                break;
            case 6:
                BgPickerDialogFragment bgPickerDialogFragment = new BgPickerDialogFragment();
                bgPickerDialogFragment.show(getSupportFragmentManager(), "bgPickerDialog");
                bgPickerDialogFragment.setSelValue(mWrite.getBg());
                break;
        }
    }


    @Override
    public void findById(Write write) {
        mWrite = write;
        if (mWrite != null) {
            mEtContent.setText(mWrite.getContent());
            mEtContent.setTextSize(mWrite.getSize());
            // The colour string is parsed with Color.parseColor, which throws on a value it cannot
            // read.
            mEtContent.setTextColor(Color.parseColor(mWrite.getColor()));
            mEtContent.setBackgroundResource(CommonUtil.getBackGround(mWrite.getBg()));
            mEtContent.setGravity(mWrite.getAlign());   //内容的对齐方式
        }
    }

    @Override
    public void save(Long id) {
        // The returned Long id is narrowed to an int before the detail screen is opened in
        // WRITEVIEW mode.
        mWrite.setId(id.intValue());
        ContentDetailActivity.show(this, mWrite, ActionEnum.WRITEVIEW.getValue());
        finish();
    }

    @Override
    public void update() {
        // Asks the presenter to reload the entry by id right before this screen closes.
        presenter.findById(mWrite.getId());
        finish();
    }

    @Override
    public void onBgSelector(Integer bg) {
        mWrite.setBg(bg);
        mEtContent.setBackgroundResource(CommonUtil.getBackGround(bg));
    }

    @Override
    public void onFontSelector(String color) {
        mEtContent.setTextColor(Color.parseColor(color));
        mWrite.setColor(color);
    }

    @Override
    public void onSelectorComplete(float size) {
        mWrite.setSize(size);
        mEtContent.setTextSize(size);
    }
}
