/*
 * Supplies one HelpFragment per category title to a ViewPager, using the titles both as tab labels
 * and as the argument each fragment is created from. It records the fragment the pager currently
 * shows, and it hands back no saved state.
 */
package io.dcloud.H514D19D6.activity.user.help.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import io.dcloud.H514D19D6.activity.user.help.entity.HelpCenterBean;
import io.dcloud.H514D19D6.activity.user.help.fragment.HelpFragment;

import java.util.List;

public class HelpPagerAdapter extends FragmentStatePagerAdapter {
    private List<String> category_list;
    private List<HelpCenterBean> list;
    private String DisplayType="";
    /**
     * Updated on each setPrimaryItem call, so it holds the page the pager last made primary; it
     * stays null until the first call.
     */
    public Fragment currentFragment;

    public HelpPagerAdapter(FragmentManager fm, List<String> category_list, String DisplayType, List<HelpCenterBean> list) {
        super(fm);
        this.DisplayType = DisplayType;
        this.category_list = category_list;
        this.list = list;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return category_list.get(position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (object instanceof Fragment) {
            currentFragment = (Fragment) object;
        }
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public int getCount() {
        // A null title list gives zero pages.
        if (category_list != null) {
            return category_list.size();
        }
        return 0;
    }

    @Override
    public Fragment getItem(int position) {
            // Each page is built from its title string alone.
            return HelpFragment.create(category_list.get(position));
    }


    @Override
    public Parcelable saveState() {
        return null;
    }

}
