/*
 * Serves a fixed list of home-tab fragments to a ViewPager by index; with
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the tab on screen is resumed, while the others stay
 * started.
 */
package com.valvidor.ameiju.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.valvidor.ameiju.base.BaseFragment;

import java.util.List;

/**
 * 首页Tab页面适配器
 */
public class FragmentAdapter extends FragmentPagerAdapter {

    private final List<BaseFragment> pages;

    public FragmentAdapter(FragmentManager fm, List<BaseFragment> pages) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
