/*
 * Base for fragments. onCreateView inflates getLayoutId, binds ButterKnife views and calls init.
 * onViewCreated then calls initKotlinWidget only the first time for this fragment instance. It
 * holds the same loading and tip dialogs as BaseActivity, built on the host activity and cancelled
 * in onDestroy. Tips hide themselves after BaseActivity.TIP_DURATION.
 */
package com.valvidor.ameiju.base;

import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Fragment基类,封装了一些方法的实现
 */
public abstract class BaseFragment extends QMUIFragment {

    /**
     * Set to false after the first onViewCreated. init runs on every onCreateView, while
     * initKotlinWidget runs once per instance.
     */
    private boolean isFirst = true;//是否首次加载

    private QMUITipDialog tipDialog;
    private QMUITipDialog loadingDialog;

    @Override
    protected View onCreateView() {
        // Inflated with a null parent, so the root's layout_ attributes from the XML are not
        // applied against any container.
        View view = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        // Runs after binding and before the view is returned, so bound fields are usable inside
        // init.
        init();
        return view;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        if (isFirst) {
            initKotlinWidget();
            isFirst = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

    /**
     * Empty hook. Subclasses override it to set up views that are already bound.
     */
    protected void init() {

    }

    /**
     * Empty hook, called from onViewCreated once per fragment instance.
     */
    protected void initKotlinWidget() {

    }

    protected abstract int getLayoutId();

    /**
     * 显示加载框
     *
     */
    public void showLoading(String desc) {
        // Dismisses any loading dialog that is still showing before a new one replaces it.
        hideLoading();
        loadingDialog = null;
        loadingDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(desc)
                .create();
        // setCancelable is not called here, unlike in BaseActivity's showLoading.
        loadingDialog.show();
    }

    /**
     * 隐藏加载中
     */
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 显示错误提示
     */
    public void showErrorTip(View view, String tipWord) {
        dismissTip();
        tipDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                .setTipWord(tipWord)
                .create();
        tipDialog.show();
        // Same guard as in BaseActivity: the delayed dismiss only closes this dialog if no newer
        // tip has replaced it within TIP_DURATION.
        final QMUITipDialog shown = tipDialog;
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (shown == tipDialog) {
                    dismissTip();
                }
            }
        }, BaseActivity.TIP_DURATION);
    }

    /**
     * 显示成功提示
     */
    public void showSuccessTip(View view, String tipWord) {
        dismissTip();
        tipDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                .setTipWord(tipWord)
                .create();
        tipDialog.show();
        final QMUITipDialog shown = tipDialog;
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (shown == tipDialog) {
                    dismissTip();
                }
            }
        }, BaseActivity.TIP_DURATION);
    }

    /**
     * 显示普通提示
     */
    public void showNormalTip(View view, String tipWord) {
        dismissTip();
        tipDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                .setTipWord(tipWord)
                .create();
        tipDialog.show();
        final QMUITipDialog shown = tipDialog;
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (shown == tipDialog) {
                    dismissTip();
                }
            }
        }, BaseActivity.TIP_DURATION);
    }

    /**
     * 关闭提示
     */
    private void dismissTip() {
        // Only dismisses a tip that exists and is still showing. The field keeps its reference
        // until it is replaced or onDestroy clears it.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

}
