/*
 * Shows the prize record list in three tabs (all, to be claimed, claimed), each backed by a
 * WinDetailedListFr, with one shared previous and next page control. Each tab's current page is
 * kept in its own index field. The fragments post their page info as WinNumEntity under tag
 * MAXPAGESIZE, and the dialog applies only the posts for the selected tab. Paging and tab switches
 * call that tab's getData(state, index). EventBus is registered in initview and unregistered in
 * onDestroyView, and a closeDialog event dismisses the dialog.
 */
package io.dcloud.H514D19D6.activity.integral.dialog;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.noober.background.drawable.DrawableCreator;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.integral.adapter.FragmentAdapter;
import io.dcloud.H514D19D6.activity.integral.entity.WinDetailedEntity;
import io.dcloud.H514D19D6.activity.integral.entity.WinNumEntity;
import io.dcloud.H514D19D6.activity.integral.fragment.WinDetailedListFr;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 类描述：中奖记录
 **/

public class WinDetailedDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * EventBus tag for the page info that the list fragments post.
     */
    private final String MAXPAGESIZE = "MAXPAGESIZE";

    private final String LAST = "LAST"; //上一页

    private final String NEXT = "NEXT"; //下一页面

    private final String CURRENT = "CURRENT"; // 当前页面


    private View view;

    private TextView tv_lastpage, tv_nextpage, tv_page_size;

    private SlidingTabLayout stlTab; //标签指示器

    private ViewPager viewpager; //ViewPager

    /**
     * Page info for the selected tab; it stays null until the first matching MAXPAGESIZE event
     * arrives, and paging is ignored until then.
     */
    private WinNumEntity checkBean; //分页基本信息

    private List<WinDetailedListFr> fragmentList = new ArrayList<>();

    private List<String> mTitles = new ArrayList<>();

    /**
     * Equals the ViewPager position and indexes fragmentList.
     */
    private int checkPos = 0; //0:全部，1：待领取，2：已领取


    /**
     * One-based current page for tabs 0, 1 and 2, kept so that each tab returns to its own page
     * when reselected.
     */
    private int index1 = 1;
    private int index2 = 1;
    private int index3 = 1;

    public WinDetailedDialog() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }


    public static WinDetailedDialog create() {
        return new WinDetailedDialog();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_win_detailed, container);
        tv_lastpage = (TextView) view.findViewById(R.id.tv_lastpage);
        tv_nextpage = (TextView) view.findViewById(R.id.tv_nextpage);
        view.findViewById(R.id.ll_delete).setOnClickListener(this);
        tv_lastpage.setOnClickListener(this);
        tv_nextpage.setOnClickListener(this);
        tv_page_size = (TextView) view.findViewById(R.id.tv_page_size);

        initview();
        return view;
    }


    private void initview() {
        EventBus.getDefault().register(this);
        stlTab = (SlidingTabLayout) view.findViewById(R.id.sldtab);
        viewpager = (ViewPager) view.findViewById(R.id.pager);

        setDialogViewType();
    }


    /**
     * 设置默认显示样式
     */
    private void setDialogViewType() {

        // The state passed to each fragment matches the mapping in getDatas: tab 0 uses -1 and the
        // other tabs use their position.
        fragmentList.add(WinDetailedListFr.newInstance(-1, this)); //全部
        fragmentList.add(WinDetailedListFr.newInstance(1, this)); //待领取
        fragmentList.add(WinDetailedListFr.newInstance(2, this)); //已领取
        mTitles = Arrays.asList("全部", "待领取", "已领取");
        FragmentAdapter adapter = new FragmentAdapter<>(getChildFragmentManager(), fragmentList, mTitles);

        viewpager.setAdapter(adapter);
        // A limit of 2 keeps all three pages alive, so switching tabs does not recreate the
        // fragments.
        viewpager.setOffscreenPageLimit(2);
        stlTab.setViewPager(viewpager);

        // onPageSelected fires only on a change of page, not for the initial tab 0.
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                checkPos = position;
                // Reloads the page remembered for the newly selected tab.
                getDatas(CURRENT);
            }

        });


    }


    /**
     * 设置页码
     */
    private void setPageNums() {
        Drawable checkDraw = new DrawableCreator.Builder()
                .setCornersRadius(Util.floatDip2px(MyApplication.getContext(), 3))
                .setSolidColor(Color.parseColor("#C89F23"))
                .build();

        Drawable nulltDraw = new DrawableCreator.Builder()
                .setCornersRadius(Util.floatDip2px(MyApplication.getContext(), 3))
                .setSolidColor(Color.parseColor("#FFC000"))
                .build();

        // A page button takes the darker checkDraw at its limit: for page 1 of 3, the previous
        // button is darker, the next button is lighter, and the text reads 1/3.
        tv_lastpage.setBackground(checkBean.getPageindex() == 1 ? checkDraw : nulltDraw);
        tv_nextpage.setBackground(checkBean.getPageindex() != checkBean.getMaxsize() ? nulltDraw : checkDraw);
        tv_page_size.setText(checkBean.getPageindex() + "/" + checkBean.getMaxsize());

    }


    @Subscriber(tag = MAXPAGESIZE)
    private void setpagesize(WinNumEntity bean) {
        if (bean == null) return;
        // Posts for tabs other than the selected one are dropped, so the pager always shows the
        // selected tab's counts.
        if (bean.getPos() == checkPos) {
            checkBean = bean;
            setPageNums();
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_delete:
                dismiss();
                break;
            case R.id.tv_lastpage: //上一页
                getDatas(LAST);
                break;
            case R.id.tv_nextpage: //下一页
                getDatas(NEXT);
                break;
            default:
                break;
        }
    }


    /**
     * 请求上一页下一页
     *
     * @param type （LAST,NEXT,CURRENT）
     */
    private void getDatas(String type) {
        // Does nothing until page info has arrived for some tab.
        if (checkBean != null) {
            int index = 1;
            if (checkPos == 0) {
                index = index1;
            } else if (checkPos == 1) {
                index = index2;
            } else {
                index = index3;
            }
            int number = checkBean.getMaxsize(); //总页量
            // Tab 0 maps to state -1, and tabs 1 and 2 use their own position.
            int state = checkPos == 0 ? -1 : checkPos;

            // For example, with 3 pages: LAST from page 2 loads page 1, and LAST on page 1 does
            // nothing.
            if (type.equals(LAST) && index != 1) { //上页
                index = (index > 1) ? (index - 1) : 1;
                fragmentList.get(checkPos).getData(state, index);
            }

            // NEXT from page 2 of 3 loads page 3, and NEXT on page 3 loads nothing.
            if (type.equals(NEXT) && index != number) { //下页
                index = (index < number) ? (index + 1) : number;
                fragmentList.get(checkPos).getData(state, index);
            }

            if (type.equals(CURRENT)) {
                fragmentList.get(checkPos).getData(state, index);
            }

            // The possibly changed index is written back to the selected tab's field.
            if (checkPos == 0) { //分页记录
                index1 = index;
            } else if (checkPos == 1) {
                index2 = index;
            } else if (checkPos == 2) {
                index3 = index;
            }
        }

    }


    /**
     * Any closeDialog event dismisses the dialog; the posted entry itself is not used.
     */
    @Subscriber(tag = "closeDialog")
    private void close(WinDetailedEntity.ResultDTO bean) {
        dismissAllowingStateLoss();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initview, so events stop once the view is gone.
        EventBus.getDefault().unregister(this);
    }
}
