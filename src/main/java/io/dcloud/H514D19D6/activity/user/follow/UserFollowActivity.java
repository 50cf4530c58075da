/*
 * Hosts a two-tab pager of FollowFragment instances, with type 0 for followed users and type 1 for
 * the blacklist, plus a right-hand button that opens FollowSearchActivity. An isshowBlack extra of
 * 1 opens the screen on the blacklist tab. The activity registers with EventBus in initView and
 * unregisters in onDestroy. Its pager adapter hides and shows fragments instead of destroying
 * them.
 */
package io.dcloud.H514D19D6.activity.user.follow;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

import org.simple.eventbus.EventBus;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_user_follow)
public class UserFollowActivity extends BaseActivity {
    @ViewInject(R.id.slidingtablayout)
    SlidingTabLayout slidingtablayout;
    @ViewInject(R.id.viewpager)
    ViewPager viewpager;
    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.iv_right)
    ImageView iv_right;
    private MyPagerAdapter mAdapter;
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    private FollowFragment followFragment1;
    private FollowFragment followFragment2;
    private int isshowBlack = 0;//1时默认显示黑名单
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the destroyed activity does not stay a
        // subscriber.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        title.setText("我关注的");
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(R.mipmap.icon_shop_add_search);
        // Defaults to 0, which leaves the first tab selected.
        isshowBlack = getIntent().getIntExtra("isshowBlack",0);
        initSlidingTab();
    }

    @Override
    protected void setListener() {
        slidingtablayout.setOnTabSelectListener(tabSgSelectListener);
    }

    /**
     * mTitles and mFragments are matched by index and both are read by the adapter, so entries
     * must be added in pairs and before setAdapter.
     */
    public void initSlidingTab() {
        mTitles.add("关注的");
        mTitles.add("黑名单");
        // 初始化Fragment
        followFragment1 = new FollowFragment();
        followFragment2 = new FollowFragment();
        mFragments.add(followFragment1);
        mFragments.add(followFragment2);
        Bundle bundle = new Bundle();
        bundle.putInt("type",0);
        followFragment1.setArguments(bundle);
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type",1);
        followFragment2.setArguments(bundle1);
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mAdapter);
        slidingtablayout.setViewPager(viewpager);
        // Runs after setViewPager so there is a bound pager to switch.
        if(isshowBlack==1){
            slidingtablayout.setCurrentTab(1);
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Event(value = {R.id.ll_left,R.id.ll_right})
    private void MyOnclick(View v) {
        switch (v.getId()){
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.ll_right:
                startActivity(new Intent(this,FollowSearchActivity.class));
                break;
        }
    }

    /**
     * Tab events are only logged; page switching comes from the pager binding.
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
         * Each page is shown in its own committed transaction when the pager asks for it.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fm.beginTransaction().show(fragment).commit();
            return fragment;
        }

        /**
         * Overrides destruction without calling super, so the fragment stays in the manager and is
         * only hidden, and instantiateItem shows it again when the page returns.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            Fragment fragment = mFragments.get(position);
            fm.beginTransaction().hide(fragment).commit();
        }
    }
}
