/*
 * Feeds a caller-supplied list of fragments to a pager, one page per list entry, with page titles
 * matched by index. Both lists are kept by reference, so changing them afterwards changes what the
 * adapter reports.
 */
package io.dcloud.H514D19D6.activity.integral.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments with their tab titles.
 */
public class FragmentAdapter<T extends Fragment> extends FragmentPagerAdapter {
    private final List<T> fragments;
    private final List<String> titles;

    public FragmentAdapter(FragmentManager fm, List<T> fragments, List<String> titles) {
        // Only the page on screen is moved to the resumed state; the other pages created by the
        // pager stay at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null title list, or one shorter than the fragment list, gives an empty title instead
        // of an exception. With 3 fragments and 2 titles, page 2 shows "".
        return titles != null && position < titles.size() ? titles.get(position) : "";
    }
}
