/*
 * Pages a fixed list of fragments that are built in advance, titled by the game names in a
 * parallel list. When a page leaves the pager's range it is hidden rather than removed, and it is
 * shown again when it returns. Each fragment therefore keeps its view and state in the
 * FragmentManager passed to the constructor.
 */
package io.dcloud.H514D19D6.activity.doublerow.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import io.dcloud.H514D19D6.activity.doublerow.entity.GameEntity;

import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter {
    List<Fragment> mFragments;
    List<GameEntity> mTitles;
    /**
     * Kept so the show and hide transactions run on the same manager the base class uses.
     */
    FragmentManager fm;

    public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<GameEntity> titles) {
        super(fm);
        this.fm = fm;
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are read by position, so the title list must be at least as long as the fragment
        // list.
        return mTitles.get(position).getGameName();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    // 显示之前隐藏的 Fragment
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class reuses a fragment that is already added for this position, so this shows
        // again a page that destroyItem hid.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fm.beginTransaction().show(fragment).commit();
        return fragment;
    }

    // 只隐藏 Fragment，不销毁
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The base destroyItem is not called, so the fragment stays added and is only hidden.
        Fragment fragment = mFragments.get(position);
        fm.beginTransaction().hide(fragment).commit();
    }
}
