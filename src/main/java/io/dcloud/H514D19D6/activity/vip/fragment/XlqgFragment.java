/*
 * Shows one limited-sale offer, either a VIP item or an arbitration-card item picked by stamp, and
 * lets the user buy it after a balance check and a payment-password dialog. create() finds the
 * matching item and packs it into the arguments. onAttach() reads it back and keeps the host
 * activity chosen by pageType. oncreadview() builds the presenter and fills the views. Taps either
 * fold or unfold the instructions text or go through judBalance2(), which offers a recharge or
 * calls FastBuy, and complete() handles that reply and posts a refresh event.
 */
package io.dcloud.H514D19D6.activity.vip.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.presenters.HTTPPresenters;
import io.dcloud.H514D19D6.activity.user.recharge.RechargeActivity;
import io.dcloud.H514D19D6.activity.vip.DidVipActivity;
import io.dcloud.H514D19D6.activity.vip.VipActivity;
import io.dcloud.H514D19D6.activity.vip.entity.CardSetingEntity;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.fragment.NewBaseFragment;
import io.dcloud.H514D19D6.fragment.entity.VipSetingEntity;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fr_xlqg)
public class XlqgFragment extends NewBaseFragment implements ResultListener {

    /**
     * Chooses the host activity cast in onAttach and which pager is resized; for buy button 1,
     * value 2 starts a purchase and value 1 only shows a toast.
     */
    int pageType;
    /**
     * "1" selects resultDTO1 and "2" selects resultDTO2; initlimiteView and onAttach read only the
     * DTO whose value matches.
     */
    String pagePos = "";

    @ViewInject(R.id.cl_limite_layout)
    LinearLayout cl_limite_layout;//布局
    @ViewInject(R.id.cl_limite1)
    RelativeLayout cl_limite1;//布局
    @ViewInject(R.id.cl_limite2)
    RelativeLayout cl_limite2;//布局
    @ViewInject(R.id.limite_title)
    TextView limite_title;//限量qg标题
    @ViewInject(R.id.limite_title2)
    TextView limite_title2;//限量qg标题2
    @ViewInject(R.id.limite_title3)
    TextView limite_title3;//限量qg规则标题
    @ViewInject(R.id.limite_title3_ic)
    ImageView limite_title3_ic;//限量qg规则箭头
    @ViewInject(R.id.limite_tv_ok1)
    TextView limite_tv_ok1;//限量qg立即抢
    @ViewInject(R.id.limite_tv_ok2)
    TextView limite_tv_ok2;//限量qg立即抢
    @ViewInject(R.id.limite_tv1)
    TextView limite_tv1;//限量qg金额
    @ViewInject(R.id.limite_tv2)
    TextView limite_tv2;//限量qg张数
    @ViewInject(R.id.limite_tv3)
    TextView limite_tv3;//限量qg满减
    @ViewInject(R.id.limite_tv4)
    TextView limite_tv4;//限量qg折后价
    @ViewInject(R.id.limite_tv5)
    TextView limite_tv5;//限量qg原价
    @ViewInject(R.id.limite_1title)
    TextView limite_1title;//限量qg标题
    @ViewInject(R.id.limite_1tv1)
    TextView limite_1tv1;//限量qg金额
    @ViewInject(R.id.limite_1tv2)
    TextView limite_1tv2;//限量qg价格
    @ViewInject(R.id.limite_1tv3)
    TextView limite_1tv3;//限量qg原价
    @ViewInject(R.id.limite_1title3)
    TextView limite_1title3;//限量qg规则标题
    @ViewInject(R.id.limite_title3_1ic)
    ImageView limite_title3_1ic;//限量qg规则箭头
    @ViewInject(R.id.limite_ll1)
    LinearLayout limite_ll1;//限量qg背景图


    /**
     * Filled in onAttach only when pagePos is "1"; read by the render and click code.
     */
    VipSetingEntity.ResultDTO resultDTO1;
    /**
     * Filled in onAttach only when pagePos is "2"; used for the second card block and its buy
     * button.
     */
    CardSetingEntity.ResultDTO resultDTO2;

    private DidVipActivity didVipActivity;
    private VipActivity vipActivity;
    private HTTPPresenters httpPresemters;
    private CompositeDisposable compositeDisposable;

    @Override
    protected void oncreadview(Bundle savedInstanceState) {
        // The presenter is given this container, and onDestroy clears it, so requests started from
        // this fragment end with it.
        compositeDisposable = new CompositeDisposable();
        httpPresemters = new HTTPPresenters(compositeDisposable, this);
        // Renders from the fields that onAttach filled, so the arguments from create() must
        // already be in place.
        initlimiteView();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Must match the "pageStr" key written by create(); it decides which serializable key
            // is read next.
            pagePos = getArguments().getString("pageStr");
            if (pagePos.equals("1")) {

                resultDTO1 = (VipSetingEntity.ResultDTO) getArguments().getSerializable("resultDTO1");
            }
            if (pagePos.equals("2")) {

                resultDTO2 = (CardSetingEntity.ResultDTO) getArguments().getSerializable("resultDTO2");
            }
            // Each cast below is inside the try, so a host of the wrong class is only logged and
            // leaves the field null; switchtext checks for that null.
            pageType = getArguments().getInt("pageType");
            if (pageType == 1) {
                didVipActivity = (DidVipActivity) activity;
            } else if (pageType == 2) {
                vipActivity = (VipActivity) activity;
            }
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
    }

    /**
     * Stamps are compared with equals on each bean's stamp. Both lists must be non-null, since
     * isEmpty() is called on them directly.
     */
    public static XlqgFragment create(int pageType, String stamp, List<VipSetingEntity.ResultDTO> list, List<CardSetingEntity.ResultDTO> list2) {
        XlqgFragment fragment = new XlqgFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pageType", pageType);
        LogUtil.w("pageType" + pageType);
        if (!list.isEmpty()) {
            for (VipSetingEntity.ResultDTO bean : list) {
                if (bean.getStamp().equals(stamp)) {
                    LogUtil.w("bean-stamp:" + bean.getStamp());
                    bundle.putString("pageStr", "1");
                    bundle.putSerializable("resultDTO1", bean);
                    // Stopping at the first match means duplicate stamps in the list resolve to
                    // the earliest entry.
                    break;
                }
            }
        }

        // Runs after the VIP loop, so if the stamp matches in both lists, "pageStr" is overwritten
        // with "2". onAttach then reads only resultDTO2, and only the card block is shown.
        if (!list2.isEmpty()) {
            for (CardSetingEntity.ResultDTO bean2 : list2) {
                if (bean2.getStamp().equals(stamp)) {
                    LogUtil.w("bean-stamp:" + bean2.getStamp());
                    bundle.putString("pageStr", "2");
                    bundle.putSerializable("resultDTO2", bean2);
                    break;
                }
            }
        }
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * 初始化限量抢购视图
     */
    private void initlimiteView() {
        if (resultDTO1 != null && pagePos.equals("1")) {
            // With no stock the whole offer block is hidden, but the instructions text below is
            // still set.
            if (resultDTO1.getSaleNum() > 0) {//库存数量0则不显示
                cl_limite1.setVisibility(View.VISIBLE);
                // Type 5 shows the pack layout with the rebate line, and type 21 hides those views
                // and uses the other background. Any other type keeps whatever the layout file
                // defines.
                if (resultDTO1.getType() == 5) {
                    limite_title.setText("会员加量包");
                    limite_title2.setText("接单可用  全游戏通用");
                    limite_ll1.setBackgroundResource(R.mipmap.cl_limite_ic3);
                    cl_limite_layout.setVisibility(View.VISIBLE);
                    limite_tv3.setVisibility(View.VISIBLE);

                    limite_tv1.setText("" + resultDTO1.getAmount());
                    limite_tv2.setText("" + resultDTO1.getNum());
                    // Builds the rebate line, e.g. pubPrice 100 and amount 10 give "满100返10".
                    limite_tv3.setText("满" + resultDTO1.getPubPrice() + "返" + resultDTO1.getAmount());

                } else if (resultDTO1.getType() == 21) {
                    limite_title.setText("加速验收卡");
                    limite_title2.setText("会员专属丨快速验收");

                    cl_limite_layout.setVisibility(View.GONE);
                    limite_tv3.setVisibility(View.GONE);
                    limite_ll1.setBackgroundResource(R.mipmap.cl_limite_ic4);
                }

                // Items still in stock but with no units left keep their block visible, with a
                // disabled "已售罄" button in place of "立即抢".
                if (resultDTO1.getLeftNum() > 0) {
                    limite_tv_ok1.setEnabled(true);
                    limite_tv_ok1.setBackgroundResource(R.drawable.bg_did_vip_bg2);
                    limite_tv_ok1.setText("立即抢");

                } else {
                    limite_tv_ok1.setEnabled(false);
                    limite_tv_ok1.setBackgroundResource(R.drawable.bg_did_vip_bg1);
                    limite_tv_ok1.setText("已售罄");
                }

                limite_tv4.setText("" + resultDTO1.getDiscountPrice());
                limite_tv5.setText("￥" + resultDTO1.getOriginalPrice());
                // setFlags replaces every paint flag with these two, so the original price is
                // struck through and anti-aliased.
                limite_tv5.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                cl_limite1.setVisibility(View.GONE);
            }
            // The appended " 收起" is three characters, a space and two glyphs. The span from
            // length-2 to length colours only the two glyphs, e.g. "abc 收起" has length 6 and gets
            // a span over 4..6.
            limite_title3.setText(resultDTO1.getInstructions() + " 收起");
            SpannableStringBuilder spannableString1 = new SpannableStringBuilder(limite_title3.getText());
            spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#6A2107")), limite_title3.getText().length() - 2, limite_title3.getText().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//设置字符的颜色
            limite_title3.setText(spannableString1);
        }


        if (resultDTO2 != null && pagePos.equals("2")) {

            // Same colouring as the first block. Here it runs before the stock check, so the text
            // is set even when cl_limite2 is hidden.
            limite_1title3.setText(resultDTO2.getInstructions() + " 收起");
            SpannableStringBuilder spannableString1 = new SpannableStringBuilder(limite_1title3.getText());
            spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#6A2107")), limite_1title3.getText().length() - 2, limite_1title3.getText().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//设置字符的颜色
            limite_1title3.setText(spannableString1);


            if (resultDTO2.getSaleNum() > 0) {//库存数量0则不显示
                cl_limite2.setVisibility(View.VISIBLE);
                limite_1tv1.setText("" + resultDTO2.getAmount());
                // The hour count goes into the title, e.g. cardHour 24 gives "加速仲裁卡·24小时".
                limite_1title.setText("加速仲裁卡·" + resultDTO2.getCardHour() + "小时");
                limite_1tv2.setText("" + resultDTO2.getPrice());
                limite_1tv3.setText("￥" + resultDTO2.getOriginalPrice());
                limite_1tv3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                if (resultDTO2.getLeftNum() > 0) {
                    limite_tv_ok2.setEnabled(true);
                    limite_tv_ok2.setText("立即抢");
                    limite_tv_ok2.setBackgroundResource(R.drawable.bg_did_vip_bg2);
                } else {
                    limite_tv_ok2.setEnabled(false);
                    limite_tv_ok2.setBackgroundResource(R.drawable.bg_did_vip_bg1);
                    limite_tv_ok2.setText("已售罄");
                }
            } else {
                cl_limite2.setVisibility(View.GONE);
            }

        }

    }

    /**
     * 触发扩展文本的显示或隐藏
     *
     * @param limiteTitle3
     * @param limiteTitle31Ic
     */
    private void switchtext(TextView limiteTitle3, ImageView limiteTitle31Ic) {
        // The arrow's visibility serves as the folded flag. Visible means folded at 2 lines, so a
        // tap hides it and allows 10 lines, and the next tap restores both.
        if (limiteTitle31Ic.getVisibility() == View.VISIBLE) {
            limiteTitle31Ic.setVisibility(View.GONE);
            limiteTitle3.setMaxLines(10);
            LogUtil.w("limiteTitle3.setMaxLines(10)");
        } else {
            limiteTitle31Ic.setVisibility(View.VISIBLE);
            limiteTitle3.setMaxLines(2);
            LogUtil.w("limiteTitle3.setMaxLines(2)");
        }
        // 刷新当前的fragment高度
        if (pageType == 1 && didVipActivity != null) {
            didVipActivity.dy_view_pager.resetHeight();
        }
        if (pageType == 2 && vipActivity != null) {
            vipActivity.dy_view_pager.resetHeight();
        }
    }


    @Event(value = {
            R.id.limite_title3_ic,//箭头
            R.id.limite_title3,//展开显示
            R.id.limite_1title3,//展开显示
            R.id.limite_title3_1ic,//箭头
            R.id.limite_tv_ok2,//立即买
            R.id.limite_tv_ok1,//立即买

    })
    private void mclick(View view) {
        // Each of the two text/arrow pairs toggles its own instructions view, while the two buy
        // buttons take separate purchase paths.
        switch (view.getId()) {
            case R.id.limite_title3_ic:
            case R.id.limite_title3:
                switchtext(limite_title3, limite_title3_ic);
                break;
            case R.id.limite_title3_1ic:
            case R.id.limite_1title3:
                switchtext(limite_1title3, limite_title3_1ic);
                break;
            case R.id.limite_tv_ok1:
                // Only pageType 2 buys. Type 21 passes through as 21 and every other type becomes
                // 1. The int discount price widens to the double parameter.
                if (pageType == 2) {
                    int zhPrice = resultDTO1.getDiscountPrice();
                    int zhPrices =resultDTO1.getNum();
                    int zhPrices1 =resultDTO1.getAmount();
                    judBalance2(resultDTO1.getType() == 21 ? 21 : 1, zhPrice,zhPrices, zhPrices1, resultDTO1.getId() + "", resultDTO1.getStamp() + "");
                } else if (pageType == 1) {
                    // In pageType 1 the button only explains, by the user's isVip value, why
                    // buying is not possible yet.
                    ToastUtils.showShortCENTER(Util.getUserInfoList().getIsVip() == 1 ? "续费会员周期生效后可购买" : "开通会员后可购买");
                }

                break;
            case R.id.limite_tv_ok2:
                if (pageType == 2) {
                    // Card purchases use amouttype 2, and the card amount is passed as both count
                    // arguments; only the first appears in the dialog text.
                    judBalance2(2, resultDTO2.getPrice(), resultDTO2.getAmount(),resultDTO2.getAmount(), resultDTO2.getId() + "", resultDTO2.getStamp() + "");
                }
                break;

        }
    }

    /**
     * 判断账户金额是否充足
     */
    private void judBalance2(int amouttype, double zhPrice, int zhPrices,int zhPrices1, String id, String stamp) {
        // Spendable money is the total balance minus the frozen part, and the price is checked
        // against that.
        UserInfoListBean userInfoList = Util.getUserInfoList();
        double yb = userInfoList.getSumBal() - userInfoList.getFreezeBal();
        double menm = yb - zhPrice;
        if (menm < 0) {
            // The shortfall is rounded up to whole units for the dialog, e.g. a price of 30 with
            // 12.5 spendable gives 17.5, shown as 18.
            int ybs = (int) Math.ceil(zhPrice - yb);
            ybs = ybs == 0 ? 1 : ybs;
            // Dialog type 3 offers only a way to the recharge screen; cancelling does nothing.
            new MyDialogHint().create(3, ybs, -1, "账户资金不足", "知道了", "去充值").setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                @Override
                public void dialogconfirm(int id, Object obj) {
                    startActivity(new Intent(getActivity(), RechargeActivity.class));//进入充值申请页面

                }

                @Override
                public void dialogCancel(int id, Object obj) {

                }
            }).show(getAppFragmentManager(), MyDialogHint.class.getName());
        } else {
            String dialogHint = "";
            // The confirmation text depends on amouttype: 2 for arbitration cards, 21 for
            // acceptance cards, anything else for the VIP pack with its count and value.
            if (amouttype == 2) {
                dialogHint = "您将支付" + zhPrice + "元购买加速仲裁卡" + zhPrices+"张,请输入支付密码";
            } else {
                if (amouttype == 21){
                    dialogHint = "您将支付" + zhPrice + "元购买加速验收卡" + zhPrices+"张,请输入支付密码";
                } else {
                    dialogHint = "您将支付" + zhPrice + "元获得" + zhPrices+"张" + zhPrices1 + "元会员加量包,请输入支付密码";
                }
            }
            List<String> list = new ArrayList<String>();
            // The price is handed to the dialog as a one-element string list together with the
            // user's no-password setting.
            list.add(zhPrice + "");

            // 1314 is the confirm id that the callback checks below, so both values must stay
            // equal for the purchase to go out.
            new MyDialogHint().create(2, zhPrice, 1314, -1, -1, dialogHint, 0, true, "#E86161", list, userInfoList.getNoDigitalPass(), true)
                    .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener<String>() {
                        @Override
                        public void dialogconfirm(int which, String str) {
                            if (which == 1314) {
                                Util.showDialog(getAppFragmentManager());
                                // amouttype becomes the FastBuy type code: 21 stays "21", 1
                                // becomes "5", and 2 becomes "3". The dialog's returned string is
                                // passed on, and the loading dialog shown here is closed in
                                // complete().
                                httpPresemters.FastBuy(amouttype == 21 ? "21" : (amouttype == 1 ? "5" : "3"), str, id, stamp + "", 5);
                            }
                        }

                        @Override
                        public void dialogCancel(int which, String obj) {

                        }
                    }).show(getAppFragmentManager(), MyDialogHint.class.getName());
        }


    }


    @Override
    public void complete(String url, String result) {
        try {
            // Only FastBuy replies are handled here, and the loading dialog is dismissed before
            // parsing, so it closes even when the result reports failure.
            if (url.contains("vip/FastBuy")) {
                Util.dismissLoading();
                BasicsBean bean = GsonTools.changeGsonToBean(result, BasicsBean.class);
                // Only return code 1 posts the "refresh_buy_vip" event, while the server message
                // is toasted in every case. Parse errors are swallowed by the empty catch.
                if (bean.getReturnCode() == 1) {
                    EventBus.getDefault().post("", "refresh_buy_vip");
                }
                ToastUtils.showShort(bean.getMessage());
            }

        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear() disposes the pending requests, so no reply reaches complete() after the fragment
        // is gone.
        if (compositeDisposable != null && !compositeDisposable.isDisposed())
            compositeDisposable.clear();
    }

    @Override
    public void error(String error) {

    }
}
