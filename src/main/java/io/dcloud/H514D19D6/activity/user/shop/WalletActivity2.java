/*
 * Shows a wallet screen: the account balance and its frozen parts come from the user info cached
 * by SPHelper once, when the view is built, while each onResume fires four independent network
 * requests that fill the diamond, charm, coin and group-income figures and show or hide the income
 * rows. The requests run asynchronously, each writing only its own views, so they may finish in
 * any order. Clicks are routed by MyOnclick; withdrawal is gated by the pay-password flag and a
 * bound account, and the hint dialogs it opens report back through the listener field. Two fields
 * carry state between steps: userInfoListBean, read in initView and used when withdrawing, and
 * charm, filled by the charm request and handed to CharmActivity.
 */
package io.dcloud.H514D19D6.activity.user.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;
import com.jalrifen.jcroom.action.DemoCache;
import com.jalrifen.jcroom.models.UserModel;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.integral.SignInActivity;
import io.dcloud.H514D19D6.activity.share.AuthenticationActivity;
import io.dcloud.H514D19D6.activity.user.TaxationRequstActivity;
import io.dcloud.H514D19D6.activity.user.WithdrawalsActivity;
import io.dcloud.H514D19D6.activity.user.funmanagement.FrozenDetailActivity2;
import io.dcloud.H514D19D6.activity.user.funmanagement.FundManagementActivity;
import io.dcloud.H514D19D6.activity.user.funmanagement.WithdrawalsAccountActivity;
import io.dcloud.H514D19D6.activity.user.recharge.RechargeActivity;
import io.dcloud.H514D19D6.activity.user.security.SetPayPsActivity;
import io.dcloud.H514D19D6.bean.UserData2;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.PriceTextUtil;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.charroom.activitys.RootRechargeActivity;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.ac_wallet)
public class WalletActivity2 extends BaseActivity implements ResultListener {

    @ViewInject(R.id.tv_money)
    TextView tv_money;
    @ViewInject(R.id.tv_money2)
    TextView tv_money2;
    @ViewInject(R.id.numl1_1)
    TextView numl1_1;
    @ViewInject(R.id.numl1_2)
    TextView numl1_2;
    @ViewInject(R.id.numl2_1)
    TextView numl2_1;
    @ViewInject(R.id.numl2_2)
    TextView numl2_2;
    @ViewInject(R.id.numl3_1)
    TextView numl3_1;
    @ViewInject(R.id.numl3_2)
    TextView numl3_2;

    @ViewInject(R.id.rl_zs)
    RelativeLayout rlZs;
    @ViewInject(R.id.tv_diamond)
    TextView tv_diamond;
    @ViewInject(R.id.tv_charm)
    TextView tv_charm;
    @ViewInject(R.id.tv_db)
    TextView tv_db;
    @ViewInject(R.id.tv_sr)
    TextView tv_sr;
    @ViewInject(R.id.rl_charm2)
    RelativeLayout rl_charm2;
    @ViewInject(R.id.tv_money_income)
    TextView tv_money_income;
    @ViewInject(R.id.rl_money_income)
    RelativeLayout rl_money_income;
    @ViewInject(R.id.layout1s)
    LinearLayout layout1s;


    /**
     * Cached user info loaded in initView; withdrawal checks its OpenID and BankID, and nothing
     * happens on the withdraw button if it is null.
     */
    private UserInfoListBean userInfoListBean;

    /**
     * Charm value as text, set only by a successful getCharmList response; it stays null until
     * then and is passed as the charmNum extra.
     */
    private String charm;

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // These values are read once here and are not reloaded in onResume, so the balance rows
        // show the cached snapshot until the activity is recreated.
        userInfoListBean = SPHelper.getUserInfoList(this);

        // The spendable balance is the total minus the frozen amount, formatted with two decimals
        // by getHaverice.
        String sss = getHaverice(userInfoListBean.getSumBal(), userInfoListBean.getFreezeBal());
        // The format "##0.00" always gives at least four characters (for example "0.00"), so
        // cutting off the last three cannot go out of range; for "80.25" su is ".25" and su2 is
        // "80", which are joined back into "80.25".
        String su = sss.substring(sss.length() - 3);
        String su2 = sss.substring(0, sss.length() - 3);
        tv_money.setText(su2 + su);

        String txt2 = PriceTextUtil.getInstance().formatPrice(userInfoListBean.getFreezeBal(), 2);
        tv_money2.setText(txt2);

        // Counts are turned into text by concatenation; if they were passed to setText as bare
        // ints, Android would read them as resource ids.
        numl1_1.setText(userInfoListBean.getFreezeBalPrepayCount() + "");
        numl2_1.setText(userInfoListBean.getFreezeBalEnsureCount() + "");
        numl3_1.setText(userInfoListBean.getFreezeBalWithdrawCount() + "");
        String txt3 = PriceTextUtil.getInstance().formatPrice(userInfoListBean.getFreezeBalPrepay(), 2);
        numl1_2.setText(txt3);
        String txt4 = PriceTextUtil.getInstance().formatPrice(userInfoListBean.getFreezeBalEnsure(), 2);
        numl2_2.setText(txt4);
        String txt5 = PriceTextUtil.getInstance().formatPrice(userInfoListBean.getFreezeBalWithdraw(), 2);
        numl3_2.setText(txt5);
        // The tax-removal entry is checked once per creation, not on each resume.
        GetSysParam();
    }


    @Override
    public void onResume() {
        super.onResume();
        // All four requests are sent again each time the screen returns to the front, so values
        // change elsewhere, such as after a recharge, show up without recreating the activity.
        getUserMoneyRelated();
        getCharmList();
        getDiamond();
        getDltUserGold();
        //重置状态栏
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(false)
                .init();
    }

    private void getUserMoneyRelated() {
        Http.getUserMoneyRelated(new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String s) {
                LogUtil.e("我的:" + s);
                if (!TextUtils.isEmpty(s)) {
                    UserData2 userData2 = GsonTools.changeGsonToBean(s, UserData2.class);
                    // With no Result object, all four income rows are hidden; they are also hidden
                    // when any change count is positive only if ReturnCode is 1, and for any other
                    // ReturnCode the visibility is left as it was.
                    if (userData2.getResult() == null) {
                        rlZs.setVisibility(View.GONE);
                        tv_sr.setVisibility(View.GONE);
                        rl_money_income.setVisibility(View.GONE);
                        rl_charm2.setVisibility(View.GONE);
                    }else {
                        if (userData2.getReturnCode() == 1) {

                            // A single positive count among diamond, charm and gold changes is
                            // enough to show the rows; all three at zero or below hides them.
                            if (userData2.getResult().getDiamondChangeCount() > 0 || userData2.getResult().getCharmChangeCount() > 0 || userData2.getResult().getGoldChangeCount() > 0) {

                                // This branch shows all four income rows.
                                rlZs.setVisibility(View.VISIBLE);
                                tv_sr.setVisibility(View.VISIBLE);
                                rl_money_income.setVisibility(View.VISIBLE);
                                rl_charm2.setVisibility(View.VISIBLE);

                            } else {
                                rlZs.setVisibility(View.GONE);
                                tv_sr.setVisibility(View.GONE);
                                rl_money_income.setVisibility(View.GONE);
                                rl_charm2.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 得到魅力 甜币
     */
    private void getCharmList() {
        String token = Util.getUserToken();
        String channel = Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL");
        Http.GetCharmNumber(channel, token, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("魅力值:" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // Result is read as a double and concatenated, so a whole number such as 3
                        // shows as "3.0", and only an exact zero is rewritten to "0" below.
                        charm = object.getDouble("Result") + "";
                        // Result1 is read as an int for the coin view; if either key is missing, a
                        // JSONException is thrown and caught, and no view is updated.
                        int Result1 = object.getInt("Result1");
                        tv_db.setText(Result1 + "");
                        if (charm.equals("0.0")) {
                            charm = "0";
                            tv_charm.setText("0");
                        } else {
                            tv_charm.setText(charm);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 获取我的 组排余额
     */
    private void getDiamond() {
        Http.GetUserDiamonds(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                LogUtil.e("组排钻石:" + s);
                // There is no empty-string check before parsing here; an empty or malformed body
                // throws a JSONException that is caught, leaving the diamond text unchanged.
                try {
                    JSONObject object = new JSONObject(s);
                    int Tag = object.getInt("Tag");
                    // Tag -1 shows zero; any other tag requires a Data object holding a DiamondBal
                    // long, for example Data {DiamondBal: 120} shows "120".
                    if (Tag == -1) {
                        tv_diamond.setText("0");
                    } else {
                        JSONObject object1 = object.getJSONObject("Data");
                        Long DiamondBal = object1.getLong("DiamondBal");
                        tv_diamond.setText(DiamondBal + "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * 组排收益接口
     */
    private void getDltUserGold() {
        Http.GetDltUserGold(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                LogUtil.e("组排金币:" + s);
                try {
                    JSONObject object = new JSONObject(s);
                    int Tag = object.getInt("Tag");
                    // Same Tag convention as getDiamond, but GoldBal is read as a double, so 15 is
                    // shown as "15.0".
                    if (Tag == -1) {
                        tv_money_income.setText("0");
                    } else {
                        JSONObject object1 = object.getJSONObject("Data");
                        double GoldBal = object1.getDouble("GoldBal");
                        tv_money_income.setText(GoldBal + "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 获取用户信息
     */

    public void NewGet_DG_GetInfo(int pos) {
        String[] strings = new String[]{"Token", "Device"};
        List list = new ArrayList();
        // String concatenation turns a null token into the text "null" rather than failing.
        list.add("" + Util.getUserToken());
        list.add("android");
        Observable.getInstance().NewPost("WYUser/AuthorizeUser", strings, list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String result) {
                        if (result != null && !TextUtils.isEmpty(result)) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                int Tag = jsonObject.getInt("Tag");
                                if (Tag == 1) {
                                    String data = jsonObject.getString("Data");
                                    UserModel userModel = GsonTools.changeGsonToBean(data, UserModel.class);
                                    // A blank nickname or the literal text "null" is replaced by
                                    // the user id, so the cached account always carries some
                                    // display name.
                                    if (TextUtils.isEmpty(userModel.getNickname()) || "null".equals(userModel.getNickname())) {
                                        userModel.setNickname(userModel.getUserId());
                                    }
                                    DemoCache.saveAccountInfo(userModel);
                                    // The recharge screen opens only after the account has been
                                    // saved, so it starts with fresh account data in DemoCache.
                                    if (pos == 0) {
                                        startActivity(new Intent(WalletActivity2.this, RootRechargeActivity.class));
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取我的 可提现余额
     */

    private String getHaverice(float sumBal, float freezeBal) {
        BigDecimal a = new BigDecimal("" + sumBal);
        BigDecimal b = new BigDecimal("" + freezeBal);
        float fl = a.subtract(b).floatValue();
        return RetainPrice(fl);
    }

    /**
     * 保留两位小数
     */
    private String RetainPrice(float money) {
        DecimalFormat df = new DecimalFormat("##0.00");
        return df.format(money);
    }

    /**
     * Handles confirm taps from the hint dialogs, keyed by the type code given to
     * MyDialogHint.create: 1013 goes to binding a withdrawal account, 1018 to setting a pay
     * password, and 1017 to real-name authentication.
     */
    private MyDialogHint.MyDialogHintOnclickListener listener = new MyDialogHint.MyDialogHintOnclickListener() {
        @Override
        public void dialogconfirm(int type, Object obj) {
            if (type == 1013) {
                startActivity(new Intent(WalletActivity2.this, WithdrawalsAccountActivity.class));
            } else if (type == 1018) {
                startActivity(new Intent(WalletActivity2.this, SetPayPsActivity.class));
            } else if (type == 1017) {
                String Status;
                // The real-name flag maps to a Status extra: "0" gives "12", "1" gives "11", and
                // any other value gives "10"; the channel extra is fixed at 2.
                if (Util.getHaveRealName().equals("0")) {
                    Status = "12";
                } else if (Util.getHaveRealName().equals("1")) {
                    Status = "11";
                } else {
                    Status = "10";
                }
                startActivity(new Intent(WalletActivity2.this, AuthenticationActivity.class).putExtra("Status", Status).putExtra("channel", 2));
            }
        }

        @Override
        public void dialogCancel(int type, Object obj) {

        }
    };

    @Override
    protected void onDestroy() {
        // Releases the ImmersionBar state tied to this activity after the base class has finished
        // destroying it.
        super.onDestroy();
        ImmersionBar.with(this);
        ImmersionBar.destroy(this, null);
    }

    /**
     * xUtils binds every listed view id to this method; an id handled in the switch but missing
     * from this list would never be called.
     */
    @Event({R.id.tv_bill, R.id.bt_recharge, R.id.bt_withdraw, R.id.bt_withdraw2, R.id.bt_recharge2, R.id.iv_back, R.id.rl_db, R.id.rl_money_income, R.id.rl_charm2, R.id.layout1s})
    private void MyOnclick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.iv_back:
                onBackPressed();
                break;
            //账单
            case R.id.tv_bill:
                startActivity(new Intent(this, FundManagementActivity.class));
                break;
            //充值
            case R.id.bt_recharge:
                startActivity(new Intent(this, RechargeActivity.class));
                break;
            //组排充值
            case R.id.bt_recharge2:
                // The group recharge screen is opened only after the authorize request succeeds,
                // not directly.
                NewGet_DG_GetInfo(0);
                break;
            //冻结金
            case R.id.bt_withdraw2:
                startActivity(new Intent(this, FrozenDetailActivity2.class));
                break;
            //甜心币签到
            case R.id.rl_db:
                startActivity(new Intent(this, SignInActivity.class));
                break;
            //组排 收益
            case R.id.rl_money_income:
                NewGet_DG_GetInfo(1);
                break;
            //组排 魅力
            case R.id.rl_charm2:
                // Passes the charm text from the last charm response; if that request has not come
                // back yet, the extra is null.
                startActivity(new Intent(this, CharmActivity.class).putExtra("charmNum", charm));
                break;
            //提现
            case R.id.bt_withdraw:
                // A pay-password flag of "0" blocks withdrawal and offers the 1018 dialog; any
                // other value moves on to the account checks.
                if (Util.getHavePayPass().equals("0")) {
                    new MyDialogHint<>().create(1, -1, 1018, "您还没有设置支付密码，请先设置支付密码后再进行操作!", "取消", "去设置")
                            .setMyDialogHintOnclickListener(listener)
                            .show(getAppFragmentManager(), MyDialogHint.class.getSimpleName());
                } else {
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_51");
                    if (userInfoListBean != null) {
                        // A non-empty OpenID other than "-1" counts as a bound account and goes
                        // straight to withdrawal; "-1" falls back to requiring a bank ID, and
                        // without one the 1013 dialog offers to bind an account.
                        String openId = userInfoListBean.getOpenID();
                        if (!TextUtils.isEmpty(userInfoListBean.getOpenID())) {
                            if (!openId.equals("-1")) {
                                startActivity(new Intent(this, WithdrawalsActivity.class));
                            } else {
                                if (!TextUtils.isEmpty(userInfoListBean.getBankID())) {
                                    startActivity(new Intent(this, WithdrawalsActivity.class));
                                } else {
                                    new MyDialogHint<>().create(1, -1, 1013, getString(R.string.hint_withdrawals), "取消", "绑定账号").setMyDialogHintOnclickListener(listener)
                                            .show(getAppFragmentManager(), MyDialogHint.class.getSimpleName());
                                }
                            }
                        } else {
                            // When OpenID is empty, the locally stored BangWX flag is trusted
                            // first; if it is true, withdrawal opens and the return skips the
                            // bank-ID check below.
                            if (SPHelper.getDefaultBoolean(this, Constants.BangWX, false)) {
                                startActivity(new Intent(this, WithdrawalsActivity.class));
                                return;
                            }
                            if (!TextUtils.isEmpty(userInfoListBean.getBankID())) {
                                startActivity(new Intent(this, WithdrawalsActivity.class));
                            } else {
                                new MyDialogHint<>().create(1, -1, 1013, getString(R.string.hint_withdrawals), "取消", "绑定账号").setMyDialogHintOnclickListener(listener)
                                        .show(getAppFragmentManager(), MyDialogHint.class.getSimpleName());
                            }
                        }
                    }

                }
                break;
            //去税费
            case R.id.layout1s:
                startActivity(new Intent(this, TaxationRequstActivity.class));
                break;
        }
    }

    /**
     * 获取是否开启去税费
     */
    private void GetSysParam() {
        // Requests system parameter "1225"; the subscription is disposed on DESTROY, so a late
        // reply cannot touch views after the activity ends.
        Observable.getInstance().GetSysParam("1225")
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                if (!TextUtils.isEmpty(s)) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // A missing or null Value leaves the row as the layout defined it; "1"
                        // shows the tax-removal row and any other value hides it.
                        if (!jsonObject.isNull("Value")) {
                            if ("1".equals(jsonObject.getString("Value"))) {
                                layout1s.setVisibility(View.VISIBLE);
                            } else {
                                layout1s.setVisibility(View.GONE);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void complete(String string, String successCode) {
    }

    @Override
    public void error(String errorCode) {
    }

}
