/*
 * Shows the signed-in member's membership page: card type and expiry, level progress, add-on packs
 * for the current card, a rename-card offer and a limited-sale pager. processLogic gets the card
 * settings into vipList, either from the "list" extra or from GetVipSetting, and then requests
 * InfoList. That reply sets vipType, splits vipList into add-on lists, fills the header and pack
 * grid, and then requests GetCardSetting, which fills the rename card and the limited-sale pages.
 * Every presenter reply comes back through complete() into dispResult, which picks a branch by
 * URL. Purchases go through judBalance, which compares the balance with the price before it asks
 * for the payment password and calls the presenter.
 */
package io.dcloud.H514D19D6.activity.vip;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.presenters.HTTPPresenters;
import io.dcloud.H514D19D6.activity.user.recharge.RechargeActivity;
import io.dcloud.H514D19D6.activity.vip.adapter.FlowAdapter;
import io.dcloud.H514D19D6.activity.vip.adapter.XlqgPagerAdapter;
import io.dcloud.H514D19D6.activity.vip.entity.CardSetingEntity;
import io.dcloud.H514D19D6.activity.vip.entity.InfoListEntity;
import io.dcloud.H514D19D6.activity.vip.fragment.EquityFragment;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.entity.BasicsBean1;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.entity.UserLockModel;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.fragment.entity.VipSetingEntity;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.Fastclick;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;
import io.dcloud.H514D19D6.utils.PriceTextUtil;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.DynamicHeightViewPager;
import io.dcloud.H514D19D6.view.MyPagerScrollView;
import io.dcloud.H514D19D6.view.VipMenuPopwindow;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.view.dialog.UserLockDialog;
import io.dcloud.H514D19D6.view.newdialog.ConfirmationDialog;
import io.dcloud.H514D19D6.view.newdialog.entity.DialogResultEntity;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;

import org.json.JSONArray;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 描述:会员界面
 */
@ContentView(R.layout.ac_vip)
public class VipActivity extends BaseActivity implements ResultListener {

    @ViewInject(R.id.ll_more)
    LinearLayout ll_more;
    @ViewInject(R.id.iv_user)
    ImageView iv_user;
    @ViewInject(R.id.txt_user_name)
    TextView txt_user_name;
    @ViewInject(R.id.txt_vip_type)
    TextView txt_vip_type;
    @ViewInject(R.id.txt_red_num)
    TextView txt_red_num;
    @ViewInject(R.id.txt_time)
    TextView txt_time;
    @ViewInject(R.id.tv_hymoney)
    TextView tv_hymoney;
    @ViewInject(R.id.scrollview)
    MyPagerScrollView scrollview;
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;
    @ViewInject(R.id.start_ps)
    TextView start_ps;
    @ViewInject(R.id.start_v2)
    TextView start_v2;
    @ViewInject(R.id.start_v3)
    TextView start_v3;
    @ViewInject(R.id.start_v4)
    TextView start_v4;
    @ViewInject(R.id.txt5)
    TextView txt5;
    @ViewInject(R.id.iv_oval1)
    ImageView iv_oval1;
    @ViewInject(R.id.iv_oval2)
    ImageView iv_oval2;
    @ViewInject(R.id.ll_name_card)
    LinearLayout ll_name_card;
    @ViewInject(R.id.txt_name_vip_price_head)
    TextView txt_name_vip_price_head;
    @ViewInject(R.id.txt_name_vip_price1)
    TextView txt_name_vip_price1;
    @ViewInject(R.id.txt_name_vip_price2)
    TextView txt_name_vip_price2;
    @ViewInject(R.id.rl_name_card)
    RelativeLayout rl_name_card;
    @ViewInject(R.id.txt_next_get)//显示活动信息
            TextView txt_next_get;
    @ViewInject(R.id.progress)
    ProgressBar progress;
    @ViewInject(R.id.dy_view_pager)
    public DynamicHeightViewPager dy_view_pager;//限量抢购
    @ViewInject(R.id.dotsContainer)
    LinearLayout dotsContainer;
    @ViewInject(R.id.ll_limited)
    LinearLayout ll_limited;

    /**
     * Cached user info read in processLogic. setInfoView takes the nickname, icon, level and
     * scores from it, while judBalance reads a fresh copy for the balance check.
     */
    private UserInfoListBean userInfo;
    /**
     * Last successful InfoList reply. The renew button passes it on as "vipinfo", so it is null
     * until InfoList succeeds.
     */
    private InfoListEntity infoListEntity;
    /**
     * Built in initView with this activity as the ResultListener, so every request it sends
     * reports back through complete().
     */
    private HTTPPresenters httpPresemters;

    /**
     * First card setting with card type 2 in a GetCardSetting reply. It is only assigned when such
     * a card is found, and the rename-card confirm handler reads its price.
     */
    private CardSetingEntity.ResultDTO nameCard = null;//改名卡
    /**
     * Card type from the InfoList reply; the code's comments name 1 as month, 3 as week and 11 as
     * season. It is 0 until InfoList succeeds, and it chooses the add-on list, the equity
     * fragment, the header text and the BuyVip type.
     */
    private int vipType = 0;

    private List<VipSetingEntity.ResultDTO> purchasedList = new ArrayList<>();
    private List<VipSetingEntity.ResultDTO> monthFlowList = new ArrayList<>();
    private List<VipSetingEntity.ResultDTO> seasonFlowList = new ArrayList<>();
    private List<VipSetingEntity.ResultDTO> weekFlowList = new ArrayList<>();
    /**
     * Points at one of the three add-on lists rather than a copy, so the adapter, setFlowStauts
     * and checkPos all work on the same items.
     */
    List<VipSetingEntity.ResultDTO> flowList;
    private FlowAdapter adapter;

    /**
     * Every membership setting item, taken either from the intent extra or from a successful
     * GetVipSetting reply. resetData and the starter-card filter both read from it.
     */
    private ArrayList<VipSetingEntity.ResultDTO> vipList = new ArrayList<>();


    /**
     * Items from vipList with type 5 or 21 and a sale count above zero, rebuilt on each
     * GetCardSetting reply.
     */
    private List<VipSetingEntity.ResultDTO> resultDTO1s = new ArrayList<>();//新手卡
    /**
     * Card settings with card type 3 and a sale count above zero, rebuilt on each GetCardSetting
     * reply.
     */
    private List<CardSetingEntity.ResultDTO> resultDTO2s = new ArrayList<>();//中级加速卡

    /**
     * Pixel size read in setupDots; a quarter of it becomes the left and right margin of each dot.
     */
    private int dotSize;

    @Override
    public Resources getResources() {
        int FIT_WIDTH = Util.getInstance()
                .convertPxToDp(MyApplication.getContext(), 750);
        AutoSizeCompat.autoConvertDensity(super.getResources(),
                FIT_WIDTH , true);
        return super.getResources();
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        addSpaceConsumer(scrollview);
        UserAction(UAParms.Menu_Vip, UAParms.Action_Vip1);//在代练查看界面点击数
        httpPresemters = new HTTPPresenters(compositeDisposable, this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        if (getIntent().getSerializableExtra("list") == null) {
            userInfo = Util.getUserInfoList();//需要刷新用户等级
            httpPresemters.GetVipSetting();//需要刷新用户等级
        } else {
            vipList = (ArrayList<VipSetingEntity.ResultDTO>) getIntent().getSerializableExtra("list");
            userInfo = Util.getUserInfoList();
            httpPresemters.InfoList();
        }
        try {
            // Posting defers the scroll until after the current main-thread message, so it runs
            // once the layout is set, and the page opens at the top.
            Handler handler = new Handler();
            handler.post(() -> {
                scrollview.fullScroll(View.FOCUS_UP);
                scrollview.scrollTo(0, 0);
            });
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
    }

    @Event({R.id.ll_back, R.id.ll_more, R.id.txt_vip_renew, R.id.rl_click_arbitrate, R.id.txt_red_num,
            R.id.ll_name_card, R.id.ll_see, R.id.layout_v1})
    private void mClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back://返回
                onBackPressed();
                break;
            case R.id.ll_more://菜单
                // The popup is built once and reused. Its focus listener dismisses it when the
                // content view loses focus.
                if (menuPopWindow == null) {
                    OnClickLintener l = new OnClickLintener();
                    menuPopWindow = new VipMenuPopwindow(this, l);
                    menuPopWindow.getContentView().setOnFocusChangeListener((v, hasFocus) -> {
                        if (hasFocus == false) {
                            menuPopWindow.dismiss();
                        }
                    });
                }
                menuPopWindow.setFocusable(true);
                // The -170 x offset shifts the drop-down to the left of the ll_more anchor.
                menuPopWindow.showAsDropDown(ll_more, -170, 0);
                menuPopWindow.update();
                break;
            case R.id.txt_vip_renew://续费
                // Passes the full settings list, the InfoList reply and entertype 6 to the renew
                // screen.
                startActivity(new Intent(VipActivity.this, DidVipActivity.class).putExtra("list", vipList)
                        .putExtra("vipinfo",infoListEntity).putExtra("entertype",6));
                break;
            case R.id.rl_click_arbitrate://跳转到会员卡
                // Opens the card screen only when Fastclick.isFastClick() returns true.
                if(Fastclick.isFastClick()){
                    startActivity(new Intent(VipActivity.this, VipMyCardsAc.class));
                }
                break;
            case R.id.txt_red_num://红包列表
            case R.id.ll_see://查看红包
                startActivity(new Intent(VipActivity.this,RedEpActivity.class).putExtra("viptype",vipType));
                break;
            case R.id.ll_name_card://点击改名卡购买
                if (Fastclick.isFastClick()){
                    ConfirmationDialog.build()
                            .setTitle("提示")
                            .setContent("您是会员，享低价购买改名卡权益")
                            .setCancel("取消")//取消按钮
                            .setConfirm("购买")//确定按钮
                            .setCancelColor(Color.parseColor("#FF565656"))
                            .setConfirmColor(Color.parseColor("#FF5190FF"))
                            .addConfirmClick(new MyClickListener<DialogResultEntity>(){
                                @Override
                                public void onClick(DialogResultEntity rDialogResultEntity, int clickambiguity) {
                                    // Buys the rename card at nameCard's price. For this buy type,
                                    // num, amount and id are not shown in the text and not sent to
                                    // BuyCard3.
                                    judBalance(BUYNAEMCARD,nameCard.getPrice(),0,0,"");
                                }
                            }).show(getAppFragmentManager(),"vipNameCard");
                }
                break;
            case R.id.layout_v1://跳转到会员权益
                startActivity(new Intent(VipActivity.this, VipQYActivity.class));
                break;
        }
    }

    /**
     * Handles taps on the popup menu items, dismissing the popup before acting on the item.
     */
    class OnClickLintener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            menuPopWindow.dismiss();
            int i = v.getId();
            if (i == R.id.ll_menu_1) {//客服
                // The customer-service reply comes back to dispResult, which passes the data to
                // TOKF.
                httpPresemters.GetseCustomerServiceInfo("7");
            } else if (i == R.id.ll_menu_2) {
                startActivity(new Intent(VipActivity.this, BuyVipRecordAc.class).putExtra("pagetype", 0));
            } else if (i == R.id.ll_menu_3) {//会员常见问题
                startActivity(new Intent(VipActivity.this, BaseWebActivity.class).putExtra("bean", new WebBean("会员常见问题", "https://m.vipapp.example/page/vipRule.html?AppID=android")));
            } else if (i == R.id.ll_menu_4) {
                startActivity(new Intent(VipActivity.this, VipQYActivity.class));
            } else if (i == R.id.ll_menu_5) {//会员规则
                startActivity(new Intent(VipActivity.this, BaseWebActivity.class).putExtra("bean", new WebBean("星途会员等级规则", " https://m.vipapp.example/page/vipRuleLevel.html?AppID=android")));
            }
        }
    }

    /**
     * Splits the formatted price at its first dot into a whole part and a fraction part, so "9.90"
     * shows as "9" and ".90". When there is no dot, or the dot is the first character, the whole
     * string goes to the first view.
     */
    private void setNameCardView(CardSetingEntity.ResultDTO nameCard) {
        rl_name_card.setVisibility(View.VISIBLE);
        txt_name_vip_price_head.setText(Util.getInstance().getMoneySymbol());
        String price = PriceTextUtil.getInstance().formatPrice(nameCard.getPrice(), 1);
        if (price.indexOf(".") > 0) {
            txt_name_vip_price1.setText(price.substring(0, price.indexOf(".")));
            txt_name_vip_price2.setText(price.substring(price.indexOf(".")));
        } else {
            txt_name_vip_price1.setText(price);
        }
    }

    private VipMenuPopwindow menuPopWindow;

    /**
     * Shows the second page dot only for the month card. Each call replaces the fragment in
     * frameLayout1 with an EquityFragment made for the current vipType.
     */
    private void setViewPagerData() {
        iv_oval2.setVisibility(vipType == 1 ? View.VISIBLE : View.GONE);//月卡显示这个滑动按钮
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frameLayout1, EquityFragment.create(1, vipType));//不同卡种代表不同的权限
        fragmentTransaction.commit();
    }

    /**
     * Single pass over the settings: an item whose type equals vipType goes to purchasedList, and
     * add-on items go to the list matching the card (month 1 takes type 2, week 3 takes 4, season
     * 11 takes 12). With vipType 3 and item types 3, 4 and 2, purchasedList gets the 3,
     * weekFlowList gets the 4, and the 2 is dropped.
     */
    private void resetData(List<VipSetingEntity.ResultDTO> resultDTOList1) {
        purchasedList.clear();
        monthFlowList.clear();
        weekFlowList.clear();
        seasonFlowList.clear();
        for (VipSetingEntity.ResultDTO resultDTO : resultDTOList1) {
            //已拥有会员商品
            if (vipType == resultDTO.getType()) {
                purchasedList.add(resultDTO);
            }

            //会员流量包,卡种与流量包卡种一致，不判断已拥有会员
            //月卡流量包
            if (vipType == 1 && resultDTO.getType().intValue() == 2) {
                monthFlowList.add(resultDTO);
                // continue skips the remaining add-on checks once an item has been placed.
                continue;
            }

            //周卡流量包
            if (vipType == 3 && resultDTO.getType().intValue() == 4) {
                weekFlowList.add(resultDTO);
                continue;
            }

            //季卡流量包
            if (vipType == 11 && resultDTO.getType().intValue() == 12) {
                seasonFlowList.add(resultDTO);
                continue;
            }
        }
        flowList = new ArrayList<>();
        // Any vipType other than 11 or 1, including 0, falls through to weekFlowList.
        flowList = vipType == 11 ? seasonFlowList : vipType == 1 ? monthFlowList : weekFlowList;
        setViewPagerData();//不管什么卡都能能够看到这些权益的
    }

    /**
     * 设置用户已购买流量包状态
     *
     * @param result1DTOList
     */
    private void setFlowStauts(List<InfoListEntity.Result1DTO> result1DTOList) {
        for (InfoListEntity.Result1DTO result1DTO : result1DTOList) {
            for (VipSetingEntity.ResultDTO flow : flowList) {
                if (flow.getId().intValue() == result1DTO.getSettingId()) {
                    flow.setIsbuy(1);//已购买，不能再次购买
                }
            }
        }
    }


    /**
     * Fills the header (name, ticket count, card label and notes, avatar, expiry) and then the
     * level row from the cached userInfo.
     */
    private void setInfoView(InfoListEntity.ResultDTO result) {
        txt_user_name.setText(userInfo.getNickName());
        txt_red_num.setText(result.getTicketCount() + "");
        //季卡显示134，月卡显示50，其他显示15
        if (result.getVipType() == 11) {
            tv_hymoney.setText("134");
        } else if (result.getVipType() == 1) {
            tv_hymoney.setText("50");
        } else {
            tv_hymoney.setText("15");
        }
        txt_vip_type.setText(result.getVipType() == 11 ? "季卡" : result.getVipType() == 1 ? "月卡" : "周卡");
        txt5.setText(result.getVipType() == 11 ? "(每周生成1张，生效后7日内可用。)" : result.getVipType() == 1 ? "(每周生成1张，生效后7日内可用。)" : "(发放一张，7日内有效)");
        // An "undefined" or empty icon URL loads an empty URL, so app_icon shows. Otherwise the
        // image is reloaded only when the URL differs from user_img.
        if (userInfo.getIconUrl().equals("undefined") || TextUtils.isEmpty(userInfo.getIconUrl())) {
            user_img="";
            LoadLocalImageUtil.getInstance().setAcUrlImg(VipActivity.this, iv_user, user_img,
                    R.mipmap.app_icon, R.mipmap.app_icon);
        } else {
            if (!user_img.equals(userInfo.getIconUrl())) {
                user_img = userInfo.getIconUrl();
                LoadLocalImageUtil.getInstance().setAcUrlImg(VipActivity.this, iv_user, user_img, R.mipmap.app_icon, R.mipmap.app_icon);
            }
        }
        // Keeps the date part before the first space and replaces dashes with dots, so "yyyy-MM-dd
        // HH:mm:ss" shows as "yyyy.MM.dd". Without a space, txt_time is left unchanged.
        if (result.getEndDate().contains(" ")) {
            String time = result.getEndDate().split(" ")[0].replace("-", ".");
            txt_time.setText(time + "到期");
        }

        if (userInfo != null) {
            int level=userInfo.getVipLevel();
            // Level 0 is shown as V1, with V2 as the next level and a fixed 30-point gap in the
            // text.
            if(level==0){
                 level=1;
            }
            start_v2.setText(level + "");
            // At level 6 or above the next-level views are hidden and the current score is shown
            // instead.
            if (userInfo.getVipLevel() >= 6) {
                start_v3.setVisibility(View.GONE);
                start_v4.setVisibility(View.GONE);
                start_ps.setText("当前成长值" + userInfo.getVipScore());
            } else if(userInfo.getVipLevel() ==0){
                start_v4.setText((level+1)+"");
                start_ps.setText("还差30成长值可升级V"+(level+1));
            }else {
                start_v4.setText((userInfo.getVipLevel() + 1) + "");
                start_ps.setText("还差" + userInfo.getVipDiffScore() + "成长值可升级");
            }

            // The bar maximum depends on the level, and progress is the maximum minus the points
            // still needed. Level 3 with 70 points to go gives max 220 and progress 150. Level 6
            // and above shows a full bar; level 0 shows an empty bar of 31.
            if(userInfo.getVipLevel()==1){
                progress.setMax(31);
                progress.setProgress(progress.getMax() - userInfo.getVipDiffScore());
            }else if(userInfo.getVipLevel()==2){
                progress.setMax(170);
                progress.setProgress(progress.getMax() - userInfo.getVipDiffScore());
            }else if(userInfo.getVipLevel()==3){
                progress.setMax(220);
                progress.setProgress(progress.getMax() - userInfo.getVipDiffScore());
            }else if(userInfo.getVipLevel()==4){
                progress.setMax(480);
                progress.setProgress(progress.getMax() - userInfo.getVipDiffScore());
            }else if(userInfo.getVipLevel()==5){
                progress.setMax(600);
                progress.setProgress(progress.getMax() - userInfo.getVipDiffScore());
            }else if(userInfo.getVipLevel()>=6){
                progress.setMax(1);
                progress.setProgress(progress.getMax() );
            }else if(userInfo.getVipLevel()==0){
                progress.setMax(31);
                progress.setProgress(0);
            }


        }
    }

    private void setFlowView() {//设置流量包卡片显示
        // Column count is the list size capped at 3, with a minimum of 1: 0 items give 1 column, 2
        // give 2, and 5 give 3.
        recyclerView.setLayoutManager(new GridLayoutManager(this, flowList.size() < 3 ? Math.max(flowList.size(), 1) : 3));
        adapter = new FlowAdapter();
        recyclerView.setAdapter(adapter);
        State state = new State<>();
        // The adapter state carries vipType as its position, and the pay callback reuses it to
        // pick the price.
        state.setPos(vipType);
        adapter.setLists(flowList, state);
        adapter.setPayClick((flowBean, position) -> {
            // Stored so a successful BuyNew reply can mark this item as bought.
            this.checkPos = position;
            // State 0 takes the new-user price, 1 (month) the discount price, and any other value
            // the original price. intValue drops any fraction before the balance check.
            int money = (state.getPos() == 0 ? flowBean.getNewUserPrice() : state.getPos() == 1 ?
                    flowBean.getDiscountPrice() : flowBean.getOriginalPrice()).intValue();
            judBalance(BUYFLOW, money, flowBean.getNum(), flowBean.getAmount(), flowBean.getId() + "");
        });
    }

    private static final int BUYNAEMCARD = 2;
    private static final int BUYFLOW = 1;

    /**
     * BUYTYPE  1流量包 2改名卡
     *
     * @param BUYTYPE
     * @param price
     * @param num
     * @param amount
     * @param id
     */
    private void judBalance(int BUYTYPE, double price, int num, int amount, String id) {
        UserInfoListBean userInfo = Util.getUserInfoList();
        double balance = userInfo.getSumBal() - userInfo.getFreezeBal();//余额
        if (balance - price < 0) {//余额不足
            int needCharge = (int) Math.ceil((price - balance));//需要充值金额
            if (needCharge == 0) {
                needCharge = 1;
            }
            MyDialogHint dialogHint = new MyDialogHint().create(3, needCharge, -1, "账户资金不足", "知道了", "去充值");
            dialogHint.setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                @Override
                public void dialogconfirm(int code, Object content) {//充值
                    startActivity(new Intent(VipActivity.this, RechargeActivity.class));
                }

                @Override
                public void dialogCancel(int code, Object content) {

                }
            });
            dialogHint.show(getSupportFragmentManager(), MyDialogHint.class.getName());
        } else {//余额充足直接支付
            // The same code is given to the dialog and checked on confirm, so only this dialog's
            // result triggers the purchase.
            int code = 1314;
            String passnostr;
            if (BUYTYPE == BUYNAEMCARD) {
                passnostr = "您将支付" + price + "元购买改名卡";
            } else {
                passnostr = "您将支付" + price + "元获得" + num + "张" + amount + "元会员加量包,请输入支付密码";
            }
            List<String> inputList = new ArrayList<>();
            inputList.add(price + "");

            MyDialogHint<String> dia = new MyDialogHint<String>().create(2, price, code,
                    -1, -1, passnostr, 0, true, "#E86161", inputList,
                    userInfo.getNoDigitalPass(), true);
            dia.setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener<String>() {
                @Override
                public void dialogconfirm(int code, String content) {
                    // content is the text entered in the dialog, and it is sent as the payment
                    // credential.
                    if (code == 1314) {
                        Util.showDialog(getAppFragmentManager());
                        if (BUYTYPE == BUYNAEMCARD) {
                            httpPresemters.BuyCard3("1", content);
                        } else {
                            // Requests the add-on type that matches the card, as resetData pairs
                            // them: season sends "12", month "2", and anything else "4", together
                            // with the chosen pack id.
                            httpPresemters.BuyVip(vipType == 11?"12":vipType == 1 ? "2" : "4", content, id, "", 5);
                        }
                    }

                }
                @Override
                public void dialogCancel(int code, String content) {
                }
            });
            dia.show(getSupportFragmentManager(), MyDialogHint.class.getName());

        }
    }

    //跳转到客服
    private void TOKF(String data, String parm) {
        if (data.contains("|")) {
            String[] s = data.split("\\|", -1);//跳转到客服
            int state = TextUtils.isEmpty(s[0]) ? -1 : Integer.parseInt(s[0]);//客服状态
            int uid = TextUtils.isEmpty(s[1]) ? -1 : Integer.parseInt(s[1]);//客服ID
            boolean isOpen = Boolean.parseBoolean(s[3]);//是否启用新客服
            Util.toKeFu(this, parm, state, uid, TextUtils.isEmpty(s[2]) ? -1 : Integer.parseInt(s[2]), isOpen);
        }
    }

    /**
     * Starts as "-1" so the first non-empty icon URL always differs and is loaded.
     */
    String user_img = "-1";

    //设置游标显示
    private void checkOval(int position) {
        int pos = position;
        iv_oval1.setImageResource(pos == 0 ? R.drawable.bg_vip_oval_yellow : R.drawable.bg_vip_oval_gray);
        iv_oval2.setImageResource(pos == 1 ? R.drawable.bg_vip_oval_yellow : R.drawable.bg_vip_oval_gray);
    }

    private ViewPager.OnPageChangeListener onpagechangelistener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int position) {
            checkOval(position);
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    };

    /**
     * Index into flowList of the last pack whose pay button was tapped; -1 until then.
     */
    int checkPos = -1;

    /**
     * Kept so initxlqgViewPager can remove the previous listener before adding a new one, instead
     * of stacking listeners on each rebuild.
     */
    private ViewPager.OnPageChangeListener xlqgPageListener;

    /*
     *  返回结果处理
     * */
    private void dispResult(String url, String result) {
        try {
            if (url.equals("vip/InfoList")) {
                InfoListEntity entity = GsonTools.changeGsonToBean(result, InfoListEntity.class);
                if (entity.getReturnCode() == 1) {//执行成功
                    infoListEntity = entity;
                    // Only the first result entry is used.
                    InfoListEntity.ResultDTO resultDTO = entity.getResult().get(0);
                    vipType = resultDTO.getVipType();//显示会员卡

                    // Must run before setInfoView and setFlowView, because it builds flowList from
                    // the new vipType. setFlowStauts comes after so it marks the rebuilt list.
                    resetData(vipList);
                    setInfoView(resultDTO);

                    //设置流量包购买状态
                    if (infoListEntity.getResult1() != null && infoListEntity.getResult1().size() > 0) {
                        setFlowStauts(infoListEntity.getResult1());
                    }
                    setFlowView();
                } else {
                    ToastUtils.showShort(entity.getMessage());
                    // A failed InfoList closes the page, but GetCardSetting is still requested
                    // below.
                    onBackPressed();//直接关闭当前页面
                }
                httpPresemters.GetCardSetting();//查询改名卡设置
            } else if (url.contains("GetVipSetting")) {
                VipSetingEntity vipSetingEntity = GsonTools.changeGsonToBean(result, VipSetingEntity.class);
                if (vipSetingEntity.getReturnCode() == 1) {//执行成功
                    if (vipSetingEntity.getResult() != null && vipSetingEntity.getResult().size() > 0) {
                        // A non-empty settings reply replaces vipList and chains to InfoList. An
                        // empty or failed reply skips straight to GetCardSetting, so the header
                        // and pack grid stay unfilled.
                        vipList.clear();
                        vipList.addAll(vipSetingEntity.getResult());
                        //会员详情
                        httpPresemters.InfoList();
                    } else {
                        httpPresemters.GetCardSetting();//查询改名卡设置
                    }
                } else {

                    httpPresemters.GetCardSetting();//查询改名卡设置
                }
            } else if (url.contains("GetCardSetting")) {
                //刷新改名卡购买
                resultDTO1s = new ArrayList<>();
                resultDTO2s = new ArrayList<>();
                CardSetingEntity cardSetingEntity = GsonTools.changeGsonToBean(result, CardSetingEntity.class);
                if (cardSetingEntity.getReturnCode() == 1) {//执行成功
                    List<CardSetingEntity.ResultDTO> resultDTOList = cardSetingEntity.getResult();
                    // The first card with type 2 wins; later ones are ignored.
                    for (CardSetingEntity.ResultDTO resultDTO1 : resultDTOList) {
                        if (resultDTO1.getCardType().intValue() == 2) {//2改名卡
                            nameCard = resultDTO1;
                            break;
                        }
                    }

                    if (nameCard != null) {
                        setNameCardView(nameCard);
                    }
                    //新手卡
                    for (VipSetingEntity.ResultDTO resultDTO : vipList) {
                        if ((resultDTO.getType() == 5 || resultDTO.getType() == 21) && resultDTO.getSaleNum() > 0) {
                            resultDTO1s.add(resultDTO);
                        }
                    }
                    //中级加速
                    for (CardSetingEntity.ResultDTO resultDTO1 : resultDTOList) {
                        if (resultDTO1.getCardType().intValue() == 3 && resultDTO1.getSaleNum() > 0) {
                            resultDTO2s.add(resultDTO1);
                        }
                    }
                    // Runs only on a successful reply, after both lists are rebuilt.
                    initxlqgViewPager();
                }

            } else if (url.equals("vip/BuyCard3")) {
                BasicsBean basicsBean = GsonTools.changeGsonToBean(result, BasicsBean.class);
                ToastUtils.showShort(basicsBean.getMessage());

            } else if (url.contains("vip/BuyNew")) {
                BasicsBean basicsBean = GsonTools.changeGsonToBean(result, BasicsBean.class);
                if (basicsBean.getReturnCode() == 1) {
                    // On success, other screens are told to refresh through the "refreshInfoList"
                    // tag, and the tapped pack is marked bought so its button updates.
                    EventBus.getDefault().post(true, "refreshInfoList");//刷新会员首页
                    flowList.get(checkPos).setIsbuy(1);
                    adapter.notifyDataSetChanged();
                    UserAction(UAParms.Menu_Vip, vipType == 1 ? UAParms.Action_Vip4 : vipType == 11?UAParms.Action_Vip6:UAParms.Action_Vip5);//在代练查看界面点击数
                    ToastUtils.showShort(basicsBean.getMessage());
                } else if (basicsBean.getReturnCode() == -8) {
                    // Return code -8 leads to the account-lock check.
                    SelectUserLock();
                } else {
                    ToastUtils.showShort(basicsBean.getMessage());
                }
            } else if (url.contains("vip/FastBuy")) {
                Util.dismissLoading();
                BasicsBean basicsBean = GsonTools.changeGsonToBean(result, BasicsBean.class);
                if (basicsBean.getReturnCode() == 1) {
                    // A successful reply reloads the settings, and that chains to InfoList and
                    // GetCardSetting, which rebuild the page and the limited-sale pager.
                    httpPresemters.GetVipSetting();//刷新会员卡种列表

                }
                ToastUtils.showShort(basicsBean.getMessage());
            }else if (url.contains("GetseCustomerServiceInfo")){
                BasicsBean1  bean = GsonTools.changeGsonToBean(result, BasicsBean1.class);
                if(bean.getReturnCode()==1){
                    String data=bean.getResult();
                    // The second argument is the text label handed to Util.toKeFu, built from the
                    // app version name.
                    TOKF(data,"当前版本："+Util.getVersionName(this)+"安卓原生星途 来源页：我的会员");
                }
            }

        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }

    }

    /**
     * Does nothing while the user id is 0. Otherwise it shows the loading dialog, which GetHttp1
     * dismisses on reply or error, and asks whether BuyVip is locked at the current time in
     * seconds.
     */
    private void SelectUserLock() {
        if (Util.getUserId() == 0) {
            return;
        }

        Util.showDialog(getAppFragmentManager());
        String[] keys = new String[]{"UserID", "ActionType", "TimeStamp"};
        List<String> values = new ArrayList<String>();
        values.add(Util.getUserId() + "");
        values.add("BuyVip");
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp1(0, "order/SelectUserLock", keys, values);

    }


    /**
     * The request is cut off when the activity is destroyed, runs on the IO scheduler and delivers
     * its result on the main thread. mark is not read.
     */
    public void GetHttp1(final int mark, final String api, String[] keys, List<String> values) {
        Observable.getInstance().GetHttp(api, keys, values)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))//页面销毁取消请求队列
                .subscribeOn(Schedulers.io())//生成事件源所在的Scheduler，决定事件产生的线程
                .observeOn(AndroidSchedulers.mainThread())//监听的Scheduler，表示观察者处于哪个线程
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String result) {
                        Util.dismissLoading();
                        try {
                            JSONObject json = new JSONObject(result);
                            // Only when ReturnCode is 1 is the first Result element read as a
                            // UserLockModel, and a lock dialog appears only when IsLock is 1.
                            int code = json.getInt("ReturnCode");
                            if (code == 1) {
                                JSONArray json1 = json.getJSONArray("Result");
                                UserLockModel model = GsonTools.changeGsonToBean(json1.getString(0), UserLockModel.class);
                                String Comment = model.getLockComment();
                                int IsLock = model.getIsLock();
                                String OrderSerialNo = model.getOrderSerialNo();
                                String repPrice = model.getRepPrice();
                                String butTxt = model.getButTxt();
                                if (IsLock == 1) {
                                    UserLockDialog.create(Comment, butTxt, OrderSerialNo, repPrice).show(getSupportFragmentManager(), "");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) { //请求出错
                        // Dismisses the loading dialog on failure too, so it does not stay on
                        // screen.
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void complete(String url, String result) {
        dispResult(url, result);
    }


    @Override
    public void error(String errorInfo) {
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar.with(this).reset()
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //结束
        ImmersionBar.with(this);
        ImmersionBar.destroy(this, null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化限量抢购分页和指示器
     */
    private void initxlqgViewPager() {
        if (resultDTO1s.isEmpty() && resultDTO2s.isEmpty()) {
            ll_limited.setVisibility(View.GONE);
        } else {
            List<String> NumberList = new ArrayList<String>();//限量抢购数
            if (!resultDTO1s.isEmpty()) {
                for (VipSetingEntity.ResultDTO resultDTO1 : resultDTO1s) {
                    NumberList.add(resultDTO1.getStamp());
                }
            }
            if (!resultDTO2s.isEmpty()) {
                for (CardSetingEntity.ResultDTO resultDTO2 : resultDTO2s) {
                    NumberList.add(resultDTO2.getStamp());
                }
            }
            if (!NumberList.isEmpty()) {
                XlqgPagerAdapter mAdapter_v4 = new XlqgPagerAdapter(getAppFragmentManager(),
                        2,
                        NumberList,//限量抢购数
                        resultDTO1s,//新手卡
                        resultDTO2s//中级加速卡
                );
                dy_view_pager.setAdapter(mAdapter_v4);
                // Drops the listener from the previous build before attaching the new one.
                dy_view_pager.removeOnPageChangeListener(xlqgPageListener);
                xlqgPageListener = new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        //select page ,update height
                        dy_view_pager.resetHeight();//重置高度
                        updateDots(position);  // 更新指示器状态
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                };
                dy_view_pager.addOnPageChangeListener(xlqgPageListener);
                setupDots(mAdapter_v4);
                ll_limited.setVisibility(View.VISIBLE);
            } else {
                ll_limited.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Adds one dot per adapter page, each with a horizontal margin of a quarter of dotSize on both
     * sides, and marks the first dot active when there are any pages.
     */
    private void setupDots(XlqgPagerAdapter adapter) {
        // 获取页面数量
        int pageCount = adapter.getCount();
        // 指示器尺寸从 dimens.xml 中获取
        dotSize = getResources().getDimensionPixelSize(R.dimen.sp_12);
        // 清空之前的指示器
        dotsContainer.removeAllViews();
        // 动态添加指示器
        for (int i = 0; i < pageCount; i++) {
            ImageView dot = new ImageView(this);
            dot.setImageResource(R.drawable.dot_normal); // 设置未选中状态的背景
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(dotSize / 4, 0, dotSize / 4, 0);
            dotsContainer.addView(dot, params);
        }
        // 设置第一个指示器为选中状态
        if (pageCount > 0) {
            updateDots(0);
        }
    }

    /**
     * Only the dot at the given position becomes active; a position outside the range leaves every
     * dot normal.
     */
    private void updateDots(int position) {
        for (int i = 0; i < dotsContainer.getChildCount(); i++) {
            ImageView dot = (ImageView) dotsContainer.getChildAt(i);
            if (i == position) {
                dot.setImageResource(R.drawable.dot_active); // 设置选中状态的背景
            } else {
                dot.setImageResource(R.drawable.dot_normal); // 设置未选中状态的背景
            }
        }
    }

    //限量抢购支付余额判断
    private void judBalance2(int BUYTYPE, double price, int num, int amount, String id,String Stamp) {
        UserInfoListBean userInfo = Util.getUserInfoList();
        double balance = userInfo.getSumBal() - userInfo.getFreezeBal();//余额
        if (balance - price < 0) {//余额不足
            int needCharge = (int) Math.ceil((price - balance));//需要充值金额
            if (needCharge == 0) {
                needCharge = 1;
            }
            MyDialogHint dialogHint = new MyDialogHint().create(3, needCharge, -1, "账户资金不足", "知道了", "去充值");
            dialogHint.setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                @Override
                public void dialogconfirm(int code, Object content) {//充值
                    startActivity(new Intent(VipActivity.this, RechargeActivity.class));
                }

                @Override
                public void dialogCancel(int code, Object content) {

                }
            });
            dialogHint.show(getSupportFragmentManager(), MyDialogHint.class.getName());
        } else {//余额充足直接支付
            int code = 1314;
            String passnostr;
            if (BUYTYPE == BUYNAEMCARD) {
                passnostr = "您将支付" + price + "元购买加速仲裁卡" + num + "张,请输入支付密码";
            } else {
                passnostr = "您将支付" + price + "元获得" + num + "张" + amount + "元会员加量包,请输入支付密码";
            }
            List<String> inputList = new ArrayList<>();
            inputList.add(price + "");

            MyDialogHint<String> dia = new MyDialogHint<String>().create(2, price, code,
                    -1, -1, passnostr, 0, true, "#E86161", inputList,
                    userInfo.getNoDigitalPass(), true);
            dia.setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener<String>() {
                @Override
                public void dialogconfirm(int code, String content) {
                    if (code == 1314) {
                        Util.showDialog(getAppFragmentManager());
                        httpPresemters.FastBuy(BUYTYPE == BUYFLOW ? "5" : "3", content, id,Stamp+ "",  5);
                    }

                }
                @Override
                public void dialogCancel(int code, String content) {
                }
            });
            dia.show(getSupportFragmentManager(), MyDialogHint.class.getName());

        }
    }


    /***
     * 刷新会员卡种列表
     *
     * @param msg
     */
    @Subscriber(tag = "refresh_buy_vip")
    private void refresh_buy_vip(String msg) {
        httpPresemters.GetVipSetting();//刷新会员卡种列表
    }


}
