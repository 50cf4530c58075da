/*
 * Shows the price breakdown for the cards selected in the host activity. The card list arrives
 * over EventBus under the tag receiveDeailsDatas. From it the fragment sums the total and the
 * discount for each card type, and adds the monthly membership price when the user has not joined.
 * The subscription is opened in initView and closed in onDestroy. The arguments isVip and monthVip
 * must be supplied before initView runs, because receive relies on them.
 */
package io.dcloud.H514D19D6.activity.vip.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.vip.ArbitateCardAc;
import io.dcloud.H514D19D6.activity.vip.adapter.AbCardDetailsAdapter;
import io.dcloud.H514D19D6.activity.vip.entity.CardSetingEntity;
import io.dcloud.H514D19D6.fragment.BaseFragment;
import io.dcloud.H514D19D6.fragment.entity.VipSetingEntity;

import java.text.DecimalFormat;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fr_arbitate_detailed)
public class ArbitateDetailedFragment extends BaseFragment {
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;
    @ViewInject(R.id.txt_total_price)
    TextView txt_total_price;
    @ViewInject(R.id.rl_vip)
    RelativeLayout rl_vip;
    @ViewInject(R.id.txt_price3)
    TextView txt_price3;
    @ViewInject(R.id.rl_pei_card)
    RelativeLayout rl_pei_card;
    @ViewInject(R.id.txt_suffix)
    TextView txt_suffix;
    @ViewInject(R.id.txt_price_pei)
    TextView txt_price_pei;
    @ViewInject(R.id.rl_js_card)
    RelativeLayout rl_js_card;
    @ViewInject(R.id.txt_vip_price2)//vip优惠金额
    TextView txt_vip_price2;
    @ViewInject(R.id.tv_prifix_vip2)
    TextView tv_prifix_vip2;
    @ViewInject(R.id.rl_yh_vip)
    RelativeLayout rl_yh_vip;
    @ViewInject(R.id.txt_vip_price)//vip原价
    TextView txt_vip_price;
    @ViewInject(R.id.tv_prifix_vip)
    TextView tv_prifix_vip;
    @ViewInject(R.id.tv_prifix)
    TextView tv_prifix;//h元转义
    AbCardDetailsAdapter adapter;
    List<CardSetingEntity.ResultDTO> list;
    ArbitateCardAc arbitateCardAc;
    private VipSetingEntity.ResultDTO monthVip;
    /**
     * Only 1 means joined. 0 prices membership at the new-user rate, and any other value is
     * treated as not joined but uses the returning-user discount price.
     */
    private int isVip = 0;//0未开通，1已开通
    private int vipType = 1;

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // Assumes the host activity is an ArbitateCardAc; any other host makes this cast throw.
        arbitateCardAc = (ArbitateCardAc) getActivity();
        if (getArguments() != null) {
            Bundle getdDta = getArguments();
            // Bundle.getInt yields 0 for a missing key, which falls into the new-user branch.
            isVip = getdDta.getInt("isVip");
            vipType = getdDta.getInt("vipType");
            if (isVip != 1) {
                // Loaded only when not joined, and receive reads monthVip only under the same
                // condition.
                monthVip = (VipSetingEntity.ResultDTO) getdDta.getSerializable("monthVip");
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.getContext(), RecyclerView.VERTICAL, false));
        adapter = new AbCardDetailsAdapter(MyApplication.getContext());
        recyclerView.setAdapter(adapter);

        // Each prefix or suffix label gets the currency sign through an HTML entity rather than a
        // literal character.
        tv_prifix.setText(Html.fromHtml("&yen"));
        txt_suffix.setText(Html.fromHtml("&yen"));//h元转义
        tv_prifix_vip2.setText(Html.fromHtml("&yen"));//h元转义
        tv_prifix_vip.setText(Html.fromHtml("&yen"));//h元转义
    }

    @Subscriber(tag = "receiveDeailsDatas")
    private void receive(List<CardSetingEntity.ResultDTO> lists) {
        try {
            this.list = lists;
            // The adapter is updated before the size check, so an empty list clears the rows but
            // leaves the earlier totals and row visibility as they were.
            adapter.setLists(lists, null);

            if (lists.size() > 0) {
                boolean peiCard = false, jsCard = false;
                double peiCardPrice = 0, jsCardPrice = 0, price = 0;
                for (CardSetingEntity.ResultDTO bean : lists) {
                    price += bean.getPrice()*bean.getBuyNum();//总价
                    // These two checks are complementary, so each card lands in exactly one
                    // discount bucket. Any type other than 0 counts as a settlement card.
                    if (bean.getCardType() == 0) {//0 赔案卡，1 结算卡
                        peiCardPrice += (bean.getOriginalPrice() - bean.getPrice())*bean.getBuyNum();
                        peiCard = true;
                    }
                    if (bean.getCardType() != 0) {//不为0，就是1 结算卡
                        jsCardPrice += (bean.getOriginalPrice() - bean.getPrice())*bean.getBuyNum();
                        jsCard = true;
                    }
                }

                if (isVip != 1) {//未开通
                    rl_vip.setVisibility(View.VISIBLE);
                    rl_yh_vip.setVisibility(View.VISIBLE);
                    int disPrice = isVip == 0 ? monthVip.getNewUserPrice()//新用户价
                            : monthVip.getDiscountPrice();//老用户价
                    // intValue truncates the original price, so 29.9 counts as 29.
                    int reduPrice = monthVip.getOriginalPrice().intValue() - disPrice;
                    resetText(txt_vip_price2, reduPrice);//vip优惠金额
                    resetText(txt_vip_price, monthVip.getOriginalPrice().intValue());//vip原价
                    // The membership fee is added so the total includes opening the membership.
                    price += (double) disPrice;
                }

                resetText(txt_price3, jsCardPrice);//结算卡优惠距
                resetText(txt_price_pei, peiCardPrice);//赔案卡优惠距
                resetText(txt_total_price, price);//总价
                rl_js_card.setVisibility(jsCard ? View.VISIBLE : View.GONE);
                rl_pei_card.setVisibility(peiCard ? View.VISIBLE : View.GONE);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Always one decimal place, using DecimalFormat's default half-even rounding: 4 becomes "4.0"
     * and 3.456 becomes "3.5".
     */
    private void resetText(TextView textView, double price) {
        DecimalFormat df = new DecimalFormat("0.0");
        textView.setText(df.format(price));
    }

    @Event(value = {R.id.ll_click_cancle})
    private void mclick(View v) {
        switch (v.getId()) {
            case R.id.ll_click_cancle: {
                // Guards against a click arriving before initView has stored the host.
                if (arbitateCardAc != null) arbitateCardAc.detailsFrExpand();
                break;
            }
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops receive from touching views after the fragment is gone.
        EventBus.getDefault().unregister(this);
    }

}
