/*
 * Runs the VIP purchase screen. It shows three tabbed plans (week, month, season), the flow
 * packages for the chosen plan, cards on limited sale and a rename card, and it carries out the
 * purchase. oncreatview sends GetVipSetting and MyCardList, and every reply reaches dispResult
 * through complete. A GetVipSetting reply triggers InfoList and GetCardSetting; the first
 * successful InfoList reply builds the plan pager and price views from vipList. pageType is shared
 * by the tab list, the pager listener, setVipView and judBalance: 0 is week, 1 month, 2 season.
 * After a successful purchase InfoList is requested again, and a non-empty reply opens VipActivity
 * and finishes this screen.
 */
package io.dcloud.H514D19D6.activity.vip;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.NewBaseActivity;
import io.dcloud.H514D19D6.activity.presenters.HTTPPresenters;
import io.dcloud.H514D19D6.activity.user.help.MyCusService;
import io.dcloud.H514D19D6.activity.user.recharge.RechargeActivity;
import io.dcloud.H514D19D6.activity.vip.adapter.DidFlowAdapter;
import io.dcloud.H514D19D6.activity.vip.adapter.DidVipPagerAdapter;
import io.dcloud.H514D19D6.activity.vip.adapter.RcyTabAdapter;
import io.dcloud.H514D19D6.activity.vip.adapter.XlqgPagerAdapter;
import io.dcloud.H514D19D6.activity.vip.entity.CardSetingEntity;
import io.dcloud.H514D19D6.activity.vip.entity.InfoListEntity;
import io.dcloud.H514D19D6.activity.vip.entity.MyCardListEntity;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.entity.BasicsBean1;
import io.dcloud.H514D19D6.entity.KeyBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.entity.UserLockModel;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.fragment.entity.VipSetingEntity;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.Fastclick;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.PriceTextUtil;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.DynamicHeightViewPager;
import io.dcloud.H514D19D6.view.PullableScrollView;
import io.dcloud.H514D19D6.view.VipMenuPopwindow;
import io.dcloud.H514D19D6.view.dialog.UserLockDialog;
import io.dcloud.H514D19D6.view.newdialog.ConfirmationDialog;
import io.dcloud.H514D19D6.view.newdialog.entity.PayDgResultEntity;
import io.dcloud.H514D19D6.view.newdialog.presenters.PayDialogManage;
import io.dcloud.H514D19D6.wight.MyTextView;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 新的vip开通界面
 * vip后的页面
 */
@ContentView(R.layout.ac_did_vip)
public class DidVipActivity extends NewBaseActivity implements ResultListener {
    @ViewInject(R.id.txt_clickurl)
    MyTextView txt_clickurl;
    @ViewInject(R.id.dy_view_pager)
    public DynamicHeightViewPager dy_view_pager;
    @ViewInject(R.id.scrollview)
    PullableScrollView scrollview;
    @ViewInject(R.id.dotsContainer)
    LinearLayout dotsContainer;
    @ViewInject(R.id.recyclerview_tab)
    RecyclerView recyclerView_tab;
    @ViewInject(R.id.viewpager)
    ViewPager viewpager;
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;
    @ViewInject(R.id.ll_limited)
    LinearLayout ll_limited;
    @ViewInject(R.id.ll_more)
    LinearLayout ll_more;
    //限时改名卡
    @ViewInject(R.id.ll_name_card)
    LinearLayout ll_name_card;
    @ViewInject(R.id.rl_np)
    RelativeLayout rl_np;
    @ViewInject(R.id.ll_name_orig_price)
    LinearLayout ll_name_orig_price;
    @ViewInject(R.id.txt_name_orig_price_head)
    TextView txt_name_orig_price_head;
    @ViewInject(R.id.txt_name_orig_price1)
    TextView txt_name_orig_price1;
    @ViewInject(R.id.txt_name_orig_price2)
    TextView txt_name_orig_price2;
    @ViewInject(R.id.txt_name_vip_price_head)
    TextView txt_name_vip_price_head;
    @ViewInject(R.id.txt_name_vip_price1)
    TextView txt_name_vip_price1;
    @ViewInject(R.id.txt_name_vip_price2)
    TextView txt_name_vip_price2;
    @ViewInject(R.id.rl_name_card)
    RelativeLayout rl_name_card;
    @ViewInject(R.id.txt_next_send)
    TextView txt_next_send;
    @ViewInject(R.id.txt_org_price)
    TextView txt_org_price;
    @ViewInject(R.id.txt_np_price)
    TextView txt_np_price;


    /**
     * Flow packages for each plan, filled by resetData from entries of type 2 (month), 4 (week)
     * and 12 (season); setFlowView shows the list that matches pageType.
     */
    private List<VipSetingEntity.ResultDTO> monthFlowList = new ArrayList<>();
    private List<VipSetingEntity.ResultDTO> weekFlowList = new ArrayList<>();
    private List<VipSetingEntity.ResultDTO> seasonFlowList = new ArrayList<>();

    /**
     * Plan entries of type 11, 1 and 3, assigned in resetData; setVipView and judBalance read
     * their prices, so both depend on resetData having run.
     */
    private VipSetingEntity.ResultDTO seasonVip;
    private VipSetingEntity.ResultDTO monthVip;
    private VipSetingEntity.ResultDTO weekVip;


    private DidFlowAdapter adapter;
    private RcyTabAdapter tabAdapter;
    /**
     * Tab order fixes the meaning of pageType and of pager positions: index 0 week, 1 month, 2
     * season.
     */
    private List<String> tabs = Arrays.asList(new String[]{"会员周卡", "会员月卡", "会员季卡"});
    private State tabState;
    /**
     * isVip comes from the cached user info at creation; 0 selects new-user prices and texts, 1
     * selects discount prices and renewal texts.
     */
    private int pageType = 0, isVip;
    @ViewInject(R.id.tv1)
    TextView tv1;
    @ViewInject(R.id.txt_vip_cp_price)
    TextView txt_vip_cp_price;
    @ViewInject(R.id.txt_open_type)
    TextView txt_open_type;

    private VipMenuPopwindow menuPopWindow;
    /**
     * Read from the "entertype" extra, default 2, and passed to both DidVipPagerAdapter and
     * BuyVip.
     */
    private int channel;
    /**
     * First card of type 2 from GetCardSetting; judBalance(2) charges its original price.
     */
    private CardSetingEntity.ResultDTO nameCard = null;


    private UserInfoListBean userInfo;
    private HTTPPresenters httpPresemters;

    @Override
    protected void oncreatview(Bundle savedInstanceState) {
        httpPresemters = new HTTPPresenters(compositeDisposable, this);
        // Default_Start_Page from the intent can later be replaced by the plan the server marks as
        // default.
        channel = getIntent().getIntExtra("entertype", 2);
        Default_Start_Page = getIntent().getIntExtra("Default_Start_Page", 0);
        userInfo = Util.getUserInfoList();
        isVip = Util.getUserInfoList().getIsVip();

        setScrollview();
        initRcyView();

        // Both requests run without waiting on each other; each reply is routed by its task key in
        // dispResult.
        httpPresemters.GetVipSetting();
        httpPresemters.MyCardList("0");
    }

    /**
     * 滚动到顶部
     */
    private void setScrollview() {
        try {
            // Posting defers the scroll until after the pending layout pass. The same method is
            // the confirm action of the rename-card dialog, so it also brings the user back to the
            // plan area.
            new Handler().post(() -> {
                scrollview.fullScroll(View.FOCUS_UP);
                //每次进入重置滚动位置
                scrollview.scrollTo(0, 0);
            });
        } catch (Exception e) {
        }
    }

    private void initRcyView() {
        recyclerView_tab.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tabAdapter = new RcyTabAdapter(this);
        recyclerView_tab.setAdapter(tabAdapter);
        // The tab adapter highlights the position held in tabState; tab clicks and page changes
        // both move it.
        tabState = new State<>();
        tabState.setPos(0);
        tabAdapter.setLists(tabs, tabState);
        tabAdapter.setmOnRvItemClickListener(itemClickListener);
    }

    private void initDidVipPagerView() {
        // Built once from the three plan entries in tab order; the page listener is attached
        // before the adapter is set.
        DidVipPagerAdapter didVipPagerAdapter = new DidVipPagerAdapter(getAppFragmentManager(), tabs, weekVip, monthVip, seasonVip, channel);
        viewpager.addOnPageChangeListener(onpagechangelistener);
        viewpager.setAdapter(didVipPagerAdapter);
        // A limit of 3 keeps all three plan pages alive while the user switches tabs.
        viewpager.setOffscreenPageLimit(3);
        if (Default_Start_Page != 0) {
            viewpager.setCurrentItem(Default_Start_Page);
        }
    }

    /**
     * 跟着viewpager生成小圆点
     */
    private void initxlqgViewPager() {
        // Builds the limited-sale pager. Page labels are the stamps of resultDTO1s followed by
        // those of resultDTO2s, so the pages follow that same order. The section stays hidden when
        // both lists are empty.
        if (resultDTO1s.isEmpty() && resultDTO2s.isEmpty()) {
            ll_limited.setVisibility(View.GONE);
        } else {
            List<String> itmes = new ArrayList<>();
            if (!resultDTO1s.isEmpty()) {
                for (VipSetingEntity.ResultDTO it : resultDTO1s) {
                    itmes.add(it.getStamp());
                }
            }

            if (!resultDTO2s.isEmpty()) {
                for (CardSetingEntity.ResultDTO it : resultDTO2s) {
                    itmes.add(it.getStamp());
                }
            }
            if (!itmes.isEmpty()) {
                final XlqgPagerAdapter adapter = new XlqgPagerAdapter(getAppFragmentManager(), 1, itmes, resultDTO1s, resultDTO2s);
                dy_view_pager.setAdapter(adapter);
                dy_view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // DynamicHeightViewPager re-measures on each page change so pages of
                        // different heights fit.
                        dy_view_pager.resetHeight();
                        updateDots(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
                setupDots(adapter);
                ll_limited.setVisibility(View.VISIBLE);
            } else {
                ll_limited.setVisibility(View.GONE);
            }
        }
    }

    //新增dot显示状态
    private void setupDots(final XlqgPagerAdapter adapter) {
        // The local dotSize is the page count; the field this.dotSize is the pixel size of sp_12,
        // used only for spacing.
        int dotSize = adapter.getCount();
        this.dotSize = getResources().getDimensionPixelSize(R.dimen.sp_12);
        dotsContainer.removeAllViews();
        for (int i = 0; i < dotSize; i++) {
            ImageView dot = new ImageView(this);
            dot.setImageResource(R.drawable.dot_normal);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each dot gets a quarter of that size as margin on both sides; for example 48 px
            // gives 12 px on each side.
            params.setMargins(this.dotSize / 4, 0, this.dotSize / 4, 0);
            dotsContainer.addView(dot, params);
        }
        // 初始状态
        updateDots(0);
    }

    //更新dot布局，使修改对应显示状态
    private void updateDots(int position) {
        // Only the dot at the selected index gets the active image; all others are reset to
        // normal.
        for (int i = 0; i < dotsContainer.getChildCount(); i++) {
            ImageView dot = (ImageView) dotsContainer.getChildAt(i);
            dot.setImageResource(i == position ? R.drawable.dot_active : R.drawable.dot_normal);
        }
    }


    private int dotSize; // 圆点的大小

    /**
     * Initial pager page, 0 meaning the week tab; non-zero values are applied with setCurrentItem.
     */
    private int Default_Start_Page = 0 ;


    /**
     * 数据回调，获取页面展示数据
     *
     * @param result
     */
    private void resetData(List<VipSetingEntity.ResultDTO> result) {
        // Type ids 1, 3 and 11 are tested with independent ifs, so a later entry of the same type
        // replaces an earlier one; flow types append to their lists. This runs once, then builds
        // the pager, the price view and the agreement link.
        for (VipSetingEntity.ResultDTO resultDTO : result) {
            if (resultDTO.getType() == 1) monthVip = resultDTO;
            if (resultDTO.getType() == 3) weekVip = resultDTO;
            if (resultDTO.getType() == 11) seasonVip = resultDTO;

            if (resultDTO.getType() == 2) monthFlowList.add(resultDTO);
            else if (resultDTO.getType() == 4) weekFlowList.add(resultDTO);
            else if (resultDTO.getType() == 12) seasonFlowList.add(resultDTO);
        }
        initDidVipPagerView();
        setVipView();
        setClickUrl();
    }

    /**
     * Limited-sale entries: resultDTO1s are VIP settings of type 5 or 21, resultDTO2s are cards of
     * type 3. Each list holds only entries with saleNum above 0 and is replaced on every matching
     * reply.
     */
    private List<VipSetingEntity.ResultDTO> resultDTO1s = new ArrayList<>();
    private List<CardSetingEntity.ResultDTO> resultDTO2s = new ArrayList<>();

    /**
     * 设置会员页
     */
    private void setVipView() {
        tv1.setText("开通会员，享多重专属特权");
        //购买价
        int vipPrice = 0;
        if (pageType == 2) {
            // The shown price is the new-user price when isVip is 0, otherwise the discount price;
            // judBalance uses the same rule, so the displayed price matches the charged price.
            vipPrice = isVip == 0 ? seasonVip.getNewUserPrice() : seasonVip.getDiscountPrice();
            txt_vip_cp_price.setText(vipPrice + "");
        } else if (pageType == 1) {
            vipPrice = isVip == 0 ? monthVip.getNewUserPrice() : monthVip.getDiscountPrice();
            txt_vip_cp_price.setText(vipPrice + "");
        } else {
            vipPrice = isVip == 0 ? weekVip.getNewUserPrice() : weekVip.getDiscountPrice();
            txt_vip_cp_price.setText(vipPrice + "");
        }
        //vip续费

        txt_open_type.setText(isVip == 1 ? "立即续费" : "立即开通");
        //原价
        int oPrice = 0;
        if (pageType == 2) oPrice = seasonVip.getOriginalPrice();
        else if (pageType == 1) oPrice = monthVip.getOriginalPrice();
        else oPrice = weekVip.getOriginalPrice();
        // The HTML entity gives the yen/yuan sign in front of the original price, which is then
        // struck through.
        txt_org_price.setText(Html.fromHtml("&yen").toString() + oPrice);
        // 设置中划线
        txt_org_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG
                | Paint.ANTI_ALIAS_FLAG);

        if (isVip == 0) {
            //新人可见
            rl_np.setVisibility(View.VISIBLE);
            int tltP = 0;
            if (pageType == 2) tltP = seasonVip.getOriginalPrice();
            else if (pageType == 1) tltP = monthVip.getOriginalPrice();
            else tltP = weekVip.getOriginalPrice();

            // The new-user saving is the original price minus the price paid; for example, an
            // original price of 30 and a new-user price of 20 shows 10.
            txt_np_price.setText("新人限时折扣减" + (tltP - vipPrice) + "元");
        } else {
            // For members, the fixed 3 discount is shown only when MyCardList returned a card of
            // type 7.
            if (haveCard) {
                rl_np.setVisibility(View.VISIBLE);
                txt_np_price.setText("立减3元");
            } else {
                txt_np_price.setText("");
                rl_np.setVisibility(View.GONE);
            }

        }
        // The struck-through original price is hidden when it equals the price paid, since no
        // saving exists.
        txt_org_price.setVisibility(vipPrice == oPrice ? View.GONE : View.VISIBLE);


        //续费
        if (isVip == 1) {
            // Days until VIP end, rounded up: 1.2 days remaining shows 2, and exactly 2 days shows
            // 2.
            int day = (int) Math.ceil((TimeUtil.getSecondsFromDate(userInfo.getVipEndDate()) - TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())) / (24 * 60 * 60.0));
            //续费可见
            txt_next_send.setVisibility(View.VISIBLE);
            txt_next_send.setText("权益将于" + day + "天后发放");
        }

        // The flow list is rebuilt on every tab change, so the grid always matches the selected
        // plan.
        if (pageType == 2) setFlowView(userInfo, seasonFlowList);
        else if (pageType == 1) setFlowView(userInfo, monthFlowList);
        else setFlowView(userInfo, weekFlowList);

    }


    private void setClickUrl() {
        ArrayList<KeyBean> keyBeans = new ArrayList<>();
        KeyBean key1 = new KeyBean("《星途会员服务协议》", "", "《星途会员服务协议》");
        keyBeans.add(key1);
        // Clicking the bracketed agreement title opens the agreement page in BaseWebActivity.
        txt_clickurl.insertData("购买即视为同意《星途会员服务协议》", "#2C6788", keyBeans, (pos, keyBean) -> {
            startActivity(new Intent(this, BaseWebActivity.class)
                    .putExtra("bean", new WebBean("星途会员服务协议", "https://m.xingtu.example/page/vipAgreement.html?AppID=android")));
        });
    }

    /**
     * 展示流量页
     *
     * @param result
     */
    private void setFlowView(UserInfoListBean userInfo, List<VipSetingEntity.ResultDTO> result) {
        // Span count is the item count capped at 3 and raised to at least 1, because
        // GridLayoutManager rejects a span count of 0.
        recyclerView.setLayoutManager(new GridLayoutManager(this, result.size() < 3 ? Math.max(result.size(), 1) : 3));
        adapter = new DidFlowAdapter(result.size());
        recyclerView.setAdapter(adapter);
        State state = new State<>();
        // The user's isVip value is passed as the state position to DidFlowAdapter. Item clicks
        // only show a toast, because flow packages cannot be bought from this screen.
        state.setPos(userInfo.getIsVip());
        adapter.setLists(result, state);
        adapter.setmOnRvItemClickListener((p, d) -> {
            ToastUtils.showShortCENTER(isVip == 1 ? "续费会员周期生效后可购买" : "开通会员后可购买");
        });
    }


    /*设置限时改名卡展示数据*/
    private void setNameCardView(CardSetingEntity.ResultDTO nameCard) {
        rl_name_card.setVisibility(View.VISIBLE);

        txt_name_orig_price_head.setText(Util.getInstance().getMoneySymbol());
        txt_name_vip_price_head.setText(Util.getInstance().getMoneySymbol());

        String orgPrice = PriceTextUtil.getInstance().formatPrice(nameCard.getOriginalPrice(), 1);
        String tltPrice = PriceTextUtil.getInstance().formatPrice(nameCard.getPrice(), 1);
        // The formatted price is split at the first dot into an integer part and a fractional
        // part; "12.5" becomes "12" and ".5". A price without a dot goes wholly into the first
        // view.
        if (orgPrice.indexOf(".") > 0) {
            txt_name_orig_price1.setText(orgPrice.substring(0, orgPrice.indexOf(".")));
            txt_name_orig_price2.setText(orgPrice.substring(orgPrice.indexOf(".")));
        } else {
            txt_name_orig_price1.setText(orgPrice);
        }
        if (tltPrice.indexOf(".") > 0) {
            txt_name_vip_price1.setText(tltPrice.substring(0, tltPrice.indexOf(".")));
            txt_name_vip_price2.setText(tltPrice.substring(tltPrice.indexOf(".")));
        } else {
            txt_name_vip_price1.setText(tltPrice);
        }


    }

    /**
     * 购买逻辑执行
     */
    private void judBalance(int type) {
        UserInfoListBean userInfoList = Util.getUserInfoList();
        // Spendable balance is the total minus the frozen amount.
        float allBalance = userInfoList.getSumBal() - userInfoList.getFreezeBal();
        double price = 0;
        if (type == 2) {
            price = nameCard.getOriginalPrice();
        } else {
            if (pageType == 2) price = isVip == 0 ? seasonVip.getNewUserPrice() : seasonVip.getDiscountPrice();
            else if (pageType == 1) price = isVip == 0 ? monthVip.getNewUserPrice() : monthVip.getDiscountPrice();
            else price = isVip == 0 ? weekVip.getNewUserPrice() : weekVip.getDiscountPrice();
        }

        int disprice = 0;
        // The 3 discount applies only to VIP purchases (type other than 2) when the user holds a
        // type 7 card.
        if (haveCard && type != 2) disprice = 3;

        // 立减金抵扣后余额仍不足时提示充值
        if (allBalance - (price - disprice) < 0) {
            // The shortfall is rounded up and raised to 1 if it rounds to 0, and the dialog shows
            // it less the discount. Example: price 20, balance 15.5, card held: 15.5 − 17 < 0,
            // ceil(4.5) = 5, and 2 is shown.
            int balance = (int) Math.ceil(price - allBalance);
            balance = balance==0?1:balance;
            ConfirmationDialog.build().setContent("可用资金不足，请充值" + (balance - disprice) + "元")
                    .setConfirm("去充值")
                    .setCancel("知道了")
                    .addContentKeys(Arrays.asList("" + (balance - disprice)), Color.parseColor("#FFE86161"))
                    .addConfirmClick((entity, which) -> {
                        startActivity(new Intent(this, RechargeActivity.class));
                    }).show(getAppFragmentManager(), "");
        } else {
            // The paid amount text is built only when haveCard is true; keyList holds the
            // substrings that the pay dialog highlights.
            String zi = haveCard ? "，使用会员立减金,实付"+(price - 3) + "元" : "";
            String msg = "";
            if (type == 2) {
                msg = "您将支付" + price + "元购买改名卡";
            } else {
                msg = "您将支付" + price + "元获得会员卡" + (pageType == 2 ? "季卡" : (pageType == 1 ? "月卡" : "周卡")) + "权益" + zi;
            }
            List<String> keyList = new ArrayList<>();
            keyList.add("" + price);
            if (haveCard) {
                keyList.add("实付"+ (price - 3) + "元");
            }
            new PayDialogManage().showDefaultPayDialog(getAppFragmentManager(), keyList, msg, new PayDialogManage.IPayFor() {

                @Override
                public void PayForSuccess(PayDgResultEntity entity, int payType) {
                    // The order is sent only for pay type 1, and a loading dialog is shown until
                    // dispResult or error dismisses it.
                    if (payType == 1) {
                        Util.showDialog(getAppFragmentManager());
                        if (type == 2) {
                            httpPresemters.BuyCard3("0", entity.getResult());
                        } else {
                            // Plan codes "11", "1" and "3" are the same type ids that resetData
                            // uses for season, month and week.
                            httpPresemters.BuyVip((pageType == 2 ? "11" : (pageType == 1 ? "1" : "3")), entity.getResult(), "", "", channel);
                        }
                    }
                }
            });
        }

    }

    /**
     * The reply is "a|b|c|d": level id, service type, user service id and an online flag. Empty
     * numeric fields become -1. Fewer than four fields throws, and dispResult's catch swallows it.
     * split keeps trailing empty fields, so a trailing "|" gives an empty last field.
     */
    private void TOKF(String msg, String url) {
        //服务端返回以“|”分隔的客服参数
        if (msg.contains("|")) {
            String[] kfType = msg.split("\\|", -1);
            int cusLvId = TextUtils.isEmpty(kfType[0]) ? -1 : Integer.parseInt(kfType[0]);
            int curCusType = TextUtils.isEmpty(kfType[1]) ? -1 : Integer.parseInt(kfType[1]);
            boolean isOnLine = Boolean.parseBoolean(kfType[3]);
            int userKfId = TextUtils.isEmpty(kfType[2]) ? -1 : Integer.parseInt(kfType[2]);
            Util.toKeFu(this, url, cusLvId, curCusType, userKfId, isOnLine);
        }
    }

    @Event({R.id.ll_back, R.id.ll_more, R.id.rl_open_vip, R.id.ll_name_card, R.id.rl_arbitrate})
    private void mclick(View view) {
        switch (view.getId()) {
            case R.id.ll_name_card:
                // Each action runs only when Fastclick.isFastClick() returns true. In the
                // rename-card dialog, cancel buys at the original price and confirm scrolls back
                // to the plans.
                if (Fastclick.isFastClick())
                    ConfirmationDialog.build().setTitle("温馨提示").setContent("开通会员，享低价购买权益").setCancel("原价购买").setConfirm("开通会员")
                            .setCancelColor(Color.parseColor("#FF565656")).setConfirmColor(Color.parseColor("#FF5190FF"))
                            .addCancelClick((entity, which) -> judBalance(2))
                            .addConfirmClick((entity, which) -> setScrollview())
                            .show(getAppFragmentManager(), "vipNameCard");

                break;
            case R.id.rl_arbitrate:
                if (Fastclick.isFastClick()) startActivity(new Intent(this, VipMyCardsAc.class));
                break;

            case R.id.rl_open_vip:
                if (Fastclick.isFastClick()) judBalance(1);
                break;
            case R.id.ll_back:
                onBackPressed();
                break;
            case R.id.ll_more:
                // The popup is created once and reused; it dismisses itself when its content loses
                // focus.
                if (menuPopWindow == null) {
                    OnClickLintener lintener = new OnClickLintener();
                    menuPopWindow = new VipMenuPopwindow(this, lintener);
                    menuPopWindow.getContentView().setOnFocusChangeListener((v, hasFoucs) -> {
                        if (!hasFoucs) menuPopWindow.dismiss();
                    });
                }
                menuPopWindow.setFocusable(true);
                // Shown below ll_more, shifted 170 px to the left.
                menuPopWindow.showAsDropDown(ll_more, -170, 0);
                menuPopWindow.update();
                break;

        }
    }

    /**
     * tab点击事件
     */
    private MySimpleStateRvAdapter.OnRvItemClickListener itemClickListener = new MySimpleStateRvAdapter.OnRvItemClickListener<String>() {
        @Override
        public void onItemClick(int position, String data) {
            // The assignment updates pageType and the tab highlight in one step, before setVipView
            // reads pageType.
            tabState.setPos(pageType = position);
            tabAdapter.notifyDataSetChanged();
            // When the page actually changes, setCurrentItem also fires onpagechangelistener,
            // which repeats the tab update and setVipView.
            viewpager.setCurrentItem(position);
            setVipView();
        }
    };
    /**
     * ViewPage 监听
     */
    private ViewPager.OnPageChangeListener onpagechangelistener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            tabState.setPos(pageType = position);
            tabAdapter.notifyDataSetChanged();
            setVipView();
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };


    @Override
    public void complete(String taskKey, String mServerData) {
        dispResult(taskKey, mServerData);
    }

    @Override
    public void error(String error) {
        // Any request failure only dismisses the loading dialog; no state changes.
        Util.dismissLoading();
    }

    /**
     * Set by the MyCardList reply when a card of type 7 exists; it controls the 3 discount in
     * setVipView and judBalance.
     */
    boolean haveCard = false;


    private void dispResult(String taskKey, String mServerData) {
        LogUtil.e(mServerData);
        // Every branch runs inside this try, so a parse error or malformed reply is printed and
        // the loading dialog is closed.
        try {
            Util.dismissLoading();
            if (taskKey.equals("share/GetseCustomerServiceInfo")) {
                BasicsBean1 basicsBean1 = GsonTools.changeGsonToBean(mServerData, BasicsBean1.class);
                if (basicsBean1.getReturnCode() == 1) TOKF(basicsBean1.getResult(), "当前版本：" + Util.getVersionName(this) + "安卓原生星途 来源页：续费会员");
            } else if (taskKey.equals("vip/MyCardList")) {
                MyCardListEntity myCardListEntity = GsonTools.changeGsonToBean(mServerData, MyCardListEntity.class);
                if (myCardListEntity.getReturnCode() == 1) {
                    // An empty card list leaves haveCard false.
                    if (myCardListEntity.getResult() == null || myCardListEntity.getResult().isEmpty()) return;
                    for (MyCardListEntity.ResultDTO resultDTO : myCardListEntity.getResult()) {
                        if (resultDTO.getCardType() == 7) {
                            haveCard = true;
                            break;
                        }
                    }
                }

            } else if (taskKey.equals("vip/BuyNew")) {
                BasicsBean basicsBean = GsonTools.changeGsonToBean(mServerData, BasicsBean.class);
                if (basicsBean.getReturnCode() == 1) {
                    // The user action logged depends on the plan bought; InfoList then confirms
                    // the purchase and leaves the screen.
                    UserAction(UAParms.Menu_Vip, pageType == 1 ? UAParms.Action_Vip2 : (pageType == 2 ? UAParms.Action_Vip7 : UAParms.Action_Vip3));
                    httpPresemters.InfoList();
                    ToastUtils.showShort(basicsBean.getMessage());
                } else if (basicsBean.getReturnCode() == -8) {
                    SelectUserLock();
                } else {
                    ToastUtils.showShort(basicsBean.getMessage());
                }
            } else if (taskKey.equals("vip/BuyCard3")) {
                BasicsBean basicsBean = GsonTools.changeGsonToBean(mServerData, BasicsBean.class);
                ToastUtils.showShort(basicsBean.getMessage());

            } else if (taskKey.contains("GetVipSetting")) {
                //成功获取到数据
                VipSetingEntity vipSetingEntity = GsonTools.changeGsonToBean(mServerData, VipSetingEntity.class);
                // resultDTO1s is replaced before the return code is checked, so a failed reply
                // leaves it empty.
                resultDTO1s = new ArrayList<>();
                if (vipSetingEntity.getReturnCode() == 1) {
                    if (vipSetingEntity.getResult() != null && vipSetingEntity.getResult().size() > 0) {
                        vipList.addAll(vipSetingEntity.getResult());
                        for (VipSetingEntity.ResultDTO resultDTO : vipList) {
                            // The first entry with isDefault 1 picks the start page: types 1 and 2
                            // give month (1), types 3 and 4 give week (0), and any other type
                            // gives season (2).
                            if (resultDTO.getIsDefault() == 1) {
                                int type = resultDTO.getType();
                                if (type == 1 || type == 2) Default_Start_Page = 1;
                                else if (type == 3 || type == 4) Default_Start_Page = 0;
                                else Default_Start_Page = 2;
                                break;
                            }
                        }

                        for (VipSetingEntity.ResultDTO resultDTO : vipList) {
                            // Only types 5 and 21 with stock left (saleNum above 0) go to the
                            // limited-sale pager.
                            if ((resultDTO.getType() == 5 || resultDTO.getType() == 21) && (resultDTO.getSaleNum() > 0))
                                resultDTO1s.add(resultDTO);
                        }

                        if (Default_Start_Page != 0) {
                            viewpager.setCurrentItem(Default_Start_Page);
                        }

                        // InfoList is requested only when settings arrived; its first reply is
                        // what calls resetData with vipList. GetCardSetting follows on any
                        // successful reply.
                        httpPresemters.InfoList();
                    }
                    httpPresemters.GetCardSetting();
                }
            } else if (taskKey.contains("GetCardSetting")) {
                resultDTO2s = new ArrayList<>();
                CardSetingEntity cardSetingEntity = GsonTools.changeGsonToBean(mServerData, CardSetingEntity.class);
                if (cardSetingEntity.getReturnCode() == 1) {
                    List<CardSetingEntity.ResultDTO> result = cardSetingEntity.getResult();
                    // The first type 2 card becomes the rename card; all type 3 cards with stock
                    // are added to the limited-sale list, and then the limited-sale pager is
                    // built.
                    for (CardSetingEntity.ResultDTO rs : result) {
                        if (rs.getCardType() == 2) {
                            nameCard = rs;
                            break;
                        }
                    }
                    for (CardSetingEntity.ResultDTO rs : result) {
                        if (rs.getCardType() == 3) {
                            if (rs.getSaleNum() > 0) resultDTO2s.add(rs);
                        }
                    }
                    if (nameCard != null) setNameCardView(nameCard);
                    initxlqgViewPager();
                }
            } else if (taskKey.equals("vip/InfoList")) {
                Util.dismissLoading();
                InfoListEntity infoListEntity = GsonTools.changeGsonToBean(mServerData, InfoListEntity.class);
                if (infoListEntity.getReturnCode() == 1) {
                    // The first successful reply builds the page; a later one follows a purchase,
                    // and a non-empty result means the user now holds VIP.
                    if (isFirst) {
                        isFirst = false;
                        resetData(vipList);
                    } else {
                        if (infoListEntity.getResult() != null && infoListEntity.getResult().size() > 0) {
                            startActivity(new Intent(this, VipActivity.class));
                            EventBus.getDefault().post("购买成功", CommonCode.SHOW_TIPS);
                            EventBus.getDefault().post(true, "getUserInfo");
                            finish();
                        }
                    }
                } else {
                    ToastUtils.showShort(infoListEntity.getMessage());
                    // A failed first load leaves the screen, because the plan views were never
                    // built.
                    if (isFirst) onBackPressed();
                }
            }
        } catch (Exception e) {
            Util.dismissLoading();
            e.printStackTrace();
        }
    }

    /**
     * Accumulates every plan entry from GetVipSetting; resetData reads it.
     */
    private ArrayList<VipSetingEntity.ResultDTO> vipList = new ArrayList<>();

    /**
     * True until the first successful InfoList reply has built the page.
     */
    private boolean isFirst = true;

    class OnClickLintener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The popup is closed before any menu action runs.
            menuPopWindow.dismiss();
            switch (v.getId()) {
                case R.id.ll_menu_5:
                    //会员等级规则
                    startActivity(new Intent(DidVipActivity.this, BaseWebActivity.class)
                            .putExtra("bean", new WebBean("星途会员等级规则", " https://m.xingtu.example/page/vipRuleLevel.html?AppID=android")));
                    break;
                case R.id.ll_menu_4:
                    //会员权益
                    startActivity(new Intent(DidVipActivity.this, VipQYActivity.class));
                    break;
                // Members request the member service channel, whose reply goes to TOKF; other
                // users open the general service screen.
                case R.id.ll_menu_1:
                    //联系客服
                    if (isVip == 1) {
                        //会员通道
                        httpPresemters.GetseCustomerServiceInfo("7");
                    } else {
                        //普通通道
                        startActivity(new Intent(DidVipActivity.this, MyCusService.class).putExtra("DisplayType", "5"));
                    }
                    break;
                case R.id.ll_menu_3:
                    //会员常见问题
                    startActivity(new Intent(DidVipActivity.this, BaseWebActivity.class)
                            .putExtra("bean", new WebBean("会员常见问题", "https://m.xingtu.example/page/vipRule.html?AppID=android")));
                    break;
                case R.id.ll_menu_2:
                    //购买记录
                    startActivity(new Intent(DidVipActivity.this, BuyVipRecordAc.class)
                            .putExtra("pagetype", 0));
                    break;

            }
        }
    }

    /**
     * Called when BuyNew returns -8. It returns early for user id 0, otherwise sends the user id,
     * the action "BuyVip" and the current time in seconds.
     */
    private void SelectUserLock() {
        //查询购买会员时的用户锁定状态
        if (Util.getUserId() == 0) return;
        Util.showDialog(getAppFragmentManager());
        String[] keyS = new String[]{"UserID", "ActionType", "TimeStamp",};
        List<String> vs = new ArrayList<>();
        vs.add(Util.getUserId() + "");
        vs.add("BuyVip");
        vs.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp1(0, "order/SelectUserLock", keyS, vs);
    }

    public void GetHttp1(int taskKey, String webUrl, String[] keyStr, List<String> valueStr) {


        // The request is bound to the activity's DESTROY event, runs on the io scheduler and
        // delivers on the main thread, so the dialog code can touch views.
        Observable.getInstance().GetHttp(webUrl, keyStr, valueStr)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {

                        Util.dismissLoading();
                        try {
                            JSONObject jb = new JSONObject(s);
                            if (jb.getInt("ReturnCode") == 1) {
                                JSONArray ja = jb.getJSONArray("Result");
                                // Only the first element of Result is read; a lock dialog appears
                                // only when isLock is 1. Parse errors are printed and ignored.
                                UserLockModel userLockModel = GsonTools.changeGsonToBean(ja.getString(0), UserLockModel.class);
                                String regulations = userLockModel.getLockComment();
                                int isLock = userLockModel.getIsLock();
                                String orderSerialNo = userLockModel.getOrderSerialNo();
                                String repPrice = userLockModel.getRepPrice();
                                String buttonTxt = userLockModel.getButTxt();
                                if (isLock == 1)
                                    UserLockDialog.create(regulations, buttonTxt, orderSerialNo, repPrice).show(getSupportFragmentManager(), "");

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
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


    @Override
    public void onResume() {
        super.onResume();
        // Reset on every resume, so the status bar gets light text again after returning from
        // another screen.
        ImmersionBar.with(this)
                .reset()  //重置一下所有的参数
                .statusBarDarkFont(false)
                .init();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this);
        // Releases the ImmersionBar state held for this activity.
        ImmersionBar.destroy(this, null);
    }

}
