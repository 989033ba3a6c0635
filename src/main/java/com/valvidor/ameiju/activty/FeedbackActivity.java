/*
 * Shows a feedback screen whose top bar has a title and a back button that finishes it.
 */
package com.valvidor.ameiju.activty;

import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvidor.ameiju.R;
import com.valvidor.ameiju.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;


    @Override
    protected void init() {
        topBar.setTitle("问题反馈");
        topBar.addLeftBackImageButton().setOnClickListener(v->{
            finish();
        });
    }

    /**
     * Bound to the submit view. It shows a thank-you toast and closes the screen without reading
     * or sending any input.
     */
    @OnClick({R.id.submit})
    public void onClick(View view){
        Toast.makeText(this,"谢谢您的反馈",Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
    }
}
