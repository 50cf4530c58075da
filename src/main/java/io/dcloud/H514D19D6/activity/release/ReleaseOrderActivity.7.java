package io.dcloud.H514D19D6.activity.release;

import android.content.Intent;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.order.OrderManagerActivity;
import io.dcloud.H514D19D6.activity.release.entity.BountyPostEntity;
import io.dcloud.H514D19D6.activity.release.entity.ReleaseIntentEntity;
import io.dcloud.H514D19D6.activity.release.fragment.MultiPriceTypeFragment;
import io.dcloud.H514D19D6.activity.release.presenters.RelsDBUtils;
import io.dcloud.H514D19D6.activity.release.presenters.RelsDetailsHttpManager;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.BountyEntity;
import io.dcloud.H514D19D6.activity.user.account.bean.CouponBean;
import io.dcloud.H514D19D6.bean.RelsDeatilsAcCache;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.view.newdialog.ConfirmationDialog;
import io.dcloud.H514D19D6.view.newdialog.entity.DialogResultEntity;
import io.dcloud.H514D19D6.view.newdialog.entity.MixPayDetailsModel;
import io.dcloud.H514D19D6.view.newdialog.entity.PayDgResultEntity;
import io.dcloud.H514D19D6.view.newdialog.presenters.PayDialogManage;
import io.dcloud.charroom.interfaces.IimLoginView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_release_orders)
public class ReleaseOrderActivity extends BaseActivity implements TextWatcher, IimLoginView, ResultListener, NewResultListener<ObsResultBean> {



    @ViewInject(R.id.et_account_number)
    public EditText et_account_number;//手游账号


    @ViewInject(R.id.et_name)
    public EditText et_name;//手机验证码密码


    @ViewInject(R.id.et_verification_moblie)
    public EditText et_verification_moblie;//手机验证号码

    @ViewInject(R.id.et_sprring_name)
    public EditText et_sprring_name;//英文名称


    @ViewInject(R.id.et_user_mobile)
    public EditText et_user_mobile;//手机验证号码小号


    private UserInfoListBean userInfolistBean;//用户信息
    public RelsDetailsHttpManager relsDetailsHttpManager;
    public MultiPriceTypeFragment multiPriceTypeFragment;
    public List<CouponBean> availableList = new ArrayList();
    public List<CouponBean> UseCpList = new ArrayList();


    public int GameID = 107;
    public String currentPrice = "0";
    public String currentLimit = "";
    public String optPrice = "0";
    public String releasePrice = "";
    public ReleaseIntentEntity intentEntity;
    public String shareSerialNo;
    private MyDialogHint myDialogHint;
    private String alipay = "alipay";
    private String weixin = "wxpay";
    public int ChannelType = 1;
    public List<BountyPostEntity> bountyAddList = new ArrayList<>();
    public int bountyPrice = 0;
    public BountyEntity.ResultDTO.RewardOrderModelListDTO cusBountyModel;
    public String Insurance = "0";
    public String insuranceName = "中国人寿";
    public String Msg = "";
    private List<String> addPriceKeys = new ArrayList<>();
    private boolean MarkUp;
    public String TicketID;
    public MyDialogHint.MyDialogHintOnclickListener listener;
    private MyDialogHint.OnClickListener onClickListener;

    /**
     * 发单成功提示对话框
     */


    public void addOrderSucDig() {
        Log.d("LevelOrderAddData", "LevelOrderAddData:" + intentEntity.getIsAutoTransferOrder());
        intentEntity.getIsAutoTransferOrder();

        UserAction(UAParms.Menu_Order_Process, UAParms.Action_Order_Process13);
        // Event 15 fires only for Yx games outside channel 2.
        if (isYxGame() && ChannelType != 2) {
            UserAction(UAParms.Menu_Order_Process, UAParms.Action_Order_Process15);
        }
        if (isYxGame()) {
            String pPrice = optPrice;

            String bPrice = intentEntity.getRecommendPrice().getBasePrice();
            // Both values must be integer strings or parseInt throws. Equal prices also count as
            // reaching the base price.
            if (Integer.parseInt(pPrice) >= Integer.parseInt(bPrice)) {
                UserAction(UAParms.Menu_Order_Process, UAParms.Action_Order_Process14);
            }
        }
        if (judgeOtherGame()) {
            UserAction(UAParms.Menu_Order_Process, UAParms.Action_Order_Process16);
        }

        if (ChannelType == 2) {
            UserAction(UAParms.Menu_Order_Process, UAParms.Action_Order_Process17);
        }
        if (intentEntity.getCategory() == 2) {
            UserAction(UAParms.Menu_Order_Process, UAParms.Action_Order_Process18);
        }
        // A pubType of 0 sends no channel statistics.
        if (intentEntity.getPubType() != 0) {
            relsDetailsHttpManager.VendorBillChannelStatisticsSave(intentEntity.getPubType(), 2);
        }
        String con = "";
        String tie = "";
        String cant = "取消";
        String cca = "确认";
        List<String> showcoentons = Arrays.asList("请务必设置游戏内二级密码，以保障账号安全");
        if (intentEntity.getCategory() == 2) {
            tie = "全胜订单发布成功";
            con = "发布全胜订单成功，预计30分钟内会被接手，可前往”我的-我的订单-我发布的“中查看订单详情，请及时关注账号信息哦！\n请务必设置游戏内二级密码，以保障账号安全";
        } else if (intentEntity.getCategory() == 1) {
            tie = "限时订单发布成功";
            con = "发布限时订单成功，预计1小时内被接手，" +
                    "若订单" + TimeUtil.getSucOrderHintTime(intentEntity.getDeleteTime()) + "小时内未被接手，将会自动删除订单。\n" +
                    "可前往“我的-我的订单-我发布的”中查看订单详情分享订单会加快接手速度哦!\n请务必设置游戏内二级密码，以保障账号安全";
            cca = "确认";
            cant = "取消";
        } else {
            tie = "发布成功";
            con = "发布订单成功，预计3小时内被接手，可前往'我的-我的订单-我发布的'中查看订单详情\n分享订单会加快接手速度哦！" +
                    (GameID == 107 ? "\n请务必设置游戏内二级密码，以保障账号安全" : "");
            cant = "确认";
            // For the default category the buttons are swapped. Cancel reads "确认" and confirm
            // reads "分享", so confirmClick shares.
            cca = "分享";
        }
        ConfirmationDialog.build().setTitle(tie)
                .setContent(con)
                .setConfirm(cca)
                .setCancel(cant)
                .addContentKeys(showcoentons, 0xFFE65050)
                .addConfirmClick((dialogResultEntity, i) -> {
                    // A non-empty Msg is shown first. The same confirm or cancel action then runs
                    // from that dialog.
                    if (!TextUtils.isEmpty(Msg)) {
                        showMsgDialog(1);
                    } else {
                        confirmClick();
                    }
                })
                .addCancelClick((dialogResultEntity, i) -> {
                    if (!TextUtils.isEmpty(Msg)) {
                        showMsgDialog(2);
                    } else {
                        cancelClick();
                    }
                })
                .show(getAppFragmentManager(), "");
    }

    private void showMsgDialog(final int enterType) {
        ConfirmationDialog.build().setCancel("")
                .setConfirm("确认")
                .setTitle("")
                .setContent(Msg)
                .addConfirmClick(new MyClickListener<DialogResultEntity>() {
                    @Override
                    public void onClick(DialogResultEntity obj, int position) {
                        // enterType 1 continues as confirm; any other value continues as cancel.
                        if (enterType == 1) {
                            confirmClick();
                        } else {
                            cancelClick();
                        }
                    }
                }).show(getAppFragmentManager(), "");
    }

    private void cancelClick() {
        // Categories 1 and 2 only return to the list. Other categories also log the action and
        // request the order detail.
        if (intentEntity.getCategory() == 1 || intentEntity.getCategory() == 2) {
            BackToOrderList();
        } else {
            //发布成功"取消"埋点(app-InsertAppInformationLog)
            InsertAppInformationLog();
            relsDetailsHttpManager.LevelOrderDetail(shareSerialNo, 2);
            BackToOrderList();
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_216");
        }
    }

    private void confirmClick() {
        if (intentEntity.getCategory() == 1 || intentEntity.getCategory() == 2) {
            BackToOrderList();
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_216");
        } else {
            //分享单子
            Util.showDialog(getSupportFragmentManager());
            //发布成功"分享"埋点(app-InsertAppInformationLog)
            InsertAppInformationLog();
            //分享单子
            startActivity(new Intent(this, OrderManagerActivity.class).putExtra("share", 1).putExtra("shareSerialNo", shareSerialNo));
            // The share screen is started before returning to the order list.
            BackToOrderList();
        }
    }

    private void showAddPriceDialog() {
        int cprice = Integer.parseInt(currentPrice);
        int bprice = Integer.parseInt(intentEntity.getRecommendPrice().getBasePrice());
        int price = bprice - cprice;
        //弹框提醒用户是否加价发单
        if (price <= 0 || price > bprice * 0.1) {
            MarkUp = false;
            relsDetailsHttpManager.IsContainKeyWord();
            return;
        }
        new MyDialogHint().create(1, 2001, "建议加价" + price + "元发布优选订单，高级代练更效率更省心", "#E86161", price + "元",
                "残忍拒绝", "加价发布")
                .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
            @Override
            public void dialogconfirm(int type, Object obj) {
                //确认加价
                MarkUp = true;
                if (multiPriceTypeFragment != null) {
                    // Accepting the markup moves the price to the base price, keeping the current
                    // limit.
                    multiPriceTypeFragment.PriceCheckType(bprice + "", currentLimit);
                }
                relsDetailsHttpManager.IsContainKeyWord();
            }

            @Override
            public void dialogCancel(int type, Object obj) {
                //取消加价
                MarkUp = false;
                relsDetailsHttpManager.IsContainKeyWord();
            }
        }).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
    }

    //检查是否能进行赏金订单发布
    private boolean haveBounty() {
        // A bounty exists if any bounty was added, or if the custom bounty model is checked.
        if (bountyAddList.size() > 0) return true;
        if (cusBountyModel == null) return false;
        else {
            return cusBountyModel.isIscheck();
        }
    }

    public void showPayForDialog(final int JumpType) {
        int total = Integer.parseInt(releasePrice);
        List<String> typeList = new ArrayList<>();

        //赏金订单金额计算
        if (haveBounty()) {
            total = total + bountyPrice;
        }
        /*
         * 判断是否有内部人售卖
         * */
        boolean IsNeiBuSale = !(TextUtils.isEmpty(intentEntity.getMembers()) && TextUtils.isEmpty(intentEntity.getMaster()));
        int cType = -1;
        int cPrice = -1;
        if (JumpType == 1 && !IsNeiBuSale) {
            int couponPrice = judAvailable();
            cType = couponPrice == -1 ? -1 : couponPrice;
            // When no coupon applies, cPrice becomes the number of available coupons. If there are
            // none it is 0 when used coupons exist, or -2 when both lists are empty. When a coupon
            // applies, cPrice is -1 and cType carries the coupon value.
            cPrice = couponPrice == -1 ? (!availableList.isEmpty() ? availableList.size() : (UseCpList.isEmpty() ? -2 : 0)) : -1;
            if (couponPrice != -1) {

                // Example: release price 100 plus bounty 20 gives 120, and a coupon of 10 leaves
                // 110 to freeze.
                total = total - couponPrice;
            }
        }

        typeList.add(total + "元");
        String msgIns = "";//保险
        String msg = "";//赏金订单
        String gmsg = "";//订单溢价
        String omsg = "";//其他加价
        if (!Insurance.equals("0") && intentEntity.getModifyOrder() == -1) {
            msgIns = ",并支付"+insuranceName+"财险" + Insurance + "元。";
            typeList.add(Insurance+"元");
        }

        gmsg = getAddPriceHint();
        if (!TextUtils.isEmpty(gmsg)) {
            //存在加价现象
            omsg = getReleasePremiumHint(gmsg);
            // The premium price keys are appended in order after the total and insurance entries.
            typeList.addAll(addPriceKeys);
        } else {
            // The bounty note is built only when no premium hint exists. So the bounty amount
            // enters typeList only on this branch.
            msg = haveBounty() && bountyPrice > 0 ? "（订单金额" + releasePrice + "元;赏金订单" + bountyPrice + "元）" : "";
            typeList.add(releasePrice + "元");
        }
        if (!TextUtils.isEmpty(msg)) {
            typeList.add(bountyPrice + "元");
        }
        if (!TextUtils.isEmpty(omsg)) {
            typeList.add(currentPrice + "元");
        }

        String msg2 = "发布订单后，您的订单将被冻结" + total + "元" + msg + omsg + msgIns;
        // With a markup the message is replaced, not extended, and starts with the new price.
        if (MarkUp) {
            msg2 = "订单价格修改为" + currentPrice + "元，发布订单后，您的帐号将被冻结" + total + "元" + ";" + msg + omsg + msgIns;
        }
        // When judBalance(1) holds, the balance dialog is shown. Otherwise the mixed pay dialog
        // offers the shortfall against sum minus frozen balance.
        if (judBalance(1)) {
            typeList.add(total + "元");
            myDialogHint = new MyDialogHint().create(2, total, 2025, cPrice, cType,
                    msg2, 0, true, "#E86161", typeList, userInfolistBean.getNoDigitalPass(), true);
            myDialogHint.setNeiBu(IsNeiBuSale);
            myDialogHint.setMyDialogHintOnclickListener(listener).show(getSupportFragmentManager(), MyDialogHint.class.getName());
            myDialogHint.setOnDismissListener(onClickListener);
        } else {
            UserInfoListBean infolistBean = Util.getUserInfoList();
            float bal = infolistBean.getSumBal() - infolistBean.getFreezeBal();
            List<MixPayDetailsModel> addList = getRechargeAddPriceHint();
            if (haveBounty() && bountyPrice > 0) {
                addList.add(new MixPayDetailsModel().setHead("赏金订单").setPrice(bountyPrice));
            }
            // A follow invoice together with a modifyOrder other than -1 marks an edit, which
            // changes the dialog title.
            boolean isFollow = intentEntity.getFollowInvoiceBean() != null && intentEntity.getModifyOrder() != -1;
            String startPrice = judgeOtherGame() ? "0" : intentEntity.getRecommendPrice().getBasePrice();
            // Raising the price is offered as "1" only for non-other games whose release price is
            // at least the base price.
            String canJiaJia = judgeOtherGame() || Integer.parseInt(releasePrice) < Integer.parseInt(startPrice) ? "0" : "1";
            List<CouponBean> avList = new ArrayList<>();
            List<CouponBean> useList = new ArrayList<>();
            if (!IsNeiBuSale) {
                if (availableList != null)
                    for (int i=0;i<availableList.size();i++){
                        CouponBean cou = availableList.get(i);
                        // Coupons of type 2 are left out of both lists passed to the mixed pay
                        // dialog.
                        if (cou.getType() == 2) continue;
                        avList.add(cou);

                    }

                if (UseCpList != null) {
                    for (int i=0;i<UseCpList.size();i++){
                        CouponBean coux = UseCpList.get(i);
                        if (coux.getType() == 2) continue;
                        useList.add(coux);

                    }
                    // The count in the first used coupon's subheading is rewritten to the filtered
                    // available count. This happens only if the subheading already starts with
                    // that prefix.
                    if (useList.size() > 0 && useList.get(0).getSubheading() != null
                            && useList.get(0).getSubheading().startsWith("可用现金券")) {
                        useList.get(0).setSubheading("可用现金券（" + avList.size() + "张）");
                    }
                }
            }
            new PayDialogManage().showReleseOrderMixPayDialog(getAppFragmentManager(), isFollow ? "编辑订单" : "发布订单", intentEntity.getLevelType2(), Integer.parseInt(currentPrice)
                    , bal, cType, TicketID, !TextUtils.isEmpty(msgIns) ? Integer.parseInt(Insurance) : 0, intentEntity.getEnterType(), canJiaJia, startPrice, avList
                    , useList, addList, IsNeiBuSale, new PayDialogManage.IPayFor() {
                                @Override
                                public void PayForSuccess(PayDgResultEntity dgResultEntity, int status) {
                                    // Only status 1 starts an external recharge. Pay types other
                                    // than alipay and wxpay do nothing.
                                    if (status == 1) {
                                        if (Objects.equals(dgResultEntity.getPayType(), alipay)) {
                                            otherRecharge(alipay, dgResultEntity.getAllRecharge() + "", dgResultEntity.getPreConsultId(), dgResultEntity.getPayOperationInfo());
                                        } else if (Objects.equals(dgResultEntity.getPayType(), weixin)) {
                                            otherRecharge(weixin, dgResultEntity.getAllRecharge() + "", dgResultEntity.getPreConsultId(), dgResultEntity.getPayOperationInfo());
                                        }
                                    }
                                }

                            }
            );

        }
    }


    private void addAcCache() {
        int gameType = intentEntity.getEnterType();


        // Enter type 1 caches three fields under keys 1 to 3. Other types cache two different
        // fields, reusing keys 2 and 3.
        if (gameType == 1) {
            RelsDBUtils.getInstance().addAcCache(new RelsDeatilsAcCache(et_account_number.getText().toString(), 1, Util.getUserId()));    //手游账号
            RelsDBUtils.getInstance().addAcCache(new RelsDeatilsAcCache(et_name.getText().toString(), 2, Util.getUserId()));// 手机号码验证密码
            RelsDBUtils.getInstance().addAcCache(new RelsDeatilsAcCache(et_verification_moblie.getText().toString(), 3, Util.getUserId()));//手机验证号码
        } else {
            RelsDBUtils.getInstance().addAcCache(new RelsDeatilsAcCache(et_sprring_name.getText().toString(), 2, Util.getUserId()));// 手游角色名
            RelsDBUtils.getInstance().addAcCache(new RelsDeatilsAcCache(et_user_mobile.getText().toString(), 3, Util.getUserId()));//手机验证号码
        }
    }
}
