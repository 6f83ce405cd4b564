/*
 * Shows the about screen: after the shared back button and title are set, it reads this package's
 * versionName from the PackageManager and puts it into the tvVersion text.
 */
package com.evvilio.liaomei_x.main.view.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.evvilio.liaomei_x.R;
import com.evvilio.liaomei_x.base.BaseActivity;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.tvVersion)
    TextView mTvVersion;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initBack();
        initTitle(R.string.action_about);
        // Any lookup failure is printed to the log, and the version text keeps whatever the layout
        // gave it.
        try {
            Context ctx = getApplicationContext();
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            mTvVersion.setText(pi.versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
