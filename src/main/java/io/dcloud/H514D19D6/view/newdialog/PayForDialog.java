/*
 * A DialogFragment for entering a six-digit payment password, which can also show insurance
 * choices, coupon and VIP discount rows, a password-free option, an agreement checkbox and a
 * toggle row. Callers chain build(), then inint() to create the PayForPresenters, then the
 * setters, which store everything on that presenter; onCreateView later reads those presenter
 * fields to decide which rows are visible. Digits from the number keyboard build up payPassStr,
 * and the sixth digit triggers presenters.http_VerifyPayPass. The presenter reports back through
 * the IPayForView methods (insurance price, refreshes, clearing, close). On a successful close the
 * listener gets the presenter's result before the dialog animates out and dismisses.
 */
package io.dcloud.H514D19D6.view.newdialog;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xnumberkeyboard.android.OnNumberKeyboardListener;
import com.xnumberkeyboard.android.XNumberKeyboardView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.InsurancePriceBean;
import io.dcloud.H514D19D6.activity.user.account.bean.VipTransmitEntity;
import io.dcloud.H514D19D6.adapter.SecurityKeyAdapter;
import io.dcloud.H514D19D6.entity.EventBusTransfer;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.utils.AnimationUtil;
import io.dcloud.H514D19D6.utils.Fastclick;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.view.BaseDialogFragment;
import io.dcloud.H514D19D6.view.newdialog.adapter.InsuranceAdapter;
import io.dcloud.H514D19D6.view.newdialog.entity.PayDgResultEntity;
import io.dcloud.H514D19D6.view.newdialog.presenters.PayForPresenters;
import io.dcloud.H514D19D6.wight.HorizontalItemDecoration;
import io.dcloud.H514D19D6.wight.MyTextView;

import java.util.Arrays;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * description ：支付密码输入弹窗，可包含保险、优惠券、免密支付及协议勾选
 */
public class PayForDialog extends BaseDialogFragment implements PayForPresenters.IPayForView, OnNumberKeyboardListener {

    /**
     * Number keyboard; every key press arrives in onNumberKey because this dialog registers itself
     * as its listener in initView.
     */
    private XNumberKeyboardView keyboardView;
    /**
     * Container for the keyboard, slid in and out by showKeyboard.
     */
    private RelativeLayout rlKeyboardView;
    private RelativeLayout rlPayContent;
    private RelativeLayout rlRecipientInsurance;
    private RelativeLayout rlVipCouponRight;
    private RelativeLayout rlAgreementCheck;
    private RecyclerView recyInsurance;
    private TextView txtCouponSize, txtCouponType;
    private TextView txtTitle;
    private RelativeLayout rlContent;
    private TextView txtContent;
    private TextView txtNoPassRight;

    private RelativeLayout rlNoPayPass;
    private RecyclerView recyPayPass;
    /**
     * Draws one box per password digit, using the flags in fillBoxs.
     */
    private SecurityKeyAdapter payPassAdapter;
    private MyTextView txtAgreement;
    private InsuranceAdapter insAdapter;
    private TextView txtVipHint;//vip优惠提示
    /**
     * Holds all configuration and most of the logic. It is null until inint() runs and is set back
     * to null in onDestroy, so every setter and every view step depends on inint() having run
     * first.
     */
    private PayForPresenters presenters;

    /**
     * Digits typed so far, from 0 to 6 characters. It is reset to empty by clearRcyPayPass and
     * when the agreement check fails.
     */
    protected String payPassStr = "";
    private InsurancePriceBean insurancePriceBean;
    /**
     * Six flags created with Arrays.asList, so the list has a fixed size: elements can be replaced
     * but not added or removed.
     */
    private List<Boolean> fillBoxs;
    /**
     * 隐藏布局
     */
    private RelativeLayout rlCoupon, rlItem;

    private CheckBox checkBox;
    private LinearLayout iconRenShou, recy_insurance_layout;
    private ImageView iconRm;
    ImageView isslect_iv;
    private TextView bx_textview;
    TextView txt_slect_hind;
    /**
     * 操作成功时候的回调接口
     */
    private PayDialogClickListener successInputPassListener;
    LinearLayout select_ll;


    /**
     * Shared click handler for the close button, content, coupon, item and password-free rows. A
     * click is passed to the presenter only when Fastclick.isFastClick() returns true, so rapid
     * repeat taps are dropped there.
     */
    View.OnClickListener viewClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (Fastclick.isFastClick()) {
                presenters.handleVieClick(v);
            }
        }
    };


    /**
     * No title bar, styled by the custom theme.
     */
    public PayForDialog() {
        this.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    public static PayForDialog build() {
        return new PayForDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_pay, container, false);
        // Registered here and unregistered in onDestroy; the @Subscriber method notice receives
        // events only while registered.
        EventBus.getDefault().register(this);
        // initView has to run first, because every later step uses the views it finds.
        // setCouponView runs before setTxtContent because it may clear presenters.vipPayFotHint,
        // which setTxtContent adds to the content text.
        initView(view);
        setTxtTitle();
        initRcyPayPassAdapter();
        initInsuranceView();
        setCouponView();
        setNoPayPassView();
        setAgreementView();
        setTxtContent();
        delayedShowKeyboard();
        setIselestView();
        return view;
    }

    /**
     * The row appears only when a non-empty hint was given through setSelectview. Each tap flips
     * presenters.isDefaultSelect and swaps the tick between the blue and gray icons, so the icon
     * always matches the flag.
     */
    private void setIselestView() {
        if (!TextUtils.isEmpty(presenters.selecthind)) {
            select_ll.setVisibility(View.VISIBLE);
            txt_slect_hind.setText(presenters.selecthind);
            if (presenters.isDefaultSelect) {
                isslect_iv.setImageResource(R.mipmap.icon_gou_blue);
            } else {
                isslect_iv.setImageResource(R.mipmap.icon_gou_gray);
            }
            select_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 切换勾选状态
                    presenters.isDefaultSelect = !presenters.isDefaultSelect;
                    if (presenters.isDefaultSelect) {
                        isslect_iv.setImageResource(R.mipmap.icon_gou_blue);
                    } else {
                        isslect_iv.setImageResource(R.mipmap.icon_gou_gray);
                    }
                }
            });
        }
    }


    /**
     * Must be called before any setter and before the dialog is shown, since both write to or read
     * presenters.
     */
    public PayForDialog inint() {
        presenters = new PayForPresenters(this);
        return this;
    }

    private void initView(View view) {
        rlRecipientInsurance = view.findViewById(R.id.rl_recipient_insurance);
        rlKeyboardView = view.findViewById(R.id.keyboard_view);
        rlPayContent = view.findViewById(R.id.rl_pay_content);
        rlVipCouponRight = view.findViewById(R.id.rl_vip_coupon_right);
        rlAgreementCheck = view.findViewById(R.id.rl_agreement_check);
        recyInsurance = view.findViewById(R.id.recy_insurance_type);
        txtNoPassRight = view.findViewById(R.id.txt_nopass_right);
        txtCouponType = view.findViewById(R.id.txt_coupon_type);
        txtCouponSize = view.findViewById(R.id.txt_coupon_size);
        rlContent = view.findViewById(R.id.rl_content);
        keyboardView = view.findViewById(R.id.view_keyboard);
        txtAgreement = view.findViewById(R.id.txt_agreement);
        rlNoPayPass = view.findViewById(R.id.rl_no_pay_pass);
        recyPayPass = view.findViewById(R.id.rcy_pay_pass);
        txtVipHint = view.findViewById(R.id.txt_vip_hint);
        iconRenShou = view.findViewById(R.id.ll_renshou);
        txtContent = view.findViewById(R.id.txt_content);
        rlCoupon = view.findViewById(R.id.rl_coupon);
        txtTitle = view.findViewById(R.id.tv_title);
        checkBox = view.findViewById(R.id.checkbox);
        iconRm = view.findViewById(R.id.iv_ins_rm);
        rlItem = view.findViewById(R.id.rl_item);
        bx_textview = view.findViewById(R.id.bx_textview);
        recy_insurance_layout = view.findViewById(R.id.recy_insurance_layout);
        isslect_iv = view.findViewById(R.id.isslect_iv);
        select_ll = view.findViewById(R.id.select_ll);
        txt_slect_hind = view.findViewById(R.id.txt_slect_hind);
        rlItem.setOnClickListener(viewClick);
        rlPayContent.setOnClickListener(viewClick);
        view.findViewById(R.id.ll_close).setOnClickListener(viewClick);
        // Routes keyboard input to onNumberKey.
        keyboardView.setOnNumberKeyboardListener(this);


    }

    private void initRcyPayPassAdapter() {
        /**
         * 填充到控件中
         */
        fillBoxs = Arrays.asList(false, false, false, false, false, false);
        payPassAdapter = new SecurityKeyAdapter(getActivity());
        // Six columns, so the six digit boxes sit in a single row.
        recyPayPass.setLayoutManager(new GridLayoutManager(getActivity(), 6));
        recyPayPass.setAdapter(payPassAdapter);
        payPassAdapter.setLists(fillBoxs, null);
    }

    /**
     * 初始化收件险方法
     */
    private void initInsuranceView() {
        // The price request takes the game id and payPrice turned into a string. Its answer comes
        // back through resultInsurancePrice, which fills the adapter set up by initInsRecy.
        if (presenters.showInsurance) {
            initInsRecy();
            presenters.http_LifeInsurancePriceNew1(presenters.gameId, presenters.payPrice + "");
        } else {
            rlRecipientInsurance.setVisibility(View.GONE);
        }
    }

    /**
     * 收件险recy
     */
    private void initInsRecy() {
        recyInsurance.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The gap between insurance cards is 20 mm-based units, converted to pixels for the
        // screen.
        recyInsurance.addItemDecoration(new HorizontalItemDecoration(AutoSizeUtils.mm2px(requireActivity(), 20)));
        insAdapter = new InsuranceAdapter();
        recyInsurance.setAdapter(insAdapter);
    }


    /**
     * 显示保险信息
     */
    public void setInsurance(InsurancePriceBean response2, InsuranceAdapter adapter,
                             RelativeLayout rlRecipientInsurance,
                             LinearLayout iconRenShou, ImageView iconRm) {
        // With no response the section's visibility is left as it is and no adapter data is set.
        if (response2 == null) {
            return;
        }
        rlRecipientInsurance.setVisibility(View.VISIBLE);
        // The list from the response is changed in place: the no-insurance entry is inserted at
        // its front below.
        List<InsurancePriceBean.ResultDTO> priceBeanResult = response2.getResult(); //保险适配器数据
        State state = new State();
        InsurancePriceBean.ResultDTO dto = presenters.createNoInsuranceBean();// 创建不买保险的实体类
        // On each card tap the presenter updates the shared State and the adapter; the text below
        // is then refreshed from the State's new position.
        adapter.setClick(new InsuranceAdapter.MyClickListener<String>() {
            @Override
            public void onClick(String s, int position, int type, boolean isClick) {
                presenters.handleInsAdapterClick(s, position, type, adapter, state, isClick);
                settati(state.getPos());
            }
        });
        // The default index is found before the no-insurance entry is inserted at index 0. After
        // the insertion, index 0 always means "no insurance".
        int positionIndex = presenters.getDefaultInsurancePosition(priceBeanResult);
        priceBeanResult.add(0, dto);
        //可承受身价不足的话，不默认选中
        if (!presenters.canAffordInsurance(priceBeanResult, positionIndex)) {
            // If the affordability check fails, the no-insurance entry at 0 becomes the selection.
            positionIndex = 0;
        }
        state.setPos(positionIndex);
        presenters.setIconVisibility(response2.getResult1(), iconRenShou, iconRm);
        adapter.setLists(priceBeanResult, state);
        // Keeps the text and the detail layout in line with the starting selection.
        settati(state.getPos());
    }

    /**
     * 根据保险选中位置设置文案
     */
    public void settati(int pos) {
        // Position 0 is the no-insurance entry added in setInsurance: a suggestion text is shown
        // and the insurance detail layout is hidden. Any other position shows the insured text and
        // the layout.
        if (pos==0){
            bx_textview.setText("建议购保，若涉及效率金赔付问题，保险替您买单");
            recy_insurance_layout.setVisibility(View.GONE);
        }else{
            bx_textview.setText("已投保，安心代练，有问题保险买单");
            recy_insurance_layout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * description:设置优惠券
     */
    private void setCouponView() {
        // Also runs again from refrshCouponContent, so each branch sets every piece of view state
        // it touches.
        if (presenters.showCoupon) {
            rlCoupon.setVisibility(View.VISIBLE);
            // The label depends on the page source: one text for the take-order page, the other
            // for every other source.
            txtCouponType.setText(presenters.pageSouce==PayForPresenters.EmPageSouce.EM_TAKE_ORDER?"结算返现":"发单立减");

            // Stays 0 unless the VIP branch applies, in which case it comes from the VIP entity.
            int checkCouponType=0;
            boolean shouldShowVip = presenters.shouldShowVip();
            if(shouldShowVip){
                checkCouponType=presenters.vipTransmitEntity.getCheckCouponType();
            }

            if (shouldShowVip) {
                presenters.setVipCouponParam();
                presenters.updateVipCouponView(checkCouponType,rlVipCouponRight,txtVipHint,txtCouponSize);
            } else {
                // Clearing the VIP hint keeps it out of the content text that setTxtContent
                // builds.
                presenters.vipPayFotHint="";
                presenters.updateNonVipCouponView(rlVipCouponRight,txtCouponSize);
            }

            rlCoupon.setOnClickListener(viewClick);
        } else {
            rlCoupon.setVisibility(View.GONE);
        }
    }


    /**
     * description:是否显示仅免密支付
     */
    private void setNoPayPassView() {
        // Set up by showNoPayPass; the hint text appears on the right of the row.
        if (presenters.showNoPayPass) {
            rlNoPayPass.setVisibility(View.VISIBLE);
            txtNoPassRight.setText(presenters.nopaypassHint);
            rlNoPayPass.setOnClickListener(viewClick);
        } else {
            rlNoPayPass.setVisibility(View.GONE);
        }
    }

    private void setAgreementView() {
        // Only the take-order and release-order pages show the agreement. onNumberKey checks the
        // checkbox for these same two sources.
        if (presenters.pageSouce == PayForPresenters.EmPageSouce.EM_TAKE_ORDER || presenters.pageSouce == PayForPresenters.EmPageSouce.EM_RELEASE_ORDER) {
            rlAgreementCheck.setVisibility(View.VISIBLE);
            presenters.setAgreementTxt(txtAgreement);
        } else {
            rlAgreementCheck.setVisibility(View.GONE);
        }
    }

    /**
     * 设置标题文本
     */
    private void setTxtTitle() {
        // When no title was set, the layout's own title text stays.
        if (!TextUtils.isEmpty(presenters.titleStr)) {
            txtTitle.setText(presenters.titleStr);
        }
    }

    /**
     * description:设置内容部位
     */
    private void setTxtContent() {
        if (!TextUtils.isEmpty(presenters.contentStr)) {
            rlContent.setVisibility(View.VISIBLE);
            // The three parts are joined and a full stop is added at the end. For example, content
            // "Pay 10" with empty VIP and insurance hints gives "Pay 10。".
            String hint=presenters.contentStr+presenters.vipPayFotHint+presenters.insNeedPayHint+"。";
            txtContent.setText(hint);
            // Colouring runs only when the presenter's key list is non-empty after
            // addTxtColorsKey.
            presenters.addTxtColorsKey();
            if (!presenters.changeColorKeys.isEmpty()) {
                presenters.setContentKeysColor(hint, txtContent);
            }
        } else {
            rlContent.setVisibility(View.GONE);
        }
    }

    /**
     * description：延迟弹出密码
     */
    private void delayedShowKeyboard() {
        // new Handler() binds to the current thread's looper, which is the main thread here. The
        // keyboard slides in 300 ms after the view is created.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                showKeyboard(true);
            }
        }, 300);
    }

    /**
     * 键盘弹起
     *
     * @param isShow 是否显示
     */
    private void showKeyboard(boolean isShow) {
        if (isShow) {
            // Showing starts the move-in animation and then makes the view visible. Hiding
            // attaches the disappear animation and sets GONE.
            TranslateAnimation translateAnimation = AnimationUtil.moveToViewLocation();
            rlKeyboardView.startAnimation(translateAnimation);
            rlKeyboardView.setVisibility(View.VISIBLE);
        } else {
            rlKeyboardView.setAnimation(AnimationUtil.disappearAnimationSet());
            rlKeyboardView.setVisibility(View.GONE);
        }
    }

    /**
     * Called by the presenter with the insurance price response; the response is kept and then
     * drawn into the insurance section.
     */
    @Override
    public void resultInsurancePrice(InsurancePriceBean priceBean) {
        insurancePriceBean = priceBean;
        setInsurance(insurancePriceBean, insAdapter, rlRecipientInsurance, iconRenShou, iconRm);
    }

    @Override
    public void refrshTxtContent() {
        setTxtContent();
    }

    @Override
    public void refrshCouponContent() {
        setCouponView();
    }

    /**
     * Empties the typed digits and redraws the boxes as empty, so a new password can be typed.
     */
    @Override
    public void clearRcyPayPass() {
        payPassStr = "";
        presenters.refreshRcyPayPass(payPassAdapter, fillBoxs, payPassStr);
    }

    @Override
    public Activity getAc() {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        return super.requireActivity();
    }

    @Override
    public FragmentManager getFm() {
        return getChildFragmentManager();
    }

    /**
     * Only Close_Sus calls the listener, and only if one was set. The result is built from
     * payPassStr while it still holds the digits. Every close type hides the keyboard and
     * dismisses 300 ms later so the hide animation can play. dismissAllowingStateLoss avoids an
     * exception if the state has already been saved.
     */
    @Override
    public void close(PayForPresenters.ClosePageType closeType) {
        if (closeType == PayForPresenters.ClosePageType.Close_Sus) {
            if(successInputPassListener!=null){
                PayDgResultEntity payResultEntity = presenters.getSuccessResult(payPassStr);
                successInputPassListener.onClick(payResultEntity,closeType);
            }
        }
        showKeyboard(false);
        new Handler().postDelayed(() -> {
            dismissAllowingStateLoss();
        }, 300);
    }


    @Override
    public void onNumberKey(int keyCode, String number) {
        // Key code -12 is handled as backspace. It removes the last digit only when there is one
        // and the password grid is on screen.
        if (keyCode == -12) {
            // 回退
            if (payPassStr.length() > 0 && recyPayPass.isShown()) {
                payPassStr = payPassStr.substring(0, payPassStr.length() - 1);
                presenters.refreshRcyPayPass(payPassAdapter, fillBoxs, payPassStr);
            }
        } else {
            // 输入数字
            if (payPassStr.length() < 6) {
                payPassStr = payPassStr + number;
                presenters.refreshRcyPayPass(payPassAdapter, fillBoxs, payPassStr);
                // Verification starts exactly when the sixth digit arrives; for example "12345"
                // plus "6" gives length 6.
                if (payPassStr.length() == 6) {
                    //接单和发单页面需要验证协议
                    if (presenters.pageSouce == PayForPresenters.EmPageSouce.EM_TAKE_ORDER || presenters.pageSouce==PayForPresenters.EmPageSouce.EM_RELEASE_ORDER) {
                        // If the agreement is unchecked, a toast names the missing agreement, the
                        // digits are wiped and the method returns without verifying.
                        if (!checkBox.isChecked()) {
                            String hintStr=presenters.pageSouce==PayForPresenters.EmPageSouce.EM_TAKE_ORDER?"接单！":"发单！";
                            ToastUtils.showShort("请同意"+(presenters.pageSouce==PayForPresenters.EmPageSouce.EM_TAKE_ORDER?"接单者":"发单者")+"协议后，再进行"+hintStr);
                            payPassStr = "";
                            presenters.refreshRcyPayPass(payPassAdapter, fillBoxs, payPassStr);
                            return;
                        }
                    }
                    presenters.http_VerifyPayPass(payPassStr);
                }
            }
        }
    }

    /**
     * Called only for EventBus posts with exactly this tag, and only while registered.
     */
    @Subscriber(tag = "evenbus_notice_pay_pass_dialog")
    private void notice(EventBusTransfer transfer) {
        presenters.handleEventBusNotice(transfer);
    }

    /**
     * Unregisters first so no event reaches the presenter while it is torn down. After this,
     * presenters is null, so setters on this instance would throw.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if(presenters!=null){
            presenters.onDestroy();
            presenters=null;
        }
    }

    //1.标题
    public PayForDialog setTitle(String title) {
        presenters.titleStr=title;
        return this;
    }
    //2.设置内容文字内容
    public PayForDialog setContent(String content) {
        presenters.contentStr=content;
        return this;
    }
    //3.支付金额
    public PayForDialog setPayPrice(int payPrice) {
        // Later sent as a string with the insurance price request.
        presenters.payPrice=payPrice;
        return this;
    }
    //4.设置可用余额
    public PayForDialog setUserBalance(float balance){
        presenters.Balance=balance;
        return this;
    }
    //5.设置内容文字变色
    public PayForDialog addContentKeys(List<String> keys,int colorValue){
        presenters.changeColorKeys=keys;
        presenters.changeTxtColor=colorValue;
        return this;
    }
    //6.设置内容文字加粗
    public PayForDialog setTxtKeyBold(boolean changeBold){
        presenters.isChangeTxtBold =changeBold;
        return this;
    }
    //7.设置是否有vip特权
    public PayForDialog setHaveVipCard(boolean havevip){
        presenters.haveVipCard=havevip;
        return this;
    }
    //8.显示收件险。isPub等于3或者4不显示
    public PayForDialog showRecipientInsurance(String gameId ,int isPub){
        // isPub values 3 and 4 turn insurance off. gameId is used in the price request.
        presenters.showInsurance=!(isPub==3||isPub==4);
        presenters.isPub=isPub;
        presenters.gameId=gameId;
        return this;
    }
    public PayForDialog setIspub(int isPub){
        // Stores isPub only and leaves showInsurance unchanged.
        presenters.isPub=isPub;
        return this;
    }
    //9.显示优惠券
    public PayForDialog showCoupon(int ticketCount,String orderNo,String ticketID,float couponDisPrice){
        // Turns on the coupon row and stores the count, serial number, ticket id and discount
        // amount for the presenter.
        presenters.showCoupon=true;
        presenters.couponSize=ticketCount;
        presenters.SerialNo=orderNo;
        presenters.ticketID=ticketID;
        presenters.couponDisPrice=couponDisPrice;
        return this;
    }
    //10.显示vip优惠券
    public PayForDialog showVipCoupon(VipTransmitEntity vipCouponEntity){
        // The entity is kept only when isOpenVip() is true. A null entity or one without VIP gives
        // openVip false and a null vipTransmitEntity.
        presenters.showCoupon=true;
        if(vipCouponEntity!=null){
            presenters.openVip=vipCouponEntity.isOpenVip();
            presenters.vipTransmitEntity=vipCouponEntity.isOpenVip()?vipCouponEntity:null;
        }else{
            presenters.openVip=false;
            presenters.vipTransmitEntity=null;
        }
        return this;
    }
    //11.显示仅免密支付
    public PayForDialog showNoPayPass(String nopaypassHint){
        // Turns on the password-free row shown by setNoPayPassView.
        presenters.showNoPayPass=true;
        presenters.nopaypassHint=nopaypassHint;
        return this;
    }


    //12.设置来源页面
    public PayForDialog setPageSouce(PayForPresenters.EmPageSouce pageSouce){
        // Chooses the coupon label, whether the agreement is shown and checked, and the toast
        // wording.
        presenters.pageSouce=pageSouce;
        return this;
    }

    //13，需要选择项
    public PayForDialog setSelectview(String selecthind,boolean isDefaultSelect){
        // A non-empty hint shows the toggle row; isDefaultSelect is its starting state.
        presenters.selecthind=selecthind;
        presenters.isDefaultSelect=isDefaultSelect;
        return this;
    }


    /**
     * 设置回调接口
     */
    public PayForDialog addSuccessListener(PayDialogClickListener<PayDgResultEntity> successInputPassListener) {
        // Called from close only when the close type is Close_Sus.
        this.successInputPassListener = successInputPassListener;
        return this;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog() is expected to be non-null here, since the dialog has been created by this
        // point.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The window fills the screen, y is set to the screen height, and the content behind is
        // dimmed by 0.6. Touching outside cancels the dialog.
        params.x = 0;
        // 设置Dialog距离顶部的距离
        params.y = getResources().getDisplayMetrics().heightPixels;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        // 设置背景变暗程度
        params.dimAmount = 0.6f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // 将属性设置给窗体
        getDialog().onWindowAttributesChanged(params);
        // 点击外部Dialog消失
        getDialog().setCanceledOnTouchOutside(true);
    }

    /**
     * Receives the close result and the close type.
     */
    public interface PayDialogClickListener<T> {
        void onClick(T t, PayForPresenters.ClosePageType closeType);
    }
}
