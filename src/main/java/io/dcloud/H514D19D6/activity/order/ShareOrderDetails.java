/*
 * Shows one order's details and lets the user take the order, copy its serial number or share it.
 * initView reads the order passed in the intent, and processLogic starts a detail request whose
 * response is parsed into orderDeatilsBean and drawn by setDetails, which also sets GameID and
 * serviceArea from the local database. Taking an order runs getUserInfoList, then an
 * authentication check when IsPub is 3, then judBalance; confirming that dialog's password calls
 * LevelOrderAccept through rechargeOnclickListener. Sharing runs ShareDialog, getshareUrl,
 * OrderDetailDialog and dialogListener in turn, with shareCheck carrying the chosen target between
 * them; copy and share both need the details to have loaded.
 */
package io.dcloud.H514D19D6.activity.order;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.share.AuthenticationActivity;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.activity.user.recharge.RechargeActivity;
import io.dcloud.H514D19D6.activity.user.SparringRzActivity;
import io.dcloud.H514D19D6.db.entity.ServiceArea;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.OrderListBean;
import io.dcloud.H514D19D6.entity.RecommendPrice;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.DBUtils;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.LoadingDiaLog;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.view.dialog.OrderDetailDialog;
import io.dcloud.H514D19D6.view.dialog.ShareDialog;
import io.dcloud.H514D19D6.wight.CenterAlignImageSpan;

import java.net.SocketTimeoutException;
import java.text.DecimalFormat;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.ex.HttpException;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 订单详情
 */
@ContentView(R.layout.activity_order_details)
public class ShareOrderDetails extends BaseActivity {
    List<GameZoneServerListBean.ZoneListBean> ZoneList;
    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.ll_details_game)
    LinearLayout ll_details_game;//游戏信息
    @ViewInject(R.id.ll_details_requirement)
    LinearLayout ll_details_requirement;//订单要求
    @ViewInject(R.id.tv_current_message)
    TextView tv_current_message;//游戏信息
    @ViewInject(R.id.tv_order_title)
    TextView tv_order_title;
    @ViewInject(R.id.tv_ispub_title)
    TextView tv_ispub_title;
    @ViewInject(R.id.tv_details_area)
    TextView tv_details_area;
    @ViewInject(R.id.tv_details_number)
    TextView tv_SerialNo;
    @ViewInject(R.id.tv_details_time)
    TextView tv_details_time;
    @ViewInject(R.id.tv_details_time_limit)
    TextView tv_details_time_limit;
    @ViewInject(R.id.tv_details_guarantee_price)
    TextView tv_details_guarantee_price;
    @ViewInject(R.id.tv_describe)
    TextView tv_describe;
    @ViewInject(R.id.tv_creat)
    TextView tv_creat;
    @ViewInject(R.id.tv_price)
    TextView tv_price;
    @ViewInject(R.id.tv_requirement)
    TextView tv_requirement;
    @ViewInject(R.id.tv_copy)
    TextView tv_copySerialNo;
    @ViewInject(R.id.tv_rune_query)
    TextView tv_rune_query;
    @ViewInject(R.id.tv_right)
    TextView tv_right;
    private LoadingDiaLog diaLog;//加载框
    private List<GameZoneServerListBean> gameZoneServerList;
    /**
     * Starts at 107 and is replaced in setDetails with the game id of the loaded zone;
     * jubAuthentication and getshareUrl read it, so before the details arrive they see 107.
     */
    private int GameID = 107;
    private List<GameZoneServerListBean.ZoneListBean> AreaZoneList;
    /**
     * The order passed in the "bean" extra; its serial number and stamp drive the detail and
     * accept requests, and its IsPub decides whether taking the order needs the authentication
     * check.
     */
    private OrderListBean.LevelOrderListBean intentBean;
    private RecommendPrice recommendPrice;
    /**
     * Set in setDetails from the local database; getshareUrl reads it for the game/zone/server
     * line of the share text.
     */
    private ServiceArea serviceArea;
    /**
     * Stays null until a detail response without a "Result" key is parsed; copy and share do
     * nothing while it is null, and judBalance shows no dialog.
     */
    private OrderDeatilsBean orderDeatilsBean;
    /**
     * Holds the user info fetched on the latest take-order tap; it is passed on to
     * jubAuthentication and judBalance.
     */
    private UserInfoListBean userInfoListBean;
    @ViewInject(R.id.tv_share)
    TextView tv_share;
    String type = "";
    private int AreaLeft = -1, Areacenter = -1;
    private String top = "";

    private int DialogType = 1;



    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Passing true sets dark status-bar text for this screen.
        Util.setStatusTextColor(true,this);
        title.setText(R.string.order_details_title);
        intentBean = (OrderListBean.LevelOrderListBean) getIntent().getSerializableExtra("bean");
        try {
            // The cached zone list is read from preferences with "" as the default; any parse
            // failure is only printed, leaving gameZoneServerList null.
            gameZoneServerList = GsonTools.fromJsonArray(SPHelper.getFixedString(MyApplication.getInstance(), Constants.T_GameZoneServerList, ""), GameZoneServerListBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.e("onStart"+intentBean.getSerialNo());
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.e("onResume"+intentBean.getSerialNo());
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        LogUtil.e("processLogic"+intentBean.getSerialNo());

        if (intentBean != null) {
            // The Handler binds to the calling thread's Looper, so the detail request starts 200
            // ms later on that thread instead of inside processLogic.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getLevelOrderDetail(intentBean.getSerialNo(), 2);
                }
            }, 200);

        }
    }

    /**
     * Fills every detail view from one parsed response; it runs only from getLevelOrderDetail's
     * onFinished, so any exception here is caught there, which dismisses the loading dialog and
     * leaves later views unset.
     */
    private void setDetails(OrderDeatilsBean detailsBean) {

        Drawable drawable = null;
        // IsPub 0, 1 and 2 each get their own badge icon; any other value, 3 included, gets the
        // fourth icon.
        if (detailsBean.getIsPub() == 0) {
            drawable = getResources().getDrawable(R.mipmap.icon_new_neibu_yellow);
        } else if (detailsBean.getIsPub() == 1) {
            drawable = getResources().getDrawable(R.mipmap.icon_new_public_blue);
        } else if (detailsBean.getIsPub() == 2) {
            drawable = getResources().getDrawable(R.mipmap.icon_new_you_red);
        } else {
            drawable = getResources().getDrawable(R.mipmap.icon_new_pei_blue);
        }
        // An image span draws inside the drawable's bounds, so they are set to the intrinsic
        // minimum size; without this the icon has no size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Index 0 holds a tab that the span below replaces with the badge, so the title follows
        // after the tab and a space; for title "X" the text is "\t X" and only the tab is covered.
        SpannableString spannableString = new SpannableString("\t " + detailsBean.getTitle());
        CenterAlignImageSpan centerAlignImageSpan = new CenterAlignImageSpan(drawable);
        spannableString.setSpan(centerAlignImageSpan, 0, 1, 1);
        tv_order_title.setText(spannableString);
        // IsPub 3 labels the requirement section with the first heading, every other IsPub with
        // the second.
        tv_ispub_title.setText(detailsBean.getIsPub()==3 ? "订单要求": "代练要求");
        // The zone server id selects a row whose GameID string is parsed into the int field; a
        // non-numeric value throws here and reaches the caller's catch.
        serviceArea= DBUtils.GetServiceArea(detailsBean.getZoneServerID());
        GameID= Integer.parseInt(serviceArea.getGameID());
        // Only game 100 shows the rune query view; this method never hides it.
        if(GameID==100) {
            tv_rune_query.setVisibility(View.VISIBLE);
        }
        tv_details_area.setText(serviceArea.getGameName() + "/" +
                serviceArea.getZoneName() + "/" + serviceArea.getServerName());
        tv_SerialNo.setText(detailsBean.getSerialNo());
        tv_details_time.setText(detailsBean.getCreateDate());
        tv_details_time_limit.setText(getResources().getString(R.string.s_timelimit_hour, String.valueOf(detailsBean.getTimeLimit())));
        // Shown as "Ensure1/Ensure2"; judBalance adds the same two amounts to get the deposit
        // frozen on acceptance.
        tv_details_guarantee_price.setText(detailsBean.getEnsure1() + "/" + detailsBean.getEnsure2());
        tv_creat.setText(detailsBean.getCreateUserName());
        tv_describe.setText("发布订单:" + detailsBean.getPubCount() + "\t|\t客服介入率:" + detailsBean.getPubCancel() + "\t|\t结算时间:" + detailsBean.getSettleHour());
        tv_price.setText(getResources().getString(R.string.s_price, String.valueOf(detailsBean.getPrice())));
        tv_current_message.setText(detailsBean.getCurrInfo());
        tv_requirement.setText(detailsBean.getRequire());
        // Each section is hidden when its text is null or empty, so an order without requirements
        // or current info shows no empty block.
        ll_details_requirement.setVisibility(TextUtils.isEmpty(detailsBean.getRequire())? View.GONE : View.VISIBLE);
        ll_details_game.setVisibility(TextUtils.isEmpty(detailsBean.getCurrInfo())? View.GONE : View.VISIBLE);
        // The loading dialog shown by getLevelOrderDetail closes only after every field is set.
        Util.dismissLoading();

    }

    /**
     * Registered through the xUtils Event annotation for the five listed view ids; other clicks
     * never reach this method.
     */
    @Event({R.id.tv_take_order, R.id.ll_left, R.id.tv_guarantee_definition,R.id.tv_copy,R.id.tv_share})
    private void OrderDetailsOnlick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.tv_guarantee_definition:
                startActivity(new Intent(this, OrderProblemActivity.class)
                        .putExtra("problemID", 8)
                        .putExtra("title", "保证金定义")
                );
                break;
            case R.id.tv_take_order:

                // Taking an order always fetches fresh user info first, because the balance and
                // authentication checks depend on it.
                getUserInfoList();
                break;
            case R.id.tv_copy:
                if(orderDeatilsBean!=null){
                    // Copies the serial number of the loaded details, not the one from the intent.
                    Util.setClipboard(ShareOrderDetails.this,orderDeatilsBean.getSerialNo());
                    ToastUtils.showShort("复制成功");
                }
                break;
            case R.id.tv_share:
                // The share text is built from the loaded details, so sharing also waits for them.
                if(orderDeatilsBean!=null){
                    // The listener stores the chosen target in shareCheck and then requests the
                    // share link.
                    ShareDialog.create(5).setmChooseListener(chooseClickListener).show(getSupportFragmentManager(), ShareDialog.class.getName());
                }
                break;

        }
    }

    /*判断是否完成实名认证*/
    private boolean jubAuthentication(UserInfoListBean userInfoListBean) {
        // Game 100 needs Partner1 to equal "11" and game 107 needs Partner2 to equal "11"; any
        // other GameID returns false, so the authentication dialog opens for it.
        return (GameID == 100 && userInfoListBean.getPartner1().equals("11")) || (GameID == 107 && userInfoListBean.getPartner2().equals("11"));
    }


    /**
     * Compares available funds with the order's total deposit and opens either the password dialog
     * or the recharge dialog. Example: SumBal 100 and FreezeBal 30 give 70 available; Ensure1 20
     * plus Ensure2 30 is 50, leaving 20, so the password dialog opens for 50.
     */
    private void judBalance(UserInfoListBean userInfoListBean) {
        //可用余额
        float freezeBalance = userInfoListBean.getSumBal() - userInfoListBean.getFreezeBal();
        if (orderDeatilsBean != null) {
            //保证金总额
            int sum = orderDeatilsBean.getEnsure1() + orderDeatilsBean.getEnsure2();
            float balance = freezeBalance - (sum);
            if (balance >= 0) {
                // Message 1000 makes mHandler dismiss the loading dialog before either dialog
                // appears.
                mHandler.sendEmptyMessage(1000);
                // Dialog code 1005 comes back to rechargeOnclickListener on confirm, which sends
                // the entered string to LevelOrderAccept as the password.
                MyDialogHint dialogHint = new MyDialogHint<String>().create(2,sum,1005, "接手订单后，您的帐号将被冻结" + sum + "元,请输入支付密码,确定接手。", 0,true);
                dialogHint.setMyDialogHintOnclickListener(rechargeOnclickListener);
                // The dialog also receives the available balance, not the total.
                dialogHint.setBalance(freezeBalance);
                dialogHint.show(getSupportFragmentManager(), MyDialogHint.class.getName());
            } else {

                // The shortfall is rounded to two decimals and then raised to the next whole unit.
                // Example: 70.25 available against 80 gives -9.75, which becomes "9.75" and then
                // 10; a shortfall of exactly 10.00 stays 10, and 9.001 first rounds to "9.00" and
                // then gives 9.
                float formatBalance= Math.abs(balance);
                String diffserve=RetainPrice(formatBalance);
                Float.parseFloat(diffserve);
                Float.parseFloat(diffserve);
                int diff=  (Float.parseFloat(diffserve))-(int)Float.parseFloat(diffserve)>0? (int)Float.parseFloat(diffserve)+1: (int)Float.parseFloat(diffserve);
                mHandler.sendEmptyMessage(1000);
                // Dialog code 1000 opens the recharge screen on confirm.
                MyDialogHint dialogHint = new MyDialogHint<>().create(3,diff,1000,getResources().getString(R.string.hint_recharge_receipt), "知道了", "去充值");
                dialogHint.setMyDialogHintOnclickListener(rechargeOnclickListener);
                dialogHint.show(getSupportFragmentManager(), MyDialogHint.class.getName());
            }
        }
    }

    /*提示框相应的点击事件*/
    private MyDialogHint.MyDialogHintOnclickListener rechargeOnclickListener = new MyDialogHint.MyDialogHintOnclickListener<String>() {
        @Override
        public void dialogconfirm(int type, String obj) {
            if (type == 1005) {//接手
                // The stamp is turned into a string by concatenation, and both values come from
                // the intent's order rather than the loaded details.
                LevelOrderAccept(intentBean.getSerialNo(), intentBean.getStamp()+"", obj);
            } else if (type == 1000) {
                // Started with request code 259; onActivityResult checks the result code for 259,
                // not this request code.
                startActivityForResult(new Intent(ShareOrderDetails.this, RechargeActivity.class), 259);
            } else if (type == 1014) {//未陪陪认证
                startActivity(new Intent(ShareOrderDetails.this, SparringRzActivity.class));
            }else if (type==1017){//提示未进行实名认证
                startActivity(new Intent(ShareOrderDetails.this, AuthenticationActivity.class)
                .putExtra("Status", "12"));

            }
        }

        @Override
        public void dialogCancel(int type, String obj) {
        }
    };



    /**
     * The "##0.00" pattern always gives two decimals and at least one integer digit, with no
     * grouping; 0.5 becomes "0.50". DecimalFormat rounds half-even by default.
     */
    private String RetainPrice(float price) {
        DecimalFormat df = new DecimalFormat("##0.00");
        return df.format(price);
    }

    /**
     * Bound to the Looper of the thread that creates the activity; only message 1000 is handled,
     * and it dismisses the loading dialog.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1000) {
                Util.dismissLoading();
            }
        }
    };//关闭加载框


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code of 259 refreshes the stored user info, whatever the request code.
        if (resultCode == 259) {//重新获取用户信息
            new Util().getUserInfoListss();
        }
    }

    /**
     * Checks whether the order can still be taken: Result 1 reloads the details, which close the
     * loading dialog themselves, while any other Result shows a toast, closes the dialog and
     * leaves the screen.
     */
    private void getLevelOrderCheck(String SerialNo, String stamp) {
        Util.showDialog(getSupportFragmentManager());
        Http.LevelOrderCheck(SerialNo, stamp, new Callback.CommonCallback<String>() {
                    // onSuccess only stores the body; onFinished, which xUtils calls after
                    // success, error or cancel, acts only when no error was flagged and a body
                    // arrived.
                    boolean hasError = false;
                    String result = null;

                    @Override
                    public void onSuccess(String s) {
                        if (s != null) {
                            result = s;

                            LogUtil.e(TAG + "\t" + result);
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean b) {
                        hasError = true;
                        if (ex instanceof HttpException) { // 网络错误
                            HttpException httpEx = (HttpException) ex;
                            int responseCode = httpEx.getCode();
                            String responseMsg = httpEx.getMessage();
                            String errorResult = httpEx.getResult();

                        }
                    }

                    @Override
                    public void onCancelled(CancelledException e) {

                    }

                    @Override
                    public void onFinished() {
                        if (!hasError && result != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                if (!jsonObject.isNull("Result")) {
                                    if (jsonObject.getInt("Result") == 1) {
                                        getLevelOrderDetail(intentBean.getSerialNo(), 2);
                                    } else {
                                        ToastUtils.showShort("订单状态已改变,请刷新列表。");
                                        Util.dismissLoading();
                                        onBackPressed();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
        );
    }

    /**
     * A body carrying a "Result" key is read as a status code, and only the two login codes lead
     * anywhere (Util.ToLogin); a body without that key (JSONObject.isNull is true for a missing
     * key) is the details object itself.
     */
    private void getLevelOrderDetail(String SerialNo, int flag) {
        Util.showDialog(getSupportFragmentManager());
        Http.LevelOrderDetail(SerialNo, flag, new Callback.CommonCallback<String>() {
                    boolean hasError = false;
                    String result = null;

                    @Override
                    public void onSuccess(String s) {
                        if (s != null) {
                            result = s;
                            LogUtil.e(TAG + "\t" + result);
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean b) {
                        hasError = true;
                        // The loading dialog is closed here because onFinished skips every step
                        // once hasError is set.
                        Util.dismissLoading();
                        if (ex instanceof HttpException) { // 网络错误
                            HttpException httpEx = (HttpException) ex;
                            int responseCode = httpEx.getCode();
                            String responseMsg = httpEx.getMessage();
                            String errorResult = httpEx.getResult();

                        }

                    }

                    @Override
                    public void onCancelled(CancelledException e) {

                    }

                    @Override
                    public void onFinished() {
                        if (!hasError && result != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                if (!jsonObject.isNull("Result")) {
                                    // Closes the loading dialog for every status code, since no
                                    // details will be drawn.
                                    Util.dismissLoading();
                                    if (jsonObject.getInt("Result") == Constants.LOGIN_OUT || jsonObject.getInt("Result") == Constants.LOGIN_Be_verdue) {
                                        Util.ToLogin(ShareOrderDetails.this, jsonObject.getInt("Result"));
                                    }
                                } else {
                                    orderDeatilsBean = GsonTools.changeGsonToBean(result, OrderDeatilsBean.class);
                                    setDetails(orderDeatilsBean);
                                }
                            } catch (Exception e) {
                                Util.dismissLoading();
                                e.printStackTrace();
                            }
                        }
                    }
                }
        );
    }

    /**
     * Sends the accept request with the serial number, stamp and password; the other arguments are
     * fixed values passed as they stand. Each known Result code gets its own response, and an
     * unknown code or a body without "Result" shows the "Err" text when present.
     */
    private void LevelOrderAccept(String SerialNo, String stamp, String password) {
        Util.showDialog(getSupportFragmentManager());
        Http.LevelOrderAccept(SerialNo, stamp, password, "0", "", "0", "0", "", "0", 0, 0, "0", new Callback.CommonCallback<String>() {
                    boolean hasError = false;
                    String result = null;

                    @Override
                    public void onSuccess(String s) {
                        if (s != null) {
                            result = s;
                            LogUtil.e(TAG + "\t" + result);
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean b) {
                        hasError = true;
                        if (ex instanceof HttpException) { // 网络错误
                            HttpException httpEx = (HttpException) ex;
                            int responseCode = httpEx.getCode();
                            String responseMsg = httpEx.getMessage();
                            String errorResult = httpEx.getResult();

                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {
                        // Dismissed before any checks, so error and unparseable responses also
                        // close the loading dialog.
                        Util.dismissLoading();
                        if (!hasError && result != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                if (!jsonObject.isNull("Result")) {
                                    if (jsonObject.getInt("Result") == 1) {
                                        ToastUtils.showShort("订单接手成功，请到订单管理查看我接手的订单。");
                                        // Posts 0 under the tag "ReleaseSuccess" on the default
                                        // simple-eventbus bus before finishing, so subscribers to
                                        // that tag are notified of the accepted order.
                                        EventBus.getDefault().post(0, "ReleaseSuccess");
                                        finish();
                                    } else if (jsonObject.getInt("Result") == -16) {//未实名认证
                                        // Dialog code 1017 leads to the authentication screen with
                                        // Status "12" when confirmed.
                                        MyDialogHint dialogHint = new MyDialogHint<>().create(1,1017,"您还没有实名认证哦，请实名认证后再接手微信订单！", "实名认证");
                                        dialogHint.setMyDialogHintOnclickListener(rechargeOnclickListener);
                                        dialogHint.show(getSupportFragmentManager(), MyDialogHint.class.getName());
                                    } else if (jsonObject.getInt("Result") == -5) {
                                        ToastUtils.showShort("订单状态已改变！");
                                    } else if (jsonObject.getInt("Result") == -4) {
                                        ToastUtils.showShort("密码错误");
                                    } else if (jsonObject.getInt("Result") == -11) {
                                        ToastUtils.showShort("您还没有成为优质下家，不能接手优质订单哦！");
                                    } else if (jsonObject.getInt("Result") == -1) {
                                        ToastUtils.showShort(jsonObject.getString("Err"));
                                    } else if (jsonObject.getInt("Result") == Constants.LOGIN_OUT || jsonObject.getInt("Result") == Constants.LOGIN_Be_verdue) {
                                        if (jsonObject.getInt("Result") == Constants.LOGIN_OUT) {
                                            ToastUtils.showShort(getString(R.string.hint_login102));
                                        } else if (jsonObject.getInt("Result") == Constants.LOGIN_Be_verdue) {
                                            ToastUtils.showShort(getString(R.string.hint_login103));
                                        }
                                        // Stored preferences are wiped before the login screen
                                        // opens, with a flag telling it the request came from this
                                        // screen.
                                        SPHelper.clearSp(MyApplication.getInstance());
                                        startActivity(new Intent(ShareOrderDetails.this, LoginActivity.class)
                                                .putExtra(Constants.LOGIN_FLAG, Constants.LOGIN_ORDERDEAILSAC)
                                        );
                                    } else if (!jsonObject.isNull("Err")) {
                                        ToastUtils.showShort(jsonObject.getString("Err"));
                                    }
                                } else {
                                    if (!jsonObject.isNull("Err")) {
                                        ToastUtils.showShort(jsonObject.getString("Err"));
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
        );
    }


    /**
     * Fetches the current user and decides the next step: a body without "Result" is the user
     * info, saved to preferences and checked; a body with "Result" clears preferences and opens
     * login.
     */
    public void getUserInfoList() {
        Util.showDialog(getSupportFragmentManager());
        Http.GetUserInfoList(new Callback.CommonCallback<String>() {
            String result = null;
            boolean hasError = false;

            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    result = s;
                    LogUtil.e(TAG + result);

                }
            }

            @Override
            public void onError(Throwable ex, boolean b) {
                // The loading dialog closes here on error and again in onFinished; the toasts
                // cover only HTTP errors and socket timeouts.
                Util.dismissLoading();
                hasError = true;
                if (ex instanceof HttpException) { // 网络错误
                    ToastUtils.showShort("网络异常，请检查后重试");
                } else if (ex instanceof SocketTimeoutException) {
                    ToastUtils.showShort("网络请求超时，请检查后重试");
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (!hasError && result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.isNull("Result")) {
                            userInfoListBean = GsonTools.changeGsonToBean(result, UserInfoListBean.class);
                            SPHelper.saveUserInfoList(ShareOrderDetails.this, result);
                            // The need for authentication is judged on the intent order's IsPub,
                            // while jubAuthentication reads the GameID set from the loaded details
                            // or the default 107.
                            if (intentBean.getIsPub()==3){
                                if (jubAuthentication(userInfoListBean)) {//是否实名认证
                                    judBalance(userInfoListBean);
                                } else {//未陪陪认证
                                    // Dialog code 1014 opens the certification screen when
                                    // confirmed.
                                    MyDialogHint dialogHint = new MyDialogHint<String>().create(1,1014,getString(R.string.hint_type1014), "去认证");
                                    dialogHint.setMyDialogHintOnclickListener(rechargeOnclickListener);
                                    dialogHint.show(getSupportFragmentManager(), MyDialogHint.class.getName());

                                }
                            }else {
                                judBalance(userInfoListBean);
                            }

                        } else {
                            Util.dismissLoading();
                            SPHelper.clearSp(MyApplication.getInstance());
                            startActivity(new Intent(ShareOrderDetails.this, LoginActivity.class)
                                    .putExtra(Constants.LOGIN_FLAG, Constants.LOGIN_ORDERDEAILSAC)
                            );
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }
    /**
     * Requests a share link for the loaded order and builds the share text from it. The request
     * carries a page address with the serial number and GameID; the response must be JSON with a
     * "url" field, and any exception while building the text is printed, so no dialog appears.
     */
    public  void  getshareUrl(OrderDeatilsBean orderDeatilsBean){
        // Passing true shows the cancellable loading dialog, closed again by dismissCancleLoading
        // in onFinished.
        Util.showCancleDialog(getSupportFragmentManager(), true);
        Http.getShareUrl("https://m.share-host.example/share.html?B="+orderDeatilsBean.getSerialNo()+"&Z=2&G="+GameID, new Callback.CommonCallback<String>() {
                    boolean hasError = false;
                    String result = null;

                    @Override
                    public void onSuccess(String s) {
                        if (s != null) {
                            result = s;
                            LogUtil.e(TAG + result);

                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean b) {
                        hasError = true;
                        if (ex instanceof HttpException) { // 网络错误
                            HttpException httpEx = (HttpException) ex;
                            int responseCode = httpEx.getCode();
                            String responseMsg = httpEx.getMessage();
                            String errorResult = httpEx.getResult();

                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {
                        Util.dismissCancleLoading();
                        if (!hasError && result != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                //订单类型（0：内部频道、1：公共频道、2：优选频道、其他：陪练频道）

                                String type=orderDeatilsBean.getIsPub()==1?"公共频道":orderDeatilsBean.getIsPub()==0?"内部频道":
                                        orderDeatilsBean.getIsPub()==2?"优选频道":"陪练频道";

                                // Status is read from the activity field, which holds the same
                                // details object passed in here.
                                int statusInt = ShareOrderDetails.this.orderDeatilsBean.getStatus();//订单状态

                                // Statuses other than 16 index status_arr at Status-10, so 12
                                // gives entry 2; status 16 indexes cancelstatus_arr at
                                // CancelStatus-10. An index out of range throws and is caught
                                // below.
                                String s=statusInt!=16?getResources().getStringArray(R.array.status_arr)[statusInt-10]
                                        :getResources().getStringArray(R.array.cancelstatus_arr)[ShareOrderDetails.this.orderDeatilsBean.getCancelStatus()-10];
                                 // Lines in order: zone path, serial number, channel and status,
                                 // title, price, hours with the total deposit, the link, then the
                                 // text after the link's last "/" between two ￥ marks.
                                 String message = serviceArea.getGameName() + "/" +
                                         serviceArea.getZoneName() + "/" + serviceArea.getServerName() + "\n" +orderDeatilsBean.getSerialNo()+"\n"+
                                         type+":"+s+"\n" +
                                         "订单任务:"+orderDeatilsBean.getTitle()+"\n"+
                                         "订单价格:"+orderDeatilsBean.getPrice()+"元\n"+
                                         "时限/保证金:"+orderDeatilsBean.getTimeLimit()+"小时"+(orderDeatilsBean.getEnsure1() + orderDeatilsBean.getEnsure2())+"元\n"+
                                         jsonObject.getString("url")+"\n点击链接或复制这条信息￥"+
                                         jsonObject.getString("url").substring(jsonObject.getString("url").lastIndexOf("/")+1,jsonObject.getString("url").length())
                                         +"￥打开代练通即可查看";

                                OrderDetailDialog dialog = new OrderDetailDialog();
                                // The dialog hands its text back to dialogListener when clicked.
                                dialog.build(message,2).setOnclickListener(dialogListener)
                                        .show(getSupportFragmentManager(), "");



                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }
        );
    }
    /**
     * Stores true under "showorder", copies the dialog's text to the clipboard, then opens the
     * target chosen earlier: shareCheck 1 opens the package checked by isWeixinAvilible, any other
     * value opens the package given to startQQ.
     */
    private OrderDetailDialog.OnclickListener dialogListener = new OrderDetailDialog.OnclickListener() {
        @Override
        public void Onclick(String s) {
            SPHelper.putDefaultBoolean(MyApplication.getInstance(), "showorder", true);
            Util.setClipboard(ShareOrderDetails.this,s);
            if (shareCheck==1) {
                boolean isweixinAvilible = isWeixinAvilible(ShareOrderDetails.this);
                if (isweixinAvilible) {
                    // openExternalApp does not catch a missing activity, so the installed check
                    // above runs first.
                    openExternalApp("com.tencent.mm","com.tencent.mm.ui.LauncherUI");
                } else {
                    ToastUtils.showShort("请安装微信客户端");
                }
            }else {
                startQQ("com.tencent.mobileqq");
            }
        }
    };


    /**
     * Returns false for null or empty names, otherwise asks the package manager;
     * GET_UNINSTALLED_PACKAGES also matches packages removed with their data kept.
     */
    public boolean checkApkExist(Context context, String packageName) {
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Scans the installed-package list for an exact name match and returns false when none matches
     * or the list is null.
     */
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo>   pinfo    = packageManager.getInstalledPackages(0);
        if(pinfo != null){
            for (int i = 0; i < pinfo.size(); i++) {
                String pn =  pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Defaults to 1 and is replaced by the ShareDialog choice before getshareUrl runs;
     * dialogListener reads it afterwards.
     */
    int shareCheck=1;
    private ShareDialog.ChooseClickListener chooseClickListener=new ShareDialog.ChooseClickListener() {
        @Override
        public void click(int i) {
            shareCheck=i;
            getshareUrl(orderDeatilsBean);
        }
    };
    /**
     * getLaunchIntentForPackage returns null for a package with no launcher entry, and the launch
     * then fails; the catch turns any exception into the install prompt.
     */
    public void startQQ(String qq){
        try {
            Intent i= getPackageManager().getLaunchIntentForPackage(qq);
            startActivity(i);
        } catch (Exception e) {
            ToastUtils.showShort("请安装QQ客户端");
        }
    }

    /**
     * Starts the named activity directly as a launcher entry in a new task; it has no catch, so a
     * missing package or activity throws to the caller.
     */
    private void openExternalApp(String packagename,String activityname)
    {
    Intent intent = new Intent();
    ComponentName comp = new ComponentName(packagename, activityname);

    intent.setAction(Intent.ACTION_MAIN);
    intent.addCategory(Intent.CATEGORY_LAUNCHER);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

    intent.setComponent(comp);
    startActivity(intent);
    }



}
