/*
 * Runs the withdrawal screen: it loads the user's account info, shows the withdrawable balance and
 * the payout target, checks the typed amount, and walks the withdrawal request through a chain of
 * server checks. User info is fetched on creation and on every resume, cached through SPHelper,
 * and then drawn by setPageDatas, which works out availablePrice and checkWXtx. The confirm button
 * goes through a real-name check, then SelectUserLock, then GetconfirmSysParam, then an optional
 * getReceiptTaxStatus, before PresentationNoteAc opens with the amount and openid.
 * UserWithdrawApply sends the final request from the password dialog. EventBus subscriptions
 * registered in initView refresh or close the screen and are unregistered in onDestroy.
 */
package io.dcloud.H514D19D6.activity.user;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.order.OrderProblemActivity;
import io.dcloud.H514D19D6.activity.share.AuthenticationActivity;
import io.dcloud.H514D19D6.activity.user.funmanagement.WithdrawalsAccountActivity;
import io.dcloud.H514D19D6.activity.user.funmanagement.WithdrawalsDetailsActivity2;
import io.dcloud.H514D19D6.activity.user.security.ForgetPayPsActivity;
import io.dcloud.H514D19D6.entity.KeyBean;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.entity.UserLockModel;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.view.dialog.UserLockDialog;
import io.dcloud.H514D19D6.view.newdialog.ConfirmationDialog;
import io.dcloud.H514D19D6.view.newdialog.entity.DialogResultEntity;
import io.dcloud.H514D19D6.wight.MyTextView;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * xUtils inflates this layout and fills the ViewInject fields, and the Event annotation on
 * WithdrawalsOnclick routes the listed clicks.
 */
@ContentView(R.layout.activity_withdrawals)
public class WithdrawalsActivity extends BaseActivity implements TextWatcher, NewResultListener<ObsResultBean> {

    @ViewInject(R.id.tv_confirm)
    TextView tv_confirm;
    @ViewInject(R.id.et_withdrawals)
    EditText et_withdrawals;
    @ViewInject(R.id.tv_available_capital)
    TextView tv_available_capital;
    @ViewInject(R.id.tv_bank_name)
    TextView tv_bank_name;
    @ViewInject(R.id.tv_bank_number)
    TextView tv_bank_number;
    @ViewInject(R.id.layoutks)
    LinearLayout layoutks;

    @ViewInject(R.id.rl_reg)
    RelativeLayout rl_reg;
    @ViewInject(R.id.tv_reg)
    TextView tv_reg;

    @ViewInject(R.id.iv_bank_head)
    ImageView iv_bank_head;
    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.tv_right)
    TextView tv_right;
    @ViewInject(R.id.tv_hint)
    TextView tv_hint;
    @ViewInject(R.id.rl_bank)
    RelativeLayout rl_bank;
    @ViewInject(R.id.rl_wx)
    RelativeLayout rl_wx;
    @ViewInject(R.id.tv_wx_hint)
    MyTextView tv_wx_hint;
    @ViewInject(R.id.tv_xieyi)
    MyTextView tv_xieyi;
    /**
     * Snapshot of the cached user info, replaced on each setPageDatas call; its OpenID is later
     * read to build the openid extra.
     */
    private UserInfoListBean userlist;
    private int errorNum;

    /**
     * One listener shared by every MyDialogHint on this screen; whichButton tells which dialog
     * fired. Code 2 is the password dialog, whose entered text arrives as data. Code 1017 is the
     * real-name prompt, and code 2001 is the wrong-password dialog.
     */
    private MyDialogHint.MyDialogHintOnclickListener rechargeOnclickListener = new MyDialogHint.MyDialogHintOnclickListener<String>() {
        @Override
        public void dialogconfirm(int whichButton, String data) {
            if (whichButton == 2) {
                // The dialog text is passed as UserWithdrawApply's second argument, alongside the
                // trimmed amount from the input field.
                UserWithdrawApply(et_withdrawals.getText().toString().trim(), data);
            } else if (whichButton == 1017) {
                String s;
                // Same mapping as the confirm branch: "0" gives "12", "1" gives "11", and any
                // other value gives "10". The result goes to AuthenticationActivity as its Status
                // extra.
                if (Util.getHaveRealName().equals("0")) {
                    s = "12";
                } else if (Util.getHaveRealName().equals("1")) {
                    s = "11";
                } else {
                    s = "10";
                }
                startActivity(new Intent(WithdrawalsActivity.this, AuthenticationActivity.class).putExtra("Status", s).putExtra("channel", 2));
            } else if (whichButton == 2001) {
                startActivity(new Intent(WithdrawalsActivity.this, ForgetPayPsActivity.class));
            }
        }

        @Override
        public void dialogCancel(int whichButton, String data) {
            if (whichButton == 2001) {
                // Cancel on the wrong-password dialog (labelled re-enter) reopens the password
                // prompt; the text-password input type masks the typed characters.
                new MyDialogHint<>().create(2, 2, "请输入支付密码", "请输入支付密码", "支付密码不能为空", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, true).setMyDialogHintOnclickListener(rechargeOnclickListener).show(getSupportFragmentManager(), MyDialogHint.class.getName());
            }
        }
    };
    /**
     * Click handler for the "如何绑定" link that setPageDatas inserts into tv_wx_hint; it opens the
     * binding help page in BaseWebActivity.
     */
    private MyTextView.OnClick txtOnlick = new MyTextView.OnClick() {
        @Override
        public void OnClick(int num, KeyBean bean) {
            startActivity(new Intent(WithdrawalsActivity.this, BaseWebActivity.class).putExtra("bean", new WebBean("微信绑定", "https://m.platform.example/WithdrawalWX.html")));
        }
    };
    /**
     * Read from SharedPreferences in setPageDatas; only when it is true does the user's OpenID
     * decide whether the WX row replaces the bank row.
     */
    private boolean BangWX;

    /**
     * Single click dispatcher for every view ID listed in the Event annotation, switching on the
     * clicked view's ID.
     */
    @Event(value = {R.id.ll_left, R.id.ll_right, R.id.tv_confirm, R.id.tv_fill_in_all, R.id.rl_bank, R.id.rl_wx, R.id.tv_toqq, R.id.layoutks, R.id.tv_link, R.id.tv_hint}
            , type = View.OnClickListener.class)
    private void WithdrawalsOnclick(View view) {
        switch (view.getId()) {
            case R.id.tv_toqq:
                // startActivity throws when no installed app handles this URI scheme; the catch
                // turns that into a toast instead of a crash.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=800000000&version=1"));
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.showShort("请安装QQ客户端");
                }
                break;
            case R.id.layoutks:
                startActivity(new Intent(this, InstructionsActivity.class));
                break;
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.ll_right://提现详情
                startActivity(new Intent(this, WithdrawalsDetailsActivity2.class));
                break;
            case R.id.rl_bank: //绑定银行账户
                startActivity(new Intent(this, WithdrawalsAccountActivity.class));
                break;
            case R.id.rl_wx://绑定微信
                startActivity(new Intent(this, WithdrawalsAccountActivity.class).putExtra("type", 1));
                break;
            case R.id.tv_confirm://提现
                // Status is derived the same way as in the dialog listener. Only "11" (value "1")
                // reaches SelectUserLock; "12" prompts for real-name verification and "10" reports
                // that review is pending.
                String status;
                if (Util.getHaveRealName().equals("0")) {
                    status = "12";
                } else if (Util.getHaveRealName().equals("1")) {
                    status = "11";
                } else {
                    status = "10";
                }

                if (status.equals("12")) {// 没有实名认证 弹出框去认证
                    new MyDialogHint<>().create(1, -1, 1017, "您还没有实名认证哦，请实名认证后再参与提现！", "取消", "实名认证")
                            .setMyDialogHintOnclickListener(rechargeOnclickListener)
                            .show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                } else if (status.equals("10")) {//审核中 不能提现
                    new MyDialogHint<>().create(1, 1018, "实名认证审核中，实名认证成功后才能申请提现，请您耐心等待！", "知道了").setMyDialogHintOnclickListener(rechargeOnclickListener)
                            .show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                } else {
                    // Starts the asynchronous check chain. The button is enabled only after
                    // onTextChanged has accepted the amount.
                    SelectUserLock();
                }
                break;
            case R.id.tv_fill_in_all://全部填入
                // setText fires onTextChanged, so the button state is recomputed. For example,
                // 12.5 available fills "12.5" and enables the button, while 2.0 available fills
                // "2.0" and shows the 3-yuan minimum message.
                et_withdrawals.setText(availablePrice + "");
                break;
            case R.id.tv_link:
                startActivity(new Intent(this, OrderProblemActivity.class).putExtra("problemID", 60).putExtra("title", "提现手续说明"));
                break;
            case R.id.tv_hint:
                //跳转支付宝红包领取页面，
                startActivity(new Intent(this, BaseWebActivity.class).putExtra("bean",
                        new WebBean("支付宝红包领取",
                                "https://render.alipay.com/p/opx/normal-k89zo22y/a.html?sceneCode=KF_DYW04_CPA&partnerId=***&benefit=cpa_new_210922&shareUserId=YOUR_SHARE_USER_ID")));

                break;
        }
    }

    /**
     * KeyBean list for the link in tv_wx_hint; it is cleared before each fill so repeated
     * refreshes do not pile up duplicate link entries.
     */
    ArrayList<KeyBean> list = new ArrayList<>();
    /**
     * True when the WX row is shown. It decides whether the OpenID or an empty string is sent as
     * the openid extra to PresentationNoteAc.
     */
    boolean checkWXtx = false;

    /**
     * Registers with EventBus first so the "modify" and "finsh" subscribers can receive events.
     * The confirm button starts gray and disabled until a valid amount is typed. GetSysParam only
     * toggles layoutks here.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        title.setText(R.string.withdrawals_title);

        tv_confirm.setText("提现 (24小时内到账)");
        tv_right.setText("提现进度");
        tv_right.setTextColor(ContextCompat.getColor(this, R.color.text_color_lord));
        tv_right.setVisibility(View.VISIBLE);
        tv_confirm.setBackgroundResource(R.drawable.btn_cricle_gray);
        tv_confirm.setEnabled(false);
        et_withdrawals.addTextChangedListener(this);
        getUserInfoList();
        Util.setTextColor(tv_hint, "立即领取", Color.parseColor("#5F97F5"));
        regZF();
        UserAction(UAParms.Menu_TX_CZ, UAParms.Action_TX_CZ2);
        GetSysParam();

        setXyStr();
    }

    /**
     * The local list shadows the field of the same name, so the WX hint's link list is left
     * untouched.
     */
    private void setXyStr() {
        ArrayList<KeyBean> list = new ArrayList<>();
        list.add(new KeyBean("详情", ""));
        tv_xieyi.insertData("根据《互联网平台企业涉税信息报送规定》及平台管理规定，平台将依法向税务部门报送您的相关涉税信息     详情", "", list, new MyTextView.OnClick() {
            @Override
            public void OnClick(int num, KeyBean bean) {
                startActivity(new Intent(WithdrawalsActivity.this, BaseWebActivity.class).putExtra("bean", new WebBean("详情", "https://m.platform.example/test/#/pages/capital/withdrawTip?AppID=android")));
            }
        });
    }

    /**
     * Refetches user info on every resume, so bindings or balance changes made in other screens
     * show up when the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUserInfoList();
    }

    /**
     * Only attaches the click listener to rl_reg; the installation check runs at click time.
     */
    private void regZF() {
        rl_reg.setOnClickListener(v -> {
            if (isApplicationAvilible(this, "com.eg.android.AlipayGphone")) {//支付宝的包名
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                // An explicit ComponentName needs both the package and the activity class name,
                // and it launches that exact activity in the other app.
                ComponentName cmp = new ComponentName("com.eg.android.AlipayGphone", "com.alipay.mobile.quinox.splash.ShareDispenseActivity");//支付宝里面的一个activity
                intent.setComponent(cmp);
                startActivity(intent);
            } else {
                ToastUtils.showShort("您没有安装支付宝客户端，请先安装");
            }
        });
    }

    /**
     * 检查 App是否安装
     *
     * @param context     上下文
     * @param packageName 包名
     * @return {@code true} 已经安装
     * {@code false} 没安装
     */
    public boolean isApplicationAvilible(Context context, String packageName) {
        // Linear scan of all installed packages with no extra flags. It returns true on the first
        // exact package-name match, and false when the list is null or nothing matches.
        PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 查询用户的风控信息
     */
    private void SelectUserLock() {
        // With no user ID (0) it returns silently, before the loading dialog is shown, so the
        // confirm tap does nothing.
        if (Util.getUserId() == 0) return;
        Util.showDialog(getAppFragmentManager());
        // Keys and values are parallel, and each key pairs with the list entry at the same index:
        // user ID, the fixed action "Withdraw", and the current time in seconds.
        String[] str_Key = new String[]{"UserID", "ActionType", "TimeStamp"};
        List<String> list = new ArrayList<>();
        list.add(Util.getUserId() + "");
        list.add("Withdraw");
        list.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp1(0, "order/SelectUserLock", str_Key, list);
    }

    /**
     * Runs the request on the io scheduler and handles the reply on the main thread so it can
     * touch views. bindUntilEvent(DESTROY) ends the stream when the activity is destroyed, so late
     * replies are dropped.
     */
    public void GetHttp1(int num, String Url, String[] keys, List<String> value) {
        Observable.getInstance().GetHttp(Url, keys, value)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            JSONObject json = new JSONObject(s);
                            // On ReturnCode 1, the first element of the Result array is parsed
                            // into a UserLockModel; an empty array throws and lands in the catch
                            // below.
                            if (json.getInt("ReturnCode") == 1) {
                                JSONArray jsonArray = json.getJSONArray("Result");
                                String strJson = jsonArray.getString(0);
                                UserLockModel userLockModel = GsonTools.changeGsonToBean(strJson, UserLockModel.class);
                                String lockComment = userLockModel.getLockComment();
                                int isLock = userLockModel.getIsLock();
                                String orderSerialNo = userLockModel.getOrderSerialNo();
                                String repPrice = userLockModel.getRepPrice();
                                String butTxt = userLockModel.getButTxt();
                                // A locked user gets the lock dialog and the chain stops here.
                                // Otherwise the loading dialog stays up and GetconfirmSysParam
                                // continues the chain.
                                if (isLock == 1) {
                                    Util.dismissLoading();
                                    UserLockDialog.create(lockComment, butTxt, orderSerialNo, repPrice).show(getSupportFragmentManager(), "");
                                } else {
                                    GetconfirmSysParam();
                                }
                            } else {
                                Util.dismissLoading();
                                ToastUtils.showShort("提现失败！");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Util.dismissLoading();
                            ToastUtils.showShort("提现失败！");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure only hides the loading dialog; no toast is shown,
                        // unlike the parse-failure path.
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Withdrawable amount, sum balance minus frozen balance rounded to two decimals; onTextChanged
     * compares against it and fill-all copies it.
     */
    private float availablePrice;

    /**
     * Renders from the SPHelper cache, not the raw response, so the error path in getUserInfoList
     * still shows the last saved data. With BangWX true, an empty OpenID shows the WX row with a
     * binding link, any value other than "-1" shows the WX row as bound, and "-1" or BangWX false
     * shows the bank row.
     */
    private void setPageDatas() {
        BangWX = SPHelper.getDefaultBoolean(this, Constants.BangWX, false);
        userlist = SPHelper.getUserInfoList(this);
        availablePrice = getHaverice(userlist.getSumBal(), userlist.getFreezeBal());

        // Zero shows as "0.00"; other values use the float's default string, so 12.5 shows "12.5",
        // not "12.50".
        tv_available_capital.setText(getResources().getString(R.string.s_available_price, availablePrice != 0 ? (availablePrice + "") : "0.00"));

        String[] bankNames = getResources().getStringArray(R.array.bank_names);
        String openID = userlist.getOpenID();
        LogUtil.e("BangWX:" + BangWX);
        if (BangWX) {
            if (TextUtils.isEmpty(openID)) {
                rl_wx.setVisibility(View.VISIBLE);
                rl_bank.setVisibility(View.GONE);
                list.clear();
                list.add(new KeyBean("如何绑定", "", "如何绑定"));
                tv_wx_hint.setText("未绑定微信，无法提现 如何绑定");
                tv_wx_hint.insertData("未绑定微信，无法提现 如何绑定", "", list, txtOnlick);
                checkWXtx = true;
                // Returns early so the bank labels and checkWXtx=false below are skipped while the
                // WX row is shown.
                return;
            } else if (!openID.equals("-1")) {
                rl_wx.setVisibility(View.VISIBLE);
                rl_bank.setVisibility(View.GONE);
                tv_wx_hint.setText("已成功绑定微信");
                checkWXtx = true;
                return;
            } else if (openID.equals("-1")) {
                // The "-1" case sets the same visibility as the shared code below and then falls
                // through to it.
                rl_wx.setVisibility(View.GONE);
                rl_bank.setVisibility(View.VISIBLE);
            }
        }
        rl_wx.setVisibility(View.GONE);
        rl_bank.setVisibility(View.VISIBLE);
        checkWXtx = false;
        // Maps BankID onto bank_names. ID 10 uses the third-from-last entry and 11 the
        // second-from-last. Other IDs up to 21 use index bankId - 11 (12 gives 1, 21 gives 10),
        // and 23 uses the last entry. Only 12 to 21 get a matching icon, and any other ID just
        // logs.
        if (!TextUtils.isEmpty(userlist.getBankID())) {
            int bankId = Integer.parseInt(userlist.getBankID());
            if (bankId == 10) {
                tv_bank_name.setText(bankNames[bankNames.length - 3]);
                iv_bank_head.setImageResource(R.mipmap.icon_bank_zfb);
            } else if (bankId == 11) {
                tv_bank_name.setText(bankNames[bankNames.length - 2]);
                iv_bank_head.setImageResource(R.mipmap.icon_bank_cft);
            } else if (bankId <= 21) {
                tv_bank_name.setText(bankNames[bankId - 11]);
                switch (bankId) {
                    case 12:
                        iv_bank_head.setImageResource(R.mipmap.icon_bank_gsyh);
                        break;

                    case 13:
                        iv_bank_head.setImageResource(R.mipmap.icon_bank_nyyh);
                        break;

                    case 14:
                        iv_bank_head.setImageResource(R.mipmap.icon_bank_jsyh);
                        break;

                    case 15:
                        iv_bank_head.setImageResource(R.mipmap.icon_bank_jtyh);
                        break;

                    case 16:
                        iv_bank_head.setImageResource(R.mipmap.icon_yzyh);
                        break;

                    case 17:
                        iv_bank_head.setImageResource(R.mipmap.icon_bank_zgyh);
                        break;

                    case 18:
                        iv_bank_head.setImageResource(R.mipmap.icon_bank_gdyh);
                        break;

                    case 19:
                        iv_bank_head.setImageResource(R.mipmap.icon_bank_zsyh);
                        break;

                    case 20:
                        iv_bank_head.setImageResource(R.mipmap.icon_bank_xyyh);
                        break;

                    case 21:
                        iv_bank_head.setImageResource(R.mipmap.icon_bank_pfyh);
                        break;
                    default:
                        break;
                }
            } else if (bankId == 23) {
                tv_bank_name.setText(bankNames[bankNames.length - 1]);
                iv_bank_head.setImageResource(R.mipmap.icon_bank_zxyh);
            } else {
                LogUtil.e("未匹配到符合银行");
            }
        }

        // Account number and holder name, separated by a tab; reached only on the bank path.
        tv_bank_number.setText(userlist.getBankAcc() + "\t" + userlist.getBankUser());
    }

    /**
     * EventBus tag "modify": a true payload refetches user info, and false is ignored.
     */
    @Subscriber(tag = "modify")
    private void modify(boolean isfresh) {
        if (isfresh) getUserInfoList();
    }

    /**
     * EventBus tag "finsh" closes this screen; the string payload is not read.
     */
    @Subscriber(tag = "finsh")
    private void finsh(String finsh) {
        finish();
    }

    /**
     * xUtils calls onFinished after either onSuccess or onError, so onSuccess only stores the body
     * and onFinished does the processing. On error, hasError makes onFinished skip processing, and
     * onError renders cached data instead.
     */
    public void getUserInfoList() {
        Http.GetUserInfoList(new Callback.CommonCallback<String>() {

            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(TAG + this.result);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                hasError = true;
                setPageDatas();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                if (!hasError && result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if (!object.isNull("Result")) {
                            // A non-null Result is treated as an error code, and only the
                            // logged-out and expired codes redirect to login. A missing or null
                            // Result means success: the raw JSON is cached and then rendered.
                            if (object.getInt("Result") == CommonCode.LOGIN_OUT || object.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                                Util.ToLogin(WithdrawalsActivity.this, object.getInt("Result"));
                            }
                        } else {
                            SPHelper.saveUserInfoList(WithdrawalsActivity.this, result);
                            setPageDatas();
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
     * Converts through strings into BigDecimal so the subtraction is done in decimal; for example,
     * 10.3 minus 0.1 gives exactly 10.2 before the conversion back to float.
     */
    private float getHaverice(float SumBal, float FreezeBal) {
        BigDecimal bv = new BigDecimal("" + SumBal);
        BigDecimal bv2 = new BigDecimal("" + FreezeBal);
        float havrrise = bv.subtract(bv2).floatValue();
        return RetainPrice(havrrise);
    }

    /**
     * Scales by 100, rounds to the nearest integer, and divides back; for example, 12.345 becomes
     * 1234.5, rounds to 1235, and returns 12.35.
     */
    private float RetainPrice(float price) {
        //四舍五入并保留两位小数点
        return (float) Math.round(price * 100) / 100;
    }

    /**
     * Submits the final request. Result 1 shows a success toast, posts "getUserInfo" on EventBus,
     * logs the action and leaves. Result -5 reopens the wrong-password dialog and also toasts Err,
     * and other codes only toast Err. A null Result shows nothing.
     */
    private void UserWithdrawApply(String price, String openId) {
        Util.showDialog(getSupportFragmentManager());
        Http.UserWithdrawApply(price, openId, new Callback.CommonCallback<String>() {
            public String result;

            public boolean hasError = false;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(TAG + "\t" + this.result);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // onFinished also runs after an error and dismisses again, so both paths close the
                // loading dialog.
                Util.dismissLoading();
                hasError = true;
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (!hasError && result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if (!object.isNull("Result")) {
                            if (object.getInt("Result") == 1) {
                                ToastUtils.showShort("申请提现成功");
                                EventBus.getDefault().post(true, "getUserInfo");
                                UserAction(UAParms.Menu_TX_CZ, UAParms.Action_TX_CZ4);
                                onBackPressed();
                            } else {
                                if (object.getInt("Result") == -5) {
                                    new MyDialogHint<>().create(6, 2001, "支付密码不正确", "重新输入", "忘记密码").setMyDialogHintOnclickListener(rechargeOnclickListener).show(getSupportFragmentManager(), MyDialogHint.class.getName());
                                }
                                ToastUtils.showShort(object.getString("Err"));
                            }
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

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Re-evaluated on every edit; an empty field or a lone "." resets to the default label
        // with the button disabled. With 12.5 available, "20" shows the over-limit message, "2"
        // shows the 3-yuan minimum, and "5" enables the button. The over-limit check runs first,
        // so with 2.0 available, "2.5" reports over-limit.
        int length = et_withdrawals.getText().length();
        String s1 = et_withdrawals.getText().toString();
        if (length > 0 && !".".equals(s1)) {
            float v = Float.parseFloat(s1);
            if (v > availablePrice) {
                tv_available_capital.setText("输入金额超过可用资金");
                tv_available_capital.setTextColor(ContextCompat.getColor(this, R.color.red));
                tv_confirm.setEnabled(false);
                tv_confirm.setBackgroundResource(R.drawable.btn_cricle_gray);
            } else if (v < 3) {
                tv_available_capital.setText("最低3元才可提现");
                tv_available_capital.setTextColor(ContextCompat.getColor(this, R.color.red));
                tv_confirm.setEnabled(false);
                tv_confirm.setBackgroundResource(R.drawable.btn_cricle_gray);
            } else {
                tv_available_capital.setText(getResources().getString(R.string.s_available_price, availablePrice != 0 ? (availablePrice + "") : "0.00"));
                tv_available_capital.setTextColor(ContextCompat.getColor(this, R.color.text_color_content));
                tv_confirm.setEnabled(true);
                tv_confirm.setBackgroundResource(R.drawable.btn_cricle_blue);
            }
        } else {
            tv_available_capital.setText(getResources().getString(R.string.s_available_price, availablePrice != 0 ? (availablePrice + "") : "0.00"));
            tv_available_capital.setTextColor(ContextCompat.getColor(this, R.color.text_color_content));
            tv_confirm.setEnabled(false);
            tv_confirm.setBackgroundResource(R.drawable.btn_cricle_gray);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so EventBus stops delivering to the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reads system parameter 1226: a Value of "1" shows layoutks and any other value hides it. A
     * missing Value leaves visibility as is, and errors are ignored.
     */
    private void GetSysParam() {
        Observable.getInstance().GetSysParam("1226")
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        if (!TextUtils.isEmpty(s)) {
                            try {
                                JSONObject json = new JSONObject(s);
                                if (!json.isNull("Value")) {
                                    if ("1".equals(json.getString("Value"))) {
                                        layoutks.setVisibility(View.VISIBLE);
                                    } else {
                                        layoutks.setVisibility(View.GONE);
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

    /**
     * Reads the same parameter as GetSysParam but uses it to branch the confirm chain: "1"
     * requires the tax-status check, and anything else goes straight to PresentationNoteAc. A
     * failed request dismisses loading and shows the failure toast.
     */
    private void GetconfirmSysParam() {
        Observable.getInstance().GetSysParam("1226")
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        if (!TextUtils.isEmpty(s)) {
                            try {
                                JSONObject json = new JSONObject(s);
                                if (!json.isNull("Value")) {
                                    if ("1".equals(json.getString("Value"))) {
                                        getReceiptTaxStatus();
                                    } else {
                                        // The openid extra carries the user's OpenID only when the
                                        // WX row is active, otherwise an empty string.
                                        startActivity(new Intent(WithdrawalsActivity.this, PresentationNoteAc.class).putExtra("price", et_withdrawals.getText().toString().trim()).putExtra("openid", checkWXtx ? userlist.getOpenID() : ""));
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                        ToastUtils.showShort("提现失败！");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends UserID and Years "0"; the reply comes back through complete or error, keyed by the
     * action string set here.
     */
    private void getReceiptTaxStatus() {
        LinkedHashMap map = new LinkedHashMap<String, String>();
        map.put("UserID", Util.getUserId() + "");
        map.put("Years", 0 + "");
        NewObservable.getInstance().GetHttp_Other(this, compositeDisposable, map,
                ObsResultBean.build().setAction("remittance/GetReceiptTaxStatus"));
    }

    int dialogType = 0;

    /**
     * Dispatches on the request's action string. For the tax-status reply, Result1 or Result2
     * equal to 1 lets the user continue to PresentationNoteAc; otherwise a confirmation dialog
     * offers TaxationQualificationAc. A missing key throws, and the catch shows the failure toast.
     */
    @Override
    public void complete(ObsResultBean bean) {
        try {
            switch (bean.getAction()) {
                case "remittance/GetReceiptTaxStatus":
                    JSONObject object = new JSONObject(bean.getResult());
                    if (object.getInt("ReturnCode") == 1) {
                        if (object.getInt("Result1") == 1 || object.getInt("Result2") == 1) {
                            startActivity(new Intent(WithdrawalsActivity.this, PresentationNoteAc.class).putExtra("price", et_withdrawals.getText().toString().trim()).putExtra("openid", checkWXtx ? userlist.getOpenID() : ""));
                        } else {
                            ConfirmationDialog.build()
                                    .setTitle("提现申请")
                                    .setContent("提现前，需要完成相关提现认证")
                                    .setCancel("暂不提交")
                                    .setConfirm("进入认证")
                                    .addConfirmClick(new MyClickListener<DialogResultEntity>() {
                                        @Override
                                        public void onClick(DialogResultEntity t, int flag) {
                                            startActivity(new Intent(WithdrawalsActivity.this, TaxationQualificationAc.class));
                                        }
                                    }).show(getAppFragmentManager(), "");
                        }
                    } else {
                        ToastUtils.showShort("提现失败！");
                    }
                    break;
            }

        } catch (Exception e) {
            ToastUtils.showShort("提现失败！");
        }
    }

    @Override
    public void error(ObsResultBean bean) {
        // Called for any failure of the NewObservable request, so the user sees the generic
        // withdrawal-failed toast.
        ToastUtils.showShort("提现失败！");
    }
}
