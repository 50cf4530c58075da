package io.dcloud.H514D19D6.activity.release;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.order.entity.ShareOrderBean;
import io.dcloud.H514D19D6.activity.release.entity.ReleaseIntentEntity;
import io.dcloud.H514D19D6.activity.release.presenters.RelsDatasUtils;
import io.dcloud.H514D19D6.activity.release.presenters.RelsDetailsHttpManager;
import io.dcloud.H514D19D6.activity.release.presenters.SpaceFilter;
import io.dcloud.H514D19D6.activity.share.AuthenticationActivity;
import io.dcloud.H514D19D6.activity.share.PhotoGenerateActivity;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.activity.user.account.CouponActivity;
import io.dcloud.H514D19D6.activity.user.account.UseCouponActivity;
import io.dcloud.H514D19D6.activity.user.account.bean.CouponBean;
import io.dcloud.H514D19D6.activity.user.recharge.RechargeActivity;
import io.dcloud.H514D19D6.activity.user.security.ForgetPayPsActivity;
import io.dcloud.H514D19D6.activity.user.security.SetPayPsActivity;
import io.dcloud.H514D19D6.alipay.PayResult;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.view.dialog.OrderDetailDialog;
import io.dcloud.H514D19D6.view.dialog.RechargeEntranceDialog;
import io.dcloud.H514D19D6.view.dialog.ShareDialog;
import io.dcloud.H514D19D6.view.newdialog.ConfirmationDialog;
import io.dcloud.H514D19D6.wxapi.WXPayEntryActivity;
import io.dcloud.charroom.interfaces.IimLoginView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.simple.eventbus.EventBus;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_release_orders)

public class ReleaseOrderActivity extends BaseActivity implements TextWatcher, IimLoginView, ResultListener, NewResultListener<ObsResultBean> {
    @ViewInject(R.id.rl_sy_switch)
    public RelativeLayout rl_sy_switch;
    @ViewInject(R.id.iv_zhiding_switch)
    public ImageView iv_zhiding_switch;
    boolean sjz_istake = false;
    public ReleaseIntentEntity intentEntity;
    public RelsDatasUtils relsDatasUtils;
    public RelsDetailsHttpManager relsDetailsHttpManager;
    private ShareOrderBean shareOrderBean;
    public List<CouponBean> availableList = new ArrayList<>();//存放后台获取的优惠卷list
    public List<CouponBean> UseCpList = new ArrayList<>();//存放有限可用优惠卷
    public int GameID = 107;
    public OrderDeatilsBean orderDeatilsBean;
    public String releasePrice = "";//付款金额
    @ViewInject(R.id.et_racing_name)
    EditText et_racing_name;
    public String sjpcEndTitle = "";//三角洲手机电脑标题后缀
    private String alipay = "alipay";
    private String weixin = "wxpay";
    public int type2 = 0;
    public int ChannelType = 1;//支付渠道
    int shareCheck = 1;
    private boolean LoadView = true;
    private final int EDIT_TYPE = 10111;
    private boolean MarkUp = false;
    public int IsPrepare = 0;
    String recordAppointUID = "";
    public boolean isCusPei = false;
    public String TicketID = "0";
    public String TicketType = "1";
    public float DiscountAmount = 0.0F;

    private MyDialogHint myDialogHint;

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        relsDetailsHttpManager = new RelsDetailsHttpManager(this);
        relsDetailsHttpManager.setResultListener(this);
        relsDetailsHttpManager.setSpcActivity(this);
        relsDetailsHttpManager.GetSysParam("1113");
        UserAction(UAParms.Menu_Order_Process,UAParms.Action_Order_Process7);
    }

    @Override
    protected void setListener() {
        et_racing_name.setFilters(new InputFilter[]{new SpaceFilter()});
        // The wxPay field is assigned at construction, before setListener runs, so the static
        // WeChat pay entry never receives a null callback from here.
        WXPayEntryActivity.setWxPay(wxPay);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // onWindowFocusChanged fires again whenever a dialog or another screen closes, so LoadView
        // lets the intent data load only on the first gain of focus, once the views are laid out.
        if (hasFocus && LoadView) {//设置view可见后执行方法
            LoadView = false;
            getIntentDatas(null);
        }
    }

    /**
     * A null argument reads the "releaseIntent" extra; otherwise the given entity replaces it. Any
     * exception during setup shows a toast and finishes the screen, while a null entity just
     * leaves the screen unfilled.
     */
    public void getIntentDatas(ReleaseIntentEntity releaseIntentEntity2) {
        try {
            if (releaseIntentEntity2 == null) {
                intentEntity = (ReleaseIntentEntity) getIntent().getSerializableExtra("releaseIntent");

            } else {
                intentEntity = releaseIntentEntity2;
            }
            if (intentEntity != null) {
                initParams();
                setAboutQRcode();
                setAccount();
                setUserInfo();
                setAboutBond();
                getUserInfoLists(2);
                httpGameCertificationAdvertSwitch(intentEntity.getGameID() + "", intentEntity.getLevelType2());
                takeOrderSet();
                setOrderRequire();
                setSjzEndTitle();
                if (isYxGame()) {
                    addMultiPriceFr();
                } else {
                    addOtherGameFr();
                }
                initFloationManager();
                addInsuranceFr();
            }
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
            ToastUtils.showShort("数据传递错误");
            finish();
        }
    }

    private void setSjzEndTitle() {
        // sjz_istake was just set to true, so for game 394 with level type "26" the suffix is
        // always " 手游/PC双端可接".
        if (intentEntity.getGameID() == 394 && intentEntity.getLevelType2().equals("26")) {
            rl_sy_switch.setVisibility(View.VISIBLE);
            sjz_istake = true;
            iv_zhiding_switch.setImageResource(R.mipmap.icon_small_switch_open);
            sjpcEndTitle = sjz_istake ? " 手游/PC双端可接" : "";
        }
    }
    /**
     * True only for game 394 with level type "24" when the enter type is not 2.
     */
    public boolean is394Pei(){
       return  intentEntity.getGameID() == 394 && intentEntity.getLevelType2().equals("24") && intentEntity.getEnterType() != 2;
    }
    protected String EditPass = "";
    public MyDialogHint.MyDialogHintOnclickListener listener = new MyDialogHint.MyDialogHintOnclickListener<String>() {
        @Override
        public void dialogconfirm(int requestcode, String s) {
            // type2 is set to 1 before either branch, so from then on onOutSideClick no longer
            // asks whether to leave.
            if (requestcode == 2025) {//支付订单
                type2 = 1;
                if (s.equals("coupon")) {//使用优惠卷
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_209");
                    // With no coupons at all, the coupon list page opens with type 1; otherwise
                    // the picker opens with type 2.
                    if (UseCpList.isEmpty() && availableList.isEmpty()) {
                        startActivity(new Intent(ReleaseOrderActivity.this, CouponActivity.class).putExtra("type", 1));
                    } else {
                        Intent intent = new Intent(ReleaseOrderActivity.this, UseCouponActivity.class);
                        // A prefilled usable-coupon list is sent as is; only without it does the
                        // picker get the price data to filter by.
                        if (UseCpList != null && !UseCpList.isEmpty()) {
                            intent.putExtra("list", (Serializable) UseCpList);
                        } else {
                            String Goodprice = judgeOtherGame() ? "0" : intentEntity.getRecommendPrice().getBasePrice();
                            // Both prices go through Integer.parseInt, so they must be
                            // whole-number strings or this throws here uncaught. For example,
                            // releasePrice "120" and Goodprice "100" send IsInGoodprice "1".
                            boolean IsInGoodprice = judgeOtherGame() ? false : Integer.parseInt(releasePrice) >= Integer.parseInt(Goodprice);
                            intent.putExtra("IsInGoodprice", IsInGoodprice ? "1" : "0");
                            intent.putExtra("releasePrice", releasePrice);
                            intent.putExtra("Goodprice", Goodprice);
                        }
                        intent.putExtra("type", 2);
                        intent.putExtra("modifyTicketID", TicketID);
                        // ispub is 1 when publishing and 3 when the enter type is 2.
                        intent.putExtra("ispub", intentEntity.getEnterType() != 2 ? 1 : 3);
                        startActivity(intent);
                    }
                } else {
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_210");
                    if(intentEntity.getKillers()!=null &&intentEntity.getKillers().size()>0){
                        MobclickAgent.onEvent(MyApplication.getInstance(), "Killer_click_pay");
                    }
                    // The confirmed text here is passed on as s to the release and modify
                    // requests.
                    EditPass = s;
                    // When a modified order moves to a different zone server, a separate request
                    // is made and the method returns before the hint dialog is dismissed.
                    if (intentEntity.getFollowInvoiceBean() != null && !intentEntity.getZoneServerID().equals(intentEntity.getFollowInvoiceBean().getOrderDeatilsBean().getZoneServerID()) && intentEntity.getModifyOrder() != -1) {//修改发布的区服
                        String SerialNo = intentEntity.getFollowInvoiceBean().getOrderDeatilsBean().getSerialNo();
                        relsDetailsHttpManager.LevelOrderModify_With_ZoneServer(SerialNo, s);
                        return;
                    }
                    if (myDialogHint != null) myDialogHint.dismissAllowingStateLoss();
                    // A ModifyOrder of -1 marks a new order; any other value edits an existing
                    // one.
                    if (intentEntity.getModifyOrder() != -1) {
                        relsDetailsHttpManager.ModifyOrderRelease(s);
                    } else {
                        relsDetailsHttpManager.AddOrderRelease(s, 0);
                    }
                }
            } else if (requestcode == 1019) {//去认证
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_263");
                Intent authIntent = new Intent(ReleaseOrderActivity.this, AuthenticationActivity.class)
                        .putExtra("Status", "12")
                        .putExtra("channel", 3)
                        .putExtra("GameID", GameID);
                startActivity(authIntent);
            } else if (requestcode == 1018) {//设置支付密码
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_211");
                startActivity(new Intent(ReleaseOrderActivity.this, SetPayPsActivity.class));
            } else if (requestcode == 10000) {//充值
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_212");
                UserAction(UAParms.Menu_Order_Process,UAParms.Action_Order_Process11);
                startActivityForResult(new Intent(ReleaseOrderActivity.this, RechargeActivity.class), 259);
            } else if (requestcode == 2001) {//忘记密码
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_213");
                startActivity(new Intent(ReleaseOrderActivity.this, ForgetPayPsActivity.class));
            }
        }

        @Override
        public void dialogCancel(int requestcode, String desc) {
            // Code 2001 on cancel means paying the full amount. The price is recomputed first,
            // then channel 2 opens the pay dialog directly and other channels fetch a ticket
            // first.
            if (requestcode == 2001) {//使用全款发布
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_214");
                setReleasePriceAndTimes();
                if (ChannelType != 2) {
                    getPubTicket();
                } else {
                    showPayForDialog(2);
                }
            } else {
                // Any other cancel clears the mark-up flag.
                MarkUp = false;
            }
        }
    };

    public ShareDialog.ChooseClickListener chooseClickListener = new ShareDialog.ChooseClickListener() {
        @Override
        public void click(int i) {
            // Option 0 opens authentication, or login when the user ID is 0. Option 3 makes a
            // poster, option 4 copies the text, and any other option shares through an app.
            if (i == 0) {
                if (Util.getUserId() == 0) {
                    startActivity(new Intent(ReleaseOrderActivity.this, LoginActivity.class));
                } else {
                    startActivity(new Intent(ReleaseOrderActivity.this, AuthenticationActivity.class).putExtra("Status", "12").putExtra("channel", 5)
                            .putExtra("GameID", GameID));
                }
                BackToOrderList();

            } else if (i == 3) {
                if (orderDeatilsBean != null) {
                    startActivity(new Intent(ReleaseOrderActivity.this, PhotoGenerateActivity.class)
                            .putExtra("type", 1).putExtra("IsPublish", 1).putExtra("bean", orderDeatilsBean));
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_217");
                }
                BackToOrderList();

            } else {
                // A share click is reported only when the share bean's status is 1.
                if (shareOrderBean.getStatus() == 1) {
                    relsDetailsHttpManager.ShareOrderClick();
                }
                shareCheck = i;
                String ShareOrdercontent = relsDatasUtils.getShareOrderContent(orderDeatilsBean, shareOrderBean, releasePrice);
                if (i == 4) {
                    Util.setClipboard(ReleaseOrderActivity.this, ShareOrdercontent);
                    ToastUtils.showShort("复制到粘贴板成功");
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_219");
                    BackToOrderList();
                    return;
                }
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_218");
                // shareCheck 1 opens dialog type 2; any other value opens type 3.
                new OrderDetailDialog().build(ShareOrdercontent, shareCheck == 1 ? 2 : 3)
                        .setOnclickListener(dialogListener)
                        .show(getSupportFragmentManager(), "");
            }
        }
    };

    private OrderDetailDialog.OnclickListener dialogListener = new OrderDetailDialog.OnclickListener() {
        @Override
        public void Onclick(String ShareOrdercontent) {
            // The text goes to the clipboard before WeChat or QQ opens, so the user can paste it
            // there.
            Util.setClipboard(ReleaseOrderActivity.this, ShareOrdercontent);
            if (shareCheck == 1) {
                if (Util.isWeixinAvilible(ReleaseOrderActivity.this)) {
                    Util.openExternalApp(ReleaseOrderActivity.this, "com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                } else {
                    ToastUtils.showShort("请安装WX客户端");
                }
            } else Util.startQQ("com.tencent.mobileqq", ReleaseOrderActivity.this);
            // The app is opened or the toast shown first, then the screen goes back to the order
            // list.
            BackToOrderList();

        }
    };
    private WXPayEntryActivity.WxPay wxPay = new WXPayEntryActivity.WxPay() {
        @Override
        public void onWxPay(int type, String code) {
            // On type 0 a "getUserInfo" event is posted so user data refreshes; both branches show
            // code as a toast.
            if (type == 0) {
                ToastUtils.showShort(code);
                EventBus.getDefault().post(true, "getUserInfo");
            } else {
                ToastUtils.showShort(code);
            }
        }
    };
    /**
     * This Handler binds to the looper of the thread that builds the activity, so Alipay results
     * posted here are handled on that thread.
     */
    Handler mHandler = new Handler() {//支付宝支付返回处理消息
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1 carries an Alipay result, and its obj must be the result string.
            if (msg.what == 1) {
                Util.dismissLoading();
                PayResult payResult = new PayResult((String) msg.obj);
                relsDatasUtils.getPayResultHint(payResult);
            }
        }
    };

    private MyDialogHint.OnClickListener onClickListener = new MyDialogHint.OnClickListener() {
        @Override
        public void onOutSideClick(String s) {
            // The leave prompt appears only when ModifyOrder is not 1 and payment has not been
            // confirmed (type2 != 1).
            if (intentEntity.getModifyOrder() != 1 && type2 != 1) {
                ConfirmationDialog.build()
                        .setTitle("提示")
                        .setContent("您的订单还未完成发布")
                        .setCancel("确认离开")
                        .setConfirm("继续发布")
                        .addCancelClick((dialog, v) -> {
                            // Choosing to leave sets IsPrepare to 1 before the release call, which
                            // is sent with an empty string and flag 1.
                            IsPrepare = 1;
                            relsDetailsHttpManager.AddOrderRelease("", 1);
                        }).show(getAppFragmentManager(), "");
            }
        }
    };
    public boolean resetBunty = false;
    private RechargeEntranceDialog.ChooseClickListener mChooseListener = new RechargeEntranceDialog.ChooseClickListener() {
        @Override
        public void click(int type) {
            // Type 0 pays with WeChat and type 1 with Alipay; other types do nothing.
            if (type == 0) {
                PayMarketingConsult(releasePrice, weixin);
            } else if (type == 1) {
                PayMarketingConsult(releasePrice, alipay);
            }
        }
    };
    private MyDialogHint.MyDialogHintOnclickListener editOrderListener3 = new MyDialogHint.MyDialogHintOnclickListener() {
        @Override
        public void dialogconfirm(int requestcode, Object object) {
            // Both confirm and cancel-free dismissal are handled here; only confirm returns to the
            // order list.
            BackToOrderList();
        }

        @Override
        public void dialogCancel(int requestcode, Object object) {

        }
    };

}
