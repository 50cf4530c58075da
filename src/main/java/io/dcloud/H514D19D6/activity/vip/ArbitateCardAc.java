/*
 * Shows the user's current speed card and a list of purchasable cards, and lets the user check
 * cards, see a running total and pay for them from the account balance, buying a monthly
 * membership first when the user is not yet a member (isVip != 1). Two requests, MyCardList and
 * GetCardSetting, load the screen. Every response comes back through complete() into dispResult,
 * which dispatches on the request tag. Payment is a chain of calls: txt_pay, then an optional
 * BuyCard2Check, then getUserInfoList and countUserPrice, then a confirm dialog whose payListener
 * calls BuyVip or buyCards, then vip/BuyNew, then buyCards again. The chain shares state through
 * the fields addCards, buyCardListStr, payPrice, vip_price, checkVipPeiCardBean and ps.
 */
package io.dcloud.H514D19D6.activity.vip;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.MainActivity;
import io.dcloud.H514D19D6.activity.presenters.HTTPPresenters;
import io.dcloud.H514D19D6.activity.user.recharge.RechargeActivity;
import io.dcloud.H514D19D6.activity.user.security.SetPayPsActivity;
import io.dcloud.H514D19D6.activity.vip.adapter.ArbitateCardAdapter;
import io.dcloud.H514D19D6.activity.vip.dialog.ArbitateOrderDialog;
import io.dcloud.H514D19D6.activity.vip.dialog.PeiCardAskDialog;
import io.dcloud.H514D19D6.activity.vip.entity.CardSetingEntity;
import io.dcloud.H514D19D6.activity.vip.entity.MyCardListEntity;
import io.dcloud.H514D19D6.activity.vip.fragment.ArbitateDetailedFragment;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.entity.BasicsBean1;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.fragment.entity.VipSetingEntity;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.AnimationUtil;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * @Description: 我的仲裁卡
 */
@ContentView(R.layout.ac_arbitate_card)
public class ArbitateCardAc extends BaseActivity implements ResultListener {


    @ViewInject(R.id.mask)
    View mask;
    @ViewInject(R.id.mask2)
    View mask2;
    @ViewInject(R.id.fr_detailed)
    FrameLayout fr_detailed;
    @ViewInject(R.id.ll_back)
    LinearLayout ll_back;

    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;

    @ViewInject(R.id.recycleview)
    RecyclerView recycleview;

    private BGANormalRefreshViewHolder refreshViewHolder;

    private ArbitateCardAdapter adapter;
    /**
     * Rows the adapter shows. Each successful GetCardSetting response replaces this list, after
     * removing the last entry whose type is 0 and the last entries whose card type is 2 and 3.
     */
    private List<CardSetingEntity.ResultDTO> list;
    private State state;
    private View recyHeadView;

    /**
     * Taken from the intent. A value of 1 means the user is a member; any other value adds the
     * monthly membership price to the total, using the new-user price for 0 and the discount price
     * for everything else.
     */
    private int isVip;
    /**
     * Only read from the intent when isVip != 1. Both upCardDeatilsPrice and addArDeatilsFr read
     * it only under that same condition.
     */
    private VipSetingEntity.ResultDTO monthVip;
    private HTTPPresenters httpPresenters;


    @ViewInject(R.id.ll_mx)
    LinearLayout ll_mx;
    @ViewInject(R.id.txt_amount_price)
    TextView txt_amount_price;//总价
    @ViewInject(R.id.txt_yh)
    TextView txt_yh;//已优惠
    @ViewInject(R.id.txt_price_suffix)
    TextView txt_price_suffix;

    /**
     * Comma-joined "{Id:..,Num:..}" entries for checked cards whose card type is not 0; buyCards
     * wraps it in brackets. It is rebuilt only while addCards is non-empty.
     */
    private String buyCardListStr = "";
    /**
     * The total rounded to two decimals; countUserPrice compares it with the balance and shows it
     * in the confirm dialog.
     */
    private double payPrice = 0;

    private ArbitateDetailedFragment arbitateDetailedFragment;
    /**
     * Checked cards in the order they were checked. The totals, the detail fragment (through
     * EventBus) and the pay flow all read it.
     */
    private List<CardSetingEntity.ResultDTO> addCards;
    /**
     * The first checked card with card type 0. BuyCard2Check validates it and BuyCard2 buys it,
     * separately from the other cards. txt_pay resets it on every press.
     */
    private CardSetingEntity.ResultDTO checkVipPeiCardBean;
    /**
     * Only assigned while isVip == 1 and MyCardList returned a suitable card; the txt_use button
     * and the order dialog read it.
     */
    public MyCardListEntity.ResultDTO cardEntity;
    public CardSetingEntity.ResultDTO noVipEntity;

    private RelativeLayout rl_arbitrate_card;
    private RelativeLayout rl_empty;


    private LinearLayout ll_open_vip;
    private TextView tv_ab_title;
    private ImageView iv_arrow;
    private TextView txt_explain;
    private TextView txt_date;
    private TextView txt_tag;
    private TextView txt_use;

    /**
     * Text such as "name*2张、加速仲裁卡（6小时）*1张" that lists the checked cards in the payment
     * confirmation message.
     */
    private String buyCardsTitle = "";

    private int viptype;
    /**
     * Membership price included in the current total. A nonzero value at confirm time makes
     * payment call BuyVip before buying cards; it goes back to 0 after a successful vip/BuyNew.
     */
    private int vip_price = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The extras are read before addArDeatilsFr, which copies isVip, viptype and monthVip into
        // the fragment's arguments.
        isVip = getIntent().getIntExtra("isVip", 0);
        viptype = getIntent().getIntExtra("viptype", 0);
        if (isVip != 1) {
            monthVip = (VipSetingEntity.ResultDTO) getIntent().getSerializableExtra("monthvip");
        }
        httpPresenters = new HTTPPresenters(compositeDisposable, this);
        inintRcy();
        addArDeatilsFr();

        // When the inherited ActionBarHeight is nonzero, a top margin of that many pixels pushes
        // the back row down; the new params also set width and height to WRAP_CONTENT.
        if (ActionBarHeight != 0) {
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            p.setMargins(0, ActionBarHeight, 0, 0);
            ll_back.setLayoutParams(p);
        }

    }


    @Override
    protected void processLogic(Bundle savedInstanceState) {
        refresh();

    }

    /**
     * Sends both list requests; their responses can arrive in either order, and each one ends the
     * pull-to-refresh animation.
     */
    private void refresh() {
        httpPresenters.MyCardList("1");
        httpPresenters.GetCardSetting();
    }

    @Override
    protected void setListener() {
    }

    @Event({R.id.rl_my_cards, R.id.ll_detailed, R.id.txt_pay, R.id.ll_back, R.id.mask, R.id.mask2})
    private void mOnlick(View v) {
        switch (v.getId()) {
            case R.id.ll_back://返回
                onBackPressed();
                break;
            case R.id.rl_my_cards://我的仲裁卡
                startActivity(new Intent(this, VipMyCardsAc.class));
                break;
            // Both masks share one branch: while the detail frame is hidden a tap opens the order
            // dialog, otherwise the tap collapses the detail frame.
            case R.id.mask2:
            case R.id.mask:
                if (!fr_detailed.isShown()) {
                    useOrderFrExpand();
                } else {
                    detailsFrExpand();
                }
                break;
            case R.id.ll_detailed://价格
                // The price row only toggles the detail frame while ll_mx is visible, which is the
                // case only when at least one card is checked.
                if (ll_mx.isShown())
                    detailsFrExpand();
                break;
            case R.id.txt_pay://支付
                // When a checked card has card type 0, only the first such card goes to
                // BuyCard2Check, and the balance lookup waits for a successful check response;
                // otherwise the balance is fetched straight away.
                if (addCards.isEmpty()) {
                    ToastUtils.showShort("请勾选需要购买的仲裁卡");
                } else {
                    checkVipPeiCardBean = null;
                    for (CardSetingEntity.ResultDTO dto : addCards) {
                        if (dto.getCardType() == 0) {//是否是普通卡
                            checkVipPeiCardBean = dto;
                            httpPresenters.BuyCard2Check(dto.getId() + "");
                            return;
                        }
                    }
                    httpPresenters.getUserInfoList();
                }

                break;
        }
    }


    //升级结算弹出框
    public void detailsFrExpand() {
        // Toggles on the frame's current visibility: it fades both masks in and expands the frame
        // to 660dp converted to pixels, or fades them out and collapses the frame.
        if (!fr_detailed.isShown()) {
            mask.startAnimation(AnimationUtil.appearAniation());
            mask2.startAnimation(AnimationUtil.appearAniation());
            mask.setVisibility(View.VISIBLE);
            mask2.setVisibility(View.VISIBLE);
            AnimationUtil.expand(fr_detailed, Util.dip2px(this, 660));
        } else {
            mask.startAnimation(AnimationUtil.disappearAniation());
            mask2.startAnimation(AnimationUtil.disappearAniation());
            mask.setVisibility(View.GONE);
            mask2.setVisibility(View.GONE);
            AnimationUtil.collapse(fr_detailed);
        }
    }

    public void useOrderFrExpand() {
        // When the dialog reports success, refresh() reloads both lists and the dialog closes
        // itself.
        ArbitateOrderDialog dialog = new ArbitateOrderDialog().create(cardEntity);
        dialog.setSuccListener(new ArbitateOrderDialog.SuccListener() {
            @Override
            public void succe(Object obj) {
                refresh();
                dialog.dismissAllowingStateLoss();
            }
        });
        dialog.show(getAppFragmentManager(), "");
    }

    private void inintRcy() {
        refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setDelegate(refreshLayoutDelegate);
        // 设置刷新控件
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setRefreshTopTex("找代练,就上代练通");
        // Loading more is switched off, and the delegate below returns false for it, so only
        // pull-to-refresh reloads data.
        mRefreshLayout.setIsShowLoadingMoreView(false);
        recycleview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        adapter = new ArbitateCardAdapter();

        // The lists and the State object are created here, before any response arrives, so the
        // adapter starts with an empty list and txt_pay always finds addCards non-null.
        list = new ArrayList<>();
        addCards = new ArrayList<>();
        state = new State<CardSetingEntity.ResultDTO>();
        adapter.setLists(list, state);
        //加头布局
        recyHeadView = View.inflate(this, R.layout.ac_arbitate_headview, null);

        iv_arrow = recyHeadView.findViewById(R.id.iv_arrow);
        txt_tag = recyHeadView.findViewById(R.id.txt_tag);
        txt_use = recyHeadView.findViewById(R.id.txt_use);
        ll_open_vip = recyHeadView.findViewById(R.id.ll_open_vip);
        rl_empty = recyHeadView.findViewById(R.id.rl_empty);
        rl_arbitrate_card = recyHeadView.findViewById(R.id.rl_arbitrate_card);
        txt_explain = recyHeadView.findViewById(R.id.txt_explain);
        txt_date = recyHeadView.findViewById(R.id.txt_date);
        tv_ab_title = recyHeadView.findViewById(R.id.tv_ab_title);

        // Sets the suffix to the currency sign produced by the "&yen" HTML entity; the same sign
        // prefixes the discount text in upCardDeatilsPrice.
        txt_price_suffix.setText(Html.fromHtml("&yen").toString());

        recyHeadView.findViewById(R.id.txt_to_open_vip).setOnClickListener(v -> {
            startActivity(new Intent(this, DidVipActivity.class).putExtra("entertype", 3));
        });


        // setUserAbCard only shows this button when isVip == 1 and a card was found. Card type 0
        // returns to MainActivity with CLEAR_TOP and posts 1 under the tag "replaceFr"; any other
        // type opens the order dialog.
        txt_use.setOnClickListener(v -> {
            if (cardEntity.getCardType() == 0) {
                startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                EventBus.getDefault().post(1, "replaceFr");
            } else {
                useOrderFrExpand();
            }
        });
        // Each non-null entity flips its own expanded flag. When both are set, noVipEntity is
        // evaluated last and so decides issetData. Expanded shows up to 99 lines and rotates the
        // arrow from 0 to -180 degrees; collapsed shows one line and rotates it back.
        recyHeadView.findViewById(R.id.rl_click_explain).setOnClickListener(view -> {
            boolean issetData = false;
            if (cardEntity != null) {
                if (!cardEntity.isExplain()) {//未展开
                    issetData = true;
                    cardEntity.setExplain(true);
                } else {
                    issetData = false;
                    cardEntity.setExplain(false);
                }
            }
            if (noVipEntity != null) {
                if (noVipEntity.isTxt_explain()) {
                    issetData = false;
                    noVipEntity.setTxt_explain(false);
                } else {
                    issetData = true;
                    noVipEntity.setTxt_explain(true);
                }
            }
            if (cardEntity != null || noVipEntity != null) {
                if (issetData) {
                    txt_explain.setMaxLines(99);
                    iv_arrow.startAnimation(AnimationUtil.RotateAnimationSet(0, -180));
                } else {
                    txt_explain.setMaxLines(1);
                    iv_arrow.startAnimation(AnimationUtil.RotateAnimationSet(-180, 0));
                }
                txt_explain.invalidate();
                iv_arrow.invalidate();
                adapter.notifyDataSetChanged();
            }

        });

        // The header is added before setAdapter, so the adapter already carries it when the
        // RecyclerView first binds.
        adapter.addHeader(recyHeadView);
        recycleview.setAdapter(adapter);

        adapter.setCheckListener((bean, position) -> {
            // Positions -1 and -2 do not toggle the check. They recompute totals only when the
            // bean is already checked, then redraw.
            if (position == -1 || position == -2) {
                if (addCards.contains(bean))
                    upCardDeatilsPrice();
                adapter.notifyDataSetChanged();
                return;
            }

            // Keeps at most one card of type 0 checked. For example, with A checked, tapping B
            // unchecks A and removes it, then B toggles on, so addCards holds only B.
            if (bean.getCardType() == 0) {//普通卡去掉 其他普通卡
                for (CardSetingEntity.ResultDTO resultDTO : list) {
                    if (resultDTO.getCardType() == 0 && resultDTO.isCheckItem() && addCards.contains(resultDTO) && resultDTO.getId() != bean.getId()) {
                        addCards.remove(resultDTO);
                        resultDTO.setCheckItem(false);
                        break;
                    }
                }
            }
            // The contains test keeps remove from running for a bean that was never added.
            bean.setCheckItem(!bean.isCheckItem());
            if (bean.isCheckItem()) {
                addCards.add(bean);
            } else {
                if (addCards.contains(bean))
                    addCards.remove(bean);
            }

            upCardDeatilsPrice();
            adapter.notifyDataSetChanged();
        });
    }

    private BGARefreshLayout.BGARefreshLayoutDelegate refreshLayoutDelegate = new BGARefreshLayout.BGARefreshLayoutDelegate() {
        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
            refresh();
        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
            return false;
        }
    };

    /**
     * Sums price times quantity into allPrice and (original minus price) times quantity into
     * mallPrice. For example, one card priced 10 with original price 15 and quantity 2 gives 20
     * and 10; with isVip 0, a new-user price of 5 and an original price of 20, the totals become
     * 25 and 25.
     */
    private void upCardDeatilsPrice() {
        try {
            buyCardsTitle = "";
            double allPrice = 0;
            double mallPrice = 0;

            if (addCards.size() > 0) {
                buyCardListStr = "";
                for (int i = 0; i < addCards.size(); i++) {
                    CardSetingEntity.ResultDTO model = addCards.get(i);
                    allPrice += model.getPrice() * model.getBuyNum();
                    mallPrice += (model.getOriginalPrice() - model.getPrice()) * model.getBuyNum();
                    buyCardsTitle += ((model.getCardType() == 0 ? (model.getName() ) : ("加速仲裁卡（" + model.getCardType() + "小时）")) + "*" + model.getBuyNum() + "张") + (i == addCards.size() - 1 ? "" : "、");
                    // Cards of type 0 are left out of the bulk list because buyCards buys them
                    // through BuyCard2.
                    if (model.getCardType() != 0) {
                        String body = "{Id:" + model.getId() + ",Num:" + model.getBuyNum() + "}";
                        if ("".equals(buyCardListStr)) {
                            buyCardListStr = body;
                        } else {
                            buyCardListStr = buyCardListStr + "," + body;
                        }
                    }
                }
                // The membership price is added once, whatever the number of cards. When nothing
                // is checked this block is skipped, so vip_price keeps its last value.
                if (isVip != 1) {
                    vip_price = isVip == 0 ? monthVip.getNewUserPrice() : monthVip.getDiscountPrice();
                    mallPrice += monthVip.getOriginalPrice() - vip_price;
                    allPrice += vip_price;
                }
                ll_mx.setVisibility(View.VISIBLE);
            } else {
                buyCardsTitle = "";
                ll_mx.setVisibility(View.GONE);
            }

            // DecimalFormat rounds with HALF_EVEN. payPrice is parsed back from the formatted
            // text, so it equals the displayed total.
            DecimalFormat df = new DecimalFormat("0.00");
            String allPriceStr = df.format(allPrice);
            String yhprice = df.format(mallPrice);
            txt_amount_price.setText(allPriceStr);
            txt_yh.setText("已优惠" + Html.fromHtml("&yen").toString() + yhprice);

            // Posts the addCards list itself under the tag "receiveDeailsDatas", so receivers see
            // the same instance this activity later changes.
            EventBus.getDefault().post(addCards, "receiveDeailsDatas");
            payPrice = Double.parseDouble(df.format(allPrice));
        } catch (Exception e) {

        }


    }

    /**
     * Free balance is the sum balance minus the frozen balance. It must be strictly greater than
     * payPrice: with a balance of 20 and a price of 20, ceil(0) is 0 and becomes 1; with 18.3
     * against 20, ceil(1.7) gives 2 to recharge.
     */
    private void countUserPrice(UserInfoListBean model) {
        float residue = model.getSumBal() - model.getFreezeBal();//余额
        String vipTxt = isVip == 1 ? "" : ("会员月卡权益、");
        if (residue - payPrice > 0) {
            // Without a payment password, the dialog's confirm (type 1018) opens SetPayPsActivity;
            // otherwise the confirm (type 1314) carries the entered password to payListener.
            if (Util.getHavePayPass().equals("0")) {//未设置支付密码
                new MyDialogHint().create(1, 1018, "您还没有设置支付密码，请先设置支付密码后再进行操作!", "取消", "去设置").setMyDialogHintOnclickListener(payListener).show(getSupportFragmentManager(), "nopass");
            } else {
                List<String> price = new ArrayList<>();
                price.add(payPrice + "");
                String content = "您将支付" + payPrice + "元获得" + vipTxt + buyCardsTitle;
                new MyDialogHint().create(2, payPrice, 1314, -1, -1, content, 0, true, "#E86161", price, model.getNoDigitalPass(), true).setMyDialogHintOnclickListener(payListener).show(getAppFragmentManager(), "payVipCard");
            }
        } else {
            int playPrice = (int) Math.ceil(payPrice - residue);
            playPrice = playPrice == 0 ? 1 : playPrice;
            new MyDialogHint().create(3, playPrice, -1, "账户资金不足", "知道了", "去充值").setMyDialogHintOnclickListener(payListener).show(getSupportFragmentManager(), MyDialogHint.class.getName());
        }
    }


    /**
     * 设置用户数据
     *
     * @param cardEntity
     * @param noVipEntity
     */
    private void setUserAbCard(MyCardListEntity.ResultDTO cardEntity, CardSetingEntity.ResultDTO noVipEntity) {
        // The three checks are independent: a member's card fills the header, both arguments null
        // shows the empty view, and the non-member free card fills the same header views with a
        // fixed "赠送*1" tag and no use button.
        if (cardEntity != null && isVip == 1) {
            this.cardEntity = cardEntity;
            rl_arbitrate_card.setVisibility(View.VISIBLE);
            tv_ab_title.setText("加速仲裁卡（" + cardEntity.getCardType() + "小时）");
            txt_explain.setText(cardEntity.getInstructions());
            txt_date.setText("有效期至" + TimeUtil.cmTimeFormat3(cardEntity.getEndDate()));
            txt_tag.setText(cardEntity.getType() == 1 ? "付费" : "赠送");
            txt_use.setVisibility(View.VISIBLE);
        }
        if (null == cardEntity && null == noVipEntity) {
            rl_empty.setVisibility(View.VISIBLE);
            if (isVip == 1)
                rl_arbitrate_card.setVisibility(View.GONE);

        } else {
            rl_empty.setVisibility(View.GONE);
        }
        if (noVipEntity != null && isVip != 1) {
            this.noVipEntity = noVipEntity;

            ll_open_vip.setVisibility(View.VISIBLE);
            rl_arbitrate_card.setVisibility(View.VISIBLE);
            tv_ab_title.setText("加速仲裁卡（" + noVipEntity.getCardType() + "小时）");
            txt_explain.setText(noVipEntity.getInstructions());
            txt_date.setText("有效期至" + noVipEntity.getEndDate());
            txt_tag.setText("赠送*1");
            txt_use.setVisibility(View.GONE);
        }
    }

    /**
     * Reuses the fragment when it already exists and replaces the content of fr_detailed, passing
     * the membership values read in initView.
     */
    private void addArDeatilsFr() {
        if (arbitateDetailedFragment == null) {
            arbitateDetailedFragment = new ArbitateDetailedFragment();
        }
        Bundle args = new Bundle();
        args.putInt("isVip", isVip);
        args.putInt("vipType", viptype);
        if (isVip != 1)
            args.putSerializable("monthVip", monthVip);
        arbitateDetailedFragment.setArguments(args);

        FragmentTransaction transaction = getAppFragmentManager().beginTransaction();
        transaction.replace(R.id.fr_detailed, arbitateDetailedFragment);
        transaction.commit();
    }

    @Override
    public void error(String tag) {
    }

    /**
     * Dispatches on the type code given to MyDialogHint: 1018 for setting a password, 1314 for
     * confirming payment, -1 for recharging.
     */
    private MyDialogHint.MyDialogHintOnclickListener payListener = new MyDialogHint.MyDialogHintOnclickListener<String>() {
        @Override
        public void dialogconfirm(int type, String inputValue) {
            if (type == 1018) {
                startActivity(new Intent(ArbitateCardAc.this, SetPayPsActivity.class));
            } else if (type == 1314) {//确认支付
                Util.showDialog(getAppFragmentManager());
                // The password is kept in ps because, after a membership purchase, the vip/BuyNew
                // response calls buyCards(ps) without asking again.
                ps = "";
                ps = inputValue;
                if (vip_price != 0) {//支付开通月卡
                    httpPresenters.BuyVip("1", inputValue, "", "", 3);
                } else {
                    buyCards(ps);
                }
            } else if (type == -1) {
                startActivity(new Intent(ArbitateCardAc.this, RechargeActivity.class));
            }
        }

        @Override
        public void dialogCancel(int type, String inputValue) {

        }
    };

    protected String ps = "";

    /**
     * Shown when BuyCard2Check fails. Its cancel button opens PeiCardAskDialog for
     * checkVipPeiCardBean, with the result split on "|".
     */
    private void showHintDialog(BasicsBean1 basicsBean1) {
        MyDialogHint.create()
                .setLayoutType(1)
                .setDialogType(3)
                .setTitle("提示")
                .setCancel("查看要求")
                .setConfirm("关闭")
                .setCancelColor("#5190FF")
                .setConfirmColor("#8A8A8A")
                .setContent(basicsBean1.getMessage())
                .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                    @Override
                    public void dialogconfirm(int type, Object inputValue) {

                    }

                    @Override
                    public void dialogCancel(int type, Object inputValue) {
                        List<String> checklist = new ArrayList<>();
                        // Without a "|" in the result, three "0" values are used. Arrays.asList
                        // gives a fixed-size list.
                        checklist = basicsBean1.getResult().contains("|") ? Arrays.asList(basicsBean1.getResult().split("\\|")) : Arrays.asList("0", "0", "0");
                        PeiCardAskDialog.create()
                                .setCheckValue(checklist)
                                .setCheckBean(checkVipPeiCardBean)
                                .show(getAppFragmentManager(), "");
                    }
                }).show(getAppFragmentManager(), "");
    }

    /**
     * Branch order matters: BuyCard2Check is tested before the vip/BuyCard branch, so a tag
     * containing both is handled as the check, and vip/BuyNew is compared exactly. Any exception
     * hides the loading dialog and is logged.
     */
    private void dispResult(String url, String result) {
        try {
            if (url.contains("MyCardList")) {
                MyCardListEntity model = GsonTools.changeGsonToBean(result, MyCardListEntity.class);
                if (model.getReturnCode() == 1 && model.getResult() != null && model.getResult().size() > 0) {
                    if (model.getResult() != null && model.getResult().size() > 0) {
                        MyCardListEntity.ResultDTO cardTwo = null;
                        for (MyCardListEntity.ResultDTO dto : model.getResult()) {
                            // Takes the first card whose type is neither 0 nor 2; when there is
                            // none, null makes setUserAbCard show the empty view.
                            if (dto.getCardType() != 0 && dto.getCardType() != 2) {
                                cardTwo = dto;
                                break;
                            }
                        }
                        setUserAbCard(cardTwo, null);
                    } else {
                        setUserAbCard(null, null);
                    }
                } else {
                    setUserAbCard(null, null);
                }
                mRefreshLayout.endRefreshing();
            } else if (url.contains("GetCardSetting")) {
                CardSetingEntity model = GsonTools.changeGsonToBean(result, CardSetingEntity.class);
                if (model.getReturnCode() == 1) {
                    // The old checked beans belong to the replaced list, so addCards is cleared
                    // and the totals are recomputed before the new rows are marked.
                    list = model.getResult();
                    addCards.clear();
                    upCardDeatilsPrice();
                    CardSetingEntity.ResultDTO cardTwo = null;
                    CardSetingEntity.ResultDTO vipCard = null;
                    CardSetingEntity.ResultDTO cardThree = null;
                    //每组第一张卡显示标题
                    boolean showCardName = false;
                    boolean showVipCardName = false;
                    for (CardSetingEntity.ResultDTO beans : list) {
                        // The first card of type 0 gets header type 1, the first card of type 1, 6
                        // or 12 gets header type 2, and every other card gets -1, so each group
                        // shows its title once.
                        if (beans.getCardType() == 0 && !showCardName) {//普通卡
                            beans.setShowHeadType(1);
                            showCardName = true;
                        } else if ((beans.getCardType() == 1 || beans.getCardType() == 6 || beans.getCardType() == 12) && !showVipCardName) {
                            beans.setShowHeadType(2);
                            showVipCardName = true;
                        } else {
                            beans.setShowHeadType(-1);
                        }
                        if (beans.getType() == 0) {//用来显示非vip的卡
                            vipCard = beans;
                        }
                        if (beans.getCardType() == 2) {
                            cardTwo = beans;
                        }
                        if (beans.getCardType() == 3) {
                            cardThree = beans;
                        }
                    }
                    if (vipCard != null) {
                        list.remove(vipCard);
                    }
                    if (cardTwo != null) {
                        list.remove(cardTwo);
                    }
                    if (cardThree != null) {
                        list.remove(cardThree);
                    }
                    adapter.setLists(list, state);
                    // Only non-members get the free card in the header; for members the header
                    // comes from the MyCardList response.
                    if (isVip != 1) {
                        setUserAbCard(null, vipCard);
                    }
                }
                mRefreshLayout.endRefreshing();
            } else if (url.contains("UserInfoList")) {
                UserInfoListBean model = GsonTools.changeGsonToBean(result, UserInfoListBean.class);
                // The raw balance response is saved to preferences before it is used for the
                // payment check.
                SPHelper.saveUserInfoList(this, result);
                countUserPrice(model);
            } else if (url.contains("BuyCard2Check")) {//验证是否能购买代打卡
                BasicsBean1 basicsBean1 = GsonTools.changeGsonToBean(result, BasicsBean1.class);
                if (basicsBean1.getReturnCode() == 1) {
                    httpPresenters.getUserInfoList();
                } else {
                    showHintDialog(basicsBean1);
                }
            } else if (url.equals("vip/BuyNew")) {
                BasicsBean bean = GsonTools.changeGsonToBean(result, BasicsBean.class);
                if (bean.getReturnCode() == 1) {//购买成功
                    // After the membership purchase succeeds, the local state switches to member,
                    // so later totals no longer include the membership price, and the checked
                    // cards are then bought with the saved password.
                    isVip = 1;
                    viptype = 0;
                    vip_price = 0;
                    UserAction(UAParms.Menu_Vip, UAParms.Action_Vip2);
                    buyCards(ps);
                } else {
                    ToastUtils.showShort(bean.getMessage());
                    Util.dismissLoading();
                }
            } else if (url.contains("vip/BuyCard")) {
                BasicsBean bean = GsonTools.changeGsonToBean(result, BasicsBean.class);
                if (bean.getReturnCode() == 1) {//购买成功
                    // After a successful card purchase, both lists reload and the selection is
                    // cleared; the server message is shown as a toast whatever the outcome.
                    httpPresenters.MyCardList("1");
                    httpPresenters.GetCardSetting();
                    buyCardListStr = "";
                    addCards.clear();
                    upCardDeatilsPrice();
                }
                ToastUtils.showShort(bean.getMessage());
                Util.dismissLoading();

            }
        } catch (Exception e) {
            Util.dismissLoading();
            LogUtil.e(e.getMessage());
        }
    }

    /**
     * 购买已勾选的仲裁卡
     */
    private void buyCards(String pass) {
        // Can send two requests: BuyCard for the bulk list and BuyCard2 for the single card of
        // type 0, both with the same password.
        if (!TextUtils.isEmpty(buyCardListStr))
            httpPresenters.BuyCard(pass, "[" + buyCardListStr + "]");
        if (checkVipPeiCardBean != null) {//代打卡的时候单独调用
            httpPresenters.BuyCard2(pass, checkVipPeiCardBean.getId() + "");
        }
    }

    @Override
    public void complete(String tag, String result) {
        dispResult(tag, result);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the immersion bar on each resume and sets a dark status-bar font.
        ImmersionBar.with(this).reset().statusBarDarkFont(true).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this);
        ImmersionBar.destroy(this, null);
    }

}
