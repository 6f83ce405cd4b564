package com.evvilio.liaomei_x.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvilio.liaomei_x.R;
import com.evvilio.liaomei_x.util.ImgUtil;

/**
 * Sets the layout from getContentViewLayoutID, binds the views with ButterKnife, then calls
 * initView. Share and save of a bitmap are here for every screen and its fragments.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewLayoutID());
        mUnbinder = ButterKnife.bind(this);
        initView(savedInstanceState);
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initView(Bundle savedInstanceState);

    protected void initBack() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    protected void initTitle(int resId) {
        setTitle(resId);
    }

    protected void initTitle(String title) {
        setTitle(title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Stores the bitmap as a temporary image and offers it to other apps through a chooser.
     */
    protected void shared(Bitmap bitmap) {
        Uri uri = ImgUtil.saveImageToGallery2(this, bitmap);
        if (uri == null) {
            Toast.makeText(this, R.string.save_fail, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, getString(R.string.share)));
    }

    /**
     * Saves the bitmap into the gallery folder and tells whether it worked.
     */
    protected void save(Bitmap bitmap) {
        boolean saved = ImgUtil.saveImageToGallery(this, bitmap);
        Toast.makeText(this, saved ? R.string.save_success : R.string.save_fail, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }
}
