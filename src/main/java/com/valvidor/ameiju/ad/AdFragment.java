/*
 * Base for fragments that put an action behind a video ad. Each instance is subscribed to the
 * event bus from onCreate to onDestroy, so every tab in the pager hears every close event.
 * showVideoAd records the requesting class in a static field, which filters the video-ad close
 * event. Dialog-ad close events are not filtered and reach every registered fragment.
 */
package com.valvidor.ameiju.ad;

import android.os.Bundle;

import com.valvidor.ameiju.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 带广告的Fragment基类
 */
public abstract class AdFragment extends BaseFragment {

    /**
     * As in BaseActivity: only the fragment class that requested the video ad reacts to its close
     * event, though every tab of the pager is registered.
     */
    private static String curVideoClass;//当前播放广告的Fragment

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 播放激励视频广告
     */
    protected void showVideoAd() {
        if (AdConfig.adDisable) {
            fragmentAdClose();
            return;
        }
        // Set before the ad is asked for, because the close event may be posted while showVideoAd
        // is still running.
        curVideoClass = getClass().getName();
        AdManager.getInstance().setActivity(getActivity()).showVideoAd();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(ADCloseEvent event) {
        if (getClass().getName().equals(curVideoClass)) {
            // Cleared first so that a repeated close event does not run the callback again.
            curVideoClass = null;
            fragmentAdClose();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(ADDialogCloseEvent event) {
        fragmentAdDialogClose();
    }

    /**
     * 视频广告关闭回调
     */
    protected abstract void fragmentAdClose();

    /**
     * 对话框广告关闭回调
     */
    protected abstract void fragmentAdDialogClose();
}
