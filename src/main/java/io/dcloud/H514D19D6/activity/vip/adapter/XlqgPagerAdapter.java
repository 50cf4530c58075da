/*
 * Pages one XlqgFragment per title, building every page with the same type and the same two result
 * lists; pages differ only in their title. getCount and getPageTitle both read from titles, so the
 * title list alone sets the number and order of pages. setPrimaryItem keeps the shown page in
 * currentFragment for callers.
 */
package io.dcloud.H514D19D6.activity.vip.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import io.dcloud.H514D19D6.activity.vip.entity.CardSetingEntity;
import io.dcloud.H514D19D6.activity.vip.fragment.XlqgFragment;
import io.dcloud.H514D19D6.fragment.entity.VipSetingEntity;

import java.util.List;

public class XlqgPagerAdapter extends FragmentStatePagerAdapter {

    private List<String> titles;
    private int channel = 0;
    private List<VipSetingEntity.ResultDTO> resultDTO1s;
    private List<CardSetingEntity.ResultDTO> resultDTO2s;
    int type;

    public XlqgPagerAdapter(FragmentManager supportFragmentManager, int type,List<String> titles,List<VipSetingEntity.ResultDTO> resultDTO1s,List<CardSetingEntity.ResultDTO> resultDTO2s) {
        super(supportFragmentManager);
        this.titles = titles;
        this.type = type;
        this.resultDTO1s = resultDTO1s;
        this.resultDTO2s = resultDTO2s;
    }

    public Fragment currentFragment;

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        // A null titles list yields zero pages, so getItem and getPageTitle are never asked for a
        // position.
        if (titles != null) {
            return titles.size();

        } else {
            return 0;
        }
    }

    @Override
    public Parcelable saveState() {
        // Returning null means the pager saves no fragment state. After a restore, pages are built
        // again through getItem rather than brought back from saved state.
        return null;
    }

    @Override
    public Fragment getItem(int position) {

        // Every page gets the same two list references, so all fragments share the lists passed to
        // the constructor.
        return XlqgFragment.create(type,titles.get(position),resultDTO1s,resultDTO2s);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (object instanceof Fragment) {
            // Only Fragment objects are kept here; anything else leaves the previous value in
            // place.
            currentFragment = (Fragment) object;
        }
        super.setPrimaryItem(container, position, object);
    }

}
