/*
 * Shows a single-tab ViewPager holding one CoverFollowFragment, with the sliding tab strip bound
 * to the same pager. initView sets the title and builds the page. setListener attaches a listener
 * that only logs tab events, and the ll_left header control leaves through onBackPressed. The
 * adapter shows and hides its fragment instead of detaching it.
 */
package io.dcloud.H514D19D6.activity.user.follow;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 我被关注的
 */
@ContentView(R.layout.activity_user_follow)
public class CoverFollowActivity extends BaseActivity {
    @ViewInject(R.id.slidingtablayout)
    SlidingTabLayout slidingtablayout;
    @ViewInject(R.id.viewpager)
    ViewPager viewpager;
    @ViewInject(R.id.tv_title)
    TextView title;
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;
    private CoverFollowFragment followFragment1;
    private FollowFragment followFragment2;


    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("我被关注的");
        initSlidingTab();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

        slidingtablayout.setOnTabSelectListener(tabSgSelectListener);
    }


    /**
     * Both callbacks only write the position to the log; selecting a tab changes no state here.
     */
    private OnTabSelectListener tabSgSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            LogUtil.e("onTabSelect：" + position);
        }

        @Override
        public void onTabReselect(int position) {
            LogUtil.e("onTabReselect：" + position);
        }
    };

    public void initSlidingTab() {
        mTitles.add("我被关注的");

        // The fragment is added to mFragments and gets a type of 0 in its arguments, and mTitles
        // holds exactly one matching title, so getCount is 1 and position 0 maps to this fragment.
        mFragments.add(followFragment1 = new CoverFollowFragment());
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        followFragment1.setArguments(bundle);

        // The adapter is created only after both lists hold their entry, because its methods index
        // straight into them.
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mAdapter);
        slidingtablayout.setViewPager(viewpager);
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
         * Shows the fragment after the base class attaches it, which undoes any earlier hide from
         * destroyItem.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fm.beginTransaction().show(fragment).commit();
            return fragment;
        }

        /**
         * Skips super.destroyItem, so the fragment stays attached and is only hidden.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            Fragment fragment = mFragments.get(position);
            fm.beginTransaction().hide(fragment).commit();
        }
    }

    @Event(R.id.ll_left)
    private void MyOnclick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
        }

    }


}
