/*
 * Shows the invoices of one type on two swipeable pages, unissued (Status 0) and issued (Status
 * 1). Each page is its own InvoiceListFr, and each fragment gets Status and InvoiceType as
 * arguments. The intent extra "InvoiceType" sets the page title. Swiping or tapping ll1/ll2 sets
 * the shared Status field and calls tabClick, which recolors both tabs. tabClick also shows the
 * batch button only on page 0. That button turns on list check mode in the first fragment.
 */
package io.dcloud.H514D19D6.activity.invoice;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.NewBaseActivity;
import io.dcloud.H514D19D6.activity.invoice.fragment.InvoiceListFr;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.ac_invoice_list)
public class InvoiceListActivity extends NewBaseActivity {
    @ViewInject(R.id.viewpager)
    ViewPager viewpager;
    private MyPagerAdapter mAdapter;   //viewp的PagerAdapter

    @ViewInject(R.id.txt_yikai)
    TextView txt_yikai;
    @ViewInject(R.id.txt_weikai)
    TextView txt_weikai;
    @ViewInject(R.id.line_weikai)
    View line_weikai;
    @ViewInject(R.id.line_yikai)
    View line_yikai;
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    private InvoiceListFr followFragment1;
    private InvoiceListFr followFragment2;
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.txt_right)
    public TextView txt_right;
    public int InvoiceType = 1;
    public String pageTitle = "";

    @Override
    protected void oncreatview(Bundle savedInstanceState) {
        // A missing extra defaults to 1. Values outside 1 to 4 get the catch-all title but are
        // still passed unchanged to both fragments.
        InvoiceType = getIntent().getIntExtra("InvoiceType", 1);
        String title = "";
        if (InvoiceType == 1) {
            title = "会员购买发票";
        } else if (InvoiceType == 2) {
            title = "订单服务费发票";
        } else if (InvoiceType == 3) {
            title = "托管发单发票";
        } else if (InvoiceType == 4) {
            title = "充值提现发票";
        } else {
            title = "其它类型发票";
        }
        pageTitle = title;
        tv_title.setText(title);
        txt_right.setText("批量开具");
        // The button starts visible because the first page shown is Status 0, which matches what
        // tabClick would set for that page.
        txt_right.setVisibility(View.VISIBLE);
        txt_right.setTextColor(Color.parseColor("#666666"));

        initSlidingTab();

    }

    public void initSlidingTab() {
        mTitles.add("未开发票");
        mTitles.add("已开发票");

        // Page order is fixed: index 0 holds the Status 0 fragment and index 1 the Status 1
        // fragment. Both onPageSelected and the tab clicks rely on the page index being equal to
        // Status.
        mFragments.add(followFragment1 = new InvoiceListFr());
        mFragments.add(followFragment2 = new InvoiceListFr());

        // Arguments are set before the adapter is attached, so each fragment already has Status
        // and InvoiceType when the pager first creates its view.
        Bundle args = new Bundle();
        args.putInt("Status", 0);
        args.putInt("InvoiceType", InvoiceType);
        followFragment1.setArguments(args);

        Bundle args2 = new Bundle();
        args2.putInt("Status", 1);
        args2.putInt("InvoiceType", InvoiceType);
        followFragment2.setArguments(args2);

        //viewpager
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mAdapter);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps Status in step with swipes, so the tab colors and the batch button follow
                // a swipe and not only a tap.
                Status = position;
                tabClick();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * 当前选中的标签页 0未开发票 1已开发票
     */
    private int Status = 0;

    /**
     * 按当前标签页刷新标签和右侧按钮状态
     */
    private void tabClick() {
        // Going back to page 0 shows the batch button again, even if check mode was turned on
        // earlier and hid it.
        txt_right.setVisibility(Status == 0 ? View.VISIBLE : View.GONE);
        line_weikai.setVisibility(Status == 0 ? View.VISIBLE : View.INVISIBLE);
        line_yikai.setVisibility(Status == 1 ? View.VISIBLE : View.INVISIBLE);

        txt_weikai.setTextColor(Status == 0 ? Color.parseColor("#5190FF") : Color.parseColor("#999999"));
        txt_yikai.setTextColor(Status == 1 ? Color.parseColor("#5190FF") : Color.parseColor("#999999"));
    }


    @Event(value = {R.id.txt_right,
            R.id.ll1,
            R.id.ll2,
            R.id.ll_left})
    private void monclick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.ll1:
                Status = 0;
                // Status is set first. When the page actually changes, setCurrentItem also fires
                // onPageSelected, which writes the same value and runs tabClick again with the
                // same result.
                viewpager.setCurrentItem(0);
                tabClick();
                break;
            case R.id.ll2:
                Status = 1;
                viewpager.setCurrentItem(1);
                tabClick();
                break;
            case R.id.txt_right:
                // The button does nothing on the issued page. After turning on check mode it hides
                // itself, so check mode is entered only once per visit to page 0.
                if (Status == 0) {
                    followFragment1.showListCheck(true);
                    txt_right.setVisibility(View.GONE);
                }
                break;
        }
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        FragmentManager fm;

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }


        @Override
        public int getCount() {
            // The count follows mFragments, so mTitles must stay the same length for getPageTitle
            // to stay in range.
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

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super.instantiateItem reuses the fragment already held by the manager for this
            // position, or adds the one from getItem. It is then shown, undoing any hide from
            // destroyItem.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fm.beginTransaction().show(fragment).commit();
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Leaving the pager's offscreen window only hides the fragment instead of detaching
            // it. It stays in the manager with its view and state, and instantiateItem just shows
            // it again.
            Fragment f = mFragments.get(position);
            fm.beginTransaction().hide(f).commit();
        }

    }


}
