/*
 * Shows an insurance product page as an LRecyclerView with one header view and four section items,
 * lets the user pick an order and a day count, and passes the chosen order and price to
 * InsuranceFillinfomationAc. Scrolling drives two things: the title bar fades from transparent to
 * white, and a subtitle tab row highlights the section whose pixel range (item1 to item4, built
 * from item heights the adapter reports) contains the scroll offset. Tapping a tab scrolls the
 * list to that section. The customer-service setting is fetched once in initView, while the order
 * list is fetched again on every onResume. Orders picked on InsurableListAc arrive as EventBus
 * events tagged "refrshInsurableList", registered in initView and unregistered in onDestroy.
 */
package io.dcloud.H514D19D6.activity.Insurance;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.Insurance.adapter.InsuranceDetailsAdapter;
import io.dcloud.H514D19D6.activity.Insurance.entity.ItemType;
import io.dcloud.H514D19D6.activity.Insurance.entity.KefuBean;
import io.dcloud.H514D19D6.activity.Insurance.entity.OptionalInsuranceOrderBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.listener.TranslucentListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(value = R.layout.actiivty_insurance_policy)
public class InsurancePolicyAc extends BaseActivity {

    /**
     * item1 is the scroll offset in pixels where section 1 starts, and item2 to item4 are the
     * running offsets of the later sections. A value of 0 means not yet measured, and onScrolled
     * skips any range with a zero end.
     */
    private Resources res;
    private float item1 = 0;
    private int item2 = 0, item3 = 0, item4 = 0;
    @ViewInject(R.id.iv_back)
    ImageView iv_back;//返回图标
    @ViewInject(R.id.txt_my_insurance)
    TextView txt_my_insurance;//保险列表
    @ViewInject(R.id.txt_title)
    TextView txt_title;//标题名称
    @ViewInject(R.id.rl_title_top)
    RelativeLayout rl_title_top;//整个头部RL
    @ViewInject(R.id.txt_price)
    TextView txt_price;
    @ViewInject(R.id.recyclerView)
    LRecyclerView recyclerView;

    @ViewInject(R.id.rl_Subhead)
    RelativeLayout rl_Subhead;//子标题
    @ViewInject(R.id.txt_sub1)
    TextView txt_sub1;
    @ViewInject(R.id.sub_line1)
    View sub_line1;
    @ViewInject(R.id.txt_sub2)
    TextView txt_sub2;
    @ViewInject(R.id.sub_line2)
    View sub_line2;
    @ViewInject(R.id.txt_sub3)
    TextView txt_sub3;
    @ViewInject(R.id.sub_line3)
    View sub_line3;
    @ViewInject(R.id.txt_sub4)
    TextView txt_sub4;
    @ViewInject(R.id.sub_line4)
    View sub_line4;
    /**
     * Amount of the selected order for the chosen day count. 0 means nothing is selected, and the
     * buy button refuses that value.
     */
    private double price = 0;
    /**
     * Raw customer-service setting from share/CustomerSetting. It stays empty until that request
     * succeeds, and TOKF then falls back to its default QQ number.
     */
    private String kefu = "";


    /**
     * The status bar is reset to dark font on each resume, because other screens may change it.
     * The order list is then reloaded, which also clears any earlier selection.
     */
    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(true)
                .init();
        getInsuranceOrderList();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * One-shot flag: TabHeight is measured only on the first focus gain, when the title views have
     * real heights.
     */
    boolean load = true;
    private LinearLayoutManager manager;
    /**
     * Combined height of the title bar and the subtitle row. It stays 0 until the first focus
     * gain, so a tab tap before then scrolls without that offset.
     */
    private int TabHeight = 0;
    private float position1 = 0, position2 = 0, position3 = 0, position4 = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered before any request starts, so a pick event posted while this screen is alive
        // is delivered.
        EventBus.getDefault().register(this);
        res = getResources();
        //初始化颜色
        getRGB();
        // item1 ends up as the pixel size of 419dp minus 102dp, the offset at which section 1
        // counts as reached. The item4 declared here is a local, so the field item4 stays 0 until
        // the adapter reports a height.
        item1 = Util.dip2px(this, 419);
        int item4 = Util.dip2px(this, 102);
        item1 = item1 - item4;
        // Fade thresholds for setViewDisplaysHidden: the fade starts at limit1 (10dp), is fully
        // opaque past limit2 (140dp), and the subtitle row appears from limit3 (160dp).
        limit1 = Util.dip2px(this, 10);
        limit2 = Util.dip2px(this, 140);
        limit3 = Util.dip2px(this, 160);

        // Fetched once per activity creation, unlike the order list, which is reloaded on each
        // resume.
        getKeFuValue();

    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (load && hasFocus) {
            load = false;
            // Read here rather than in initView because views have no height before the first
            // layout pass.
            TabHeight = rl_title_top.getHeight() + rl_Subhead.getHeight();//找到离顶部的距离

        }
    }

    @Override
    protected void setListener() {
        initListener();
        initRey();
    }

    private InsuranceDetailsAdapter adapter;

    private LRecyclerViewAdapter lRecyclerViewAdapter;

    /**
     * Builds the list: a header with the service-terms and detail links, then four typed section
     * items from getDatas. The adapter is wrapped in an LRecyclerViewAdapter to carry the header.
     * The tab taps map sections 1 to 4 to list positions 2 to 5.
     */
    private void initRey() {
        // Nested scrolling is turned off so the list itself handles the drag and reports the
        // distanceY offsets that the tabs and fade depend on.
        recyclerView.setNestedScrollingEnabled(false);
        View view = View.inflate(this, R.layout.item_insurance_head,null);
        Util.setTextColor((TextView)view.findViewById(R.id.txt_hint),"免费打回","#E86161");
        adapter = new InsuranceDetailsAdapter(this);

        adapter.setDataList(getDatas());
        lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        lRecyclerViewAdapter.addHeaderView(view);
        manager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        // The content is a fixed page, so pull-to-refresh and load-more are both off.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        // The page opens with the 7-day option; the price listener maps 7, 15 and 30 to the
        // matching price.
        adapter.setDayState(7);


        adapter.setListener(new InsuranceDetailsAdapter.OnItemHeightListener() {
            @Override
            public void setOnItemHeightListener(int height, int which) {
                // A zero height is ignored so the slot stays open for a later report. Each offset
                // is stored once, while it is still 0, so later rebinds do not shift it. Each one
                // builds on the previous one, so this expects 1001, 1002 and 1003 in that order.
                // With item1 = 951 and heights 600, 800 and 400, the offsets become 1551, 2351 and
                // 2751.
                if (height == 0) return;
                if (which == 1001 && item2 == 0) {
                    item2 = (int) (height + item1);
                } else if (which == 1002 && item3 == 0) {
                    item3 = item2 + height;
                } else if (which == 1003 && item4 == 0) {
                    item4 = item3 + height;
                }
            }
        });

        view.findViewById(R.id.ll_fuwu).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                startActivity(new Intent(InsurancePolicyAc.this, BaseWebActivity.class).putExtra("bean", new WebBean("服务条款", "https://m.insurance-portal.example/serviceTerms.html")));
            }
        });
        view.findViewById(R.id.txt_more_detail).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                startActivity(new Intent(InsurancePolicyAc.this, BaseWebActivity.class).putExtra("bean", new WebBean("通通保详情", "https://m.insurance-portal.example/detail.html")));
            }
        });

        adapter.setDaysclickListener(new InsuranceDetailsAdapter.OndaysClickListener() {
            @Override
            public void OndaysClickListener(int state) {
                // The adapter owns the day-count choice; the callback only hands the tapped value
                // back to it.
                adapter.setDayState(state);
            }
        });

        adapter.setOrderPriceListener(new InsuranceDetailsAdapter.OrderPriceListener() {
            @Override
            public void OrderPriceListener(OptionalInsuranceOrderBean.ResultBean bean, int state) {
                // optBean is what the buy button sends on. The price follows the day count: 7, 15
                // and 30 pick getDay7, getDay15 and getDay30, and any other state gives 0, which
                // blocks buying.
                optBean = bean;
                LogUtil.e("days:" + state + "\tpirce:" + bean.getDay7());
                price = state == 7 ? bean.getDay7() : state == 15 ? bean.getDay15() : state == 30 ? bean.getDay30() : 0;
                txt_price.setText(price + "");//下单的金额
            }
        });

        adapter.setKefuListener(new InsuranceDetailsAdapter.OnItemKefuListener() {
            @Override
            public void OnItemKeFuListener() {
                // Uses whatever setting has loaded so far; if the request has not returned, kefu
                // is empty and TOKF opens the default QQ number.
                TOKF(kefu);
            }
        });

        adapter.setmOptListListener(new InsuranceDetailsAdapter.MoreListener() {
            @Override
            public void MoreListener(String s, int position) {
                // The full list shows all orders; the one picked there comes back through
                // refrshInsurableList.
                startActivity(new Intent(InsurancePolicyAc.this, InsurableListAc.class));
            }
        });



    }

    private float limit1, limit2, limit3;

    private void initListener() {
        recyclerView.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onScrollUp() {
            }

            @Override
            public void onScrollDown() {
            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {
                // Kept only so CheckSubTitle can log the offset next to the section bounds.
                distance = distanceY;

                //滚动位置大于第一块且小于第二块
                if (distanceY >= item1 - 30 && distanceY < item2 - 70 && item1 != 0 && item2 != 0) {
                    CheckSubTitle(1);
                } else if (distanceY > item2 - 70 && distanceY < item3 - 200 && item2 != 0 && item3 != 0) {
                    CheckSubTitle(2);
                } else if (distanceY > item3 - 200 && distanceY < item4 && item4 != 0 && item3 != 0) {
                    CheckSubTitle(3);
                } else if (distanceY > item4 && item4 != 0) {
                    CheckSubTitle(4);
                } else {
                    CheckSubTitle(0);
                }
                // translucentListener is set where it is declared, so every scroll also drives the
                // title-bar fade.
                if (translucentListener != null) {
                    translucentListener.onTranslucent(distanceY);
                }
            }

            @Override
            public void onScrollStateChanged(int state) {
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });


    }

    int distance = 0;
    int alpha = 0;

    /**
     * Splits the fixed colour "#000000" into its three channels with toRGB and only writes them to
     * the log; nothing is stored.
     */
    private void getRGB() {
        int BgRed = toRGB("#000000", "Red");//Bg颜色
        int BgGreen = toRGB("#000000", "Green");//Bg颜色
        int BgBlue = toRGB("#000000", "Blue");//Bg颜色
        LogUtil.e("BgRed:" + BgRed);
        LogUtil.e("BgGreen:" + BgGreen);
        LogUtil.e("BgBlue:" + BgBlue);
    }

    /**
     * 16进制转10进制
     * 如果为“Red”  获取红色输出 10 进制 R
     * 如果为“Green”  获取绿色输出 10 进制 G
     * 如果为“Blue”  获取蓝色输出 10 进制 B
     * 其他类型返回 0
     *
     * @param mHex  16 进制
     * @param color 需要返回的颜色类型
     * @return
     */
    public int toRGB(String mHex, String color) {
        // Parses the hex text after removing "#". For "#FFA500" this gives 0xFFA500: Red 255,
        // Green 165, Blue 0. An eight-digit value such as "FF000000" is above Integer.MAX_VALUE,
        // so parseInt throws NumberFormatException.
        int color1 = Integer.parseInt(mHex.replace("#", ""), 16);
        int RGBcolor = 0;
        if (color.equals("Red")) {
            RGBcolor = (color1 & 0xff0000) >> 16;
        } else if (color.equals("Green")) {
            RGBcolor = (color1 & 0x00ff00) >> 8;
        } else if (color.equals("Blue")) {
            RGBcolor = (color1 & 0x0000ff);
        } else {
            RGBcolor = 0;
        }
        return RGBcolor;
    }

    /**
     * 处理透明度的变化情况
     *
     * @param varrible
     */
    private void setViewDisplaysHidden(int varrible) {

        // Three zones. Below limit1 the bar is transparent with white icon and text. From limit1
        // to limit2 the alpha is varrible / limit2 * 255, so at limit1 it is 10/140 * 255, about
        // 18, and at limit2 it is 255; the icon and text switch to black at that alpha. Past
        // limit2 everything is fully opaque. Negative offsets fall into the first zone.
        if (varrible <= limit2) {//变白的距离
            if (varrible >= limit1) {
                int alpha = (int) ((varrible / limit2) * 255);
                rl_title_top.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                // The icon is re-wrapped and re-tinted on every scroll event, starting from
                // whatever drawable the view currently holds.
                iv_back.setImageDrawable(wrappedDrawable(iv_back.getDrawable(), ColorStateList.valueOf(Color.argb(alpha, 0, 0, 0))));
                txt_my_insurance.setTextColor(Color.argb(alpha, 0, 0, 0));
                txt_title.setTextColor(Color.argb(alpha, 51, 51, 51));
            } else {
                rl_title_top.setBackgroundColor(Color.argb(0, 255, 255, 255));
                iv_back.setImageDrawable(wrappedDrawable(iv_back.getDrawable(), ColorStateList.valueOf(Color.argb(255, 255, 255, 255))));
                txt_my_insurance.setTextColor(Color.argb(255, 255, 255, 255));
                txt_title.setTextColor(Color.argb(0, 51, 51, 51));
            }
        } else {
            rl_title_top.setBackgroundColor(Color.parseColor("#FFFFFF"));
            iv_back.setImageDrawable(wrappedDrawable(iv_back.getDrawable(), ColorStateList.valueOf(Color.argb(255, 0, 0, 0))));
            txt_my_insurance.setTextColor(Color.argb(255, 0, 0, 0));
            txt_title.setTextColor(Color.argb(255, 51, 51, 51));
        }

        // The subtitle row shows from limit3 and hides below it. txt_title is only made visible
        // here and is never hidden by this method.
        if (varrible >= limit3) {
            txt_title.setVisibility(View.VISIBLE);
            rl_Subhead.setVisibility(View.VISIBLE);
        } else {
            rl_Subhead.setVisibility(View.GONE);
        }

    }

    /**
     * 提交订单咨询客服
     *
     * @param mValue
     */
    private void TOKF(String mValue) {
        // With no setting loaded or configured, the fixed fallback QQ number is opened.
        if (TextUtils.isEmpty(mValue)) {
            Util.toQQ(this, "1234567890");
            return;
        }
        // The value has the form A|B|C|D with an optional fifth field. A non-empty A opens that QQ
        // number directly. Otherwise B is the package id and C the group id, each -1 when empty. D
        // is the follow flag, true for anything but "0", and the fifth field is the robot id.
        // String.split drops trailing empty fields, so a missing or trailing empty D counts as
        // "0". Non-numeric ids throw NumberFormatException.
        if (mValue.indexOf("|") != -1) {
            String[] qq = mValue.split("\\|");
            if (!TextUtils.isEmpty(qq[0])) {
//				后台配置信息提供者 （A|B|C|D）  A： 直接拉起QQ号  B： 客服ID 平台自带的客服为空   C：分组id 平台自带的客服为空
//				D： 机器人类型 默认为0 ，当B ，C都有值时候， 该字段即可不传 ，有值则 走平台客服
                Util.toQQ(this, qq[0]);
            } else {

                int packageId = TextUtils.isEmpty(qq[1]) ? -1 : Integer.parseInt(qq[1]);
                int groupId = TextUtils.isEmpty(qq[2]) ? -1 : Integer.parseInt(qq[2]);
                boolean isFollow = qq.length > 3 && !qq[3].equals("0");
                int robotId = qq.length > 4 && !TextUtils.isEmpty(qq[4]) ? Integer.parseInt(qq[4]) : -1;
                // The version name and source page travel with the request so the support side can
                // tell where the chat came from.
                Util.toKeFu(this, "当前版本：" + Util.getVersionName(this) + "安卓原生示例应用 来源页：通通保首页", packageId, groupId, robotId, isFollow);

            }
        } else {
            // Without a bar the whole setting is treated as a QQ number.
            Util.toQQ(this, mValue);
        }
    }


    /**
     * DrawableCompat.wrap returns a drawable that accepts tinting on older API levels. A
     * ColorStateList applies the same colour in every view state.
     */
    private Drawable wrappedDrawable(Drawable drawable, ColorStateList colors) {
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrappedDrawable, colors);
        return wrappedDrawable;
    }

    //列表各区块的类型
    private List<ItemType> getDatas() {
        // Types 1 to 4 give one item per section, in the same order as the four subtitle tabs.
        List<ItemType> data = new ArrayList();
        for (int i = 1; i < 5; i++) {
            ItemType itemType = new ItemType();
            itemType.setType(i);
            data.add(itemType);
        }
        return data;
    }

    private int checkSubPos = 0;

    /**
     * Does nothing when the tab is already current, which avoids re-colouring on every scroll
     * event. Otherwise it greys the previous tab and highlights the new one. Case 0 shares the tab
     * 1 reset, which is harmless because 0 means no tab is lit, and pos 0 leaves all tabs grey.
     */
    private void CheckSubTitle(int pos) {
        if (checkSubPos == pos) {
            return;
        } else {
            LogUtil.e("distance:" + distance + "\t" + "item1:" + item1 + "\t" + "item2:" + item2 + "\t" + "item3：" + item3);
            switch (checkSubPos) {
                case 0:
                case 1:
                    txt_sub1.setTextColor(ContextCompat.getColor(this, R.color.color_666));
                    sub_line1.setVisibility(View.GONE);
                    break;
                case 2:
                    txt_sub2.setTextColor(ContextCompat.getColor(this, R.color.color_666));
                    sub_line2.setVisibility(View.GONE);
                    break;
                case 3:
                    txt_sub3.setTextColor(ContextCompat.getColor(this, R.color.color_666));
                    sub_line3.setVisibility(View.GONE);
                    break;
                case 4:
                    txt_sub4.setTextColor(ContextCompat.getColor(this, R.color.color_666));
                    sub_line4.setVisibility(View.GONE);
                    break;
            }
        }
        checkSubPos = pos;

        switch (checkSubPos) {
            case 1:
                txt_sub1.setTextColor(ContextCompat.getColor(this, R.color.text_color_new_blue1));
                sub_line1.setVisibility(View.VISIBLE);
                break;
            case 2:
                txt_sub2.setTextColor(ContextCompat.getColor(this, R.color.text_color_new_blue1));
                sub_line2.setVisibility(View.VISIBLE);
                break;
            case 3:
                txt_sub3.setTextColor(ContextCompat.getColor(this, R.color.text_color_new_blue1));
                sub_line3.setVisibility(View.VISIBLE);
                break;
            case 4:
                txt_sub4.setTextColor(ContextCompat.getColor(this, R.color.text_color_new_blue1));
                sub_line4.setVisibility(View.VISIBLE);
                break;

        }

    }

    /**
     * xUtils binds clicks on all the listed ids to this one method, which dispatches on the view
     * id.
     */
    @Event(value = {R.id.txt_buy, R.id.ll_back, R.id.ll_my_insurance, R.id.txt_sub1, R.id.txt_sub2, R.id.txt_sub3, R.id.txt_sub4})
    private void MyOnlick(View view) {
        switch (view.getId()) {
            case R.id.txt_buy:
                // 0 covers both no order chosen yet and a day count with no matching price.
                if (price == 0) {
                    ToastUtils.showShort("请选择订单");
                    return;
                }
                // GameID "107" is the same game id the order-list request uses.
                startActivity(new Intent(this, InsuranceFillinfomationAc.class).putExtra("price", price).putExtra("GameID", "107").putExtra("bean", optBean));//下单
                break;
            case R.id.ll_back:
                onBackPressed();
                break;
            case R.id.ll_my_insurance:
                startActivity(new Intent(this, MyInsuranceListAc.class).putExtra("GameID", "107"));
                break;
            case R.id.txt_sub4:
                // The tab is highlighted at once, before the smooth scroll; the scroll's own
                // onScrolled events may then move the highlight as the offset passes through other
                // bands.
                CheckSubTitle(4);
                smoothMoveToPosition(recyclerView, 5);
                break;
            case R.id.txt_sub3:
                CheckSubTitle(3);
                smoothMoveToPosition(recyclerView, 4);
                break;
            case R.id.txt_sub2:
                CheckSubTitle(2);
                smoothMoveToPosition(recyclerView, 3);
                break;
            case R.id.txt_sub1:
                CheckSubTitle(1);
                smoothMoveToPosition(recyclerView, 2);
                break;
        }
    }


    private int mToPosition;
    private boolean mShouldScroll;

    /**
     * Relies on the visible children's layout positions. A target above the first visible item, or
     * below the last, goes through smoothScrollToPosition. A target already on screen is brought
     * to the top by scrolling the distance from its current top.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
            LogUtil.e("第一种可能:跳转位置在第一个可见位置之前");
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后，最后一个可见项之前
            int movePosition = position - firstItem;
            // Guards getChildAt, which needs an index between 0 and the child count minus 1.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                // The title bar and subtitle tabs overlay the list, so the scroll stops their
                // height short of the child's top.
                top = top - TabHeight;
                LogUtil.e("第二种可能:跳转位置在第一个可见位置之后，最后一个可见项之前" + "top:" + top);
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后，则先调用smoothScrollToPosition将要跳转的位置滚动到可见位置
            mRecyclerView.smoothScrollToPosition(position);
            LogUtil.e("第三种可能:跳转位置在最后可见项之后，则先调用smoothScrollToPosition将要跳转的位置滚动到可见位置");
            // Records the target and a pending flag, because this case may stop with the item only
            // just visible.
            mToPosition = position;
            mShouldScroll = true;
        }
    }

    /**
     * Created with the activity, so onScrolled can always call it.
     */
    private TranslucentListener translucentListener = new TranslucentListener() {
        @Override
        public void onTranslucent(int distance) {
            setViewDisplaysHidden(distance);
        }
    };
    /**
     * Holds at most two orders shown inline. A pick from the full list that is not already here
     * replaces the second entry.
     */
    private List<OptionalInsuranceOrderBean.ResultBean> optList = new ArrayList<>();
    private OptionalInsuranceOrderBean.ResultBean optBean;
    /**
     * Holds the last picked order so the next list load, which clears optList, can select it
     * again.
     */
    private OptionalInsuranceOrderBean.ResultBean pickedBean;

    /**
     * 选择订单
     *
     * @param bean
     */
    @Subscriber(tag = "refrshInsurableList")
    private void refrshInsurableList(OptionalInsuranceOrderBean.ResultBean bean) {
        boolean state = false;
        int ordPos = 0;
        // The loop does not stop early, so if several entries share the serial number the last one
        // wins.
        for (int i = 0; i < optList.size(); i++) {
            if (optList.get(i).getSerialNo().equals(bean.getSerialNo())) {
                state = true;
                ordPos = i;
            }
        }
        if (!state) {
            optList.remove(1);
            optList.add(bean);
            adapter.setOptOrderList(optList);
            adapter.setOptState(1);
            adapter.notifyDataSetChanged();
        } else {
            adapter.setOptState(ordPos);
            adapter.notifyDataSetChanged();
        }
        optBean = bean;
        pickedBean = bean;
        price = bean.getDay7();
        txt_price.setText(bean.getDay7() + "");//下单的金额
    }

    /**
     * 客服相关(电话活qq)
     */
    private void getKeFuValue() {
        // Each parameter name pairs with the value at the same index in the list; the timestamp is
        // in seconds.
        String[] pams = new String[]{"TimeStamp"};
        List<String> v = new ArrayList();
        v.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(1, "share/CustomerSetting", pams, v);
    }

    /**
     * 进入游戏获取客服相关(电话活qq)
     */
    public void GetHttp(int type, String cmd, String[] pams, List<String> value) {
        // bindUntilEvent stops delivery once the activity is destroyed. The request runs on the IO
        // scheduler and results arrive on the main thread, where views may be touched.
        Observable.getInstance().GetHttp(cmd, pams, value).compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        if (s == null || TextUtils.isEmpty(s)) {
                            return;
                        }
                        Util.dismissLoading();
                        KefuBean kefu = GsonTools.changeGsonToBean(s, KefuBean.class);
                        // Return code 1 marks success, and only the first result's value is kept
                        // as the setting.
                        if (kefu.getReturnCode() == 1) {
                            if (kefu.getResult() != null && kefu.getResult().size() > 0) {
                                // Qualified with the activity because the local named kefu hides
                                // the field.
                                InsurancePolicyAc.this.kefu = kefu.getResult().get(0).getValue();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                        // Only this request shows an error toast; a failed order-list load stays
                        // silent.
                        ToastUtils.showShort("网络异常，请稍后再试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取可选保险列表数据
     */
    private void getInsuranceOrderList() {
        // This runs on every resume. It clears the list and resets the price so a stale selection
        // cannot be submitted; an order just picked from the full list is selected again once the
        // list has loaded. It needs the adapter created by initRey before the first resume.
        optList.clear();
        adapter.notifyDataSetChanged();
        price = 0.0;
        txt_price.setText(price + "");
        // Parameter names and values pair up by index, so both lists must keep the same order.
        String[] pams = new String[]{"UserID", "GameID", "PageIndex", "PageSize", "TimeStamp"};
        List<String> v = new ArrayList();

        v.add(Util.getUserId() + "");
        v.add("107");
        // Only page 1 with up to 20 orders is requested; the inline list keeps at most two of
        // them.
        v.add("1");
        v.add("20");
        v.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp("revision/InsuranceOrderList", pams, v);
    }

    /**
     * 进入游戏获取代练订单列表
     */
    public void GetHttp(String cmd, String[] pams, List<String> value) {
        Observable.getInstance().GetHttp(cmd, pams, value).compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        Util.dismissLoading();
                        if (s.isEmpty()) {
                            return;
                        }
                        OptionalInsuranceOrderBean bean = GsonTools.changeGsonToBean(s, OptionalInsuranceOrderBean.class);
                        if (bean.getReturnCode() == 1) {
                            if (bean.getResult() != null && bean.getResult().size() > 0) {
                                int count = bean.getResult().size();
                                for (int i = 0; i < count; i++) {
                                    OptionalInsuranceOrderBean.ResultBean resultBean = bean.getResult().get(i);
                                    // Only the first two orders are shown inline; when more than
                                    // two came back, the adapter is told to show its "more" entry.
                                    if (i < 2) {
                                        optList.add(resultBean);
                                    }
                                }
                                adapter.setOptOrderList(optList);
                                if (count > 2) {
                                    adapter.showMoreList(true);
                                } else {
                                    adapter.showMoreList(false);
                                }
                                adapter.notifyDataSetChanged();
                                // Runs after the list is rebuilt, so the earlier pick is matched
                                // against fresh data, then cleared so later reloads start with
                                // nothing selected.
                                if (pickedBean != null) {
                                    refrshInsurableList(pickedBean);
                                    pickedBean = null;
                                }

                            }
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
