package io.dcloud.app.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.order.entity.ShareOrderBean;
import io.dcloud.H514D19D6.activity.order.presenters.OrderDetailsPresenters;
import io.dcloud.H514D19D6.activity.order.presenters.TakeOrderCondition;
import io.dcloud.H514D19D6.activity.share.AuthenticationActivity;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.activity.user.account.bean.CouponBean;
import io.dcloud.H514D19D6.activity.user.account.bean.VipTransmitEntity;
import io.dcloud.H514D19D6.activity.user.dllevle.ActingTrainingLevelAc;
import io.dcloud.H514D19D6.activity.user.recharge.RechargeActivity;
import io.dcloud.H514D19D6.activity.user.security.ForgetPayPsActivity;
import io.dcloud.H514D19D6.activity.user.security.SetPayPsActivity;
import io.dcloud.H514D19D6.alipay.PayResult;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.fragment.entity.VipSetingEntity;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.view.dialog.RechargeEntranceDialog;
import io.dcloud.H514D19D6.view.dialog.ShareDialog;
import io.dcloud.H514D19D6.view.newdialog.presenters.PayDialogManage;

import java.util.ArrayList;
import java.util.List;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 订单详情
 */
@ContentView(R.layout.activity_order_details)
public class OrderDetails extends BaseActivity implements ResultListener, NewResultListener<ObsResultBean>, PayDialogManage.IPayFor, OrderDetailsPresenters.IOrderDetailsView, TakeOrderCondition.IConditionView {
    @ViewInject(R.id.tv_follow)
    TextView tv_follow;
    @ViewInject(R.id.tv_right)
    TextView tv_right;
    @ViewInject(R.id.ll_icon0)
    LinearLayout ll_icon0;
    private OrderDeatilsBean orderDeatilsBean;
    private OrderDetailsPresenters orderDetailsPresenters;
    ShareOrderBean shareOrderBean;
    private Util util;
    private int GameID = 107;
    /**
     * payType starts as alipay and is overwritten when a channel is picked in the recharge
     * entrance dialog.
     */
    private String alipay = "alipay", weixin = "wxpay", payType = alipay;//支付类型
    private boolean ZeroOrder = false;
    private final String Action_CheckGameCertification = "gameCertification/CheckGameCertification";
    //开启委托单认证检测
    private final String Action_SelectNewUserLevelAcceptCheck = "revision/SelectNewUserLevelAcceptCheck";
    private final String Action_FaceVerify_Check = "FaceVerify_Check";
    private final String Action_GetIDCardStatus = "share/GetIDCardStatus";
    private final String Action_GetSysParam = "GetSysParam";
    private final String Action_RewardDetail = "order/RewardDetail";
    private final String Action_GetOrderAdvertising = "mallTwo/GetOrderAdvertising";
    private final String Action_InsertAppInformationLog = "share/InsertAppInformationLog";
    private final String Action_CheckOrderBargainingSwitchControl = "orderBargainingSwitch/CheckOrderBargainingSwitchControl";
    private final String Action_BargainingRecordAdd = "orderBargainingSwitch/BargainingRecordAddV2";
    private final String Action_SelectIsHangSignUser = "order/SelectIsHangSignUser";
    private boolean isAccepCode;//是否御用
    //优惠券信息
    private String TicketID = "0";//优惠卷
    private float couponDisPrice = 0;//优惠券信息
    private int checkCouponType = -1;//优惠券选择类型
    //保险信息
    private int InsurancePrice = 2, InsCheckPos = 0;//保险价格
    //vip信息
    private VipSetingEntity.ResultDTO monthVip = null;//会员
    private VipSetingEntity.ResultDTO weekVip = null;//周会员
    private VipSetingEntity.ResultDTO seasonVip = null;//季会员
    private VipTransmitEntity intentVipEntity = null;//跳转会员实体
    private int checkVipPos = 0;//周会员 月会员 季会员 哪一个会员
    protected String vipPs = "";
    protected String vipStamp = "";//vip优惠券stamp
    protected String vipSerialNo = "";//vip优惠券serno
    private int vipPirce = 0;//所选的vip会员的价格
    private boolean vipOpen = false;//是否购买会员
    private boolean checkVip = false;//该单是否选择的会员
    //折叠控件
    boolean showMore = true;
    private int equityId = R.id.ll_icon0;
    // 筛查点
    List<String> screenReulst = new ArrayList<>();
    String SearchStrs = "";
    String STier = "";
    String ETier = "";
    private OnMultiClickListener onMultiClickListener = new OnMultiClickListener(200) {
        @Override
        public void onMultiClick(View view) {
            switch (view.getId()) {
                case R.id.tv_follow:
                    // When isAccepCode is false, taking the order requires a login. A user id of 0
                    // counts as logged out, and the loading indicator is closed before the login
                    // screen opens.
                    if (!isAccepCode) {
                        if (Util.getUserId() == 0) {
                            Util.dismissLoading();
                            startActivity(new Intent(OrderDetails.this, LoginActivity.class).putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_ORDERDEAILSAC));
                        } else {
                            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_271");
                            if (orderDeatilsBean != null) {
                                getFollowInvoiceBean();
                            }
                        }
                    } else {
                        if (orderDeatilsBean != null) {
                            // Both ids are compared as strings, so the check holds whatever
                            // numeric types they have. A match blocks directing the order to
                            // oneself.
                            if (("" + orderDeatilsBean.getAcceptUserID()).equals("" + Util.getUserId())) {
                                ToastUtils.showShort("抱歉！不能指定发单给自己。");
                            } else {
                                getUserSet(orderDeatilsBean);
                            }
                        }
                    }
                    break;
                case R.id.tv_right:
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_270");
                    if (!isAccepCode) {
                        if (Util.getUserId() == 0) {
                            Util.dismissLoading();
                            startActivity(new Intent(OrderDetails.this, LoginActivity.class).putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_ORDERDEAILSAC));
                        } else {
                            if (orderDeatilsBean != null) {
                                getFollowInvoiceBean();
                            }
                        }
                    } else {
                        getUserSet(orderDeatilsBean);
                    }
                    break;
            }
        }
    };
    int BondPrice = 0;
    private float Balance = 0;
    private String hinpr = "";
    private String payps = "";
    private MyDialogHint.MyDialogHintOnclickListener listener = new MyDialogHint.MyDialogHintOnclickListener<String>() {
        @Override
        public void dialogconfirm(int code, String content) {
            if (code == 1000) {
                // "continueOrder" clears the VIP choice and refreshes the view before taking. With
                // ZeroOrder set, the take goes through getUserInfoList(1) instead of clickTakeBtn.
                // Any other content on code 1000 opens recharge instead.
                if ((content != null && content.equals("continueOrder"))) {
                    checkVip = false;
                    checkview();
                    if (ZeroOrder) {
                        getUserInfoList(1);
                    } else {
                        clickTakeBtn();
                    }
                } else {
                    //第一个参数表示 菜单：接单  第二个表示按钮：接单12
                    UserAction(UAParms.Menu_Take_Order, UAParms.Action_Take_Order12);
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_260");
                    startActivity(new Intent(OrderDetails.this, RechargeActivity.class));
                }
            } else if (code == 1014) {
                startActivity(new Intent(OrderDetails.this, ActingTrainingLevelAc.class).putExtra("bean", orderDeatilsBean));
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_261");
            } else if (code == 1018) {//去设置支付密码
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_262");
                startActivity(new Intent(OrderDetails.this, SetPayPsActivity.class));
            } else if (code == 1017) {//去实名认证
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_263");
                // channel is 6 when ZeroOrder is set and 3 otherwise. The same extras are sent for
                // codes 1017 and 1019 and from share option 0.
                startActivity(new Intent(OrderDetails.this, AuthenticationActivity.class).putExtra("Status", "12").putExtra("channel", ZeroOrder ? 6 : 3).putExtra("GameID", GameID));
            } else if (code == 1019) {//去实名认证
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_263");
                startActivity(new Intent(OrderDetails.this, AuthenticationActivity.class).putExtra("Status", "12").putExtra("channel", ZeroOrder ? 6 : 3).putExtra("GameID", GameID));
            } else if (code == 1020) {//芝麻授权
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_264");
                ZhimaCustomerCertificationInitialize(orderDetailsPresenters.userIDCardName, orderDetailsPresenters.userIDCard);
            } else if (code == 2001) {//找回支付密码
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_265");
                Intent intent2 = new Intent(OrderDetails.this, ForgetPayPsActivity.class);
                startActivity(intent2);
            } else if (code == 1 || code == 2) {
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_266");
                // The content is copied before the other app opens so the user can paste it there.
                // Code 1 targets WeChat and shows a toast if it is not installed. Code 2 targets
                // QQ.
                Util.setClipboard(OrderDetails.this, content);
                if (code == 1) {
                    if (util.isWeixinAvilible(OrderDetails.this)) {//判断是否安装微信
                        util.openExternalApp(OrderDetails.this, "com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                    } else {
                        ToastUtils.showShort("请安装微信客户端");
                    }
                } else {
                    util.startQQ("com.tencent.mobileqq", OrderDetails.this);
                }
            }
        }

        @Override
        public void dialogCancel(int code, String content) {
            // On cancel, code 2001 reopens the payment dialog, while confirming the same code
            // opens pay-password recovery. Code 1000 reaches recharge from both buttons.
            if (code == 2001) {
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_267");
                showPayForDialog();
            } else if (code == 1000) {//去充值
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_260");
                Intent intent = new Intent(OrderDetails.this, RechargeActivity.class);
                startActivity(intent);
            }
        }
    };
    private ShareDialog.ChooseClickListener chooseClickListener = new ShareDialog.ChooseClickListener() {
        @Override
        public void click(int shareCheck) {
            // Share option 0 opens real-name authentication, or the login screen first when the
            // user id is 0. Option 3 generates an image, and option 4 copies the text.
            if (shareCheck == 0) {//实名认证
                if (Util.getUserId() == 0) {
                    startActivity(new Intent(OrderDetails.this, LoginActivity.class));
                } else {
                    startActivity(new Intent(OrderDetails.this, AuthenticationActivity.class).putExtra("Status", "12").putExtra("channel", ZeroOrder ? 6 : 3).putExtra("GameID", GameID));
                }
            } else if (shareCheck == 3) {//生成图片
                toPhotoGenerateActivity();
            } else {
                // With status 1 the share is reported through ShareOrderClick before the content
                // is built. The content is then built once for both copying and sending to an app.
                if (shareOrderBean.getStatus() == 1) {
                    ShareOrderClick();
                }
                String content = getShareOrderContent(orderDeatilsBean, shareOrderBean);
                if (shareCheck == 4) {//复制
                    CopyToClipboard(content);
                } else {
                    // Any option other than 0, 3 and 4 is stored and reused as the dialog code.
                    // The hint listener maps code 1 to WeChat and 2 to QQ, so other values only
                    // copy the text.
                    OrderDetails.this.shareCheck = shareCheck;
                    new MyDialogHint<>().create(5, -1, OrderDetails.this.shareCheck, content, "-1", OrderDetails.this.shareCheck == 1 ? "去微信粘贴" : "去QQ粘贴")
                            .setmData(content)
                            .setMyDialogHintOnclickListener(listener)
                            .show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                }
            }
        }
    };
    int shareCheck = 1;
    private boolean allowObtain = false;
    private boolean InputComplete = false;
    private boolean isshow = false;
    private long times = 0;
    private long IMG_DOWNTIMER = 5000;
    private long OTHER_DOWNTIMER = 3000;
    private List<CouponBean> availableList = new ArrayList<>();
    private List<CouponBean> UseCpList = new ArrayList<>();
    private String Stamp = "";
    private boolean JumpVc = false;
    private String alipayNo = "";
    private boolean ZhiMaVc = false;
    private String Insurance = "0";
    private String MaxClaimAmount = "0";
    boolean isAccpet = false;
    private String sno = "";
    private String pass = "";
    private String visitType = "";
    boolean AuthQuery = false;
    int nextType = 0;
    boolean IsNeedImg = false;
    private RechargeEntranceDialog.ChooseClickListener mChooseListener = new RechargeEntranceDialog.ChooseClickListener() {
        @Override
        public void click(int type) {
            if (type == 0) {//微信
                payType = weixin;
                // Both channels charge ensure1 plus ensure2. WeChat sets payType before its
                // request, while Alipay assigns it inside the call's argument list.
                GetH5Payparams(orderDeatilsBean.getEnsure1() + orderDeatilsBean.getEnsure2());
            } else if (type == 1) {//支付宝
                GetPayInfo(payType = alipay, orderDeatilsBean.getEnsure1() + orderDeatilsBean.getEnsure2());
            }
        }
    };
    double rechargePrice = 0;
    String preConsultId = "";
    String payOperationInfo = "";
    // 支付宝支付结果
    Handler mHandler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only messages with what == 1 carry a payment result, and their obj must be the raw
            // result String that PayResult parses.
            if (msg.what == 1) {
                Util.dismissLoading();
                LogUtil.d("error:" + msg.obj);
                PayResult payResult = new PayResult((String) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 9000 is handled silently here. Every other status shows a toast, and unlisted
                // codes fall through to the generic failure text.
                if (!TextUtils.equals(resultStatus, "9000")) {
                    if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtils.showShort("支付结果确认中");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtils.showShort("用户中途取消");
                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        ToastUtils.showShort("网络连接出错");
                    } else if (TextUtils.equals(resultStatus, "5000")) {
                        ToastUtils.showShort("重复请求");
                    } else {
                        ToastUtils.showShort("支付失败");
                    }
                }
            }
        }
    };
    boolean haveCard = false;
    String messagetext = "";

    // 恢复时清除已保存的 Fragment 状态
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Removing the saved fragment state before super.onCreate keeps the FragmentManager from
        // recreating fragments on restore. After super runs it would be too late. This happens
        // only when clearFragmentsTag() returns true.
        if (savedInstanceState != null && clearFragmentsTag()) {
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // super writes the fragment state into outState, so the key is stripped afterwards.
        // Removing it before the call would have no effect.
        super.onSaveInstanceState(outState, outPersistentState);
        if (outState != null && clearFragmentsTag()) {
            outState.remove("android:support:fragments");
        }
    }

}
