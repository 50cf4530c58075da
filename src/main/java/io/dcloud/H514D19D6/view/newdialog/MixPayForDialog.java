/*
 * Builds and runs a bottom payment sheet for an order. It shows price detail rows, an optional
 * insurance choice, a coupon or VIP row, an agreement tick and two payment channels. It then works
 * out how much must be recharged beyond the user's available balance. A caller gets an instance
 * from build(), must call inint() before any setter, and chains setters that store configuration
 * on the presenter. onCreateView then reads that presenter state to decide which sections appear.
 * Clicks go through one listener to the presenter, which answers through the IPayForView
 * callbacks. Coupon choices and pay-password notices arrive over EventBus while the view exists.
 */
package io.dcloud.H514D19D6.view.newdialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.InsurancePriceBean;
import io.dcloud.H514D19D6.activity.user.account.bean.CouponBean;
import io.dcloud.H514D19D6.activity.user.account.bean.VipTransmitEntity;
import io.dcloud.H514D19D6.entity.EventBusTransfer;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.PriceTextUtil;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.BaseDialogFragment;
import io.dcloud.H514D19D6.view.newdialog.adapter.InsuranceAdapter;
import io.dcloud.H514D19D6.view.newdialog.adapter.MixPayChannelAdapter;
import io.dcloud.H514D19D6.view.newdialog.adapter.MixPayDetailsAdapter;
import io.dcloud.H514D19D6.view.newdialog.entity.MixPayChannelModel;
import io.dcloud.H514D19D6.view.newdialog.entity.MixPayDetailsModel;
import io.dcloud.H514D19D6.view.newdialog.entity.PayDgResultEntity;
import io.dcloud.H514D19D6.view.newdialog.entity.PayMarkEntity;
import io.dcloud.H514D19D6.view.newdialog.entity.ReCahrgeModel;
import io.dcloud.H514D19D6.view.newdialog.presenters.MixPayForPresenters;
import io.dcloud.H514D19D6.wight.HorizontalItemDecoration;
import io.dcloud.H514D19D6.wight.MyTextView;
import io.reactivex.disposables.CompositeDisposable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.util.LogUtil;

public class MixPayForDialog extends BaseDialogFragment implements MixPayForPresenters.IPayForView {

    private TextView bx_textview;
    private InsuranceAdapter insAdapter;
    private MixPayDetailsAdapter mixPayDetailsAdapter;
    private MixPayChannelAdapter channelAdapter;
    private RecyclerView recyInsurance, recyPayDetailed, recyPayChannel;
    private TextView txtNeedpayDetail, txtCouponType, txtCouponSize, txtActualPay, txtServPrice, txtVipHint, txtTitle;
    private MyTextView txtAgreement;
    private ImageView imgXyCheck;
    private RelativeLayout rlRecipientInsurance, rlItem, rlAgreementCheck, rlVipCouponRight, rlCoupon;
    private PayDialogClickListener successInputPassListener;
    private InsurancePriceBean insurancePriceBean;
    private ImageView iconRm;
    private LinearLayout recy_insurance_layout;

    private LinearLayout iconRenShou;
    private MixPayForPresenters presenters;
    private CompositeDisposable compositedisposable;
    private TextView tv_head1;

    /**
     * The style is applied in the constructor because a DialogFragment's style has to be set
     * before its dialog is created.
     */
    public MixPayForDialog() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    /**
     * The returned instance has no presenter yet, so calling any setter or showing it before
     * inint() ends in a NullPointerException.
     */
    public static MixPayForDialog build() {
        return new MixPayForDialog();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_mix_pay, container, false);
        // The disposable container is handed to the marketing-consult request in
        // PayMarketingConsult and disposed in onDestroy.
        compositedisposable = new CompositeDisposable();
        // Registration is what lets the two @Subscriber methods below receive events, and it is
        // paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        initView(v);
        // Order matters here: the details adapter must exist before refrshPayDetails passes it to
        // the presenter. The channel list is built last because the consult callback writes into
        // channelAdapter.
        setMixPayDetails();//支付详情
        setTxtTitle();
        initInsuranceView();
        setCouponView();
        setAgreementView();//协议部分
        refrshPayDetails();
        initChannelList();//初始化支付宝，微信弹框

        return v;
    }

    /**
     * Every setter and every step of onCreateView dereferences this presenter, so this must be the
     * first call after build().
     */
    public MixPayForDialog inint() {
        presenters = new MixPayForPresenters(this);
        return this;
    }

    private void initView(View v) {
        rlRecipientInsurance = v.findViewById(R.id.rl_recipient_insurance);
        recyPayDetailed = v.findViewById(R.id.recy_pay_detailed);
        txtNeedpayDetail = v.findViewById(R.id.txt_needpay_detailed);
        recyPayChannel = v.findViewById(R.id.recy_pay_channel);
        rlVipCouponRight = v.findViewById(R.id.rl_vip_coupon_right);
        rlAgreementCheck = v.findViewById(R.id.rl_agreement_check);
        recyInsurance = v.findViewById(R.id.recy_insurance_type);
        txtCouponType = v.findViewById(R.id.txt_coupon_type);
        txtCouponSize = v.findViewById(R.id.txt_coupon_size);
        txtActualPay = v.findViewById(R.id.txt_actual_pay);
        txtServPrice = v.findViewById(R.id.txt_serv_price);
        txtAgreement = v.findViewById(R.id.txt_agreement);
        imgXyCheck = v.findViewById(R.id.img_xy_check);
        txtVipHint = v.findViewById(R.id.txt_vip_hint);
        iconRenShou = v.findViewById(R.id.ll_renshou);
        rlCoupon = v.findViewById(R.id.rl_coupon);
        txtTitle = v.findViewById(R.id.tv_title);
        iconRm = v.findViewById(R.id.iv_ins_rm);
        rlItem = v.findViewById(R.id.rl_item);
        tv_head1 = v.findViewById(R.id.tv_head1);
        bx_textview = v.findViewById(R.id.bx_textview);
        recy_insurance_layout = v.findViewById(R.id.recy_insurance_layout);
        // All clickable views share one listener, and the presenter receives the clicked view to
        // tell them apart.
        rlItem.setOnClickListener(viewClick);
        v.findViewById(R.id.text_ok).setOnClickListener(viewClick);
        v.findViewById(R.id.rl_coupon).setOnClickListener(viewClick);
        v.findViewById(R.id.ll_close).setOnClickListener(viewClick);
        v.findViewById(R.id.ll_quesion).setOnClickListener(viewClick);
        v.findViewById(R.id.ll_apply_check).setOnClickListener(viewClick);


    }

    private void initInsuranceView() {
        // showInsurance is only true when showRecipientInsurance ran on a take-order page with
        // pubType other than 3 or 4. When it is true, the price request's answer reaches
        // resultInsurancePrice, which fills the list.
        if (presenters.showInsurance) {
            initInsRecy();
            // The int price is sent as text, so 50 becomes "50".
            presenters. http_LifeInsurancePriceNew1(presenters.gameId, presenters.payPrice + "");
        } else {
            rlRecipientInsurance.setVisibility(View.GONE);
        }
    }

    private void initInsRecy() {
        recyInsurance.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The gap between insurance cards is 20 design millimetres, converted to pixels for the
        // current screen.
        recyInsurance.addItemDecoration(new HorizontalItemDecoration(AutoSizeUtils.mm2px(requireActivity(), 20)));
        insAdapter = new InsuranceAdapter();
        recyInsurance.setAdapter(insAdapter);
    }

    /**
     * 页面点击处理
     */
    View.OnClickListener viewClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            presenters.handleVieClick(v);
        }
    };

    /**
     * 设置接单或发单保险
     *
     * @param insurancePriceBean
     * @param insAdapter
     * @param rlRecipientInsurance
     * @param iconRenShou
     * @param iconRm
     */
    public void setInsurance(InsurancePriceBean insurancePriceBean, InsuranceAdapter insAdapter, RelativeLayout rlRecipientInsurance, LinearLayout iconRenShou, ImageView iconRm) {
        // A null bean returns before the section is made visible, so nothing about the insurance
        // row changes.
        if (insurancePriceBean == null) return;
        rlRecipientInsurance.setVisibility(View.VISIBLE);
        List<InsurancePriceBean.ResultDTO> lists = insurancePriceBean.getResult();
        // State holds the selected position and is shared by the adapter and the click handler.
        // After the presenter updates it on a click, settati reads it back to swap the hint text.
        State state = new State();
        InsurancePriceBean.ResultDTO noInsBean = presenters.createNoInsuranceBean();
        insAdapter.setClick(new InsuranceAdapter.MyClickListener<String>() {
            @Override
            public void onClick(String result, int position, int dayNum, boolean isSelect) {
                presenters.handleInsAdapterClick(result, position, dayNum, insAdapter,state,isSelect);
                settati(state.getPos());
            }
        });

        // The default position is worked out on the list before the no-insurance placeholder is
        // put at index 0. The same number is then used as the selection in the list that now
        // includes the placeholder.
        int real = presenters. getDefaultInsurancePosition(lists);
        lists.add(0, noInsBean); //索引0：不需要保障服务

        int init = 1;                  //默认选择 1
        // If the user cannot afford the insurance, selection falls back to position 0, the
        // no-insurance placeholder.
        boolean canAfford = presenters.canAffordInsurance(lists, real);
        if (canAfford) {               //保险对用户来说能负担得起时
            init = real;               //第一次进入，默认选择标准或非标准保险
        } else {               //保险对用户来说不能负担得起时
            init = 0;                  //默认选择 0
        }
        state.setPos(init);
        presenters.setIconVisibility(insurancePriceBean.getResult1(), iconRenShou, iconRm);
        insAdapter.setLists(lists, state);
        // Syncs the hint text and list visibility with the initial selection, the same way a later
        // click does.
        settati(state.getPos());

    }

    public void settati(int pos) {
        // Position 0 is the no-insurance entry, so it shows the advice text and hides the list.
        // Any other position, for example 2, shows the insured text and keeps the list visible.
        if (pos == 0) {
            bx_textview.setText("建议购保，若涉及效率金赔付问题，保险替您买单");
            recy_insurance_layout.setVisibility(View.GONE);
        } else {
            bx_textview.setText("已投保，安心代练，有问题保险买单");
            recy_insurance_layout.setVisibility(View.VISIBLE);
        }
    }

    private void setCouponView() {
        LogUtil.w("现金券-showCoupon：" + presenters.showCoupon);
        // The coupon row stays hidden unless a showCoupon or showVipCoupon call enabled it and
        // LevelType is non-empty and neither "0" nor "14". For example, LevelType "14" hides it
        // even with showCoupon true.
        if (!presenters.showCoupon || TextUtils.isEmpty(presenters.LevelType) ||
                presenters.LevelType.equals("0") ||
                presenters.LevelType.equals("14")) {
            rlCoupon.setVisibility(View.GONE);
            return;
        }
        rlCoupon.setVisibility(View.VISIBLE);
        // Take-order pages label the row as settlement cashback, and every other page source
        // labels it as a release discount.
        txtCouponType.setText(presenters.pageSouce == MixPayForPresenters.EmPageSouce.EM_TAKE_ORDER ? "结算返现" : "发单立减");
        boolean isShowVipCoupon = presenters.shouldShowVip();
        // couponsize stays 0 on the non-VIP path and is only read by the VIP update.
        int couponsize = 0;
        if (isShowVipCoupon) {
            // 显示vip相关信息
            couponsize = presenters.vipTransmitEntity.getCheckCouponType();
        }
        if (isShowVipCoupon) {
            // 显示vip相关信息
            // vip优惠信息
            presenters.setVipCouponParam();
            presenters.updateVipCouponView(couponsize,rlVipCouponRight,txtVipHint,txtCouponSize);

        } else {
            // Clearing the VIP hint keeps an earlier VIP value from outliving a switch to a plain
            // coupon.
            presenters.vipPayFotHint = "";
            // 普通优惠卷
            presenters.updateNonVipCouponView(rlVipCouponRight,txtCouponSize);
        }
        rlCoupon.setOnClickListener(viewClick);
    }


    /**
     * 刷新协议选择情况
     *
     * @param isCheck
     */
    @Override
    public void refrshXiyiCheck(boolean isCheck) {
        imgXyCheck.setImageResource(isCheck ? R.mipmap.icon_gou_blue : R.mipmap.icon_gou_gray);
    }


    /**
     * The agreement tick is only shown on take-order and release-order pages, and the presenter
     * fills its text.
     */
    private void setAgreementView() {
        if (presenters.pageSouce == MixPayForPresenters.EmPageSouce.EM_TAKE_ORDER || presenters.pageSouce == MixPayForPresenters.EmPageSouce.EM_RELEASE_ORDER) {
            rlAgreementCheck.setVisibility(View.VISIBLE);
            presenters.setAgreementTxt(txtAgreement);
        } else {
            rlAgreementCheck.setVisibility(View.GONE);
        }
    }


    private void setTxtTitle() {
        // TextUtils.isEmpty also covers null, so a missing title keeps the layout's default text.
        if (!TextUtils.isEmpty(presenters.titleStr)) txtTitle.setText(presenters.titleStr);
    }


    /**
     * 初始化订单支付详情
     */
    private void setMixPayDetails() {
        recyPayDetailed.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mixPayDetailsAdapter = new MixPayDetailsAdapter();
        // Tapping a detail row's question mark explains the deposit: it is paid before the
        // service, frozen as a guarantee, and refunded to the balance when the order ends.
        mixPayDetailsAdapter.setClick((secondEntity, position) -> {
            String hint = "保证金为代练前的预缴金额，作为订单的安全/效率保障，订单结束后会解冻并退还至余额";
            presenters.showQuestionDialog(hint);
        });
        recyPayDetailed.setAdapter(mixPayDetailsAdapter);
    }

    /**
     * 初始化支付方式列表
     */
    private void initChannelList() {
        // The channel adapter gets the presenter, and channelState is shared by both to track the
        // selected channel.
        channelAdapter = new MixPayChannelAdapter(presenters);
        recyPayChannel.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyPayChannel.setAdapter(channelAdapter);
        List<MixPayChannelModel> lists = new ArrayList<>();
        // Index 0 is the first channel, and its promotional hint may later be replaced by the tip
        // from PayMarketingConsult.
        lists.add(new MixPayChannelModel().setHead("支付宝").setHint("支付享限时优惠"));
        lists.add(new MixPayChannelModel().setHead("微信"));
        presenters.channelState = new State<>();
        // Position 0 preselects the first channel.
        presenters.channelState.setPos(0);
        channelAdapter.setLists(lists, presenters.channelState);

        // This must run after channelAdapter is assigned because its success callback edits that
        // adapter's first item.
        PayMarketingConsult();
    }

    //充值卡片的更新-start
    private void setPayHintTxt() {
        // Available balance is the total minus the frozen part, for example 100 - 30 = 70. It is
        // recomputed on every refresh, so it overwrites any value given through setUserBalance.
        presenters.Balance = Util.getUserInfoList().getSumBal() - Util.getUserInfoList().getFreezeBal();//余额
        double needPay = presenters.getNeedPay(presenters.payInsurancePrice);//总支付价格
        // The shortfall can go negative when the balance covers the order, and it is passed on
        // unchanged. With a need of 120 and a balance of 70 the text reads balance 70.00, recharge
        // 50.00.
        double pricediff = needPay - presenters.Balance;//还差多少金额
        // Converting the &yen entity yields the ¥ currency sign used in the text.
        String hint0 = Html.fromHtml("&yen").toString();
        txtNeedpayDetail.setText("余额" + hint0 + PriceTextUtil.getInstance().formatPrice(presenters.Balance, 2) + "，还需充值" + hint0 +
                PriceTextUtil.getInstance().formatPrice(pricediff, 2) + "，请选择支付方式");
        // The recharge quota for the shortfall comes back in refrshRecPayHint.
        presenters.http_Action_ReChargeQuota(pricediff + "");
    }


    @Override
    public void resultInsurancePrice(InsurancePriceBean bean) {
        insurancePriceBean = bean;
        // The bean is kept and the list rebuilt, then the details and recharge hint are refreshed
        // so the totals are redrawn after the list is filled.
        setInsurance(insurancePriceBean, insAdapter, rlRecipientInsurance, iconRenShou, iconRm);
        refrshPayDetails();
    }

    @Override
    public void refrshPayDetails() {
        // The detail rows are rebuilt before the hint text, which in turn starts a new
        // recharge-quota request.
        presenters.refreshPayDetailsModels(mixPayDetailsAdapter);
        setPayHintTxt();
    }

    @Override
    public void refrshRecPayHint(ReCahrgeModel recCharge) {
        txtServPrice.setText(recCharge.getMessage());
        // The amount to pay is the need minus the balance, rounded by parsing its two-place text,
        // so 50.004 becomes 50.0. The shown total adds the recharge model's result, so 50.0 plus
        // 0.5 shows 50.50.
        presenters.actualPay = presenters.getNeedPay(presenters.payInsurancePrice) - presenters.Balance; //需要支付的总钱数
        presenters.actualPay = Double.parseDouble(PriceTextUtil.getInstance().formatPrice(presenters.actualPay, 2));
        txtActualPay.setText(PriceTextUtil.getInstance().formatPrice(presenters.actualPay + recCharge.getResult().doubleValue(), 2) + "");
    }

    @Override
    public void refrshCouponContent() {
        setCouponView();
    }

    @Override
    public Activity getAc() {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        return super.requireActivity();
    }

    @Override
    public FragmentManager getFm() {
        // The child manager ties any dialog the presenter opens to this fragment's lifecycle.
        return getChildFragmentManager();
    }

    @Override
    public void close(MixPayForPresenters.ClosePageType closePageType) {
        // Only a successful close passes the presenter's result to the listener, and every other
        // close type just dismisses. dismissAllowingStateLoss also works after the host's state
        // has been saved.
        if (closePageType == MixPayForPresenters.ClosePageType.Close_Sus) {
            if (successInputPassListener != null) {
                successInputPassListener.onClick(presenters.getSuccessResult(), closePageType);
            }
        }
        dismissAllowingStateLoss();
    }

    /**
     * The tag must match the one used when posting, and EventBus calls this private method by
     * reflection.
     */
    @Subscriber(tag = "evenbus_notice_pay_pass_dialog")
    private void notice(EventBusTransfer eventBusTransfer) {
        presenters.handleEventBusNotice(eventBusTransfer);
    }


    @Subscriber(tag = "CouponReleaseOrder")
    private void CouponReleaseResult(CouponBean couponBean) {
        if (couponBean != null){
            int result0 = couponBean.getAmount();
            if (couponBean.getType()==2){
                float discount = couponBean.getfloatAmount()/10;
                double RealPay = presenters.getNeedPay(0.0);
                BigDecimal result1 =new BigDecimal(RealPay);
                BigDecimal result2 =new BigDecimal(RealPay);
                // The rate goes through String.valueOf so BigDecimal takes its short decimal text
                // rather than the float's binary expansion.
                result0=result1.intValue()-result2.multiply(new BigDecimal(String.valueOf(discount))).setScale(0, RoundingMode.UP).intValue();
                tv_head1.setText("折扣券");
            }else {
                tv_head1.setText("现金券");
            }
            // The deduction and ticket are stored on the presenter, and the coupon row is redrawn
            // from them.
            presenters.couponDisPrice = result0;
            presenters.ticketID = couponBean.getCheckTicketID();
            setCouponView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops event delivery, and the presenter is destroyed and nulled. Disposing
        // the composite cancels whatever it holds, so a late network reply has nothing to update.
        EventBus.getDefault().unregister(this);
        if (presenters != null) {
            presenters.onDestroy();
            presenters = null;
        }
        if (compositedisposable != null && !compositedisposable.isDisposed()) {
            compositedisposable.dispose();
        }

    }

    public MixPayForDialog setTitle(String title) {
        presenters.titleStr = title;
        return this;
    }

    /**
     * Like every setter below, this only stores the value on the presenter. It takes effect when
     * onCreateView reads it, so it must be called after inint() and before the dialog is shown.
     */
    public MixPayForDialog setPayPrice(int money) {
        presenters.payPrice = money;
        return this;
    }

    public MixPayForDialog setHaveVipCard(boolean isHave) {
        presenters.haveVipCard = isHave;
        return this;
    }

    public MixPayForDialog setIntentCouponPamams(int enterType, String IsInGoodprice, String Goodprice) {
        presenters.enterType = enterType;
        presenters.IsInGoodprice = IsInGoodprice;
        presenters.Goodprice = Goodprice;
        return this;
    }

    public MixPayForDialog setPayInsurancePrice(int payInsurancePrice) {
        presenters.payInsurancePrice = payInsurancePrice;
        return this;
    }

    public MixPayForDialog setOrderAddPriceList(List<MixPayDetailsModel> addPriceList) {
        // A null or empty list is ignored, and any list stored earlier stays in place.
        if (addPriceList != null && addPriceList.size() > 0) {
            presenters.addPriceList = addPriceList;
        }
        return this;
    }

    public MixPayForDialog setUserBalance(float Balance) {
        presenters.Balance = Balance;
        return this;
    }

    public MixPayForDialog setTgFree(int tgFree) {
        presenters.tgFree = tgFree;
        return this;
    }

    public MixPayForDialog setBondPrice(int bondPrice) {
        presenters.bondPrice = bondPrice;
        return this;
    }

    /**
     * 显示接单或者发单保险页面
     *
     * @param gameId
     * @param pubType
     * @return
     */
    public MixPayForDialog showRecipientInsurance(String gameId, int pubType) {
        boolean isShow;
        // This reads pageSouce, so setPageSouce has to be called first. For example, pubType 3 or
        // 4, or any page other than take-order, keeps insurance hidden.
        isShow = pubType != 3 && pubType != 4 && presenters.pageSouce == MixPayForPresenters.EmPageSouce.EM_TAKE_ORDER;
        presenters.showInsurance = isShow;
        presenters.isPub = pubType;
        presenters.gameId = gameId;
        return this;
    }


    public MixPayForDialog showCoupon(int couponSize, String SerialNo, String TicketID, float DiscountPrice, boolean IsNeibu) {
        // When IsNeibu is true no coupon field changes, so the row stays hidden unless another
        // call enabled it.
        if (!IsNeibu) {
            presenters.showCoupon = true;
            presenters.couponSize = couponSize;
            presenters.SerialNo = SerialNo;
            presenters.ticketID = TicketID;
            presenters.couponDisPrice = DiscountPrice;
        }
        return this;
    }


    public MixPayForDialog showCoupon(List<CouponBean> availableList, List<CouponBean> UseCpList, int couponSize, String TicketID, float DiscountPrice, boolean IsNeibu) {
        LogUtil.w("现金券-isNeibu：" + IsNeibu);
        if (!IsNeibu) {
            presenters.showCoupon = true;
            presenters.availableList = availableList;
            presenters.UseCpList = UseCpList;
            presenters.couponSize = couponSize;
            presenters.ticketID = TicketID;
            presenters.couponDisPrice = DiscountPrice;
        }
        return this;
    }

    public MixPayForDialog showVipCoupon(VipTransmitEntity vipTransmitEntity) {
        // A non-null entity always enables the coupon row, but it is only kept when VIP is open.
        // Null clears the VIP state and leaves showCoupon as it was.
        if (vipTransmitEntity != null) {
            presenters.showCoupon = true;
            presenters.openVip = vipTransmitEntity.isOpenVip();
            presenters.vipTransmitEntity = !vipTransmitEntity.isOpenVip() ? null : vipTransmitEntity;
        } else {
            presenters.openVip = false;
            presenters.vipTransmitEntity = null;
        }
        return this;
    }

    public MixPayForDialog showNoPayPass(String returnPledgeHint) {
        // The hint and flag are only stored here, and the presenter decides when to use them.
        presenters.showNoPayPass = true;
        presenters.nopaypassHint = returnPledgeHint;
        return this;
    }

    public MixPayForDialog setPageSouce(MixPayForPresenters.EmPageSouce pageSouce) {
        presenters.pageSouce = pageSouce;
        return this;
    }

    public MixPayForDialog setLevelType(String LevelType) {
        presenters.LevelType = LevelType;
        return this;
    }

    public MixPayForDialog addSuccessListener(PayDialogClickListener<PayDgResultEntity> successInputPassListener) {
        this.successInputPassListener = successInputPassListener;
        return this;
    }

    public interface PayDialogClickListener<T> {
        void onClick(T result, MixPayForPresenters.ClosePageType closePageType);
    }

    private void PayMarketingConsult() {
        try {

            // The balance and shortfall are recomputed the same way as in setPayHintTxt, and the
            // consult request is sent with the shortfall as two-place text.
            presenters.Balance = Util.getUserInfoList().getSumBal()
                    - Util.getUserInfoList().getFreezeBal();//可用余额
            double needPay = presenters.getNeedPay(presenters.payInsurancePrice);//总支付价格
            double RealPay = needPay - presenters.Balance;

            NewObservable.getInstance().PostHttp_Other(new NewResultListener<ObsResultBean>() {
                @Override
                public void complete(ObsResultBean result) {
                    PayMarkEntity payMarkEntity = GsonTools.changeGsonToBean(result.getResult(), PayMarkEntity.class);
                    // An empty tip leaves the first channel's built-in hint. The pay-operation
                    // info and preConsultId are kept on the presenter for later payment steps.
                    if (!TextUtils.isEmpty(payMarkEntity.getResult().getOperationTip())) {
                        channelAdapter.getLists().get(0).setHint(payMarkEntity.getResult().getOperationTip());
                        channelAdapter.notifyDataSetChanged();
                    }
                    presenters.payOperationInfo = Util.getInstance().getPayOperationInfo(payMarkEntity.getResult().getPayOperationInfo());
                    presenters.preConsultId = payMarkEntity.getResult().getPreConsultId();
                }

                // A failed consult is ignored, so the channel hints and the consult fields keep
                // their earlier values.
                @Override
                public void error(ObsResultBean obsResultBean) {
                }
            }, compositedisposable
                    , HttpMapUtils.getInstance().Action_PayMarketingConsult(PriceTextUtil.getInstance().formatPrice(RealPay, 2))
                    , new ObsResultBean().setAction("applets/PayMarketingConsultV2"));
        } catch (Exception ignored) {

        }
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getAttributes gives the window's current parameters, which are changed here and pushed
        // back through onWindowAttributesChanged.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes(); // 获取最新的参数
        params.x = 0; // x小于0左移，大于0右移
        params.y = getResources().getDisplayMetrics().heightPixels;  // y小于0上移，大于0下移
        // Both sizes are MATCH_PARENT, so the dialog window covers the whole screen.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // FLAG_DIM_BEHIND is what makes dimAmount apply, and 0.6 dims the content behind the
        // dialog to that degree.
        params.dimAmount = 0.6f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(params); // 更新后的参数传递回去
        // A touch outside the dialog content cancels the dialog without a close callback.
        getDialog().setCanceledOnTouchOutside(true);

    }
}
