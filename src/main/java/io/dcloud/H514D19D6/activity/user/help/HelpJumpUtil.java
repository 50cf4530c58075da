/*
 * Turns a numeric jump code into navigation: opening a screen, showing a prompt dialog, or making
 * a network lookup whose reply opens a screen. Callers chain bulid() with the setters that supply
 * the host activity, the fragment manager for dialogs, the disposable container and the chat login
 * presenter, plus setParams for the customer-service case, and then call jumpAc. jumpAc first
 * applies a login gate, then switches on the code. Dialog confirmations come back through the
 * shared listener, keyed by a flag number. The two HTTP calls deliver their replies on the main
 * thread, where the reply decides which activity starts.
 */
package io.dcloud.H514D19D6.activity.user.help;

import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.doublerow.NewDoubleRowActivity;
import io.dcloud.H514D19D6.activity.integral.FlopActivity;
import io.dcloud.H514D19D6.activity.integral.PointExchangeAc;
import io.dcloud.H514D19D6.activity.integral.SignInActivity;
import io.dcloud.H514D19D6.activity.integral.entity.UserIntegralEt;
import io.dcloud.H514D19D6.activity.recommend.OrderRecommendAc;
import io.dcloud.H514D19D6.activity.release.killer_recom.KillerRecommendAc;
import io.dcloud.H514D19D6.activity.share.AuthenticationActivity;
import io.dcloud.H514D19D6.activity.share.acceptance_code.AcceptanceCodeListAc;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.activity.user.NewRegisterActivity;
import io.dcloud.H514D19D6.activity.user.RegisterActivity;
import io.dcloud.H514D19D6.activity.user.WithdrawalsActivity;
import io.dcloud.H514D19D6.activity.user.account.SetAttributeActivity;
import io.dcloud.H514D19D6.activity.user.activity_center.AcCenter;
import io.dcloud.H514D19D6.activity.user.funmanagement.FrozenDetailActivity;
import io.dcloud.H514D19D6.activity.user.funmanagement.FunDetailsActivity2;
import io.dcloud.H514D19D6.activity.user.funmanagement.WithdrawalsAccountActivity;
import io.dcloud.H514D19D6.activity.user.funmanagement.WithdrawalsDetailsActivity2;
import io.dcloud.H514D19D6.activity.user.recharge.RechargeActivity;
import io.dcloud.H514D19D6.activity.user.security.BoundPhoneActivity;
import io.dcloud.H514D19D6.activity.user.security.ForgetPayPsActivity;
import io.dcloud.H514D19D6.activity.user.security.LoginVerificationActivity;
import io.dcloud.H514D19D6.activity.user.security.PsProtectActivity;
import io.dcloud.H514D19D6.activity.user.security.SetLoginPsActivity;
import io.dcloud.H514D19D6.activity.user.security.SetPayPsActivity;
import io.dcloud.H514D19D6.activity.user.sendmsg.MsgPushSetActitvity;
import io.dcloud.H514D19D6.activity.user.sendmsg.entity.UserPushSetEntity;
import io.dcloud.H514D19D6.activity.video.NewpVideoListActivity;
import io.dcloud.H514D19D6.activity.zero.ZeroReleaseGameActivity;
import io.dcloud.H514D19D6.entity.AccountAttributeBean;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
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
import io.dcloud.H514D19D6.view.newdialog.ConfirmationDialog;
import io.dcloud.H514D19D6.view.newdialog.entity.DialogResultEntity;
import io.dcloud.charroom.activitys.ShopActivity;
import io.dcloud.charroom.presenter.ImLoginPresenter;
import io.dcloud.charroom.utils.ImRoomUtils;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class HelpJumpUtil {

    /**
     * Context for every Intent and the activity that starts each screen, so setAc must run before
     * jumpAc or any request method.
     */
    private BaseActivity activity;
    /**
     * Hosts the MyDialogHint and ConfirmationDialog prompts and the loading dialog from
     * Util.showDialog, so cases 9, 11, 30, 33 and GetUserSetting need it set.
     */
    private FragmentManager manager;
    /**
     * Each subscription from GetHttp and GetUserSetting is added here in onSubscribe, so it must
     * be set before codes 14–16 and 21, and the owner can dispose pending requests through it.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Read only by code 30, which calls login on it directly, so it must be set before that code
     * is used.
     */
    private ImLoginPresenter imLoginPresenter;
    /**
     * Shared confirm handler for the MyDialogHint prompts; the flag passed to create() picks the
     * branch: 1013 opens the withdrawal-account screen, 1018 the pay-password setup, 1017
     * real-name authentication.
     */
    private MyDialogHint.MyDialogHintOnclickListener listener = new MyDialogHint.MyDialogHintOnclickListener() {
        @Override
        public void dialogconfirm(int flag, Object data) {
            if (flag == 1013) {//绑定账号
                activity.startActivity(new Intent(activity, WithdrawalsAccountActivity.class));
            } else if (flag == 1018) {
                activity.startActivity(new Intent(activity, SetPayPsActivity.class));
            } else if (flag == 1017) {
                // Same mapping as code 5: "0" gives "12", "1" gives "11", any other value gives
                // "10"; only the channel differs, 9 here against 7 there.
                String Status = "";
                if (Util.getHaveRealName().equals("0")) {
                    Status = "12";
                } else if (Util.getHaveRealName().equals("1")) {
                    Status = "11";
                } else {
                    Status = "10";
                }
                Intent intet = new Intent(activity, AuthenticationActivity.class);
                intet.putExtra("Status", Status).putExtra("channel", 9);
                activity.startActivity(intet);
            }
        }

        // Cancelling any of these prompts takes no further action here.
        @Override
        public void dialogCancel(int flag, Object data) {

        }
    };

    /**
     * Returns a new instance whose collaborators are all null until the setters below are chained.
     */
    public static HelpJumpUtil bulid() {
        return new HelpJumpUtil();
    }

    /**
     * Each setter stores one collaborator and returns this so the calls can be chained in any
     * order before jumpAc.
     */
    public HelpJumpUtil setAc(BaseActivity activity) {
        this.activity = activity;
        return this;
    }

    public HelpJumpUtil setFr(FragmentManager manager) {
        this.manager = manager;
        return this;
    }

    public HelpJumpUtil setCompositeDisposable(CompositeDisposable compositeDisposable) {
        this.compositeDisposable = compositeDisposable;
        return this;
    }

    public HelpJumpUtil setImLoginPresenter(ImLoginPresenter imLoginPresenter) {
        this.imLoginPresenter = imLoginPresenter;
        return this;
    }

    /**
     * 页面跳转
     */
    public void jumpAc(int jumpConst) {
        // Read once up front but used only by codes 9 and 11, and both do nothing further when it
        // is null.
        UserInfoListBean userInfo = Util.getUserInfoList();
        Intent intent = new Intent();
        // isNeedLogin returns false only for a listed code while no user id is stored; in that
        // case LoginActivity opens with LOGIN_Nodeal instead of the requested target, and the
        // switch is skipped.
        if (!isNeedLogin(jumpConst)) {
            intent.setClass(activity, LoginActivity.class);
            intent.putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_Nodeal);
            activity.startActivity(intent);
            return;
        }
        switch (jumpConst) {
            case 1://修改昵称
                intent.setClass(activity, SetAttributeActivity.class);
                // The bean carries the labels, hint and current nickname for the edit screen; type
                // 1 goes along as a separate extra.
                intent.putExtra("bean", new AccountAttributeBean("昵称", "请输入昵称", Util.getNickName(), "设置昵称", 2));
                intent.putExtra("type", 1);
                activity.startActivity(intent);
                break;
            case 2://修改密码
                intent.setClass(activity, SetLoginPsActivity.class);
                activity.startActivity(intent);
                break;
            case 3://密码保护
                intent.setClass(activity, PsProtectActivity.class);
                intent.putExtra("toOtherac", false);
                activity.startActivity(intent);
                break;
            case 4://修改手机好
                intent.setClass(activity, BoundPhoneActivity.class);
                activity.startActivity(intent);
                break;
            case 5://实名认证
                // Status follows the same three-way mapping as the dialog listener; channel 7
                // marks this entry point, against 9 for the dialog path.
                String Status = "";
                if (Util.getHaveRealName().equals("0")) {
                    Status = "12";
                } else if (Util.getHaveRealName().equals("1")) {
                    Status = "11";
                } else {
                    Status = "10";
                }
                intent.setClass(activity, AuthenticationActivity.class);
                intent.putExtra("Status", Status);
                intent.putExtra("channel", 7);
                activity.startActivity(intent);
                break;
            case 6:
                intent.setClass(activity, LoginVerificationActivity.class);
                activity.startActivity(intent);
                break;
            case 7://用户反馈
                intent.setClass(activity, FeedBackActivity.class);
                intent.putExtra("Channels", 4);
                activity.startActivity(intent);
                break;
            case 8://确认充值
                intent.setClass(activity, RechargeActivity.class);
                activity.startActivity(intent);
                break;
            case 9://提现到银行卡
                // Order matters: without a pay password ("0") only the 1018 prompt appears and no
                // analytics event is sent; past that, the event is logged before the account
                // checks.
                if (Util.getHavePayPass().equals("0")) {
                    new MyDialogHint<>()
                            .create(1, -1, 1018, "您还没有设置支付密码，请先设置支付密码后再进行操作!", "取消", "去设置")
                            .setMyDialogHintOnclickListener(listener)
                            .show(manager, MyDialogHint.class.getSimpleName());
                    return;
                }
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_51");
                // Withdrawal opens if OpenID is set and not "-1", or OpenID is empty but the
                // BangWX preference is true, or BankID is set; e.g. OpenID "-1" with an empty
                // BankID reaches the prompt.
                if (userInfo != null) {
                    String bindOpenId = userInfo.getOpenID();
                    if (!TextUtils.isEmpty(userInfo.getOpenID())) {
                        // An OpenID of "-1" does not count as bound, so it falls through to the
                        // bank-card check.
                        if (!bindOpenId.equals("-1")) {
                            activity.startActivity(new Intent(activity, WithdrawalsActivity.class));
                            return;
                        }
                    } else {
                        // The stored BangWX flag is consulted only when the profile carries no
                        // OpenID at all.
                        if (SPHelper.getDefaultBoolean(activity, Constants.BangWX, false)) {
                            activity.startActivity(new Intent(activity, WithdrawalsActivity.class));
                            return;
                        }
                    }
                    if (!TextUtils.isEmpty(userInfo.getBankID())) {
                        activity.startActivity(new Intent(activity, WithdrawalsActivity.class));
                        return;
                    }
                    // Reached when no route to withdrawal was found; its confirm goes to the 1013
                    // branch of the listener, which opens WithdrawalsAccountActivity.
                    new MyDialogHint<>()
                            .create(1, -1, 1013, activity.getString(R.string.hint_withdrawals), "取消", "绑定账号")
                            .setMyDialogHintOnclickListener(listener)
                            .show(manager, MyDialogHint.class.getSimpleName());
                }
                break;
            case 10://资金流水明细
                intent.setClass(activity, FunDetailsActivity2.class);
                activity.startActivity(intent);
                break;
            case 11://提现账号
                // Only BankID is checked here; the prompt uses the same 1013 flag as code 9, only
                // the button text differs.
                if (userInfo != null) {
                    if (!TextUtils.isEmpty(userInfo.getBankID())) {
                        activity.startActivity(new Intent(activity, WithdrawalsDetailsActivity2.class));
                        return;
                    }
                    new MyDialogHint<>()
                            .create(1, -1, 1013, activity.getString(R.string.hint_withdrawals), "取消", "确认")
                            .setMyDialogHintOnclickListener(listener)
                            .show(manager, MyDialogHint.class.getSimpleName());
                }
                break;
            case 12://冻结/解冻
                intent.setClass(activity, FrozenDetailActivity.class);
                activity.startActivity(intent);
                break;
            case 13://快捷地址去往列表
                intent.setClass(activity, WithdrawalsAccountActivity.class);
                activity.startActivity(intent);
                break;
            case 14://系统通知
                // Codes 14, 15 and 16 log a user action and then call GetUserSetting with type 0,
                // 1 or 2; the screen opens only after the reply arrives, and the type is forwarded
                // to it.
                activity.UserAction(UAParms.Menu_Mes, UAParms.Action_Mes2);
                GetUserSetting(0);
                break;
            case 15://发布信息
                activity.UserAction(UAParms.Menu_Mes, UAParms.Action_Mes3);
                GetUserSetting(1);
                break;
            case 16://接码信息
                activity.UserAction(UAParms.Menu_Mes, UAParms.Action_Mes4);
                GetUserSetting(2);
                break;
            case 17://兑换代金卷
                intent.setClass(activity, ShopActivity.class);
                activity.startActivity(intent);
                break;
            case 18://接码记录
                intent.setClass(activity, AcceptanceCodeListAc.class);
                activity.startActivity(intent);
                break;
            case 19://每日签到
                intent.setClass(activity, SignInActivity.class);
                activity.startActivity(intent);
                break;
            case 20://翻牌
                intent.setClass(activity, FlopActivity.class);
                activity.startActivity(intent);
                break;
            case 21://积分兑换
                // Asynchronous: PointExchangeAc opens later from dispRuslt, and only if the reply
                // holds at least one result.
                SelectUserIntegral();
                break;
            case 22:
                intent.setClass(activity, ZeroReleaseGameActivity.class);
                activity.startActivity(intent);
                break;
            case 23://接码大神
                intent.setClass(activity, KillerRecommendAc.class);
                activity.startActivity(intent);
                break;
            case 24://号卡荐单
                // The game id goes out as the string "107" under "GameID", while code 25 sends the
                // int 107 under "gameid".
                intent.setClass(activity, OrderRecommendAc.class).putExtra("GameID", "107").putExtra("GameName", "王者荣耀");
                activity.startActivity(intent);
                break;
            case 25://双排专区
                intent.setClass(activity, NewDoubleRowActivity.class);
                intent.putExtra("gameid", 107);
                activity.startActivity(intent);
                break;
            case 26://注册
                // UMENG_CHANNEL meta-data is read up to three times; "oppo", "huawei" and
                // "huawei02" go to NewRegisterActivity, and any other value, including null (which
                // Objects.equals handles), goes to RegisterActivity.
                boolean isArmRegister = Objects.equals("oppo", Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL")) ||
                        Objects.equals("huawei", Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL")) ||
                        Objects.equals("huawei02", Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
                if (isArmRegister) {
                    intent.setClass(activity, NewRegisterActivity.class);
                } else {
                    intent.setClass(activity, RegisterActivity.class);
                }
                intent.putExtra("flag", "");
                activity.startActivity(intent);
                break;
            case 27://忘记提现密码
                intent.setClass(activity, ForgetPayPsActivity.class);
                activity.startActivity(intent);
                break;
            // Codes 28 and 29 share LoginActivity and differ only in LOGIN_PAGE_POS: 0 for 28, 1
            // for 29. Like 17, 26, 27, 30 and 32–34, they are outside the login list and open even
            // when signed out.
            case 28://快速注册
            case 29://账号密码登录
                intent.setClass(activity, LoginActivity.class);
                intent.putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_Nodeal);
                intent.putExtra(CommonCode.LOGIN_PAGE_POS, jumpConst == 28 ? 0 : 1);
                activity.startActivity(intent);
                break;
            case 30:
                // If the presenter reports a successful login for room "10002", the room opens
                // with mode 4; otherwise Util.showDialog(manager) is shown.
                if (imLoginPresenter.login("10002")) {
                    ImRoomUtils.openRoomActivity(activity, "10002", 4);
                } else {
                    Util.showDialog(manager);
                }
                break;
            case 31://活动中心
                intent.setClass(activity, AcCenter.class);
                activity.startActivity(intent);
                break;
            case 32://视频教程
                intent.setClass(activity, NewpVideoListActivity.class);
                activity.startActivity(intent);
                break;
            case 33://联系客服
                // Shows the service number with working hours; only the confirm button places the
                // call, through Util.CallPhone with the same string resource.
                ConfirmationDialog.build()
                        .setTitle("")
                        .setConfirm("呼叫")
                        .setContent("是否呼叫客服电话：" + activity.getString(R.string.service_phone)+"(工作时间：9:00-24:00)")
                        .addConfirmClick(new MyClickListener<DialogResultEntity>() {
                            @Override
                            public void onClick(DialogResultEntity data, int flag) {
                                Util.getInstance().CallPhone(activity, activity.getString(R.string.service_phone));
                            }
                        }).show(manager, "");
                break;
            case 34:
                // Does nothing unless setParams supplied a non-empty kefu; the order number is
                // appended only when SerialNo is non-empty, e.g. SerialNo "A1" adds " 订单号：A1" to
                // the title.
                if (!TextUtils.isEmpty(kefu)) {
                    String billNo = "";
                    if (!TextUtils.isEmpty(SerialNo)) {
                        billNo = " 订单号：" + SerialNo;
                    }
                    TOKF("当前版本：" + Util.getVersionName(activity) + "安卓原生代练通 来源页："
                            + "我的客服" + source
                            + billNo);
                }
                break;
        }

    }


    /**
     * Supplies the values read by code 34; the fields default to "", so without this call code 34
     * does nothing.
     */
    public HelpJumpUtil setParams(String SerialNo, String source, String kefu) {
        this.SerialNo = SerialNo;
        this.source = source;
        this.kefu = kefu;
        return this;
    }

    private String SerialNo = "";
    private String source = "";
    private String kefu = "";

    /**
     * Acts only when kefu contains "|". The first three fields become ids, each -1 when empty, and
     * the fourth is read as a boolean; e.g. "12||7|true" gives 12, -1, 7, true. The -1 split limit
     * keeps trailing empty fields, so "1|2|3|" yields an empty fourth field, read as false.
     */
    private void TOKF(String title) {
        if (kefu.contains("|")) {
            String[] kfs = kefu.split("\\|", -1);
            int CCCID = !TextUtils.isEmpty(kfs[0]) ? Integer.parseInt(kfs[0]) : -1;
            int QGCID = !TextUtils.isEmpty(kfs[1]) ? Integer.parseInt(kfs[1]) : -1;
            int QSCID = !TextUtils.isEmpty(kfs[2]) ? Integer.parseInt(kfs[2]) : -1;
            boolean ChatState = Boolean.parseBoolean(kfs[3]);
            Util.toKeFu(activity, title, CCCID, QGCID, QSCID, ChatState);
        }
    }


    /**
     * Returns true when the code may proceed, meaning it is not in the list or a user id is
     * stored. E.g. code 9 with user id 0 gives false and sends the user to login, while an
     * unlisted code such as 99 passes and falls through the switch doing nothing. The list is
     * rebuilt on every call.
     */
    private boolean isNeedLogin(int jumpConst) {
        final List<Integer> JUMPS_CODE = Arrays.asList(1,//跳转指定ac
                2,
                3,
                4,
                5,
                6,
                7,
                8,
                9,
                10,
                11,
                12,
                13,
                14,
                15,
                16,
                18,
                19,
                20,
                21,
                22,
                23,
                24,
                25,
                31
        );
        return !JUMPS_CODE.contains(jumpConst) ||
                Util.getUserId() != 0;
    }

    /**
     * Never reset once cleared, so the low-balance toast appears at most once per HelpJumpUtil
     * instance.
     */
    boolean showToast = true;

    /**
     * 余额判断
     */
    private void balance(UserPushSetEntity.ResultBean resultBean) {
        // Available funds are SumBal minus FreezeBal; e.g. 5.00 − 4.95 = 0.05 is below 0.1, so the
        // toast shows if any of the three SMS settings equals 1.
        UserInfoListBean infoListBean = Util.getUserInfoList();
        if (infoListBean.getSumBal() - infoListBean.getFreezeBal() < 0.1) {
            if (resultBean.getSmsHost() == 1 ||
                    resultBean.getSmsPubTotal() == 1 ||
                    resultBean.getSmsAcceptTotal() == 1) {
                if (showToast) {
                    showToast = false;
                    ToastUtils.showLong("可用资金不足，待账户有可用资金后，短信将正常发送。");
                }
            }
        }
    }

    /**
     * 积分兑换
     */

    public void SelectUserIntegral() {
        // Parameter names and values pair by index, so both lists must keep the same order: the
        // user id, then the current time in seconds.
        String[] parmsName = new String[]{
                "UserID",
                "TimeStamp"
        };
        List<String> parmsList = new ArrayList<>();
        parmsList.add(Util.getUserId() + "");
        parmsList.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp("share/SelectUserIntegral", parmsName, parmsList);
    }

    /**
     * Routes a reply by a substring of the endpoint name. Only the integral lookup is handled, and
     * only its first result is passed on; any exception while parsing is swallowed, so a bad reply
     * simply opens nothing.
     */
    private void dispRuslt(String url, String str) {
        try {
            if (url.contains("SelectUserIntegral")) {
                UserIntegralEt et = GsonTools.changeGsonToBean(str, UserIntegralEt.class);
                if (et.getResult() != null && et.getResult().size() > 0) {
                    UserIntegralEt.ResultDTO userbean = et.getResult().get(0);
                    activity.startActivity(new Intent(activity, PointExchangeAc.class)
                            .putExtra("userbean", userbean));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * The request runs on the io scheduler and its reply is handled on the main thread. An empty
     * reply is ignored, and the loading dialog is dismissed on both error and completion, though
     * this path never shows it.
     */
    private void GetHttp(String domainName, String[] parmsName, List<String> parmsList) {
        Observable.getInstance().GetHttp(domainName, parmsName, parmsList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String value) {
                        if (!TextUtils.isEmpty(value)) {
                            dispRuslt(domainName, value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }

    /**
     * Shows the loading dialog before sending UserID, app version, "Android" and the timestamp in
     * seconds. The first result goes through the balance check; unless type is -1, it then opens
     * the push-settings screen with the type and that result. jumpAc only passes 0, 1 or 2.
     */
    public void GetUserSetting(int type) {
        Util.showDialog(manager);
        String[] parmsName = new String[]{
                "UserID",
                "Version",
                "OS",
                "TimeStamp"
        };
        List<String> parmsList = new ArrayList<>();
        parmsList.add(Util.getUserId() + "");
        parmsList.add(Util.getVersionName(MyApplication.getContext()));
        parmsList.add("Android");
        parmsList.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().GetHttp("share/GetUserSetting", parmsName, parmsList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String value) {
                        // With an empty or missing result list nothing opens, and onComplete still
                        // dismisses the loading dialog.
                        UserPushSetEntity userPushSetEntity = GsonTools.changeGsonToBean(value, UserPushSetEntity.class);
                        if (userPushSetEntity.getResult() != null && userPushSetEntity.getResult().size() > 0) {
                            UserPushSetEntity.ResultBean resultBean = userPushSetEntity.getResult().get(0);
                            balance(resultBean);
                            if (type != -1) {
                                activity.startActivity(new Intent(activity, MsgPushSetActitvity.class)
                                        .putExtra("type", type)
                                        .putExtra("resultBean", resultBean)
                                );
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }
}
