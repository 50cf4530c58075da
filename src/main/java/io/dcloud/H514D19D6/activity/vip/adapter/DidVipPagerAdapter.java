/*
 * Builds one DidVipFragment page per title, passing each the page position and the same week,
 * month and season plan entries given to the constructor. Page count and titles both come from the
 * title list. The page the pager currently treats as primary is exposed through currentFragment.
 */
package io.dcloud.H514D19D6.activity.vip.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import io.dcloud.H514D19D6.activity.vip.fragment.DidVipFragment;
import io.dcloud.H514D19D6.fragment.entity.VipSetingEntity;

import java.util.List;

public class DidVipPagerAdapter extends FragmentStatePagerAdapter {
    private List<String> titles;//标题
    private int channel = 0;
    private VipSetingEntity.ResultDTO weekVip;
    private VipSetingEntity.ResultDTO monthVip;
    private VipSetingEntity.ResultDTO seasonVip;
    /**
     * Public and null until the pager first calls setPrimaryItem with a Fragment.
     */
    public Fragment currentFragment;

    public DidVipPagerAdapter(FragmentManager fm,List<String> titles,  VipSetingEntity.ResultDTO weekVip,
                              VipSetingEntity.ResultDTO monthVip,  VipSetingEntity.ResultDTO seasonVip,int channel) {
        super(fm);
        this.channel = channel;
        this.titles = titles;
        this.monthVip=monthVip;
        this.weekVip=weekVip;
        this.seasonVip=seasonVip;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        // A null title list gives zero pages, so getPageTitle is not reached for any position.
        return titles != null ? titles.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentStatePagerAdapter asks for a new fragment only when it holds none for that
        // position; each call creates a fresh one.
        return DidVipFragment.create(position, weekVip, monthVip, seasonVip);
    }

    @Override
    public Parcelable saveState() {
        // Returning null saves no fragment states, so after recreation every page is rebuilt
        // through getItem.
        return null;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // currentFragment is updated before the superclass call, so it always refers to the last
        // object the pager made primary.
        if (object instanceof Fragment) {
            currentFragment = (Fragment) object;
        }
        super.setPrimaryItem(container, position, object);
    }
}
