/*
 * Pages one EquityFragment per entry of category_list, building each with that entry and the
 * vipType given to the constructor; the entry's number, as text, is the tab title. setPrimaryItem
 * keeps the page the pager marks as primary in currentFragment, so callers can reach the shown
 * fragment.
 */
package io.dcloud.H514D19D6.activity.vip.adapter;

import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import io.dcloud.H514D19D6.activity.vip.fragment.EquityFragment;

import java.util.List;

public class VipRquityAdapter extends FragmentStatePagerAdapter {

    private List<Integer> category_list;
    private int vipType = 0;

    public Fragment currentFragment;
    public VipRquityAdapter(FragmentManager fm, List<Integer> category_list, int vipType) {
        super(fm);
        this.category_list = category_list;
        this.vipType = vipType;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return "" + String.valueOf(category_list.get(position));
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of a NullPointerException.
        if (category_list != null) {
            return category_list.size();
        } else {
            return 0;
        }
    }

    @Override
    public Fragment getItem(int position) {
        return EquityFragment.create(category_list.get(position),vipType);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (object instanceof Fragment) {
            // This is updated before super runs, and only when the pager passes a Fragment.
            currentFragment = (Fragment) object;
        }
        super.setPrimaryItem(container, position, object);
    }


}
