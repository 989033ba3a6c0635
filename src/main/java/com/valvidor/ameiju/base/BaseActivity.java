/*
 * Base for every activity here. onCreate registers with EventBus, sets the slide-in animation,
 * inflates getContentViewId, binds ButterKnife views, and then calls initAd and init in that
 * order. The activity owns a loading dialog and a short-lived tip dialog, and onDestroy cancels
 * both and drops the EventBus registration. The ad helpers either hand off to AdManager or, when
 * ads are disabled, call the matching close callback at once. The close events later come back
 * through EventBus to the activity that made the request.
 */
package com.valvidor.ameiju.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.valvidor.ameiju.R;
import com.valvidor.ameiju.ad.ADCloseEvent;
import com.valvidor.ameiju.ad.ADDialogCloseEvent;
import com.valvidor.ameiju.ad.AdConfig;
import com.valvidor.ameiju.ad.AdManager;
import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity基类,封装了一些方法的实现
 */
public abstract class BaseActivity extends QMUIActivity {

    /**
     * 单位ms
     */
    public static final int TIP_DURATION = 1000;
    protected Activity activity;
    /**
     * 获取上下文环境
     */
    protected Context mContext;

    /**
     * Set by loadDialogAd and cleared when a dialog-ad close event is handled. This way only an
     * activity that asked for a dialog ad reacts to that event.
     */
    protected boolean isShowDialog = false;//是否显示AD对话框

    private QMUITipDialog tipDialog;
    private QMUITipDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first so the subscribe methods below receive ad close events. The matching
        // unregister in onDestroy stops delivery to a destroyed activity.
        EventBus.getDefault().register(this);
        mContext = this;
        activity = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        setContentView(getContentViewId());
        // Binding must come after setContentView, because ButterKnife looks up views in the
        // inflated layout.
        ButterKnife.bind(this);
        initAd();
        // init runs last, so subclasses already have bound views and initAd has already run.
        init();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the closing activity uses the back animations.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    protected void initAd() {
    }

    protected abstract int getContentViewId();

    protected abstract void init();


    /**
     * 显示加载框
     *
     */
    public void showLoading(String desc) {
        // Dismisses any loading dialog that is still showing before a new one replaces it.
        hideLoading();
        loadingDialog = null;
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(desc)
                .create();
        // Not cancelable, so the back key cannot close it. Only hideLoading does.
        loadingDialog.setCancelable(false);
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
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                .setTipWord(tipWord)
                .create();
        tipDialog.show();
        // Captures this dialog so the delayed check can tell whether it is still the current tip.
        // For example, if a second tip replaces it within the 1000 ms, tipDialog no longer equals
        // shown and the newer tip stays open.
        final QMUITipDialog shown = tipDialog;
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (shown == tipDialog) {
                    dismissTip();
                }
            }
        }, TIP_DURATION);
    }

    /**
     * 显示成功提示
     */
    public void showSuccessTip(View view, String tipWord) {
        dismissTip();
        tipDialog = new QMUITipDialog.Builder(this)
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
        }, TIP_DURATION);
    }

    /**
     * 显示普通提示
     */
    public void showNormalTip(View view, String tipWord) {
        dismissTip();
        tipDialog = new QMUITipDialog.Builder(this)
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
        }, TIP_DURATION);
    }

    /**
     * 显示无icon提示
     *
     * @param view 提示父view
     */
    public void showNoIconTip(View view, String content) {
        dismissTip();
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_NOTHING)
                .setTipWord(content)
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
        }, TIP_DURATION);
    }

    /**
     * 关闭提示
     */
    private void dismissTip() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }


    /**
     * Static, so it is shared by all activities. It holds the class name of the activity that last
     * asked for a reward video ad, and only that activity's adClose runs its callback.
     */
    private static String curVideoClass;//当前播放广告的所在页面

    /**
     * 播放激励视频广告
     */
    protected void showVideoAd() {
        // When ads are off, the callback runs right away so the subclass continues as if the ad
        // had closed.
        if (AdConfig.adDisable){
            adCloseCallBack();
            return;
        }
        curVideoClass = getClass().getName();
        AdManager.getInstance().setActivity(activity).showVideoAd();
    }

    /**
     * 请求加载对话框广告
     */
    protected void loadDialogAd() {
        if( AdConfig.adDisable){
            adDialogCloseCallBack();
            return;
        }
        // Must be set before the request so that the close event which follows is accepted by
        // adDialogClose.
        isShowDialog = true;
        AdManager.getInstance().setActivity(activity).loadDialogAd();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(ADCloseEvent adCloseEvent) {
        // Every registered activity receives this event, and matching the class name picks the one
        // that asked. Resetting the name to null makes a second delivery do nothing.
        if (getClass().getName().equals(curVideoClass)) {
            curVideoClass = null;
            adCloseCallBack();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(ADDialogCloseEvent event) {
        // Clearing the flag first means a repeated close event does not run the callback twice.
        if (isShowDialog) {
            isShowDialog = false;
            adDialogCloseCallBack();
        }
    }

    /**
     * 视频广告关闭回调
     */
    protected void adCloseCallBack() {

    }

    /**
     * 对话框广告关闭回调
     */
    protected void adDialogCloseCallBack(){

    }

}
