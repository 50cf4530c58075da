/*
 * Shows this cycle's order counts for one game above three paged tabs of order lists. initView
 * reads the game id and a serialized level bean from the launching intent and prints the total,
 * effective and invalid counts. initTab then builds three list fragments that differ only in their
 * Type argument (0, 1 and 2) and binds them to a pager and its sliding tab strip. The pager
 * adapter hides and shows fragments rather than removing them, so each page keeps its loaded view.
 */
package io.dcloud.H514D19D6.activity.user.dllevle;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.user.dllevle.entity.NewUserLevelBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * @des 本周期所有订单情况
 */
@ContentView(R.layout.activity_thisweek_order)
public class ThisWeekOrderListAc extends BaseActivity {
    @ViewInject(R.id.sliding_tab)
    public SlidingTabLayout segmentTabLayout;
    @ViewInject(R.id.viewpager)
    ViewPager viewpager;
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.txt_ToalCount)
    TextView txt_ToalCount;
    @ViewInject(R.id.txt_EffectCount)
    TextView txt_EffectCount;
    @ViewInject(R.id.txt_inva_Order)
    TextView txt_inva_Order;
    @ViewInject(R.id.rl_tab)
    RelativeLayout rl_tab;
    private List<String> mTitles = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * One list fragment per tab: all orders, effective orders and invalid orders, in that tab
     * order.
     */
    private WeekOrderFragmet allOrderFr, effOrderFr, invalidOrderFr;
    private NewUserLevelBean.ResultBean resultBean;
    private MyPagerAdapter mAdapter;
    /**
     * initView replaces this default with the intent extra, which is null if the extra is absent.
     */
    private String GameID = "107";

    @Override
    protected void initView(Bundle savedInstanceState) {
        GameID=getIntent().getStringExtra("GameID");
        tv_title.setText("本周期订单情况");
        resultBean = (NewUserLevelBean.ResultBean) getIntent().getSerializableExtra("bean");
        // The first label is built from both counts; the second and third labels each show one
        // count alone.
        txt_ToalCount.setText(resultBean.getToalCount() + resultBean.getNoEffectCount() + "单");
        txt_EffectCount.setText(resultBean.getToalCount() + "单");
        txt_inva_Order.setText(resultBean.getNoEffectCount() + "单");
        initTab();
    }

    private void initTab() {
        allOrderFr = new WeekOrderFragmet();
        effOrderFr = new WeekOrderFragmet();
        invalidOrderFr = new WeekOrderFragmet();
        addFr("全部订单", allOrderFr, GameID,0);
        addFr("有效订单", effOrderFr,GameID,1);
        addFr("无效订单", invalidOrderFr, GameID,2);
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mAdapter);
        segmentTabLayout.setViewPager(viewpager);
    }

    /**
     * Appends a title and a fragment together, so index i of mTitles names index i of mFragments.
     * The fragment gets the game id, the Type code and, when the bean is present, its UpgradeDay.
     */
    private void addFr(String type, WeekOrderFragmet fr, String GameID,int Type) {

        mTitles.add(type);
        Bundle bundle = new Bundle();
        bundle.putString("GameID", GameID);
        bundle.putInt("Type",Type);
        if (resultBean!=null) {
            bundle.putString("UpgradeDay", resultBean.getUpgradeDay());
        }
        fr.setArguments(bundle);
        mFragments.add(fr);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {

    }

    @Event(R.id.iv_back)
    private void backOnlick(View view) {
        onBackPressed();
    }

    /**
     * Serves the prebuilt fragments by position; getCount and getPageTitle read the two lists that
     * addFr fills together.
     */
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
         * 隐藏Fragment
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Hides the fragment instead of calling super, so the pager never removes it and its
            // view survives leaving the page.
            Fragment fragment = mFragments.get(position);
            fm.beginTransaction().hide(fragment).commit();
        }

        /**
         * 显示或添加显示的Fragment
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After the first time, super.instantiateItem returns the fragment already in the
            // manager, found by its tag. The show call then reverses the earlier hide from
            // destroyItem.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            //设置Fragment不销毁，不重新加载
            fm.beginTransaction().show(fragment).commit();
            return fragment;
        }
    }
}
