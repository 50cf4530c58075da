/*
 * Shows the benefits of one membership tier, chosen by the pos argument: 0 is week, 1 is month, 2
 * is season. create packs the tier index and all three tier settings into the arguments.
 * oncreadview reads them back, builds the benefit icon grid, then fills the coupon, value and
 * validity texts from the tier's settings. The grid must be filled first because the headline
 * counts its entries. Tapping an icon shows that benefit's toast, and the range row shows a usage
 * toast.
 */
package io.dcloud.H514D19D6.activity.vip.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.vip.adapter.DidVipIconAdapter;
import io.dcloud.H514D19D6.activity.vip.entity.EquityEt;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.fragment.NewBaseFragment;
import io.dcloud.H514D19D6.fragment.entity.VipSetingEntity;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fr_did_vip)
public class DidVipFragment extends NewBaseFragment {


    @ViewInject(R.id.recyclerView)
    RecyclerView recy_icon;
    @ViewInject(R.id.txt2)
    TextView txt2;
    @ViewInject(R.id.txt_vip_cp_hint)
    TextView txt_vip_cp_hint;
    @ViewInject(R.id.txt_cp_num)
    TextView txt_cp_num;//张数
    @ViewInject(R.id.txt_cp_price)
    TextView txt_cp_price;//单价
    @ViewInject(R.id.txt_vip_cycle_hint)
    TextView txt_vip_cycle_hint;//12周 有效期
    @ViewInject(R.id.tv_hymoney)
    TextView tv_hymoney;
    @ViewInject(R.id.txt_date_range)
    TextView txt_date_range;//提示常驻的文字
    /**
     * All three are read from the arguments, but only the one matching pageType is used for the
     * texts.
     */
    private VipSetingEntity.ResultDTO weekVip, monthVip, seasonVip;

    /**
     * Any value other than 1 or 2 takes the week texts and settings in setVipView. A value above 2
     * still gets the three-use arbitration entry from getEquityEts, while its counter values stay
     * 0.
     */
    private int pageType = 0;

    DidVipIconAdapter iconAdapter;

    /**
     * All three tier settings are stored whatever pos is, so the fragment can pick one later.
     */
    public static DidVipFragment create(int pos, VipSetingEntity.ResultDTO weekVip, VipSetingEntity.ResultDTO monthVip, VipSetingEntity.ResultDTO seasonVip) {
        DidVipFragment fragment = new DidVipFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        bundle.putSerializable("week", weekVip);
        bundle.putSerializable("month", monthVip);
        bundle.putSerializable("season", seasonVip);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void oncreadview(Bundle savedInstanceState) {
        UserAction(UAParms.Menu_Vip, UAParms.Action_Vip1);
        // getArguments is assumed non-null, so the fragment must be built through create.
        pageType = getArguments().getInt("pos");
        weekVip = (VipSetingEntity.ResultDTO) getArguments().getSerializable("week");
        monthVip = (VipSetingEntity.ResultDTO) getArguments().getSerializable("month");
        seasonVip = (VipSetingEntity.ResultDTO) getArguments().getSerializable("season");
        // Must come before setVipView, which reads the adapter's list size.
        initRcyIconView();
        setVipView();
    }

    private void initRcyIconView() {
        Context mContext = getActivity();
        // Four columns, so the five or six benefit entries wrap onto a second row.
        recy_icon.setLayoutManager(new GridLayoutManager(mContext, 4));
        iconAdapter = new DidVipIconAdapter();
        recy_icon.setAdapter(iconAdapter);
        iconAdapter.setLists(getEquityEts(), null);
        iconAdapter.setmOnRvItemClickListener(new MySimpleStateRvAdapter.OnRvItemClickListener<EquityEt>() {
            @Override
            public void onItemClick(int pos, EquityEt item) {
                ToastUtils.showShortCENTER(item.getToast(), 0, -250);
            }
        });
    }

    private void setVipView() {
        // The count is 5 for the week tier and 6 for month and season, because only the latter add
        // the arbitration entry.
        txt2.setText(iconAdapter.getLists().size() + "大会员专属特权 总价值");
        Util.setTextColor(txt2, iconAdapter.getLists().size() + "", "#F84B29");

        // The total benefit value is fixed per tier: 134 for season, 50 for month, otherwise 15.
        if(pageType==2){
            tv_hymoney.setText("134");
        }else if(pageType==1){
            tv_hymoney.setText("50");
        }else{
            tv_hymoney.setText("15");
        }

        VipSetingEntity.ResultDTO vipBean = pageType == 2 ? seasonVip : pageType == 1 ? monthVip : weekVip;
        int num = vipBean.getNum();//张数
        // The unit amount is truncated before multiplying. Amount 5.0 with Num 4 gives 20, but
        // Amount 2.5 with Num 4 gives 2 × 4 = 8.
        int allPrice = vipBean.getAmount().intValue() * num;//总价
        txt_vip_cp_hint.setText(pageType == 2 ? "每季享" + num + "张红包 价值" + allPrice + "元" : pageType == 1 ? "每月享" + num + "张红包 价值" + allPrice + "元" : "每周享" + num + "张红包 价值" + allPrice + "元");

        txt_cp_num.setText(num+"");
        // Applied twice to the same TextView, once for the count substring and once for the total
        // substring.
        Util.setTextColor(txt_vip_cp_hint,num+"张",Color.parseColor("#F84B29"));
        Util.setTextColor(txt_vip_cp_hint,allPrice+"元",Color.parseColor("#F84B29"));

        String str = pageType == 2 ? "12周" : pageType == 1 ? "4周" : "7日";
        txt_vip_cycle_hint.setText("会员开通后"+str+"有效");
        // Month and season coupons take effect one per week; the week tier issues a single coupon.
        txt_date_range.setText(pageType == 2 || pageType == 1 ? "*每周生效1张，生效后7日内可用" : "*发放一张，7日内有效");

        // Shows the untruncated Double through string concatenation, so 5.0 appears as "5.0" even
        // though the total above used 5.
        txt_cp_price.setText((pageType == 2 ? seasonVip : pageType == 1 ? monthVip : weekVip).getAmount()+"");
    }

    private List<EquityEt> getEquityEts() {
        List<EquityEt> list=new ArrayList<>();

        // Only month (one use) and season (three uses) get the speed arbitration entry, placed
        // first in the grid.
        if(pageType!=0) {
            if(pageType==1){
                list.add(new EquityEt(R.mipmap.icon_vip_fixed3, "极速仲裁", "加速仲裁1次",2).setToast("会员专享加速仲裁通道"));
            }else{
                list.add(new EquityEt(R.mipmap.icon_vip_fixed3, "极速仲裁", "加速仲裁3次",6).setToast("会员专享加速仲裁通道"));
            }
        }

        // All three stay 0 unless pageType is 0, 1 or 2. key stays 0 for the week tier too, since
        // only month and season set it.
        int key = 0, key2 = 0, key3 = 0;

        if(pageType==0){
            key2=4;//改名卡
            key3=4;//快速提现
        }else if(pageType==1){
            key2=8;//改名卡
            key3=16;//快速提现
            key=2;//订单提醒
        }else if(pageType==2){
            key2=12;//改名卡
            key3=48;//快速提现
            key=6;//订单提醒
        }

        // The insertion order here sets the order of the icons in the grid.
        list.add(new EquityEt(R.mipmap.icon_vip_fixed4, "快速提现", "15分钟内到账", key3).setToast("工作时间预计15分钟内到账\n其它时间预计12小时内到账\n(资金异常情况除外)"));
        list.add(new EquityEt(R.mipmap.icon_vip_fixed1, "专属客服", "免排队", 2).setToast("专属会员客服,咨询快人一步"));
        list.add(new EquityEt(R.mipmap.icon_vip_fixed7, "改名卡优惠购", "会员购更划算", key2).setToast("会员用户享购改名卡专属优惠"));

        // The toast names the free SMS count per tier: 20 for month, 60 for season, otherwise 3.
        list.add(new EquityEt(R.mipmap.icon_vip_ems, "订单提醒", "免费接单短信", key).setToast(pageType == 1 ? "免费接单短信20条" : (pageType == 2 ? "免费接单短信60条" : "免费接单短信3条")));
        list.add(new EquityEt(R.mipmap.icon_vip_fixed2, "加量包", "接单现金券", 0).setToast("享折扣购买接单现金券特权"));

        return list;
    }


    @Event(value = {R.id.ll_range})
    private void mclick(View v) {
        switch (v.getId()) {
            case R.id.ll_range:
                ToastUtils.showShortCENTER("公共、陪练、优选频道可用", 0, -250);
                break;
        }
    }
}
