/*
 * Feeds a ViewPager with GodPagerFragment pages, one per entry of the page list, and records which
 * fragment is currently shown. The list supplies the page count and the titles, while each
 * fragment is built only from its index.
 */
package io.dcloud.H514D19D6.activity.godauthentication.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import io.dcloud.H514D19D6.activity.godauthentication.fragment.GodPagerFragment;

import java.util.List;

import org.xutils.common.util.LogUtil;

public class GodPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Set in setPrimaryItem to the page the pager treats as current. It stays null until the first
     * such call.
     */
    public Fragment currentFragment;
    private final List<Integer> pages;

    public GodPagerAdapter(FragmentManager fManager, List<Integer> pages) {
        super(fManager);
        this.pages = pages;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is the integer stored at that index; for example, pages [3, 5] give the titles
        // "3" and "5".
        return String.valueOf(pages.get(position));
    }

    @Override
    public int getCount() {
        // A null list yields zero pages.
        if (pages != null) {
            return pages.size();
        } else {
            return 0;
        }
    }

    @Override
    public Fragment getItem(int position) {
        LogUtil.e("getItem-" + position);
        // Only the index is passed on; the integer stored in pages at that index is not.
        return GodPagerFragment.newInstance(position);
    }

    @Override
    public Parcelable saveState() {
        // Returning null means this adapter hands the pager no fragment state to restore.
        return null;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (object instanceof Fragment) {
            currentFragment = (Fragment) object;
        }
        // The field is recorded before delegating, so currentFragment already points at the new
        // page while super runs.
        super.setPrimaryItem(container, position, object);
    }
}
