package com.valvidor.ameiju.ad;

import android.app.Activity;
import android.widget.FrameLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * Stand-in for the ad network's SDK, which is not rebuilt here: no ad is fetched or shown. Each
 * ad that is asked for closes at once, posting the close event that a closed ad would post.
 */
public class AdManager {

    private static final AdManager instance = new AdManager();

    public static AdManager getInstance() {
        return instance;
    }

    /** The screen that shows the next ad; the stand-in shows none, so it keeps no reference. */
    public AdManager setActivity(Activity activity) {
        return this;
    }

    /**
     * 预加载激励视频广告
     */
    public void loadVideoAd() {
    }

    /**
     * 播放激励视频广告
     */
    public void showVideoAd() {
        EventBus.getDefault().post(new ADCloseEvent());
    }

    /**
     * 加载并显示对话框广告
     */
    public void loadDialogAd() {
        EventBus.getDefault().post(new ADDialogCloseEvent());
    }

    /**
     * 底部横幅广告: the stand-in shows none
     */
    public void showBannerBottom(FrameLayout bannerView) {
    }

    public void destory() {
    }
}
