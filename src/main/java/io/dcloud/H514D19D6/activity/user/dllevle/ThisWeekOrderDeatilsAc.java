/*
 * Shows one game's orders as three swipeable pages titled all, valid and invalid. Each page is a
 * WeekOrderFragmet built once in initTab and given to a ViewPager whose adapter reads the shared
 * mTitles and mFragments lists. initView reads the GameID extra before it builds the tabs.
 * setListener attaches a listener that stores the selected tab index in Type, and pages are hidden
 * and shown rather than torn down as the user swipes.
 */
package io.dcloud.H514D19D6.activity.user.dllevle;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_thisweek_order)
public class ThisWeekOrderDeatilsAc extends BaseActivity {
    @ViewInject(R.id.sliding_tab)
    public SlidingTabLayout segmentTabLayout;
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.viewpager)
    ViewPager viewpager;
    @ViewInject(R.id.rl_tab)
    RelativeLayout rl_tab;
    private List<String> mTitles = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;
    private WeekOrderFragmet allOrderFr;
    private WeekOrderFragmet effOrderFr;//有效
    private WeekOrderFragmet invalidOrderFr;//无效
    private String GameID = "107";

    @Override
    protected void initView(Bundle savedInstanceState) {
        // getStringExtra returns null when the extra is absent, so the field's initial value is
        // replaced in every case and a missing extra puts null into the fragments' arguments.
        GameID = getIntent().getStringExtra("GameID");
        tv_title.setText("本周期订单情况");
        initTab();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        segmentTabLayout.setOnTabSelectListener(tabSgSelectListener);
    }

    /**
     * Holds the last selected tab index; initTab reads it once, so on first entry it is 0 unless a
     * tab was selected earlier.
     */
    int Type = 0;
    private OnTabSelectListener tabSgSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            Type = position;
        }

        @Override
        public void onTabReselect(int position) {

        }
    };

    private void initTab() {
        mTitles.add("全部订单");
        mTitles.add("有效订单");
        mTitles.add("无效订单");
        allOrderFr = new WeekOrderFragmet();
        effOrderFr = new WeekOrderFragmet();
        invalidOrderFr = new WeekOrderFragmet();
        // One Bundle instance goes to all three fragments, so they all receive the same GameID and
        // the same Type value as read at this moment.
        Bundle bundle = new Bundle();
        bundle.putString("GameID", GameID);
        bundle.putInt("Type", Type);
        allOrderFr.setArguments(bundle);
        effOrderFr.setArguments(bundle);
        invalidOrderFr.setArguments(bundle);
        mFragments.add(allOrderFr);
        mFragments.add(effOrderFr);
        mFragments.add(invalidOrderFr);

        // The adapter is created only after both lists are filled, because getCount, getItem and
        // getPageTitle index straight into them; setViewPager then builds the tabs from that
        // adapter.
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mAdapter);
        segmentTabLayout.setViewPager(viewpager);
        segmentTabLayout.setCurrentTab(Type);
    }


    private class MyPagerAdapter extends FragmentPagerAdapter {
        FragmentManager fm;

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        /**
         * Lets the base class find or add the fragment, then shows it again in case destroyItem
         * hid it earlier.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fm.beginTransaction().show(fragment).commit();
            return fragment;
        }

        /**
         * Does not call super, so the fragment is never detached; it is only hidden and stays in
         * the FragmentManager along with its view.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            Fragment fragment = mFragments.get(position);
            fm.beginTransaction().hide(fragment).commit();
        }
    }

}
