/*
 * Shows a three-column grid of VIP benefit tiles whose counts depend on the vipType argument.
 * Tapping the order-reminder tile requests the user's SMS setting, and any other tile shows its
 * toast and opens VipInterestsAc. complete() handles both network replies: a GetUserSetting reply
 * either opens a VipEmsDialog or refreshes the switch on the open one, depending on clickType. A
 * successful UserSettingVip reply sets clickType to 2 and fetches the setting again. The fragment
 * registers with EventBus in initView and unregisters in onDestroy.
 */
package io.dcloud.H514D19D6.activity.vip.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.presenters.HTTPPresenters;
import io.dcloud.H514D19D6.activity.vip.VipEmsDialog;
import io.dcloud.H514D19D6.activity.vip.VipInterestsAc;
import io.dcloud.H514D19D6.activity.vip.adapter.EquityAdapter;
import io.dcloud.H514D19D6.activity.vip.entity.EquityEt;
import io.dcloud.H514D19D6.activity.vip.entity.VipEmsEntity;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.fragment.BaseFragment;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fr_vip_equity)
public class EquityFragment extends BaseFragment implements ResultListener {
    private int page = 1;
    private int vipType = 0;
    @ViewInject(R.id.recy_equity)
    RecyclerView recy_equity;
    private HTTPPresenters httpPresemters;

    /**
     * pos is unboxed for putInt, so passing null throws a NullPointerException.
     */
    public static EquityFragment create(Integer pos, int vipType){
        Bundle bundle = new Bundle();
        bundle.putInt("pos",pos);
        bundle.putInt("vipType",vipType);
        EquityFragment equityFragment = new EquityFragment();
        equityFragment.setArguments(bundle);
        return equityFragment;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // Relies on the arguments Bundle set by create(); if the fragment is built any other way,
        // getArguments() returns null here.
        page = getArguments().getInt("pos");
        vipType = getArguments().getInt("vipType");
        // The presenter reports replies back through this fragment's complete and error methods.
        httpPresemters = new HTTPPresenters(compositeDisposable,this);

        setEquity();
    }

    /**
     * Each call to setEquityEts appends to this field, so filling it twice would duplicate every
     * tile.
     */
    List<EquityEt> equityEts = new ArrayList<>();
    private void setEquityEts(){

        // Only types 1 and 11 get the arbitration tile at the front, giving six tiles for them and
        // five for every other type.
        if( vipType == 1 ){
            equityEts.add(new EquityEt(R.mipmap.icon_vip_fixed3,"极速仲裁","加速仲裁1次",2).setToast("会员专享加速仲裁通道"));
        } else if ( vipType == 11 ){
            equityEts.add(new EquityEt(R.mipmap.icon_vip_fixed3,"极速仲裁","加速仲裁3次",6).setToast("会员专享加速仲裁通道"));
        }

        // Sets the number passed to three tiles. Type 3 gives 4, 4 and 0; type 1 gives 16, 8 and
        // 2; type 11 gives 48, 12 and 6. Any other type leaves all three at 0.
        int MoreCount = 0;
        int rename = 0;
        int ems = 0;
         if ( vipType == 3 ){
            ems = 0;
            MoreCount = 4;
            rename = 4;
        }  else if ( vipType == 1 ){
            ems = 2;
            MoreCount = 16;
            rename = 8;
        } else if ( vipType == 11 ){
            ems = 6;
            MoreCount = 48;
            rename = 12;
        }

        equityEts.add(new EquityEt(R.mipmap.icon_vip_fixed4,"快速提现","15分钟内到账",MoreCount).setToast("工作时间预计15分钟内到账\n其它时间预计12小时内到账\n(资金异常情况除外)"));
        equityEts.add(new EquityEt(R.mipmap.icon_vip_fixed1,"专属客服","免排队",2).setToast("专属会员客服,咨询快人一步"));
        equityEts.add(new EquityEt(R.mipmap.icon_vip_fixed7,"改名卡优惠购","会员购更划算",rename).setToast("会员用户享购改名卡专属优惠"));

        // Gets no toast, because a tap on this tile goes to the settings request rather than the
        // toast path.
        equityEts.add(new EquityEt(R.mipmap.icon_vip_ems,"订单提醒","免费接单短信",ems));
        equityEts.add(new EquityEt(R.mipmap.icon_vip_fixed2,"加量包","接单现金券",0).setToast("享折扣购买接单现金券特权"));
    }

    private void setEquity() {
        recy_equity.setLayoutManager(new GridLayoutManager(MyApplication.getContext(),3));
        EquityAdapter adapter = new EquityAdapter();
        recy_equity.setAdapter(adapter);
        setEquityEts();
        // The list must be filled before it reaches the adapter.
        adapter.setLists(equityEts,null);

        adapter.setmOnRvItemClickListener(new MySimpleStateRvAdapter.OnRvItemClickListener<EquityEt>() {
            @Override
            public void onItemClick(int position, EquityEt equityEt) {
                // Routing depends on this exact title text, so changing the tile's title in
                // setEquityEts would send it down the toast path.
                if (equityEt.getTitle().equals("订单提醒")) {
                    // Resetting to 1 makes the next settings reply open a new dialog, even after
                    // an earlier save left the value at 2.
                    clickType = 1;
                    httpPresemters.GetUserSetting();
                } else {
                    ToastUtils.showShortCENTER(equityEt.getToast(),0,-250);
                    startActivity(new Intent(getActivity(), VipInterestsAc.class));
                }
            }
        });
    }

    /**
     * 1 means the next GetUserSetting reply opens the dialog. 2 means it only updates the switch
     * on the dialog already shown.
     */
    private int clickType = 1;
    private VipEmsDialog vipEmsDialog;
    @Override
    public void complete(String tag, String result) {
        try {
            if (tag.contains("GetUserSetting")){
                VipEmsEntity entity = GsonTools.changeGsonToBean(result,VipEmsEntity.class);
                // A return code other than 1, or an empty result list, ends the flow with no
                // message to the user.
                if (entity.getReturnCode() == 1) {
                    if (entity.getResult() != null && entity.getResult().size() > 0) {
                        VipEmsEntity.ResultBean bean = entity.getResult().get(0);
                        if (clickType == 1) {
                            vipEmsDialog = new VipEmsDialog().bliud(getActivity(),bean);
                            // The dialog's callback sends the chosen value through UserSettingVip.
                            // Its reply is handled in the branch below.
                            vipEmsDialog.setclick(x-> httpPresemters.UserSettingVip(x)).show(getAppFragmentManager(),"");
                        } else {
                            //开关
                            if (vipEmsDialog != null)
                                vipEmsDialog.setBtnSwtich(bean);
                        }
                    }
                }
            } else if (tag.contains("UserSettingVip")){
                BasicsBean basicsBean = GsonTools.changeGsonToBean(result,BasicsBean.class);
                if (basicsBean.getReturnCode() == 1) {
                    // After a successful save, the refetch updates the open dialog's switch
                    // instead of stacking a second dialog.
                    clickType = 2;
                    httpPresemters.GetUserSetting();
                } else {
                    ToastUtils.showShort(basicsBean.getMessage());
                }
            }
        } catch (Exception e){
            // Any parse failure or null bean in either branch ends here with a generic retry
            // toast.
            e.printStackTrace();
            ToastUtils.showShort("数据异常,请稍后重试");
        }
    }

    @Override
    public void error(String error) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
