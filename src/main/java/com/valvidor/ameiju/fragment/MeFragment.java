/*
 * Profile tab with a titled top bar and four rows. One row opens feedback, one opens about, and
 * two open the rule screen with different modes.
 */
package com.valvidor.ameiju.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvidor.ameiju.R;
import com.valvidor.ameiju.activty.AboutActivity;
import com.valvidor.ameiju.activty.FeedbackActivity;
import com.valvidor.ameiju.activty.PrivacyActivity;
import com.valvidor.ameiju.base.BaseFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class MeFragment extends BaseFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @OnClick({R.id.feedback, R.id.policy, R.id.userRule, R.id.about})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.feedback:
                getActivity().startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.policy://政策声明
                // PrivacyActivity.showRule takes the mode as an int; the two rule rows differ only
                // in that argument, 0 or 1.
                PrivacyActivity.showRule(getActivity(), 0);
                break;
            case R.id.userRule://用户协议
                PrivacyActivity.showRule(getActivity(), 1);
                break;
            case R.id.about:
                getActivity().startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
        }
    }

    @Override
    protected void init() {
        // The top bar title is set in code during init rather than taken from the layout.
        topBar.setTitle("我的");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me_ui;
    }
}
