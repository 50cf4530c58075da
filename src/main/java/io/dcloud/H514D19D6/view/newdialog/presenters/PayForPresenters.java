/*
 * Drives a payment-password dialog. It holds the price, balance, insurance, VIP and coupon state
 * that the dialog reads and writes, and turns that state into hint text, coloured spans and
 * visibility changes. The view, passed in as IPayForView, supplies the Activity and
 * FragmentManager and is called back to refresh its text or coupon area, show insurance prices or
 * close. Insurance-price and password requests go through NewObservable with this object as
 * listener, so replies arrive in complete and are routed by their action string. Coupon choices
 * made on another screen return through handleEventBusNotice.
 */
package io.dcloud.H514D19D6.view.newdialog.presenters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.InsurancePriceBean;
import io.dcloud.H514D19D6.activity.user.account.CouponActivity;
import io.dcloud.H514D19D6.activity.user.account.UseCouponActivity;
import io.dcloud.H514D19D6.activity.user.account.bean.CouponBean;
import io.dcloud.H514D19D6.activity.user.account.bean.VipTransmitEntity;
import io.dcloud.H514D19D6.activity.user.security.ForgetPayPsActivity;
import io.dcloud.H514D19D6.activity.user.security.NoPsActivity;
import io.dcloud.H514D19D6.activity.user.security.SecurityActivity;
import io.dcloud.H514D19D6.adapter.SecurityKeyAdapter;
import io.dcloud.H514D19D6.entity.EventBusTransfer;
import io.dcloud.H514D19D6.entity.KeyBean;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.newdialog.ConfirmationDialog;
import io.dcloud.H514D19D6.view.newdialog.adapter.InsuranceAdapter;
import io.dcloud.H514D19D6.view.newdialog.entity.PayDgResultEntity;
import io.dcloud.H514D19D6.wight.MyTextView;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

public class PayForPresenters implements NewResultListener<ObsResultBean> {
    /**
     * Each request is tagged with one of these action strings, and complete switches on the same
     * constants, so changing one changes which handler runs.
     */
    private final String Action_LifeInsurancePriceNew = "revision/LifeInsurancePriceNew3";//获取生命保险金额
    private final String Action_VerifyPayPass = "VerifyPayPass";//验证密码
    /**
     * -1 means no price has been set yet; addTxtColorsKey adds no highlight key while it stays -1.
     */
    public int payPrice = -1;//游戏价格
    public String selecthind;
    public int payVipPrice = 0;//vip 价格
    /**
     * Compared against getNeedPay in canAffordInsurance and handleInsAdapterClick to decide
     * whether an insurance choice can be paid for.
     */
    public float Balance = 0;//用户余额
    /**
     * Set only by handleInsAdapterClick. It falls back to 0 when the choice is unaffordable or
     * priced at zero, and it is copied into the result by getSuccessResult.
     */
    public int payInsurancePrice = 0;//保险需要支付的钱
    public boolean isFree = false;//是否有免费的保险，true 代表有免费的保险
    public float couponDisPrice = 0;//优惠券减免掉的价格
    /**
     * setContentKeysColor highlights every occurrence of each string here. addTxtColorsKey fills
     * it and skips duplicates.
     */
    public List<String> changeColorKeys = new ArrayList<>();//改变字体色值的内容
    public boolean isChangeTxtBold = false;//是否需要把值加粗
    public boolean haveVipCard = false;//是否有会员卡
    public boolean isItemClose = false;
    public int changeTxtColor = -1547935;//选中的值的颜色
    public String titleStr = "请输入支付密码";//弹窗title
    public String contentStr = "";
    public boolean showInsurance = false;//是否显示保险
    public int isPub = -1;
    public String gameId = "";
    public String insNeedPayHint = "";
    public boolean showCoupon = false;//是否显示优惠券
    /**
     * A count above 0 means coupons are usable. -2 is a separate case that shows a claim prompt
     * and opens CouponActivity. 0 and other values show that none are available.
     */
    public int couponSize = 0;
    /**
     * An empty value means no coupon is chosen. handleEventBusNotice treats the value "0" together
     * with a VIP coupon type as choosing the VIP offer.
     */
    public String ticketID = "";//传递给优惠券页面，选中的
    public String SerialNo = "";//传递给优惠券页面
    public boolean openVip = false;
    public boolean isCheckVipCoupon = false;
    public String vipCouponHint = "";
    public String vipPayFotHint = "";
    public boolean showNoPayPass = false;//是否显示免密提示
    public String nopaypassHint = "";//免密提示的内容
    public boolean isDefaultSelect = false;
    /**
     * Matched against the notice tag in handleEventBusNotice.
     */
    public static final String vipCouponTakeOrder = "vipCouponTakeOrder";//vip优惠券

    private IPayForView interfaceView;

    /**
     * Every request is registered here so that onDestroy can cancel whatever is still pending.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();//回收一系列网络请求

    public enum EmPageSouce {
        EM_SOUCE_DEFAULT,//默认
        EM_TAKE_ORDER,//接单支付
        EM_RELEASE_ORDER,//发单支付

    }

    /**
     * Chooses the agreement links in setAgreementTxt and whether the coupon text gets a prefix in
     * setNonVipCouponText.
     */
    public EmPageSouce pageSouce = EmPageSouce.EM_SOUCE_DEFAULT;


    /**
     * A null value means there is no VIP offer, and most methods check for it. setVipCouponParam
     * and the VIP price helpers read it without a check, so it must be set before they run.
     */
    public VipTransmitEntity vipTransmitEntity;

    public PayForPresenters(IPayForView interfaceView) {
        this.interfaceView = interfaceView;
    }


    /**
     * Copies the current selections into the dialog's result. The VIP price and entity are
     * included only when a VIP offer exists.
     */
    public PayDgResultEntity getSuccessResult(String result) {
        PayDgResultEntity resultEntity = new PayDgResultEntity();
        if (vipTransmitEntity != null) {
            resultEntity.setVipNeddPayPrice(payVipPrice);
            resultEntity.setVipTransmitEntity(vipTransmitEntity);
        }
        resultEntity.setResult(result);
        resultEntity.setTicketId(ticketID);
        resultEntity.setCouponDisPrice(couponDisPrice);
        resultEntity.setInsNeedPayPrice(payInsurancePrice);
        resultEntity.setFree(isFree);
        resultEntity.setDefaultSelect(isDefaultSelect);
        return resultEntity;
    }


    /**
     * 生成一个不带保险的ResultBean
     *
     * @return
     */
    public InsurancePriceBean.ResultDTO createNoInsuranceBean() {
        // Price 0 stands for choosing no insurance. The positions from getDefaultInsurancePosition
        // are shifted by one, and setIconVisibility treats position 0 specially, which leaves
        // position 0 free for a row like this.
        InsurancePriceBean.ResultDTO resultDTO = new InsurancePriceBean.ResultDTO();
        resultDTO.setPrice(0.0);
        return resultDTO;
    }

    /**
     * 计算保险默认被选的position
     *
     * @param mData
     * @return
     */
    public int getDefaultInsurancePosition(List<InsurancePriceBean.ResultDTO> mData) {
        // Returns the index of the last entry flagged as default, plus one, or 0 when none is
        // flagged. For example, three entries with the default at index 1 give 2.
        int pos = 0;
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getDefault() == 1) {
                pos = i + 1;
            }
        }
        return pos;
    }

    /**
     * 判断应该显示保险还是支付不足
     *
     * @param mData
     * @param pos
     * @return true 为显示保险，false为支付不足
     */
    public boolean canAffordInsurance(List<InsurancePriceBean.ResultDTO> mData, int pos) {
        // pos indexes mData directly and must be in range. Example: Balance 100, payPrice 80,
        // insurance 10 and VIP unchecked give 100 - 90 = 10, which returns true.
        return (Balance - getNeedPay(mData.get(pos).getPrice())) >= 0;
    }

    /**
     * 根据position设置X和选中状态
     *
     * @param pos
     * @param lin_item
     * @param img_selc
     */
    public void setIconVisibility(int pos, LinearLayout lin_item, ImageView img_selc) {
        // Position 0 shows lin_item and hides img_selc; every other position does the reverse.
        lin_item.setVisibility(pos == 0 ? View.VISIBLE : View.GONE);
        img_selc.setVisibility(pos == 0 ? View.GONE : View.VISIBLE);

    }

    /**
     * 中间提示的内容里面涉及到的可变色的key 可把后期需要变色的内容都加到这里，后期有改变的也可增加删除，内容如1580元
     *
     * @param txt
     * @param txt_msg
     */
    public void setContentKeysColor(String txt, TextView txt_msg) {
        SpannableStringBuilder style = new SpannableStringBuilder(txt);
        for (String str : changeColorKeys) {
            // Every occurrence is found because each new search starts at the end of the previous
            // match. For text "付80元，余80元" and key "80元", two spans are set.
            int startPos = txt.indexOf(str);
            while (startPos >= 0) {
                int lastPos = str.length() + startPos;
                setTxtColorSpan(style, startPos, lastPos);
                startPos = txt.indexOf(str, lastPos);
            }
        }
        txt_msg.setMovementMethod(LinkMovementMethod.getInstance());
        txt_msg.setText(style);
    }


    /**
     * 为字符串设置字体颜色
     *
     * @param style
     */
    public void setTxtColorSpan(SpannableStringBuilder style, int start, int end) {
        // Both spans cover exactly [start, end), and SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted
        // at either edge from taking on the style.
        LogUtil.e("setTxtColorSpan=" + start + "\t" + end);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(changeTxtColor);
        // The style span is added even when bold is off, using NORMAL, so every match gets both a
        // colour span and a style span.
        StyleSpan spanBold = new StyleSpan(isChangeTxtBold ? Typeface.BOLD : Typeface.NORMAL);
        style.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(spanBold, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 添加值改变色值的key
     */
    public void addTxtColorsKey() {
        // Keys are built as the number plus "元" so that they match hint text built the same way.
        // For example, payPrice 80 gives "80元".
        if (!changeColorKeys.contains((payPrice + "元")) && payPrice != -1)
            changeColorKeys.add(payPrice + "元");
        if (payVipPrice != 0) {
            if (!changeColorKeys.contains((payVipPrice + "元")))
                changeColorKeys.add(payVipPrice + "元");
            // Mirrors the reduced amount shown in vipPayFotHint when a VIP card exists. For
            // example, payVipPrice 15 adds "12元". It is only reached when payVipPrice is not 0.
            if (haveVipCard && !changeColorKeys.contains((payVipPrice - 3 + "元")))
                changeColorKeys.add(payVipPrice - 3 + "元");
        }
        if (payInsurancePrice != 0 && !changeColorKeys.contains((payInsurancePrice + "元"))) {
            changeColorKeys.add(payInsurancePrice + "元");
        }

    }


    /**
     * 刷新密码输入框的值
     *
     * @param adapter
     * @param mSelectList
     * @param mTempStr
     */
    public void refreshRcyPayPass(SecurityKeyAdapter adapter, List<Boolean> mSelectList, String mTempStr) {

        // Marks the first mTempStr.length() slots true and the rest false, and only redraws when
        // some slot changed. For example, 6 slots and 3 typed characters give T,T,T,F,F,F.
        boolean needUpdate = false;
        int mPayPass = mTempStr.length();
        for (int i = 0; i < mSelectList.size(); i++) {
            if (mSelectList.get(i) != i < mPayPass) {
                mSelectList.set(i, i < mPayPass);
                needUpdate = true;
            }
        }
        if (needUpdate) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 无vip 的情况下设置优惠券的显示
     *
     * @param rl_vip_coupon
     * @param txt_vip_price
     */
    public void updateNonVipCouponView(RelativeLayout rl_vip_coupon, TextView txt_vip_price) {
        setNonVipCouponText(rl_vip_coupon, txt_vip_price);
    }

    /**
     * 无vip 时，处理优惠券信息
     *
     * @param rl_vip_coupon
     * @param txt_vip_price
     */
    private void setNonVipCouponText(RelativeLayout rl_vip_coupon, TextView txt_vip_price) {
        rl_vip_coupon.setVisibility(View.GONE);
        // With coupons and a chosen ticket, shows the discount cut to an int, e.g. 5.8 becomes
        // "已减5元", without the prefix on take-order pages. With coupons but no ticket, shows the
        // count plus one when shouldShowVip holds, e.g. 2 becomes "3张可用". Otherwise -2 gives the
        // claim text and any other count gives the none-available text.
        String price = couponSize > 0 ? !TextUtils.isEmpty(ticketID) ? (pageSouce == EmPageSouce.EM_TAKE_ORDER ? "" : "已减") + (int) couponDisPrice + "元" : couponSize + (shouldShowVip() ? 1 : 0) + "张可用" :
                couponSize == -2 ? "领取现金券" : "无可用现金券";
        txt_vip_price.setText(price);
        // Every outcome of this method uses the same fixed text colour.
        txt_vip_price.setTextColor(Color.parseColor("#F33C3C"));
    }

    /**
     * 判断是否需要加上vip
     *
     * @return
     */
    public boolean shouldShowVip() {
        // Read from the global user info; any value other than 1 counts as not currently VIP.
        int isVip = Util.getUserInfoList().getIsVip();
        return vipTransmitEntity != null && isVip != 1 && openVip;
    }

    /**
     * 根据vipType显示不同的vip样式
     *
     * @param vipTpe
     * @param rl_vip_coupon
     * @param txt_vip_price
     * @param txt_vip_price_tips
     */
    public void updateVipCouponView(int vipTpe, RelativeLayout rl_vip_coupon, TextView txt_vip_price, TextView txt_vip_price_tips) {
        // A nonzero type branches on whether setVipCouponParam produced the "earn more" hint. That
        // hint goes into the VIP row; the other hint goes into the tips text and the row is
        // hidden.
        if (vipTpe != 0) {
            if (vipCouponHint.contains("会员此单多赚")) {
                rl_vip_coupon.setVisibility(View.VISIBLE);
                txt_vip_price.setText(vipCouponHint);
                txt_vip_price_tips.setText("");
            } else {
                rl_vip_coupon.setVisibility(View.GONE);
                txt_vip_price_tips.setText(vipCouponHint);
                txt_vip_price_tips.setTextColor(Color.parseColor("#F33C3C"));
            }
        } else {
            // A zero type falls back to the non-VIP coupon text, but it is written into the tips
            // view rather than the price view.
            setNonVipCouponText(rl_vip_coupon, txt_vip_price_tips);
        }
    }

    /**
     * 设置根据vip优惠券集和VIP选择的情况，设置相关的提示
     */
    public void setVipCouponParam() {
        int isVip = Util.getUserInfoList().getIsVip();
        boolean isCheckVip = vipTransmitEntity.isCheckVip();
        boolean isVipCoupon = vipTransmitEntity.getCheckCouponType() != 0;
        int pos = vipTransmitEntity.getCheckPos();
        int vipamount = getVipAmount(pos);
        // When VIP is not checked, the advertised extra earning is fixed at 5 instead of the
        // amount for the chosen card.
        vipamount = !isCheckVip ? 5 : vipamount;
        // The "used VIP coupon" wording appears only when VIP is checked, a VIP coupon type is set
        // and a ticket is chosen. Otherwise the "earn more" wording is used.
        vipCouponHint = (isCheckVip && isVipCoupon && !TextUtils.isEmpty(ticketID) ? "已使用会员券" : "会员此单多赚") + vipamount + "元";
        payVipPrice = getPayVipPrice(isVip, pos);
        vipPayFotHint = isCheckVip ? "，并支付" + payVipPrice + "元购买" + getVipTypeStr(pos) : "";
        // With a VIP card and VIP checked, the hint adds the amount less 3. For example, 15 gives
        // "实际支付12元".
        vipPayFotHint = haveVipCard && isCheckVip ? vipPayFotHint + ",使用会员立减金,实际支付" + (payVipPrice - 3) + "元" : vipPayFotHint;
        // The view re-reads the hint fields after they have all been updated.
        interfaceView.refrshTxtContent();
    }

    /**
     * 根据vip获取不同的vip提示
     *
     * @param pos
     * @return
     */
    private String getVipTypeStr(int pos) {
        String typeStr = "";
        // Position 0 is the monthly card and position 2 the seasonal card. Every other position,
        // including 1, falls to the weekly card, the same mapping used by getVipAmount and
        // getPayVipPrice.
        switch (pos) {
            case 0:
                typeStr = "月卡会员";
                break;
            case 2:
                typeStr = "季卡会员";
                break;
            default:
                typeStr = "周卡会员";
                break;

        }
        return typeStr;
    }

    /**
     * 根据VIP的类别获取vip提示钱数
     *
     * @param pos
     * @return
     */
    private int getVipAmount(int pos) {
        switch (pos) {
            case 0:
                return vipTransmitEntity.getMonthVip().getAmount();
            case 2:
                return vipTransmitEntity.getSeasonVip().getAmount();
            default:
                return vipTransmitEntity.getWeekVip().getAmount();
        }
    }


    /**
     * 获取vip 费用
     *
     * @param isVip
     * @param pos
     * @return
     */
    private int getPayVipPrice(int isVip, int pos) {
        switch (pos) {
            case 0:
                // isVip 0 selects the new-user price, and any other value selects the discount
                // price.
                return isVip == 0 ? vipTransmitEntity.getMonthVip().getNewUserPrice() : vipTransmitEntity.getMonthVip().getDiscountPrice();
            case 2:
                return isVip == 0 ? vipTransmitEntity.getSeasonVip().getNewUserPrice() : vipTransmitEntity.getSeasonVip().getDiscountPrice();
            default:
                return isVip == 0 ? vipTransmitEntity.getWeekVip().getNewUserPrice() : vipTransmitEntity.getWeekVip().getDiscountPrice();
        }
    }


    /**
     * 根据页面来源设置协议文字及点击跳转
     */
    public void setAgreementTxt(MyTextView txt_show) {
        String content = "";
        // Take-order pages get three links. Release-order pages get two when contentStr contains
        // either of two fixed phrases and one otherwise. The default source gets empty text.
        if (pageSouce == EmPageSouce.EM_TAKE_ORDER) {
            content = "《接单者协议》《保险须知》《代练安全险》";
        } else if (pageSouce == EmPageSouce.EM_RELEASE_ORDER) {
            if (contentStr.contains("中国人民") || contentStr.contains("中国人寿")) {
                content = "《发单者协议》《保险须知》";

            } else {
                content = "《发单者协议》";
            }
        }
        txt_show.setText(content);
        // All four titles are offered whatever the content says. The click handler then opens a
        // web page chosen by the exact text of the clicked title.
        ArrayList<KeyBean> mData = new ArrayList<>();
        mData.add(new KeyBean("《接单者协议》", ""));
        mData.add(new KeyBean("《发单者协议》", ""));
        mData.add(new KeyBean("《保险须知》", ""));
        mData.add(new KeyBean("《代练安全险》", ""));
        txt_show.insertData(content, "", mData, (position, bean) -> {
            if (bean.getContent().equals("《保险须知》")) {
                interfaceView.getAc().startActivity(new Intent(interfaceView.getAc(), BaseWebActivity.class)
                        .putExtra("bean", new WebBean("保险须知", "https://m.payapp.example/lifeNotice.html")));
            } else if (bean.getContent().equals("《代练安全险》")) {
                interfaceView.getAc().startActivity(new Intent(interfaceView.getAc(), BaseWebActivity.class)
                        .putExtra("bean", new WebBean("接单保险", "https://m.payapp.example/lifeSafetyAcc.html")));
            } else if (bean.getContent().equals("《接单者协议》")) {
                interfaceView.getAc().startActivity(new Intent(interfaceView.getAc(), BaseWebActivity.class)
                        .putExtra("bean", new WebBean("接单者协议", "https://m.payapp.example/page/agreement.html?AppID=android")));
            } else if (bean.getContent().equals("《发单者协议》")) {
                interfaceView.getAc().startActivity(new Intent(interfaceView.getAc(), BaseWebActivity.class)
                        .putExtra("bean", new WebBean("发单者协议", "https://m.payapp.example/page/agreement_pub.html?AppID=android")));
            }
        });
    }

    /**
     * 密码错误的提示
     */
    public void showErroPassDialog() {
        // Cancel clears the typed password so the user can retry. Confirm opens the
        // forgot-password screen and closes the dialog as not successful.
        ConfirmationDialog.build()
                .setCancel("")
                .setTitle("支付密码不正确")
                .setCancel("重新输入")
                .setConfirm("忘记密码")
                .addCancelClick((dialogFragment, positionnum) -> {
                    interfaceView.clearRcyPayPass();
                }).addConfirmClick((dialogFragment, position) -> {
                    interfaceView.getAc().startActivity(new Intent(interfaceView.getAc(), ForgetPayPsActivity.class));
                    interfaceView.close(ClosePageType.Close_noSus);
                })
                .show(interfaceView.getFm(), "");
    }

    /**
     * 获取游戏价格对应的保险价格
     *
     * @param total
     * @param id
     */
    public void http_LifeInsurancePriceNew1(String total, String id) {
        // The reply returns through complete under Action_LifeInsurancePriceNew.
        NewObservable.getInstance().PostHttp_Other(this, compositeDisposable, HttpMapUtils.getInstance().LifeInsurancePriceNew(total, id), ObsResultBean.build().setAction(Action_LifeInsurancePriceNew));
    }

    /**
     * 密码验证
     *
     * @param pass
     */
    public void http_VerifyPayPass(String pass) {
        NewObservable.getInstance().GetHttp_Dong(this, compositeDisposable, HttpMapUtils.getInstance().VerifyPayPass(pass), ObsResultBean.build().setAction(Action_VerifyPayPass));

    }

    /**
     * 获得保险金额回来的数据
     *
     * @param bean
     */
    private void handleInsurancePrice(ObsResultBean bean) {
        InsurancePriceBean insurancePriceBean = GsonTools.changeGsonToBean(bean.getResult(), InsurancePriceBean.class);
        // The view is called only when the return code is 1 and the list is non-empty; any other
        // reply is dropped without a message.
        if (insurancePriceBean.getReturnCode() == 1 && insurancePriceBean.getResult() != null && insurancePriceBean.getResult().size() > 0) {
            interfaceView.resultInsurancePrice(insurancePriceBean);
        }
    }

    /**
     * 获得密码验证结果
     *
     * @param bean
     */
    private void handleVerifyPayPass(ObsResultBean bean) throws JSONException {
        JSONObject JSONObject_data = new JSONObject(bean.getResult());
        // A missing or null Result does nothing. 1 closes the dialog as successful, and any other
        // value shows the wrong-password dialog. A JSON parse failure is caught in complete.
        if (!JSONObject_data.isNull("Result")) {
            if (JSONObject_data.getInt("Result") == 1) {
                interfaceView.close(ClosePageType.Close_Sus);
            } else {
                showErroPassDialog();
            }
        }
    }


    /**
     * 处理保险适配器点击
     *
     * @param pos
     */
    public void handleInsAdapterClick(String txt_hint, int needAmount, int pos, InsuranceAdapter adapter, State state, boolean isFree) {
        this.isFree = isFree;
        // Unaffordable or zero-priced insurance clears the price and hint. A free choice keeps the
        // selection at pos, and a paid one resets it to 0. Example: Balance 50, payPrice 40 and
        // needAmount 20 give -10, so the selection falls back to 0.
        if ((Balance - (getNeedPay(needAmount))) < 0 || needAmount == 0) {
            if (this.isFree) {
                state.setPos(pos);
            } else {
                state.setPos(0);

            }
            payInsurancePrice = 0;
            insNeedPayHint = "";
        } else {
            insNeedPayHint = txt_hint;
            payInsurancePrice = needAmount;
            state.setPos(pos);
        }
        adapter.notifyDataSetChanged();
        interfaceView.refrshTxtContent();
    }

    /**
     * 获取支付的总价
     * @param needPayIns
     * @return
     */
    public double getNeedPay(double needPayIns){
        // The VIP price counts only when an offer exists and is checked. Example: payPrice 80,
        // insurance 10 and a checked VIP price of 15 give 105.
        int needPayVip = vipTransmitEntity != null && vipTransmitEntity.isCheckVip() ? payVipPrice : 0;
        return payPrice + needPayIns + needPayVip;
    }

    /**
     * 监听事件
     *
     * @param v
     */
    public void handleVieClick(View v) {
        switch (v.getId()) {
            case R.id.rl_coupon:
                // Uses the same conditions as shouldShowVip.
                boolean useVip = openVip && Util.getUserInfoList().getIsVip() != 1 && vipTransmitEntity != null;
                // With -2 and no VIP offer, the claim page opens instead of the coupon picker.
                if (couponSize == -2 && !useVip) {
                    Intent intentCoupon = new Intent();
                    intentCoupon.setClass(interfaceView.getAc(), CouponActivity.class);
                    intentCoupon.putExtra("type", 1);
                    interfaceView.getAc().startActivity(intentCoupon);
                    return;

                }
                Intent intent_vip = new Intent(interfaceView.getAc(), UseCouponActivity.class);
                intent_vip.putExtra("SerialNo", SerialNo);
                intent_vip.putExtra("type", 1);
                intent_vip.putExtra("modifyTicketID", ticketID);
                intent_vip.putExtra("ispub", isPub);
                intent_vip.putExtra("GameID", gameId);
                if (useVip) {
                    intent_vip.putExtra("bean", vipTransmitEntity);
                }
                interfaceView.getAc().startActivity(intent_vip);
                break;
            case R.id.ll_close:
            case R.id.rl_item:
                interfaceView.close(ClosePageType.Close_noSus);
                break;

            case R.id.rl_no_pay_pass:
                // Only these exact hint strings open a screen; any other hint makes the tap do
                // nothing.
                if ("免密支付，接单更快捷".equals(nopaypassHint)) {
                    interfaceView.getAc().startActivity(new Intent(interfaceView.getAc(), NoPsActivity.class));
                } else if ("您的免密次数已达今日上限".equals(nopaypassHint)) {
                    interfaceView.getAc().startActivity(new Intent(interfaceView.getAc(), SecurityActivity.class));
                } else if ("该笔订单保证金超出免密额度".equals(nopaypassHint)) {
                    interfaceView.getAc().startActivity(new Intent(interfaceView.getAc(), SecurityActivity.class));

                }
                break;
        }
    }


    /**
     * 处理事件总线传递的消息
     *
     * @param mTransfer
     */
    public void handleEventBusNotice(EventBusTransfer mTransfer) {
        mTransfer.getTAG();
        switch (mTransfer.getEntity().getNoticeTag()) {
            case vipCouponTakeOrder:
                CouponBean couponBean = mTransfer.getEntity().getCouponBean();
                ticketID = couponBean.getCheckTicketID();
                if (vipTransmitEntity != null) {
                    vipTransmitEntity.setCheckPos(couponBean.getCheckVipPos());
                    vipTransmitEntity.setCheckCouponType(couponBean.getVipType());
                    if (couponBean.getVipType() != 0) {
                        // VIP counts as chosen only for a VIP coupon type with ticketID "0".
                        // Objects.equals also copes with a null ticket.
                        vipTransmitEntity.setCheckVip(Objects.equals("0", ticketID));
                    } else {
                        vipTransmitEntity.setCheckVip(false);
                    }
                }
                // The coupon amount is stored as the discount whether or not a VIP offer exists,
                // and refrshCouponContent then redraws from these fields.
                couponDisPrice = couponBean.getAmount();
                interfaceView.refrshCouponContent();
                break;
        }
    }


    @Override
    public void complete(ObsResultBean bean) {
        try {
            // Actions that match neither case are ignored. Handler exceptions are only printed, so
            // the dialog stays open with no feedback.
            switch (bean.getAction()) {
                case Action_LifeInsurancePriceNew:
                    handleInsurancePrice(bean);
                    break;

                case Action_VerifyPayPass:
                    handleVerifyPayPass(bean);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void error(ObsResultBean bean) {

    }

    public void onDestroy() {
        // clear cancels the pending requests but leaves the container usable for later ones,
        // unlike dispose.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }

    /**
     * 关闭弹窗的方式
     */
    public enum ClosePageType {
        /**
         * Close_Sus is used only after the password is confirmed; cancel, item taps and
         * forgot-password use Close_noSus.
         */
        Close_noSus,
        Close_Sus,

    }

    /**
     * Implemented by the dialog. This class uses it for its context and fragment manager and calls
     * it back to close, clear input or refresh its content.
     */
    public interface IPayForView {
        Activity getAc();

        FragmentManager getFm();

        void close(ClosePageType showType);

        void clearRcyPayPass();

        void resultInsurancePrice(InsurancePriceBean insurancePriceBean);

        void refrshCouponContent();

        void refrshTxtContent();

    }

}
