package io.dcloud.app.activity.order;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.order.entity.ShareOrderBean;
import io.dcloud.H514D19D6.activity.order.entity.VerificationImg;
import io.dcloud.H514D19D6.activity.order.presenters.OrderDetailsPresenters;
import io.dcloud.H514D19D6.activity.order.presenters.TakeOrderCondition;
import io.dcloud.H514D19D6.activity.presenters.HTTPPresenters;
import io.dcloud.H514D19D6.activity.share.PhotoGenerateActivity;
import io.dcloud.H514D19D6.activity.user.account.bean.CouponBean;
import io.dcloud.H514D19D6.activity.user.account.bean.VipTransmitEntity;
import io.dcloud.H514D19D6.activity.user.recharge.RechargeActivity;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.view.dialog.VerificationDialog;
import io.dcloud.H514D19D6.view.newdialog.ConfirmationDialog;
import io.dcloud.H514D19D6.view.newdialog.entity.DialogResultEntity;
import io.dcloud.H514D19D6.view.newdialog.entity.PayDgResultEntity;
import io.dcloud.H514D19D6.view.newdialog.presenters.PayDialogManage;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import org.simple.eventbus.Subscriber;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;

// Order details screen: order take-over flow with balance checks, payment and
// recharge dialogs, verification steps, coupons and sharing.
@ContentView(R.layout.activity_order_details)
public class OrderDetails extends BaseActivity implements ResultListener, NewResultListener<ObsResultBean>,
        PayDialogManage.IPayFor, OrderDetailsPresenters.IOrderDetailsView,
        TakeOrderCondition.IConditionView {
    PayDgResultEntity mixPayResultEntity;
    private PayDialogManage payDialogManage;
    private String TicketID;
    private float couponDisPrice;
    private int checkCouponType;
    private int checkVipPos;
    private int vipPirce;
    private boolean checkVip;
    int BondPrice;
    private float Balance;
    private boolean InputComplete;
    private boolean isshow;
    private String Insurance;
    private String MaxClaimAmount;
    int nextType;
    boolean IsNeedImg;
    String preConsultId;
    String payOperationInfo;
    boolean haveCard;
    private String hinpr;

    private HTTPPresenters httpPresemters;
    private String payType = "alipay";
    private UserInfoListBean bean;
    private long times;
    private List<CouponBean> availableList;
    private List<CouponBean> UseCpList;
    private OrderDeatilsBean orderDeatilsBean;
    private boolean ZeroOrder = false;
    private  boolean vipOpen;
    private boolean allowObtain;

    private long OTHER_DOWNTIMER;
    private TakeOrderCondition orderCondition;

    private void takeOrderClick(){
        // Time-limited orders (type 2) need the rule confirmation first. Both paths then branch
        // the same way on ZeroOrder.
        if(orderDeatilsBean.getOrderType() == 2) {
            new MyDialogHint()
                    .setTitle("提示")
                    .setCancel("取消")
                    .setConfirm("确定")
                    .setContent("本限时订单需达到" + orderDeatilsBean.getEndTier() + "才能得到全部费用，请仔细阅读限时订单规则后再接手。")
                    .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                        @Override
                        public void dialogconfirm(int type, Object obj) {
                            if (ZeroOrder)
                                httpGetSysParam("1137");
                            else clickTakeBtn();
                        }

                        @Override
                        public void dialogCancel(int type, Object obj) {

                        }
                    })
                    .show(getAppFragmentManager(), "");
        }else {
            if (ZeroOrder)
                httpGetSysParam("1137");
            else clickTakeBtn();
        }
    }
    private void clickTakeBtn(){
        if(orderDeatilsBean != null) {
            MobclickAgent.onEvent(MyApplication.getInstance(),"dlt_click_241");
            // When judgeTitle flags the title, the user must confirm that settlement follows the
            // title before the order is taken.
            if (!judgeTitle(orderDeatilsBean.getTitle())) {
                takeOrder();
            }else{
                ConfirmationDialog.build()
                        .setTitle("提示")
                        .setContent("此单结算金额以标题为准，请确定是否接手订单")
                        .setCancel("取消")
                        .setConfirm("确定接手")
                        .addConfirmClick((entity, position) -> {
                            takeOrder();
                            MobclickAgent.onEvent(MyApplication.getInstance(),"dlt_click_242");// - 数据统计 - 点击确定接手
                        }).addCancelClick((entity, position) -> {
                    MobclickAgent.onEvent(MyApplication.getInstance(),"dlt_click_243");// - 数据统计 - 点击取消
                }).show(getAppFragmentManager(),"");
            }
        }

    }

    private void takeOrder(){
        // The level check runs only when no senior dialog was shown.
        if(!orderCondition.isShowSeiorDialog(Similar,youxuan)){
            LevelOrderAcceptCheck(orderDeatilsBean.getSerialNo());
        }
    }
    private boolean Similar,youxuan;




    private void judBalance(UserInfoListBean bean){
        this.bean = bean;
        // Spendable balance is the total minus the frozen part. Only this amount is checked
        // against the deposit and VIP price below.
        Balance = bean.getSumBal() - bean .getFreezeBal();
        if (null != orderDeatilsBean )
          {
           // Zero-deposit orders need no deposit. Any other order needs both ensure amounts
           // together.
           if (ZeroOrder)
              BondPrice = 0;
           else
              BondPrice = orderDeatilsBean.getEnsure1() + orderDeatilsBean.getEnsure2();

          // The VIP price counts toward the required amount only while VIP is selected.
          int VipValue = checkVip ? vipPirce :0;

              // A zero-deposit order needs a prior recharge (IsRecharge == 1), whatever the
              // balance. Loading is dismissed first so the dialog is not hidden behind it.
              if (ZeroOrder && (bean.getIsRecharge()!=1)){
                  Util.dismissLoading();
                  ConfirmationDialog.build().setConfirm("去充值")
                          .setContent("请先完成充值再接手免押金订单哦！")
                          .addConfirmClick(new MyClickListener<DialogResultEntity>() {
                              @Override
                              public void onClick(DialogResultEntity o, int type) {
                                  startActivity(new Intent(OrderDetails.this, RechargeActivity.class));
                              }
                          })
                          .show(getAppFragmentManager(),"");
                  return;
              }

           // For example, a balance of 100 with a deposit of 80 and a VIP price of 30 leaves -10,
           // so the recharge dialog opens. A result of exactly 0 still passes.
           if ((Balance - BondPrice - VipValue) >= 0) {
               Util.dismissLoading();
               RequirementsStep(0);
           } else {
                showRechargeDialog();
           }
       }
    }
    private void showRechargeDialog(){
        // When no ticket is chosen but VIP is on and selected, the dialog gets ticket "0" instead
        // of an empty ID.
        if (TextUtils.isEmpty(TicketID) && vipOpen && checkVip)
        {
            TicketID = "0";
        }
        payDialogManage.showTakeOrderMixPayDialog(getAppFragmentManager(),haveCard,BondPrice,Balance,
                couponDisPrice,ZeroOrder,hinpr,TicketID,availableList,UseCpList
                ,orderDeatilsBean,(dialogResultEntity, Requfire) -> {
                    mixPayResultEntity = dialogResultEntity;
                    TicketID = dialogResultEntity.getTicketId();
                    couponDisPrice = dialogResultEntity.getCouponDisPrice();
                    if (dialogResultEntity.getVipTransmitEntity() != null) {
                        VipTransmitEntity vipTransmitEntity = dialogResultEntity.getVipTransmitEntity();
                        checkCouponType = vipTransmitEntity.getCheckCouponType();
                        checkVipPos = vipTransmitEntity.getCheckPos();
                        checkVip = vipTransmitEntity.isCheckVip();
                        setVipView();
                    }else {
                        checkCouponType = 0;
                    }
                    // Only a result of 1 starts a payment. Other results just keep the coupon and
                    // VIP choices.
                    if (Requfire == 1) {
                            preConsultId = mixPayResultEntity.getPreConsultId();
                            payOperationInfo = mixPayResultEntity.getPayOperationInfo();
                            // With InputComplete set, the running countdown shows loading on its
                            // next tick and calls lastStep(1) when it finishes.
                            InputComplete = true;
                            Insurance =  mixPayResultEntity.getInsNeedPayPrice() + "";
                            // A free insurance uses a fixed claim limit of "999". Otherwise the
                            // limit is 20 times the insurance price.
                            if (mixPayResultEntity.isFree)
                                MaxClaimAmount = "999";
                            else
                                MaxClaimAmount =  mixPayResultEntity.getInsNeedPayPrice() * 20 + "";
                            // Objects.equals avoids a null pay type. A value other than alipay or
                            // wxpay leaves payType unchanged and starts no payment.
                            if (Objects.equals(mixPayResultEntity.getPayType(), alipay)) {
                                payType = alipay;
                                GetPayInfo(payType, mixPayResultEntity.getAllRecharge());
                            } else if (Objects.equals(mixPayResultEntity.getPayType(), weixin)) {
                                payType = weixin;
                                GetH5Payparams(mixPayResultEntity.getAllRecharge());
                            }
                    }


                });
    }


    private void SequentiaRequirementStep0() {
        // Without a pay password ("0") the flow stops here until one is set.
        if (Util.getHavePayPass().equals("0")){
            new MyDialogHint().create(1, 1018, "您还没有设置支付密码，请先设置支付密码后再进行操作!", "取消","去设置")
                    .setMyDialogHintOnclickListener(listener)
                    .show(getSupportFragmentManager(), MyDialogHint.class.getName());
            return;
        }

        // Level types "19" and "20" go through SelectGbOrderTxt with nextType 0. All others go
        // through the new-user level check. A null level type throws here.
        if (orderDeatilsBean.getLevelType2().equals("19") || orderDeatilsBean.getLevelType2().equals("20")){
            nextType = 0;
            httpPresemters.SelectGbOrderTxt(orderDeatilsBean.getSerialNo());
        }else {
            String gameCode =orderDeatilsBean.getGameID()+"";
            httpSelectNewUserLevelAcceptCheck(gameCode, orderDeatilsBean.getSerialNo());

        }
    }

    private void SequentiaRequirementStep1() {
        httpCheckGameCertification();
    }

    private void SequentiaRequirementsStep2() {
          GetSetting();
    }


    private String getShareOrderContent(OrderDeatilsBean orderDeatilsBean, ShareOrderBean shareOrderBean) {
        int status = orderDeatilsBean.getStatus();

        String IsPubName;
        // IsPub 1 is public, 0 and 4 are internal, 2 is preferred. Any other value falls to the
        // companion channel.
        if (orderDeatilsBean.getIsPub() == 1) {
            IsPubName = "公共频道";
        } else if (orderDeatilsBean.getIsPub() == 0 || orderDeatilsBean.getIsPub() == 4) {
            IsPubName = "内部频道";
        } else if (orderDeatilsBean.getIsPub() == 2) {
            IsPubName = "优选频道";
        } else {
            IsPubName = "陪练频道";
        }

        String[] stringArray = this.getResources().getStringArray(R.array.status_arr);
        String[] str5 = this.getResources().getStringArray(R.array.cancelstatus_arr);
        String status1;
        // Status 20 has its own text. Any other status except 16 indexes status_arr at status -
        // 10, so it must be at least 10 and inside the array. Status 16 uses the cancel status
        // array instead.
        if (status == 20)
            status1 = "快速退款中";
        else if (status != 16)
            status1 = stringArray[status - 10];
        else
            status1 = str5[orderDeatilsBean.getCancelStatus() - 10];

        // The code is the part of the link after the last '/', wrapped in "¥" signs; ".../abc123"
        // gives "¥abc123¥". A link with no '/' is used whole, because -1 + 1 is 0.
        String content =  orderDeatilsBean.getGame() + "/" +
                orderDeatilsBean.getZone() + "/" + orderDeatilsBean.getServer() + "\n" +
                orderDeatilsBean.getSerialNo() + "\n" +
                IsPubName + ":" + status1 + "\n" +
                "订单任务:" + orderDeatilsBean.getTitle() + "\n" +
                "订单价格:" + orderDeatilsBean.getPrice() + "元" + "\n"+ shareOrderBean.getLink()+
                "\n点击链接或复制这条信息" + Html.fromHtml("&yen").toString() + shareOrderBean.getLink()
                .substring(shareOrderBean.getLink().lastIndexOf("/") + 1, shareOrderBean.getLink()
                .length()) + Html.fromHtml("&yen").toString() + "打开【代练通】即可查看";

        return content;
    }


    private void toPhotoGenerateActivity(){
        if(null != orderDeatilsBean)
            startActivity(new Intent(this, PhotoGenerateActivity.class).putExtra("type",1).putExtra("IsPublish", 3).putExtra("bean",orderDeatilsBean));
    }

    private void CopyToClipboard(String content){
        Util.setClipboard(this, content);
        ToastUtils.showShort("复制到粘贴板成功");
    }


    private void DisVerification(int verifcation,String err){
        Util.dismissLoading();
        // A zero-deposit order skips all checks below and fetches system parameter 1124 instead.
        if (ZeroOrder)
            httpGetSysParam("1124");
        else  {
            if (verifcation == 1) {
                int isPub = orderDeatilsBean.getIsPub();
                int isGoodOrder = orderDeatilsBean.getIsGoodOrder();
                int isNeedImg = orderDeatilsBean.getIsNeedImg();
                // The order of these checks matters. A game 126 public order over 100 and a
                // non-internal good order both need ZhiMaCheck before the image check is
                // considered.
                if (orderDeatilsBean.getGameID() == 126 && isPub == 1 && orderDeatilsBean.getPrice() > 100) {
                    ZhiMaCheck();
                } else if (isPub != 0 && isPub != 4 && isGoodOrder == 1) {
                    ZhiMaCheck();
                } else if (isNeedImg == 1) {
                    IsNeedImg = true;
                    // Type 7 is the first image request. A refresh from the dialog asks with type
                    // 8.
                    GeetestInit1(7, orderDeatilsBean.getSerialNo());
                }else {
                    goQuickPay();
                }
            } else if (verifcation == 2 || verifcation == 4) { // 未实名认证
                new MyDialogHint().create(1, -1, 1019, "您还没有实名认证，不能接手WX区订单哦！", "取消", "去认证")
                        .setMyDialogHintOnclickListener(listener)
                        .show(getSupportFragmentManager(), MyDialogHint.class.getName());
            } else if (verifcation == 3 || verifcation == 6 || verifcation == 7 ||verifcation==9||verifcation==8) {// 需要人脸验证
                String message = "";
                if (verifcation == 7||verifcation==9)
                    message = "检测到您在异地登录，请在人脸验证后再接手WX订单！";
                else
                    message = "请在人脸验证后接手微信订单！";

                new MyDialogHint().create(1, -1, 1020, message, "取消", "去验证")
                        .setMyDialogHintOnclickListener(listener)
                        .show(getSupportFragmentManager(), MyDialogHint.class.getName());
            } else if (verifcation == 5||verifcation==10) {
                ToastUtils.showShort(err);
            } else {
                ToastUtils.showShort(err);
            }
        }
    }
    private void showPayForDialog(){
        // Each new pay dialog starts with no coupon selected.
        TicketID = "";
        couponDisPrice = 0;
        // A countdown starts only when none is pending (times is 0) and the order needs no image.
        // Image orders start theirs in newCustomVerity with IMG_DOWNTIMER.
        if (times==0){
            if (orderDeatilsBean.getIsNeedImg() ==0)
                countdown(OTHER_DOWNTIMER);
        }
        showNewPayForDialog();
    }
    private void showNewPayForDialog(){
        if (TextUtils.isEmpty(TicketID) && vipOpen && checkVip)
        {
            TicketID = "0";
        }
        payDialogManage.showTakeOrderPayDialog(getAppFragmentManager(),haveCard,BondPrice,Balance,
                couponDisPrice,ZeroOrder,hinpr,TicketID,availableList,UseCpList
                ,orderDeatilsBean);

    }

    /**
     * Any "getUserInfo" event reloads user info; the flag is ignored.
     */
    @Subscriber(tag = "getUserInfo")
    private void RefreshBalance(boolean refresh){
        getUserInfoList(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result 17 closes this screen. Result 259 reloads the user info.
        if (resultCode == 17) {
            finish();
        }else if (resultCode==259){
            Util.getInstance().getUserInfoListss();
        }


    }




    private void UserOperation(int type,String id){
        Util.showDialog(getSupportFragmentManager());
        String[] param;
        // Type 2 is FocusNew, 3 CancelFocus, 4 BlackMember, and any other type CancelBlackMember.
        String action = type == 2 ? "FocusNew" : type == 3 ? "CancelFocus" : type == 4 ? "BlackMember" : "CancelBlackMember";
        // The names here and the values below are paired by position, so both lists must keep the
        // same order. Only type 2 adds Channel "1" and the serial number.
        if (type==2)
            param =  new String[]{"UserID","FocusUserID","Channel","SerialNo","TimeStamp"};
        else
            param =  new String[]{"UserID","FocusUserID","TimeStamp"};

        List<String> value =new ArrayList<>();
        value.add(Util.getUserId()+"");
        value.add(id+"");
        if (type==2)
        {
            value.add("1");
            value.add(orderDeatilsBean.getSerialNo());
        }
        // The timestamp is in seconds and must stay the last value to match "TimeStamp".
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(type, "revision/"+action, param,value);
    }





    private MyDialogHint.MyDialogHintOnclickListener listener;


    private void countdown(long times) {
        // Every new countdown clears the completion and loading flags. A payment finished under an
        // earlier timer must be reported again.
        allowObtain = false;
        InputComplete = false;
        isshow = false;
        this.times = times;
        countDownTimer = new CountDownTimer(times, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                LogUtil.e("倒计时(" + millisUntilFinished / 1000 + ")");
                if (InputComplete) {
                    if (!isshow) {
                        isshow = true;
                        Util.showDialog(getSupportFragmentManager());
                    }
                }
            }

            @Override
            public void onFinish() {
                allowObtain = true;
                // Resetting times lets the next showPayForDialog start a fresh countdown.
                OrderDetails.this.times = 0;
                // The order is taken at the end of the countdown only if payment input finished.
                // Otherwise nothing happens.
                if (InputComplete) {
                    LogUtil.e("倒计时结束 -接手订单");
                    lastStep(1);
                }
            }
        };
        countDownTimer.start();
    }

    // 图像验证码倒计时
    private long IMG_DOWNTIMER;
    private CountDownTimer countDownTimer;
    private void newCustomVerity(VerificationImg geetestList) {
        verificationDialog = new VerificationDialog();
        // Only the first result entry is shown, so the result list must not be empty.
        verificationDialog.setDatas(geetestList.getResult1(), geetestList.getResult().get(0));
        verificationDialog.setMyDialogHintOnclickListener(new VerificationDialog.MyDialogHintOnclickListener<Integer>() {
            @Override
            public void dialogRefesh(int type, Integer integer) {
                GeetestInit1(8, orderDeatilsBean.getSerialNo());
                MobclickAgent.onEvent(MyApplication.getInstance(),"dlt_click_268"); //- 数据统计 - 验证选择页面：点击刷新
            }

            @Override
            public void dialogconfirm(int type, ArrayList<Integer> list) {
                //直接提交
               MobclickAgent.onEvent(MyApplication.getInstance(),"dlt_click_269");  // - 数据统计 - 验证选择页面：点击提交验证
                GeetestSubmitToken(list, orderDeatilsBean.getSerialNo(), Util.getUserId() + "", type + "");
            }
        });
        verificationDialog.show(getSupportFragmentManager(), "");
        countdown(IMG_DOWNTIMER);
    }

    private String alipay = "alipay";
    private String weixin = "wxpay";
    VerificationDialog verificationDialog;

    private void Recombination(List<CouponBean> couponBeen){
        List<CouponBean> couponBeenMis = new ArrayList<>();
        // Both lists are cleared even on null or empty input, so stale coupons never stay in the
        // dialog.
        UseCpList.clear();
        availableList.clear();
        if (couponBeen != null && couponBeen.size() > 0) {
            for (CouponBean couponBean : couponBeen) {
                // A coupon with no unuse reason counts as available.
                if (TextUtils.isEmpty(couponBean.getUnUseReason()))
                    availableList.add(couponBean);
                else couponBeenMis.add(couponBean);
            }
            if (availableList.size() > 0) {
                // Each group gets a header row (a subheading-only CouponBean) in UseCpList.
                // availableList holds no headers.
                CouponBean availableBean = new CouponBean();
                availableBean.setSubheading("可用现金券（" + availableList.size() + "张）");
                UseCpList.add(availableBean);
                UseCpList.addAll(availableList);
            }
            if (couponBeenMis.size() > 0) {
                CouponBean unavailableBean = new CouponBean();
                unavailableBean.setSubheading("不可用现金券（" + couponBeenMis.size() + "张）");
                UseCpList.add(unavailableBean);
                UseCpList.addAll(couponBeenMis);
            }
        }
    }


}
