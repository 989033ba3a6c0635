/*
 * Sets up the main screen: a pager of four fragments driven by a bottom tab bar, plus banner,
 * video and dialog ads. init builds the tabs first, then the pages, and links the tab segment to
 * the pager. Tab i is paired with page i, so the order in initTabs must match the order in
 * initPages. It also creates the image folder on a background thread and then starts the ads. All
 * ad calls are skipped when AdConfig.adDisable is set, and the shared AdManager is released when
 * the activity is destroyed.
 */
package com.valvidor.ameiju;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.valvidor.ameiju.ad.AdConfig;
import com.valvidor.ameiju.ad.AdManager;
import com.valvidor.ameiju.adapter.FragmentAdapter;
import com.valvidor.ameiju.base.BaseActivity;
import com.valvidor.ameiju.base.BaseFragment;
import com.valvidor.ameiju.fragment.HomeFragment;
import com.valvidor.ameiju.fragment.MeFragment;
import com.valvidor.ameiju.fragment.Tab2Fragment;
import com.valvidor.ameiju.fragment.Tab3Fragment;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.io.File;
import java.util.ArrayList;

public class MainActivity extends BaseActivity {

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @BindView(R.id.pager)
    QMUIViewPager viewPager;

    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;

    private ArrayList<BaseFragment> mPages;


    @Override
    protected void init() {
        // Replaces the default screen transition with a fade in of this screen and a fade out of
        // the previous one.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initTabs();
        initPages();
        initDir();
        showDialogAd();
    }

    /**
     * Returns before any ad call when ads are disabled. Otherwise it attaches this activity to the
     * shared AdManager, preloads a video ad, fills bannerView with a bottom banner and then loads
     * the base class's dialog ad.
     */
    private void showDialogAd(){
        if(AdConfig.adDisable){
            return;
        }
        AdManager.getInstance().setActivity(this).loadVideoAd();
        AdManager.getInstance().setActivity(this).showBannerBottom(bannerView);
        loadDialogAd();
    }



    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }


    /**
     * Creates the image folder named by App.getImgPath off the UI thread. mkdirs also creates any
     * missing parent folders, and the exists check skips the call on later launches.
     */
    private void initDir() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = new File(App.getContext().getImgPath());
                if (!file.exists()) {
                    file.mkdirs();
                }
            }
        }).start();
    }


    /**
     * Builds one tab from a label and two drawable resource ids. Text is 13sp in both states, grey
     * when normal and blue when selected. Icon colour changes are off, so the drawables show
     * exactly as drawn.
     */
    private QMUITab getTab(String name, int normal, int selected) {
        QMUITabBuilder  builder = tabSegment.tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD); // 设置选中字体
        builder.setSelectedIconScale(1.0f)
                .setTextSize(QMUIDisplayHelper.sp2px(activity, 13), QMUIDisplayHelper.sp2px(activity, 13))
                .setDynamicChangeIconColor(false);
        QMUITab tab = builder
                .setNormalDrawable(ContextCompat.getDrawable(this, normal))
                .setSelectedDrawable(ContextCompat.getDrawable(this, selected))
                .setText(name)
                .setColor(Color.parseColor("#707070"), Color.parseColor("#2FA0FF"))
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(activity);
        return  tab;
    }


    private void initTabs() {
        // Swiping is turned off, so the page changes only through the tab bar.
        viewPager.setSwipeable(false);
        tabSegment.addTab(getTab("首页",R.mipmap.tab1_normal,R.mipmap.tab1_select));
        tabSegment.addTab(getTab("搜索",R.mipmap.tab2_normal,R.mipmap.tab2_select));
        tabSegment.addTab(getTab("播放器",R.mipmap.tab3_normal,R.mipmap.tab3_select));
        tabSegment.addTab(getTab("我的",R.mipmap.tabme_normal,R.mipmap.tabme_select));
        // Redraws the segment after the four tabs are added.
        tabSegment.notifyDataChanged();
    }


    /**
     * The fragment order here (home, tab 2, tab 3, me) must match the tab order in initTabs,
     * because each tab index selects the page at the same index.
     */
    private void initPages() {
        mPages = new ArrayList<>();
        mPages.add(new HomeFragment());
        mPages.add(new Tab2Fragment());
        mPages.add(new Tab3Fragment());
        mPages.add(new MeFragment());
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(),mPages));
        tabSegment.setupWithViewPager(viewPager, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the shared ad manager after the base class teardown, so it no longer refers to
        // this activity.
        AdManager.getInstance().destory();
    }
}
