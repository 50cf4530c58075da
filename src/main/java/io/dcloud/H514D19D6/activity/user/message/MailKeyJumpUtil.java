/*
 * Routes a message "key" (a link, an order number or a numbered jump type) to the matching screen,
 * clipboard action or server request. Callers build an instance through the chained setters,
 * supply the host activity and the clicked key, then call jumpAc with a type code. jumpAc either
 * starts an activity at once or first runs a request (GetHttp, GetUserSetting, getLevelOrderDetail
 * or NewObservable) whose main-thread callback opens the screen. The parsing helpers (getOrderNum,
 * getTGOrderNum, getNum, getLinkUrl) pull order numbers, codes and URLs out of message text so
 * callers can turn them into keys. All network subscriptions are added to the shared
 * CompositeDisposable, so it must be set before any request-backed type is jumped to.
 */
package io.dcloud.H514D19D6.activity.user.message;

import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.LimitedTimeDiscountAc;
import io.dcloud.H514D19D6.activity.MainActivity;
import io.dcloud.H514D19D6.activity.doublerow.NewDoubleRowActivity;
import io.dcloud.H514D19D6.activity.integral.FlopActivity;
import io.dcloud.H514D19D6.activity.integral.PointExchangeAc;
import io.dcloud.H514D19D6.activity.integral.SignInActivity;
import io.dcloud.H514D19D6.activity.integral.entity.UserIntegralEt;
import io.dcloud.H514D19D6.activity.officialgroup.OfficialGroupActivity;
import io.dcloud.H514D19D6.activity.order.OrderDetails;
import io.dcloud.H514D19D6.activity.order.OrderMessageActivity2;
import io.dcloud.H514D19D6.activity.order.neworderdetail.MyOrderDetailAc;
import io.dcloud.H514D19D6.activity.recommend.OrderRecommendAc;
import io.dcloud.H514D19D6.activity.release.killer_recom.KillerRecommendAc;
import io.dcloud.H514D19D6.activity.share.AuthenticationActivity;
import io.dcloud.H514D19D6.activity.share.FissionActivity;
import io.dcloud.H514D19D6.activity.share.acceptance_code.AcceptanceCodeListAc;
import io.dcloud.H514D19D6.activity.share.entity.ShareBounsBean;
import io.dcloud.H514D19D6.activity.trusteeship.MyTrusteeshipaOrderDetails;
import io.dcloud.H514D19D6.activity.trusteeship.entity.KeFuBean;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.activity.user.NewRegisterActivity;
import io.dcloud.H514D19D6.activity.user.RegisterActivity;
import io.dcloud.H514D19D6.activity.user.WithdrawalsActivity;
import io.dcloud.H514D19D6.activity.user.account.CouponActivity;
import io.dcloud.H514D19D6.activity.user.account.SetAttributeActivity;
import io.dcloud.H514D19D6.activity.user.activity_center.AcCenter;
import io.dcloud.H514D19D6.activity.user.dllevle.ActingTrainingLevelAc;
import io.dcloud.H514D19D6.activity.user.follow.UserFollowActivity;
import io.dcloud.H514D19D6.activity.user.funmanagement.FrozenDetailActivity;
import io.dcloud.H514D19D6.activity.user.funmanagement.FunDetailsActivity2;
import io.dcloud.H514D19D6.activity.user.funmanagement.WithdrawalsAccountActivity;
import io.dcloud.H514D19D6.activity.user.funmanagement.WithdrawalsDetailsActivity2;
import io.dcloud.H514D19D6.activity.user.help.FeedBackActivity;
import io.dcloud.H514D19D6.activity.user.help.MyCusService;
import io.dcloud.H514D19D6.activity.user.message.entity.MailKeysEntity;
import io.dcloud.H514D19D6.activity.user.recharge.RechargeActivity;
import io.dcloud.H514D19D6.activity.user.security.BoundPhoneActivity;
import io.dcloud.H514D19D6.activity.user.security.ForgetPayPsActivity;
import io.dcloud.H514D19D6.activity.user.security.LoginVerificationActivity;
import io.dcloud.H514D19D6.activity.user.security.PsProtectActivity;
import io.dcloud.H514D19D6.activity.user.security.SetLoginPsActivity;
import io.dcloud.H514D19D6.activity.user.security.SetPayPsActivity;
import io.dcloud.H514D19D6.activity.user.sendmsg.MsgPushActitvity;
import io.dcloud.H514D19D6.activity.user.sendmsg.MsgPushSetActitvity;
import io.dcloud.H514D19D6.activity.user.sendmsg.entity.UserPushSetEntity;
import io.dcloud.H514D19D6.activity.vip.DidVipActivity;
import io.dcloud.H514D19D6.activity.vip.VipActivity;
import io.dcloud.H514D19D6.activity.zero.ZeroOrdListActivity;
import io.dcloud.H514D19D6.activity.zero.ZeroReleaseGameActivity;
import io.dcloud.H514D19D6.entity.AccountAttributeBean;
import io.dcloud.H514D19D6.entity.GetUserZeroAcceptRightBean;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.charroom.activitys.ShopActivity;
import io.dcloud.charroom.presenter.ImLoginPresenter;
import io.dcloud.charroom.utils.ImRoomUtils;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.xutils.common.Callback;

/**
 * Holds per-jump context only; nothing is static except the factory, so each message click can use
 * a fresh instance with its own one-shot balance toast flag.
 */
public class MailKeyJumpUtil {
    /**
     * Used for every startActivity call and as the Context for dialogs and the clipboard, so it
     * must be set before jumpAc.
     */
    private BaseActivity activity;
    /**
     * Read only by the link, copy, order and web-page cases (-8 to -1 and 31), which take its name
     * or urlPath; other types ignore it.
     */
    private MailKeysEntity.ResultDTO mailkeyEntity;
    /**
     * Needed wherever a MyDialogHint or the loading dialog is shown (types 9, 11, 14 to 16, 30,
     * 43); without it those show calls have no manager to attach to.
     */
    private FragmentManager manager;
    /**
     * Only type 30 uses it, to log into the chat room before opening it.
     */
    private ImLoginPresenter imLoginPresenter;
    /**
     * Every Rx request started here adds its Disposable to this container, so the owner can cancel
     * pending callbacks by clearing it.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Plain factory; each call returns a new instance with all fields null and showToast true.
     */
    public static MailKeyJumpUtil bulid() {
        return new MailKeyJumpUtil();
    }

    /**
     * The setters store the reference and return this, so they can be chained in any order before
     * jumpAc.
     */
    public MailKeyJumpUtil setAc(BaseActivity activity) {
        this.activity = activity;
        return this;
    }

    public MailKeyJumpUtil setMailKeyEntity(MailKeysEntity.ResultDTO mailkeyEntity) {
        this.mailkeyEntity = mailkeyEntity;
        return this;
    }

    public MailKeyJumpUtil setFr(FragmentManager manager) {
        this.manager = manager;
        return this;
    }

    public MailKeyJumpUtil setCompositeDisposable(CompositeDisposable compositeDisposable) {
        this.compositeDisposable = compositeDisposable;
        return this;
    }

    public MailKeyJumpUtil setImLoginPresenter(ImLoginPresenter imLoginPresenter) {
        this.imLoginPresenter = imLoginPresenter;
        return this;
    }

    /**
     * Dispatches on the message type: negative codes come from keys built out of message text (for
     * example -8 from getLinkUrl), positive codes select fixed screens. When isNeedLogin reports
     * false, the whole switch is skipped and the login page opens instead. Unlisted codes fall
     * through the switch and do nothing. The Intent is shared by the cases that use setClass, and
     * info is read once from the cached user data.
     */
    public void jumpAc(int type) {
        UserInfoListBean info = Util.getUserInfoList();
        Intent intent = new Intent();
        if (isNeedLogin(type)) {
            switch (type)
            {
                // Opens the key's urlPath in the in-app web page with a fixed title; these are the
                // entries getLinkUrl creates.
                case -8:
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_303");
                    activity.startActivity(new Intent(activity, BaseWebActivity.class).putExtra("bean", new WebBean("系统消息", mailkeyEntity.getUrlPath())));
                    break;
                // Types -7 and -6 share one branch: the key's urlPath is copied to the clipboard
                // and a short confirmation toast is shown.
                case -7:
                case -6:
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_302");
                    Util.setClipboard(activity, mailkeyEntity.getUrlPath());
                    ToastUtils. showShort("复制成功");
                    break;
                case -5:
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_301");
                    // The key's name carries the serial number here, not its urlPath.
                    activity.startActivity(new Intent(activity, MyTrusteeshipaOrderDetails.class).putExtra("SerialNo", mailkeyEntity.getName()));
                    break;
                case -4:
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_300");
                    activity.startActivity(new Intent(activity, MyOrderDetailAc.class).putExtra("intentFlag", 3).putExtra("path", 2).putExtra("SerialNo", mailkeyEntity.getName()));
                    break;
                // The three order cases differ in where the serial number comes from and in
                // intentFlag: -3 uses urlPath and opens the order message screen, -2 uses name and
                // opens the owner's detail screen, -1 uses name and opens the plain detail screen
                // (see getLevelOrderDetail). -2 and -1 log the same analytics event.
                case -3:
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_299");
                    getLevelOrderDetail(mailkeyEntity.getUrlPath(), 2, 3);
                    break;
                case -2:
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_298");
                    getLevelOrderDetail(mailkeyEntity.getName(), 2, 2);
                    break;
                case -1:
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_298");
                    getLevelOrderDetail(mailkeyEntity.getName(), 2, 1);
                    break;
                case 1:
                    intent.setClass(activity, SetAttributeActivity.class);
                    intent.putExtra("bean", new AccountAttributeBean("昵称", "请输入昵称", Util.getNickName(), "设置昵称", 2));
                    intent.putExtra("type", 1);
                    activity.startActivity(intent);
                    break;
                case 2:
                    intent.setClass(activity, SetLoginPsActivity.class);
                    activity.startActivity(intent);
                    break;
                case 3:
                    intent.setClass(activity, PsProtectActivity.class);
                    intent.putExtra("toOtherac", false);
                    activity.startActivity(intent);
                    break;
                case 4:
                    intent.setClass(activity, BoundPhoneActivity.class);
                    activity.startActivity(intent);
                    break;
                case 5:
                    // Maps the cached real-name flag to the status string the authentication page
                    // expects: "0" gives "12", "1" gives "11", any other value gives "10".
                    String state = Util.getHaveRealName().equals("0") ? "12" : Util.getHaveRealName().equals("1") ? "11" : "10";
                    intent.setClass(activity, AuthenticationActivity.class);
                    intent.putExtra("Status", state);
                    intent.putExtra("channel", 7);
                    activity.startActivity(intent);
                    break;
                case 6:
                    intent.setClass(activity, LoginVerificationActivity.class);
                    activity.startActivity(intent);
                    break;
                case 7:
                    intent.setClass(activity, FeedBackActivity.class);
                    activity.startActivity(intent);
                    break;
                case 8:
                    intent.setClass(activity, RechargeActivity.class);
                    activity.startActivity(intent);
                    break;
                case 9:
                    // Withdrawal needs a payment password first; a flag of "0" shows dialog id
                    // 1018, whose confirm opens the set-password page through listener.
                    if (Util.getHavePayPass().equals("0")) {
                        new MyDialogHint().create(1, -1, 1018, "您还没有设置支付密码，请先设置支付密码后再进行操作!", "取消", "去设置").setMyDialogHintOnclickListener(listener).show(manager, MyDialogHint.class.getSimpleName());
                    } else {
                        MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_51");
                        // If the cached user info is null nothing happens and no screen opens.
                        if (info != null) {

                            String openid = info.getOpenID();
                            // A non-empty OpenID other than "-1" allows withdrawal at once; an
                            // empty OpenID falls back to the locally stored BangWX flag. The
                            // return statements leave jumpAc directly, skipping the bank-card
                            // check below.
                            if (!TextUtils.isEmpty(info.getOpenID())) {
                                if (!openid.equals("-1")) {
                                    activity.startActivity(new Intent(activity, WithdrawalsActivity.class));
                                    return;
                                }
                            } else {
                                boolean isbang = SPHelper.getDefaultBoolean(activity, Constants.BangWX, false);
                                if (isbang) {
                                    activity.startActivity(new Intent(activity, WithdrawalsActivity.class));
                                    return;
                                }
                            }
                            // Last chance: a bound bank ID also allows withdrawal, otherwise
                            // dialog id 1013 asks the user to bind an account, and its confirm
                            // opens WithdrawalsAccountActivity.
                            if (!TextUtils.isEmpty(info.getBankID())) {
                                activity.startActivity(new Intent(activity, WithdrawalsActivity.class));
                            } else
                                new MyDialogHint().create(1, -1, 1013, activity.getString(R.string.hint_withdrawals), "取消", "绑定账号").setMyDialogHintOnclickListener(listener).show(manager, MyDialogHint.class.getSimpleName());
                        }
                    }
                    break;
                case 10:
                    intent.setClass(activity, FunDetailsActivity2.class);
                    activity.startActivity(intent);
                    break;
                case 11:
                    // Withdrawal details need a bound bank ID; without one the same 1013 dialog is
                    // shown, here with a different confirm label.
                    if (info != null) {
                        if (!TextUtils.isEmpty(info.getBankID())) {
                            activity.startActivity(new Intent(activity, WithdrawalsDetailsActivity2.class));
                        } else {
                            new MyDialogHint().create(1, -1, 1013, activity.getString(R.string.hint_withdrawals), "取消", "确认").setMyDialogHintOnclickListener(listener).show(manager, MyDialogHint.class.getSimpleName());
                        }
                    }
                    break;
                case 12:
                    intent.setClass(activity, FrozenDetailActivity.class);
                    activity.startActivity(intent);
                    break;
                case 13:
                    intent.setClass(activity, WithdrawalsAccountActivity.class);
                    activity.startActivity(intent);
                    break;
                case 14:
                    activity.UserAction(UAParms.Menu_Mes, UAParms.Action_Mes2);
                    // Types 14, 15 and 16 record a user action and then pass 0, 1 and 2 to
                    // GetUserSetting, which becomes the "type" extra of the push settings page
                    // after the settings load.
                    GetUserSetting(0);
                    break;
                case 15:
                    activity.UserAction(UAParms.Menu_Mes, UAParms.Action_Mes3);
                    GetUserSetting(1);
                    break;
                case 16:
                    activity.UserAction(UAParms.Menu_Mes, UAParms.Action_Mes4);
                    GetUserSetting(2);
                    break;
                case 17:
                    intent.setClass(activity, ShopActivity.class);
                    activity.startActivity(intent);
                    break;
                case 18:
                    intent.setClass(activity, AcceptanceCodeListAc.class);
                    activity.startActivity(intent);
                    break;
                case 19:
                    intent.setClass(activity, SignInActivity.class);
                    activity.startActivity(intent);
                    break;
                case 20:
                    intent.setClass(activity, FlopActivity.class);
                    activity.startActivity(intent);
                    break;
                case 21:
                    SelectUserIntegral();
                    break;
                case 22:
                    intent.setClass(activity, ZeroReleaseGameActivity.class);
                    activity.startActivity(intent);
                    break;
                case 23:
                    intent.setClass(activity, KillerRecommendAc.class);
                    activity.startActivity(intent);
                    break;
                case 24:
                    intent.setClass(activity, OrderRecommendAc.class).putExtra("GameID", "107").putExtra("GameName", "王者荣耀");
                    activity.startActivity(intent);
                    break;
                case 25:
                    intent.setClass(activity, NewDoubleRowActivity.class);
                    intent.putExtra("gameid", 107);
                    activity.startActivity(intent);
                    break;
                case 26:
                    // The UMENG_CHANNEL metadata value is read up to three times; three specific
                    // channel values pick NewRegisterActivity, any other value picks
                    // RegisterActivity.
                    if (Objects.equals("oppo", Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL")) || Objects.equals("huawei", Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL")) || Objects.equals("huawei02", Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL")))
                        intent.setClass(activity, NewRegisterActivity.class);
                    else
                        intent.setClass(activity, RegisterActivity.class);
                    intent.putExtra("flag", "");
                    activity.startActivity(intent);
                    break;
                case 27:
                    intent.setClass(activity, ForgetPayPsActivity.class);
                    activity.startActivity(intent);
                    break;
                case 28:
                    intent.setClass(activity, LoginActivity.class);
                    intent.putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_Nodeal);
                    intent.putExtra(CommonCode.LOGIN_PAGE_POS, 0);
                    activity.startActivity(intent);
                    break;
                case 29:
                    intent.setClass(activity, LoginActivity.class);
                    intent.putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_Nodeal);
                    intent.putExtra(CommonCode.LOGIN_PAGE_POS, 1);
                    activity.startActivity(intent);
                    break;
                case 30:
                    // login reports whether the chat-room login could go ahead; on true the room
                    // opens directly, otherwise only the loading dialog is shown, so this case
                    // needs setImLoginPresenter.
                    if (imLoginPresenter.login("10002"))
                        ImRoomUtils.openRoomActivity(activity, "10002",4);
                    else
                      Util.showDialog(manager);
                    break;
                case 31:
                    //跳转页面
                    intent.setClass(activity, BaseWebActivity.class);
                    intent.putExtra("bean",new WebBean(mailkeyEntity.getName(),mailkeyEntity.getUrlPath()));
                    activity.startActivity(intent);
                    break;
                case 32:
                    //跳转关注页面
                    intent.setClass(activity, UserFollowActivity.class);
                    activity.startActivity(intent);
                    break;
                case 33:
                    //跳转优惠券页面
                    intent.setClass(activity, CouponActivity.class);
                    activity.startActivity(intent);
                    break;
                // Reads isVip from info without a null check; a value of 1 opens VipActivity,
                // anything else opens DidVipActivity with entertype 7.
                case 34:
                    //跳转VIP页面
                    if (info.getIsVip() == 1)
                        intent.setClass(activity, VipActivity.class);
                        else
                        intent.setClass(activity, DidVipActivity.class).putExtra("entertype", 7);

                    activity.startActivity(intent);break;
                case 35:

                    // Index posts share/Index; the fission page opens later from dispRuslt if the
                    // server returns a bonus entry.
                    Index();
                    break;
                case 36:
                    intent.setClass(activity, BaseWebActivity.class).putExtra("bean", new WebBean("游戏代练师", "https://app.example/chinaesagaticketaward.html?entertype=1"));
                    activity.startActivity(intent);
                    break;
                case 37:
                    intent.setClass(activity, AcCenter.class);
                    activity.startActivity(intent);
                    break;
                case 38:
                    intent.setClass(activity, ActingTrainingLevelAc.class);
                    activity.startActivity(intent);
                    break;
                case 39:
                    intent.setClass(activity, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // The "replaceFr" event is posted before MainActivity is brought forward with
                    // CLEAR_TOP, so a subscriber already alive in MainActivity can switch its
                    // fragment to position 0.
                    EventBus.getDefault().post(0,"replaceFr");
                    activity.startActivity(intent);
                    break;
                case 40:
                    intent.setClass(activity,MyCusService.class).putExtra("DisplayType","5");
                    activity.startActivity(intent);
                    break;
                case 41:
                    getKeFuValue();
                    break;
                case 42:
                    intent.setClass(activity,MsgPushActitvity.class);
                    activity.startActivity(intent);
                    break;
                case 43:
                    Util.showDialog(manager);
                    // Shows the loading dialog, asks the server whether the user may take
                    // zero-cost orders for game id "107", and opens the zero order list only when
                    // the parsed ReturnCode is "1"; otherwise the server message is toasted. Both
                    // callbacks dismiss the loading dialog.
                    NewObservable.getInstance().GetHttp_Other(new NewResultListener<ObsResultBean>() {
                        @Override
                        public void complete(ObsResultBean obj) {
                            Util.dismissLoading();
                            GetUserZeroAcceptRightBean bean= GsonTools.changeGsonToBean(obj.getResult(), GetUserZeroAcceptRightBean.class);
                            if (bean.getReturnCode().equals("1")){
                                activity.startActivity(new Intent(activity, ZeroOrdListActivity.class)
                                        .putExtra("GameID", "107")
                                        .putExtra("GameName", "王者荣耀")
                                );
                            }else {
                                ToastUtils.showShort(bean.getMessage()+"");
                            }
                        }

                        @Override
                        public void error(ObsResultBean obj) {
                            Util.dismissLoading();
                        }
                    }, compositeDisposable, HttpMapUtils.getInstance().GetUserZeroAcceptRight("107"), ObsResultBean.build().setAction("share/GetUserZeroAcceptRightV2"));

                    break;
                case 44:
                    activity.startActivity(new Intent(activity, LimitedTimeDiscountAc.class));
                    break;
                case 45:
                    activity.startActivity(new Intent(activity, OfficialGroupActivity.class));
                    break;
            }
        } else {
            // Reached only when isNeedLogin returned false, so the mail key is dropped and the
            // user is sent to log in without a page-position extra.
            intent.setClass(activity, LoginActivity.class);
            intent.putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_Nodeal);
            activity.startActivity(intent);
        }
    }


    /**
     * Returns true when the jump may proceed: false only when the type is in the login-only list
     * and Util.getUserId() is 0. For example type 31 with user id 0 gives false, while type 17
     * with user id 0 gives true because 17 is not listed.
     */
    private boolean isNeedLogin(int type) {
        //这些类型需要登录后才能跳转
        List<Integer> unvalidTypes = Arrays.asList(1, 2, 3, 4, 5, 6,7,8,9,10,11,12,13,14,15,16,18,19,20,21,22,23,24,25,31);
        if (unvalidTypes.contains(type) && Util.getUserId() == 0) {
            return false;
        }
        return true;
    }


    /**
     * Scans the text one character at a time, collecting consecutive digit characters and clearing
     * the buffer on any other character; it returns the first run that reaches 20 characters. A
     * run longer than 20 returns only its first 20 characters, and text with no such run gives "".
     * For example "ab" followed by 20 digits returns those 20 digits.
     */
    public String getOrderNum(String sText) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < sText.length(); i++) {
            CharSequence c = sText.subSequence(i, i + 1);
            // isInteger also accepts a lone "+" or "-", so such a character is appended rather
            // than ending the run.
            if (isInteger(c)) {
                sb.append(c);
            } else
                sb.delete(0, sb.toString().length());//清空StringBuilder的内容
            // The length check runs after every append, so the method returns as soon as the run
            // hits 20 without reading the rest.
            if (sb.toString().length() == 20)
                return sb.toString();
        }
        return "";
    }

    /**
     * Works like getOrderNum but starts at the first "TG" in the text and looks for a 17-character
     * digit run, returning it with "TG" put back in front. The run does not have to follow "TG"
     * directly: the letters T and G only reset the buffer. Text without "TG" or without such a run
     * gives "".
     */
    public String getTGOrderNum(String sText) {
        if (sText.contains("TG")) {
            int index = sText.indexOf("TG");
            // Cutting at the first "TG" means digit runs before it are never considered.
            sText = sText.substring(index);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < sText.length(); i++) {
                CharSequence c = sText.subSequence(i, i + 1);
                if (isInteger(c)) {
                    sb.append(c);
                } else
                    sb.delete(0, sb.toString().length());//清空StringBuilder的内容
                if (sb.toString().length() == 17)
                    return "TG" + sb.toString();
            }

        }
        return "";
    }


    /**
     * Called with one character at a time; matches a digit or a lone sign. The empty string would
     * also match, since every part of the pattern is optional. The pattern is compiled on every
     * call.
     */
    private boolean isInteger(CharSequence str) {
        String regex = "^[-\\+]?[\\d]*$";
        return Pattern.compile(regex).matcher(str).matches();
    }

    /**
     * Matches one or more ASCII letters or digits; getNum uses it in type 0 so codes like "AB12"
     * are kept whole.
     */
    private boolean isIntegerLetter(CharSequence str) {
        String regex = "^[A-Za-z0-9]+$";
        return Pattern.compile(regex).matcher(str).matches();
    }


    /**
     * Appends every URL-like match in sText to the caller's list and returns that same list, so
     * the caller's existing entries stay in front. Each entry gets id -1, the matched text as both
     * name and urlPath, and type -8, which jumpAc opens in the web page.
     */
    public List<MailKeysEntity.ResultDTO> getLinkUrl(List<MailKeysEntity.ResultDTO> linkResultDTOS, String sText) {
        // Matches either a schemed URL (http, ftp or https) or a bare host, where a host is a
        // dotted name ending in 2 to 6 letters or a dotted IPv4 address, followed by optional
        // ports, path and fragment. Because scheme-less hosts match too, any word.word sequence
        // such as "a.bc" becomes a link.
        String httpruleex = "((http|ftp|https)://)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?(#[a-zA-Z0-9\\&%_\\./-~-]*)?|(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?(#[a-zA-Z0-9\\&%_\\./-~-]*)?";
        Pattern p = Pattern.compile(httpruleex);
        Matcher m = p.matcher(sText);
        while (m.find()) {
            String httpurl = m.group();
            linkResultDTOS.add(new MailKeysEntity.ResultDTO().setId(-1).setName(httpurl).setUrlPath(httpurl).setType(-8));
        }
        return linkResultDTOS;
    }

    /**
     * Extracts a value next to key: type 1 reads digits to the right, type 0 reads letters and
     * digits to the right up to the first space, and any other type reads digits from the start of
     * the text before key. Empty key or text, or text lacking key, give "". Examples: key "No:" in
     * "No:AB12 x" with type 0 gives "AB12"; in "No:123abc" with type 1 gives "123"; in "45 items
     * No:" with type 2 gives "45".
     */
    public String getNum(String key, String sText, int type) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(sText) || !sText.contains(key))
            return "";
        // Only the first occurrence of key is used; later occurrences are ignored.
        int start = sText.indexOf(key) + key.length();
        String s = "";
        if (type == 1) //方向：右
        {
            s = sText.substring(start);
        } else if (type == 0) {//方向：右，到空格为止
            s = sText.substring(start);
            if (s.contains(" ")) {
                int end = s.indexOf(" ");
                s = s.substring(0, end);
            }
        } else//方向：左
        {
            // For the leftward case the digits are read from the start of the text, not from the
            // characters touching key, so "x45 No:" gives "".
            int end = sText.indexOf(key);
            s = sText.substring(0, end);
        }
        if (TextUtils.isEmpty(s)) return "";
        StringBuilder sb = new StringBuilder();
        // Stops at the first character that fails the check and returns what was collected so far,
        // so a leading non-matching character gives "".
        for (int i = 0; i < s.length(); i++) {
            CharSequence c = s.subSequence(i, i + 1);
            if (type == 0) {
                if (isIntegerLetter(c)) {
                    sb.append(c);
                } else
                    return sb.toString();
            } else {
                if (isInteger(c)) {
                    sb.append(c);
                } else
                    return sb.toString();
            }
        }
        return sb.toString();
    }


    /**
     * Opens customer service for a contact string. An empty string falls back to a fixed number
     * passed to Util.toQQ; a string without "|" is passed to Util.toQQ unchanged. A "|" string
     * whose first field is non-empty also goes to Util.toQQ with that field, otherwise the
     * remaining fields configure Util.toKeFu.
     */
    private void TOKF(String kfNumber) {
        if (TextUtils.isEmpty(kfNumber)) {
            Util.toQQ(activity, "100000000");
            return;
        }
        if (kfNumber.indexOf("|") != -1) {
            // The limit of -1 keeps trailing empty fields, so "|1||0|" still splits into five
            // parts; at least five parts are needed for split[4] to be read.
            String[] split = kfNumber.split("\\|", -1);
            if (!TextUtils.isEmpty(split[0])) {
                Util.toQQ(activity, split[0]);
            } else {
                // Empty app and open id fields become -1; non-numeric ones make parseInt throw,
                // and the exception is swallowed by the catch in dispRuslt, which is this method's
                // only caller.
                int appid = TextUtils.isEmpty(split[1]) ? -1 : Integer.parseInt(split[1]);
                int openid = TextUtils.isEmpty(split[2]) ? -1 : Integer.parseInt(split[2]);
                // Any value other than "0" in the fourth field turns offscreen on, including an
                // empty field.
                boolean offscreen = !split[3].equals("0");
                int style = !TextUtils.isEmpty(split[4]) ? Integer.parseInt(split[4]) : -1;
                String infor = "当前版本：" + Util.getVersionName(activity)
                        + "安卓原生示例应用 " + "来源页：消息-订单状态";
                Util.toKeFu(activity, infor, appid, openid, style, offscreen);
            }
        } else {
            Util.toQQ(activity, kfNumber);
        }

    }

    /**
     * Cleared after the first low-balance toast, so balance warns at most once for the life of
     * this instance.
     */
    boolean showToast = true;

    /**
     * Warns that SMS notices will not be sent when the available balance is under 0.1 while any
     * SMS option is on. For example SumBal 5.0 and FreezeBal 4.95 give 0.05, so with SmsHost at 1
     * the toast is shown.
     */
    private void balance(UserPushSetEntity.ResultBean info) {
        UserInfoListBean uinfo = Util.getUserInfoList();
        // Available balance is total minus frozen; the subtraction happens before the cast, and
        // the user info is read again here rather than passed in.
        Double Bal = (double) (uinfo.getSumBal() - uinfo.getFreezeBal());
        if (Bal < 0.1 && (info.getSmsHost() == 1 || info.getSmsPubTotal() == 1 || info.getSmsAcceptTotal() == 1)) {
            if (showToast) {
                showToast = false;
                ToastUtils.showLong("可用资金不足，待账户有可用资金后，短信将正常发送。");
            }
        }
    }

    /**
     * Index, SelectUserIntegral and getKeFuValue build parallel key and value lists whose
     * positions must line up, then send them through GetHttp; dispRuslt later picks the handler by
     * the endpoint name. TimeStamp is the current time converted to seconds.
     */
    public void Index() {
        String[] key = {"UserID", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(Util.getUserId() + "");
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp("share/Index", key, value);
    }

    /**
     * On success dispRuslt opens the points exchange page with the first result entry.
     */
    public void SelectUserIntegral() {
        String[] key = {"UserID", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(Util.getUserId() + "");
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp("share/SelectUserIntegral", key, value);
    }

    /**
     * Asks the shop info endpoint for the fixed shop id; dispRuslt passes the returned contact
     * field to TOKF.
     */
    private void getKeFuValue() {
        String interFaceName = "GetShopInfo";
        String domainName = "escrowBilling/" + interFaceName;
        String[] key = {"ShopID", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add("228547114051833856");
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");

        GetHttp(domainName, key, value);
    }


    /**
     * Dispatches by substring of the endpoint name; the three names do not contain one another, so
     * at most one branch runs. Any parsing or runtime exception, including ones from TOKF, is
     * caught and ignored, so a bad response simply opens nothing.
     */
    private void dispRuslt(String domainName, String result) {
        try {
            if (domainName.contains("SelectUserIntegral")) {
                //获取个人积分
                UserIntegralEt bean = GsonTools.changeGsonToBean(result, UserIntegralEt.class);
                // An empty or missing result list opens nothing; only the first entry is used.
                if (bean.getResult() != null && bean.getResult().size() > 0) {
                    UserIntegralEt.ResultDTO userbean = bean.getResult().get(0);
                    activity.startActivity(new Intent(activity, PointExchangeAc.class).putExtra("userbean", userbean));
                }
            } else if (domainName.contains("GetShopInfo")) {
                //获取客服QQ
                KeFuBean bean = GsonTools.changeGsonToBean(result, KeFuBean.class);
                // KeFuBean compares ReturnCode as an int, while the share/Index branch reads it
                // from raw JSON.
                if (bean.getReturnCode() == 1 && bean.getResult() != null && bean.getResult().size() > 0) {
                    KeFuBean.ResultBean resultBean = bean.getResult().get(0);
                    TOKF(resultBean.getQq());
                }
            } else if (domainName.contains("share/Index")) {
                //获取分享翻牌信息
                JSONObject object = new JSONObject(result);

                // A missing ReturnCode opens nothing and shows no message; a value other than 1
                // toasts the server's Message.
                if (!object.isNull("ReturnCode")) {
                    if (object.getInt("ReturnCode") == 1) {
                        ShareBounsBean shareBounsBean = GsonTools.changeGsonToBean(object.toString(), ShareBounsBean.class);

                        // Only the first bonus entry is passed to FissionActivity; an empty list
                        // opens nothing.
                        if (shareBounsBean.getResult().size() != 0) {
                            activity.startActivity(new Intent(activity, FissionActivity.class).putExtra("bounsBean", (Serializable) shareBounsBean.getResult().get(0)));
                        }
                    } else {
                        ToastUtils.showShort(object.getString("Message"));
                    }
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * Runs the request on the io scheduler and delivers the result on the main thread, because
     * dispRuslt starts activities and shows toasts. Empty responses are skipped. Both termination
     * paths dismiss the loading dialog even though these requests do not show it themselves.
     */
    private void GetHttp(String domainName, String[] key, List<String> values) {
        Observable.getInstance().GetHttp(domainName, key, values)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Requires setCompositeDisposable to have been called; the disposable lets
                        // the owner cancel the request.
                        compositeDisposable.add(d);
                    }
                    @Override
                    public void onNext(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            dispRuslt(domainName, result);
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
     * Shows the loading dialog, loads the user's push settings, runs the low-balance check and
     * then opens the push settings page on the tab given by key. With key -1 only the balance
     * check runs and no page opens.
     */
    public void GetUserSetting(int key) {
        Util.showDialog(manager);
        String[] param = {"UserID", "Version", "OS", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(Util.getUserId() + "");
        value.add(Util.getVersionName(MyApplication.getContext()));
        value.add("Android");
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().GetHttp("share/GetUserSetting", param, value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String result) {
                        // Unlike GetHttp there is no empty-result check here, so the Gson helper
                        // receives whatever string the server returned.
                        UserPushSetEntity bean = GsonTools.changeGsonToBean(result, UserPushSetEntity.class);
                        if (bean.getResult() != null && bean.getResult().size() > 0) {
                            UserPushSetEntity.ResultBean info = bean.getResult().get(0);
                            // balance runs before the page opens, so the low-balance toast appears
                            // over the settings page's launch.
                            balance(info);
                            if (key != -1)//为-1时不进入页面
                                activity.startActivity(new Intent(activity, MsgPushSetActitvity.class).putExtra("type", key).putExtra("resultBean", info));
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
     * Loads an order by serial number and, in onFinished, chooses the screen by intentFlag and by
     * whether the current user owns or accepted the order. Results are stored in onSuccess and
     * only acted on in onFinished, so an error or a null body opens nothing.
     */
    private void getLevelOrderDetail(String SerialNo, int type, int intentFlag) {
        Http.LevelOrderDetail(SerialNo, type, new Callback.CommonCallback<String>() {
            // Fields on the anonymous callback carry the state between onSuccess or onError and
            // onFinished.
            public boolean hasError = false;
            public String result;

            @Override
            public void onSuccess(String res) {
                if (res != null) {
                    result = res;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                // hasError is set only in onError, so a cancelled request with a stored body would
                // still be processed here.
                if (!hasError && result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (!jsonObject.isNull("Result")) {
                            int resultReturnCode = jsonObject.getInt("Result");
                            // A Result field equal to any of these four codes means the order can
                            // no longer be shown; a toast is shown and no screen opens.
                            if (resultReturnCode == CommonCode.LOGIN_DATA_Fail
                                    || resultReturnCode == CommonCode.LOGIN_Be_verdue
                                    || resultReturnCode == CommonCode.LOGIN_OUT
                                    || resultReturnCode == CommonCode.LOGIN_DATA_Fails) {
                                //订单状态已改变
                                ToastUtils.showShort("订单状态已改变！");
                                return;
                            }
                        }
                        // A missing bean or empty SerialNo opens nothing.
                        OrderDeatilsBean orderListBean = GsonTools.changeGsonToBean(result, OrderDeatilsBean.class);
                        if (orderListBean != null && !TextUtils.isEmpty(orderListBean.getSerialNo())) {
                            // Flag 1 (from type -1) always opens the plain order details page.
                            if ((intentFlag != 2) && (intentFlag != 3)) {
                                activity.startActivity(new Intent(activity, OrderDetails.class).putExtra("Entrance", 3).putExtra("bean", orderListBean));
                            } else {
                                // Creator id is compared as a number and acceptor id as a string
                                // of the number; a user who is neither falls back to the plain
                                // details page.
                                if (orderListBean.getCreateUserID() == Util.getUserId() || (orderListBean.getAcceptUserID() + "").equals(Util.getUserId() + "")) {
                                    if (intentFlag == 2) {
                                        // IsPublish is 1 when the current user created the order
                                        // and 0 when they accepted it, so MyOrderDetailAc can show
                                        // the right side of the order.
                                        int IsPublish = (orderListBean.getCreateUserID() == Util.getUserId()) ? 1 : 0;
                                        Intent intent = new Intent();
                                        intent.setClass(activity, MyOrderDetailAc.class);
                                        intent.putExtra("bean", orderListBean);
                                        intent.putExtra("IsPublish", IsPublish);
                                        intent.putExtra("path", 2);
                                        activity.startActivity(intent);
                                    }
                                    // Flag 3 (from type -3) opens the order's message thread with
                                    // the title, upload-image setting, publish flag and full order
                                    // bean.
                                    if (intentFlag == 3) {
                                        activity.startActivity(new Intent(activity, OrderMessageActivity2.class).putExtra("SerialNo", orderListBean.getSerialNo()).putExtra("OrderTitle", orderListBean.getTitle()).putExtra("showUpImg", Util.getInstance().getShowUpImg(orderListBean)).putExtra("IsPub", orderListBean.getIsPub() + "").putExtra("data", orderListBean));
                                    }
                                } else {
                                    activity.startActivity(new Intent(activity, OrderDetails.class).putExtra("Entrance", 3).putExtra("bean", orderListBean));
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any parse failure is reported to the user with the same message as a
                        // changed order status.
                        e.printStackTrace();
                        ToastUtils.showShort("订单状态已改变！");
                    }
                }
            }
        });
    }

    /**
     * Confirm actions for the dialogs opened from jumpAc, keyed by the id passed to
     * MyDialogHint.create; cancel does nothing.
     */
    private MyDialogHint.MyDialogHintOnclickListener listener = new MyDialogHint.MyDialogHintOnclickListener() {
        @Override
        public void dialogconfirm(int id, Object entity) {
            // 1013 opens account binding and 1018 opens payment password setup; 1017 opens
            // authentication with the same status mapping as case 5 but channel 9.
            if (id == 1013) {
                activity.startActivity(new Intent(activity, WithdrawalsAccountActivity.class));
            } else if (id == 1018)
                activity.startActivity(new Intent(activity, SetPayPsActivity.class));
            else if (id == 1017) {
                String state = Util.getHaveRealName().equals("0") ? "12" : Util.getHaveRealName().equals("1") ? "11" : "10";

                activity.startActivity(new Intent(activity, AuthenticationActivity.class).putExtra("Status", state).putExtra("channel", 9));
            }
        }

        @Override
        public void dialogCancel(int id, Object entity) {
        }
    };
}
