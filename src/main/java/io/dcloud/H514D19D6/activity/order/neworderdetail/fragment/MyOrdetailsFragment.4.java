package io.dcloud.H514D19D6.activity.order.neworderdetail.fragment;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.BountyMissionActivity;
import io.dcloud.H514D19D6.activity.order.Insurance.InsuranceApplyAc;
import io.dcloud.H514D19D6.activity.order.Insurance.InsuranceDeatilsAc;
import io.dcloud.H514D19D6.activity.order.neworderdetail.UpPhotoActivity;
import io.dcloud.H514D19D6.activity.order.neworderdetail.dialog.InsurancePop;
import io.dcloud.H514D19D6.activity.user.help.MyCusService;
import io.dcloud.H514D19D6.bean.BountyDetail2;
import io.dcloud.H514D19D6.bean.BountyPicLis;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.fragment.NewBaseFragment;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.charroom.interfaces.IimLoginView;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fr_my_ordetails)
public class MyOrdetailsFragment extends NewBaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate,
        IimLoginView {

    @ViewInject(R.id.txt_insurance_price)
    TextView txt_insurance_price;
    @ViewInject(R.id.txt_insurance_state)
    TextView txt_insurance_state;
    @ViewInject(R.id.txt_insurance_time)
    TextView txt_insurance_time;
    @ViewInject(R.id.txt_insurance_sn)
    TextView txt_insurance_sn;
    @ViewInject(R.id.txt_surrender)
    TextView txt_surrender;
    @ViewInject(R.id.line3)
    View line3;
    @ViewInject(R.id.txt_modify_price)
    TextView txt_modify_price;
    @ViewInject(R.id.txt_apply_claims)
    TextView txt_apply_claims;
    @ViewInject(R.id.txt_lifeClaim)
    TextView txt_lifeClaim;

    @ViewInject(R.id.txt_rm_sn)
    TextView txt_rm_sn;
    @ViewInject(R.id.rl_insurance)
    RelativeLayout rl_insurance;

    @ViewInject(R.id.txt_order_end_state)
    TextView txt_end_state;

    @ViewInject(R.id.tv_phone)
    TextView tv_phone;

    @ViewInject(R.id.ll_apply)
    LinearLayout ll_apply;

    private boolean haveRate;
    private boolean haveFristPic;
    private int GameID;

    @ViewInject(R.id.txt_rm_sn_head)
    TextView txt_rm_sn_head;
    @ViewInject(R.id.txt_ins_hint)
    TextView txt_ins_hint;

    private OrderDeatilsBean orderDeatilsBean;

    private void setInsurance(final OrderDeatilsBean bean){
        if(bean.getInsurance() != 0) {
            rl_insurance.setVisibility(View.VISIBLE);
            // The web-page listener below reads isRmbx when clicked, not now, so it always uses
            // the value from the latest call.
            isRmbx = bean.getPolicyCompany();
            // Reset to hidden on every call so an earlier "1" policy does not leave the row
            // visible.
            txt_rm_sn.setVisibility(View.GONE);
            txt_rm_sn_head.setVisibility(View.GONE);
            if ("0".equals(isRmbx)) {
                txt_ins_hint.setText("本账号代练保障险由中国人寿财险承保");
            } else if ("1".equals(isRmbx)) {
                txt_rm_sn.setVisibility(View.VISIBLE);
                txt_rm_sn_head.setVisibility(View.VISIBLE);
                txt_ins_hint.setText("本账号代练保障险由中国人民保险承保");
            } else {
                txt_ins_hint.setText("本账号代练保障险由太平洋保险承保");
            }
            txt_rm_sn.setText(bean.getPolicyExChargeNo());
            txt_insurance_price.setText(bean.getInsurance() + "元(最高赔付"+bean.getMaxClaimAmount()+"元)");
            txt_insurance_sn.setText(bean.getPolicySerialNo());
            String state = bean.getPolicyStatus();
            // getPolicyStatus must not be null here. Codes 10 to 13 map to labels, and any other
            // code leaves the field blank.
            txt_insurance_state.setText(state.equals("10") ? "账号保障中" : (state.equals("11") ? "理赔申请中"
                    : (state.equals("12") ? "已理赔" : (state.equals("13") ? "账号保障已结束" : ""))));
            // An empty value keeps whatever text the view already had.
            if(!TextUtils.isEmpty(bean.getLeavePolicy()))
                txt_insurance_time.setText(bean.getLeavePolicy());

            String claimState = bean.getClaimState();
            int status = bean.getStatus();
            String priceStr = "";
            // IsPublish 1 uses the string flag and IsPublish 0 the int flag. The renew option
            // applies only when the policy ended (13), status is 11 and IsPublish is not 0.
            if((("1").equals(bean.getIsShowCancelInsurance()) && IsPublish == 1) || (bean.getIsShowCancelInsuranceAccept() == 1 && IsPublish == 0)){
                priceStr = "申请退保";
            }else if(state.equals("13") && status == 11 && IsPublish != 0){
                priceStr = "重新购保";
            }

            txt_modify_price.setText(priceStr);
            txt_modify_price.setVisibility(("").equals(priceStr) ? View.GONE : View.VISIBLE);
            // The click handler below dispatches on this exact text, so these labels and the
            // strings compared there must stay identical.
            txt_apply_claims.setText((state.equals("10") || state.equals("13")) ? "申请理赔" : "查看理赔详情");
            int cancelStatus = bean.getCancelStatus();
            // Claims are offered only while the policy has not ended (13). The order must also be
            // in status 17, or in 16 with cancelStatus 11, 12, 15 or 16.
            if ((status == 17 || (status == 16 && (cancelStatus == 16 || cancelStatus == 11 || cancelStatus == 12 || cancelStatus == 15))) && !state.equals("13")) {
                txt_apply_claims.setVisibility(View.VISIBLE);
            } else {
                txt_apply_claims.setVisibility(View.GONE);
            }
            // Same condition as the refund branch above, so the divider shows with 申请退保 but not
            // with 重新购保.
            line3.setVisibility(((bean.getIsShowCancelInsurance().equals("1") && IsPublish == 1) ||
                    (bean.getIsShowCancelInsuranceAccept() == 1 && IsPublish == 0)) ? View.VISIBLE : View.GONE);
            // Shown on every call while the claim result is still unread, so a refresh can show it
            // again.
            if((claimState.equals("1") || claimState.equals("2")) && bean.getClaimIsRead().equals("0")){
                showInsuranceDialog(2, bean);
            }

            txt_apply_claims.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String type = txt_apply_claims.getText().toString();
                    // isShown is also false when an ancestor is hidden, so taps on a hidden button
                    // do nothing.
                    if(!txt_apply_claims.isShown()) return;
                    if(type.equals("申请理赔")){
                        // Claims need real-name status "1"; otherwise user info is requested with
                        // code 2 instead.
                        if(Util.getHaveRealName().equals("1")){
                            startActivity(new Intent(getActivity(), InsuranceApplyAc.class).putExtra("bean", bean));
                        }else getUserInfoList(2);
                    }else if(type.equals("查看理赔详情")){
                        startActivity(new Intent(getActivity(), InsuranceDeatilsAc.class).putExtra("bean", bean));
                    }
                }
            });

            txt_lifeClaim.setText(IsPublish == 0 ? "接单保险" : "代练安全险");

            // The IsPublish 0 side always gets the lifeSafetyAcc page. Otherwise "1" and "2" pick
            // their own pages, and every other value, including "0", falls to the default page.
            // The hint texts above split on "0", "1" and other instead.
            txt_lifeClaim.setOnClickListener(v ->
                    startActivity(new Intent(getActivity(), BaseWebActivity.class).putExtra("bean",
                            new WebBean(IsPublish == 0 ? "接单保险" : "代练安全险",
                    IsPublish == 0 ? "https://m.order-app.example/lifeSafetyAcc.html": "1".equals(isRmbx) ?
                                    "https://m.order-app.example/lifeSafety2.html" : ("2".equals(isRmbx) ?
                                    "https://m.order-app.example/lifeSafetyTPY.html" :
                                    "https://m.order-app.example/lifeSafety.html")))));

            txt_modify_price.setOnClickListener(v -> {
                String types = txt_modify_price.getText().toString();
                // Empty text means no action is offered, matching the GONE state set above.
                if(!txt_modify_price.isShown() || TextUtils.isEmpty(types)) return;
                if(types.equals("重新购保")){
                    // The entered password comes back as passWord and is cast to String for the
                    // repurchase request.
                    new MyDialogHint().create(2,0,
                            "请支付"+bean.getInsurance()+"元",129,Util.getUserInfoList().getNoDigitalPass(),true)
                            .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                @Override
                                public void dialogconfirm(int requestCode, Object passWord) {
                                    PublisSureOrderXq(bean.getSerialNo(), (String) passWord);
                                }
                                @Override
                                public void dialogCancel(int requestCode, Object passWord) {

                                }
                            }).
                            show(getFragmentManager(),MyDialogHint.class.getSimpleName());
                }else showInsuranceDialog(1, bean);
            });

            txt_surrender.setOnClickListener(view1 -> {
                startActivity(new Intent(getActivity(), MyCusService.class).putExtra("DisplayType", "8").
                        putExtra("Ispub",bean.getIsPub()).putExtra("Ispublish", IsPublish)
                                .putExtra("SerialNo", bean.getSerialNo()));
            });
        }else {
            rl_insurance.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the end-state label from status and cancelStatus; IsPublish splits statuses 12 to 15
     * between the two sides.
     */
    private void setToElseTxt(OrderDeatilsBean bean){
        int status = bean.getStatus();
        int cancelStatus = bean.getCancelStatus();

        // Hidden for statuses 17, 11 and 19. Any status that matches no branch below shows an
        // empty label.
        txt_end_state.setVisibility(status == 17 || status == 11 || status == 19 ? View.GONE : View.VISIBLE);
        String txtstr = "";
        if (status == 12 || status == 13 || status == 14 || status == 15) {
            if (IsPublish == 0) {
                if (status == 12 || status == 13)
                    txtstr = "异常/撤销订单";
                else if (status == 15)
                    txtstr = "查看锁定详情";
                else txtstr = "取消异常";
            } else {
                if (status == 14) txtstr = "查看异常详情";
                else txtstr = "申请撤销";
            }
        } else if (status == 16 && cancelStatus == 11) {
            txtstr = "查看撤销详情";
        } else if (status == 16 && cancelStatus == 14) {
            txtstr = "查看仲裁介入详情";
        } else if (status == 16 && cancelStatus == 15) {
            txtstr = "查看仲裁详情";
        } else if (status == 16 && cancelStatus == 16) {
            txtstr = "查看强制撤销详情";
        } else if (status == 16 && cancelStatus == 12) {
            txtstr = "查看协商详情";
        }

        // The apply row shows only for IsPublish 0 while the order is in status 14.
        ll_apply.setVisibility(IsPublish == 0 && status == 14 ? View.VISIBLE : View.GONE);

        // Must run after the visibility set above, because status 20 forces the label visible and
        // replaces its text.
        if(status == 20) {
            txtstr = "查看退款详情";
            txt_end_state.setVisibility(View.VISIBLE);
        }
        txt_end_state.setText(txtstr);
    }

    private int IsPublish = 0;
    String isRmbx = "0";//0中国人寿财险，1中国人民保险，其他为太平洋保险

    /**
     * pos is not used; this only reloads the order detail with the value 3.
     */
    private void showInsurancePop(int pos){
        getLevelOrderDetail(orderDeatilsBean.getSerialNo(), IsPublish, 3);
    }

    private void showDaiPhone() {
        //号码被隐藏时重新获取订单详情
        int status = orderDeatilsBean.getStatus();
        String gamePass = orderDeatilsBean.getGamePass();
        // A reload happens only for IsPublish 0, status 12 and a "微信扫码" game password, and only
        // while the phone number is still masked with "*".
        if (IsPublish == 0 && status == 12 && "微信扫码".equals(gamePass)) {
            String mobile = tv_phone.getText().toString();
            if (mobile.contains("*")) {
                getLevelOrderDetail(orderDeatilsBean.getSerialNo(), IsPublish, 3);
            }
        }

    }

    /**
     * Kept in a field so the popup callback reads the position from the latest showInsPop call.
     */
    private int clickPos = 1;
    private void showInsPop(int pos){
        this.clickPos = pos;
        InsurancePop insurancePop = new InsurancePop().create(clickPos, GameID, orderDeatilsBean);
        insurancePop.setKeyboardOnClick((InsurancePop.MyKeyboardClickListener<String>) (s, s1, s2) -> {
            // From position 1 the detail is always reloaded. From other positions the number is
            // called directly unless it is still masked. Every other action goes to
            // LifeInsuranceAdd.
            if(s.equals("查看账号密码")){
                if (clickPos == 1) {
                    getLevelOrderDetail(orderDeatilsBean.getSerialNo(), IsPublish, 3);
                } else {
                    //号码未隐藏时直接拨打
                    String mobile = tv_phone.getText().toString();
                    if (mobile.contains("*")) {
                        getLevelOrderDetail(orderDeatilsBean.getSerialNo(), IsPublish, 3);
                    } else {
                        Util.getInstance().CallPhone(getActivity(), orderDeatilsBean.getGameMobile());
                    }
                }
            }else LifeInsuranceAdd(orderDeatilsBean.getSerialNo(), s1, s2, s);
        });
        insurancePop.show(getFragmentManager(), "insurancePop");
    }

    //赏金详情
    private void rewardDetail2() {
        // Reset before the request so a true value from an earlier call cannot skip the checks.
        // Any result with OrderType 12 counts as an existing bounty record. Errors, cancels and an
        // empty reply do nothing.
        haveRate = false;
        String loginCode = Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL");
        String token = Util.getUserToken();
        Http.rewardDetail(orderDeatilsBean.getSerialNo(), loginCode, token, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("赏金详情:" + result);
                if (!TextUtils.isEmpty(result)) {
                    BountyDetail2 details = GsonTools.changeGsonToBean(result, BountyDetail2.class);
                    List<BountyDetail2.Result> resultData = details.getResult();
                    for (int i = 0; i < resultData.size(); i++) {
                        if (resultData.get(i).getOrderType() == 12) {
                            haveRate = true;
                        }
                    }

                    // Without a record, go straight to the bounty screen. With one, a first
                    // picture must exist first.
                    if (!haveRate) {
                        startActivity(new Intent(getActivity(), BountyMissionActivity.class).putExtra("SerialNo", orderDeatilsBean.getSerialNo()).putExtra("game", orderDeatilsBean.getGameID() + ""));
                    } else {
                        //已有赏金详情时，判断是否已上传首图
                        judgeFristPic();
                    }

                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void judgeFristPic() {
        haveFristPic = false;
        String loginCode = Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL");
        String token = Util.getUserToken();
        Http.rewardProgressImgList(orderDeatilsBean.getSerialNo(), loginCode, token, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("赏金截图:" + result);
                if (!TextUtils.isEmpty(result)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(result);
                        // A reply without ReturnCode throws JSONException here, and then neither
                        // the bounty screen nor the prompt is shown.
                        int resultCode = jsonObject.getInt("ReturnCode");
                        if (resultCode == 1) {
                            BountyPicLis bountyPicLis = GsonTools.changeGsonToBean(result, BountyPicLis.class);
                            List<BountyPicLis.Result> results = bountyPicLis.getResult();

                            for (int j = 0; j < results.size(); j++) {
                                if (results.get(j).getOrderType() == 12) {
                                    // Only OrderType 12 items whose comment is exactly "首图" count
                                    // as the first picture.
                                    if (results.get(j).getComment().equals("首图")) {
                                        haveFristPic = true;
                                    }
                                }
                            }
                        }
                        // This check sits outside the ReturnCode test, so any ReturnCode other
                        // than 1 leaves haveFristPic false and shows the upload prompt instead of
                        // the bounty screen.
                        if (haveFristPic) {
                            startActivity(new Intent(getActivity(), BountyMissionActivity.class).putExtra("SerialNo", orderDeatilsBean.getSerialNo()).putExtra("game", orderDeatilsBean.getGameID() + ""));
                        } else {
                            showTs();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void showTs() {
        MyDialogHint myDialogHint = new MyDialogHint();
        myDialogHint.create(1, 1, "请先上传首图后再上传赏金截图", "提示", "上传首图", "取消").
                setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                    @Override
                    public void dialogconfirm(int requestCode, Object object) {
                        startActivity(new Intent(getActivity(), UpPhotoActivity.class).putExtra("bean", orderDeatilsBean).putExtra("uptype", 1).putExtra("IsPublish", IsPublish));
                    }

                    @Override
                    public void dialogCancel(int requestCode, Object object) {

                    }
                }).show(getActivity().getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
    }

}
