/*
 * Shows the about screen: a top bar title, a back button that finishes the activity, and the app
 * version from BuildConfig.
 */
package com.valvidor.ameiju.activty;

import android.widget.TextView;

import butterknife.BindView;

import com.valvidor.ameiju.BuildConfig;
import com.valvidor.ameiju.R;
import com.valvidor.ameiju.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @Override
    protected void init() {
        topBar.setTitle("关于我们");
        topBar.addLeftBackImageButton().setOnClickListener(v->{
            finish();
        });
        // Prefixes the version name with V, so version name 1.1 is shown as V1.1.
        tvVersion.setText("V"+ BuildConfig.VERSION_NAME);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.about_ui;
    }
}
