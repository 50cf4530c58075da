/*
 * Shows a points-detail screen with three swipeable pages, built from IntegralDeatilsFr instances
 * 0, 1 and 2 under the titles all, income and expenses. initView builds the pager and tabs once. A
 * click on tv_details opens the rules page in BaseWebActivity, and the back control leaves. Tab
 * text is styled by hand: the first tab gets the selected style up front, and a listener then
 * swaps the bold/28 and normal/26 styles as the selection moves.
 */
package io.dcloud.H514D19D6.activity.integral;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.integral.adapter.FragmentAdapter;
import io.dcloud.H514D19D6.activity.integral.fragment.IntegralDeatilsFr;
import io.dcloud.H514D19D6.entity.WebBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.ac_integral_deatils)
public class IntegralDeatilsAc extends BaseActivity {
    @ViewInject(R.id.viewpager)
    ViewPager viewPager;
    @ViewInject(R.id.tablayout)
    TabLayout tablayout;


    @Override
    protected void initView(Bundle savedInstanceState) {
        setTablayout();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    /**
     * Bound by the xUtils Event annotation to both views, so any id other than tv_details (here
     * only ll_iv_back) goes back.
     */
    @Event({R.id.tv_details, R.id.ll_iv_back})
    private void myclick(View view) {
        if (view.getId() == R.id.tv_details) {
            // Passes the page title and address as a WebBean extra under the key bean.
            startActivity(new Intent(this, BaseWebActivity.class)
                    .putExtra("bean",
                            new WebBean("代币说明", "https://m.app.example/#/pages/integral/rules?appid=android")));
        } else {
            onBackPressed();
        }
    }

    private void setTablayout() {
        // The fragment order must match tabTitles below: position 0 is all, 1 is income and 2 is
        // expenses.
        List<IntegralDeatilsFr> fragments = new ArrayList<>();
        fragments.add(IntegralDeatilsFr.newInstance(0));
        fragments.add(IntegralDeatilsFr.newInstance(1));
        fragments.add(IntegralDeatilsFr.newInstance(2));
        List<String> tabTitles = Arrays.asList("全部", "收入", "支出");
        viewPager.setAdapter(new FragmentAdapter<>(getSupportFragmentManager(), fragments, tabTitles));
        // With three pages, a limit of 2 keeps both neighbours of any page alive, so all three
        // fragments stay created while switching.
        viewPager.setOffscreenPageLimit(2);
        // Tabs are created from the adapter by this call, so getTabAt must come after it or it
        // returns null.
        tablayout.setupWithViewPager(viewPager);
        tablayout.getTabAt(0).setCustomView(R.layout.item_tab_txt);
        tablayout.getTabAt(1).setCustomView(R.layout.item_tab_txt);
        tablayout.getTabAt(2).setCustomView(R.layout.item_tab_txt);
        // The custom layout replaces the default tab view, so its tab_txt is looked up and filled
        // with the title by hand below.
        TextView tab1 = tablayout.getTabAt(0).getCustomView().findViewById(R.id.tab_txt);
        TextView tab2 = tablayout.getTabAt(1).getCustomView().findViewById(R.id.tab_txt);
        TextView tab3 = tablayout.getTabAt(2).getCustomView().findViewById(R.id.tab_txt);
        // Tab 0 is selected from the start, and the listener is added only later, so its selected
        // look is applied directly here; tabs 1 and 2 keep the layout's own style until they are
        // first selected and left again.
        tab1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        tab1.setTextSize(TypedValue.COMPLEX_UNIT_MM, 28);


        tab1.setText(tabTitles.get(0));
        tab2.setText(tabTitles.get(1));
        tab3.setText(tabTitles.get(2));

        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_txt).setSelected(true);

                // Sizes are in millimetres; selected text is 28 and #333333, while onTabUnselected
                // restores 26, normal weight and #565656.
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_txt);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_MM, 28);
                textView.setTextColor(Color.parseColor("#333333"));
                textView.invalidate();


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                tab.getCustomView().findViewById(R.id.tab_txt).setSelected(false);

                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_txt);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_MM, 26);
                textView.setTextColor(Color.parseColor("#565656"));
                textView.invalidate();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

}
