package io.dcloud.app.activity.order;

import android.content.Intent;
import android.text.TextUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.order.entity.RSucIntentBean;
import io.dcloud.H514D19D6.activity.order.entity.ShareOrderBean;
import io.dcloud.H514D19D6.activity.order.presenters.OrderDetailsPresenters;
import io.dcloud.H514D19D6.activity.order.presenters.TakeOrderCondition;
import io.dcloud.H514D19D6.activity.presenters.HTTPPresenters;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.entity.UserLockModel;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.EventBusNoticeUtil;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.view.dialog.ShareDialog;
import io.dcloud.H514D19D6.view.dialog.UserLockDialog;
import io.dcloud.H514D19D6.view.newdialog.ConfirmationDialog;
import io.dcloud.H514D19D6.view.newdialog.entity.DialogResultEntity;
import io.dcloud.H514D19D6.view.newdialog.presenters.PayDialogManage;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_order_details)
public class OrderDetails extends BaseActivity implements ResultListener, NewResultListener<ObsResultBean>, PayDialogManage.IPayFor, OrderDetailsPresenters.IOrderDetailsView, TakeOrderCondition.IConditionView {
    private String Stamp;
    private String pass;
    private String sno;
    private String visitType;
    private String Insurance;
    private String MaxClaimAmount;
    private String nonceStr = "";
    private String SourceType = "0";
    private String TicketID;
    private String listtype = "0";
    private OrderDeatilsBean orderDeatilsBean;
    ShareOrderBean shareOrderBean;
    private HTTPPresenters httpPresemters;
    private ShareDialog.ChooseClickListener chooseClickListener;
    private UserInfoListBean userInfoListBean;
    private int checkVipPos;
    private boolean checkVip;
    private boolean ZeroOrder = false;
    boolean isAccpet;
    protected String vipPs;
    protected String vipStamp;
    protected String vipSerialNo;
    private String sort_Str;
    private int isNewUser = 0;
    int shareCheck;

    private int GameID = 107;
    private MyDialogHint.MyDialogHintOnclickListener listener;

    /**
     * 接手单逻辑
     *
     * @param vipSerialNo
     * @param vipStamp
     * @param vipPs
     */
    private void LevelOrderAccept(String vipSerialNo, String vipStamp, String vipPs) {


        // In the VIP branch no order is accepted here. The serial number, stamp and password are
        // stored in the vip fields, and BuyVip is then sent for the current order's serial number.
        if (checkVip) {
            this.vipPs = vipPs;
            this.vipStamp = vipStamp;
            this.vipSerialNo = vipSerialNo;
            Util.showDialog(getAppFragmentManager());
            String payType = "1";
            // checkVipPos picks the pay type sent to BuyVip. 0 gives "1", 2 gives "11", and any
            // other value gives "3".
            if (checkVipPos == 2) {
                payType = "11";
            } else if (checkVipPos != 0) {
                payType = "3";
            }
            httpPresemters.BuyVip(payType, vipPs, "", orderDeatilsBean.getSerialNo(), 1);
        } else {
            // Returns without a request while isAccpet is true. Every callback in accpeptOrder
            // resets it to false.
            if (isAccpet) {
                return;
            }
            visitType = "0";
            // visitType is "1" only when the list sort is "UnitPrice_DESC". Otherwise it stays
            // "0".
            if ("UnitPrice_DESC".equals(sort_Str)) {
                visitType = "1";
            }
            // accpeptOrder reads sno and pass from these fields rather than from parameters, so
            // they are set before the parameter request.
            sno = vipSerialNo;
            pass = vipPs;
            httpGetSysParam("1149");
        }
    }

    /**
     * 接手订单
     *
     * @param mtype
     */
    private void accpeptOrder(int mtype) {
        String hint = SPHelper.getDefaultString(this, "wx_accept_order_sn", "");
        int type;
        // type is 1 only when the stored "wx_accept_order_sn" is non-empty and equals sno. In
        // every other case the stored value is cleared and 0 is sent, so the flag never carries
        // over to a different order.
        if (!TextUtils.isEmpty(hint) && hint.equals(sno)) {
            type = 1;
        } else {
            SPHelper.putDefaultString(MyApplication.getContext(), "wx_accept_order_sn", "");
            type = 0;
        }
        // ZeroOrder is sent as "1" or "0".
        Http.LevelOrderAccept(sno, Stamp, pass, TicketID, visitType, Insurance, MaxClaimAmount, nonceStr, ZeroOrder ? "1" : "0", mtype, type, SourceType, new org.xutils.common.Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String o) {
                // A null body leaves result null, and onFinished then skips parsing.
                if (o != null) {
                    this.result = o;
                    isAccpet = false;
                    LogUtil.e(o);
                }
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                isAccpet = false;
            }

            @Override
            public void onFinished() {
                // onFinished runs after success, error or cancel, so isAccpet and the loading
                // dialog are reset here for every outcome. Parsing happens only when onError did
                // not fire and a body arrived.
                isAccpet = false;
                Util.dismissLoading();
                if (!this.hasError && result != null) {
                    try {
                        JSONObject json = new JSONObject(result);
                        if (!json.isNull("Result")) {
                            int resultCode;
                            // Result 1 means the order was accepted. The serial number is saved
                            // under "TakeOverMsg", the list screen is notified and the activity
                            // finishes.
                            if ((resultCode = json.getInt("Result")) == 1) {
                                httpInsertAppInformationLog();
                                sendSysMsg();
                                SPHelper.putDefaultString(OrderDetails.this, "TakeOverMsg", orderDeatilsBean.getSerialNo());
                                ToastUtils.showLong("订单接手成功。" + json.getString("Msg"));
                                boolean isRealYibi = Util.getInstance().isShowDobRowEnter("" + GameID, orderDeatilsBean.getTitle(), orderDeatilsBean.getLevelType2(), orderDeatilsBean.getOrderType() + "");
                                if (isRealYibi) {
                                    SPHelper.putDefaultBoolean(OrderDetails.this, "showRankingHint", true);
                                }
                                UserAction(UAParms.Menu_Take_Order, UAParms.Action_Take_Order14);
                                // listtype "1" closes the double recommend list. Any other value,
                                // including the default "0", posts ReleaseSuccess.
                                if ("1".equals(listtype)) {
                                    EventBus.getDefault().post("", "DoubleRecommendListActivity_close");
                                } else {
                                    EventBus.getDefault().post(new RSucIntentBean(0), "ReleaseSuccess");
                                }
                                finish();

                            } else {
                                if (resultCode == -13) {// 标签筛选后检查不匹配
                                    // For -13 the activity finishes only when the user confirms.
                                    // The cancel button leaves it open with the filter unchanged.
                                    ConfirmationDialog.build().setContent("非常抱歉，您暂不满足此单接手条件，已为您开启仅看可接手的订单，请重新选择合适订单再接手。").setConfirm("去接单").setCancel("好的").addConfirmClick(new MyClickListener<DialogResultEntity>() {
                                        @Override
                                        public void onClick(DialogResultEntity dialogResultEntity, int which) {
                                            SPHelper.putDefaultBoolean(OrderDetails.this, "FilterSwitch", true);
                                            //刷新首页
                                            EventBusNoticeUtil.getInstance().setParamInterger(0).currencyNotice(OrderDetails.class.getSimpleName(), "refresh_connected_order", "evenbus_notice_home");
                                            finish();
                                        }
                                    }).show(getAppFragmentManager(), "");
                                } else if (resultCode == -23) {
                                    new MyDialogHint<>().create(1, 1014, json.getString("Err"), "好的", "如何升级").setMyDialogHintOnclickListener(listener).show(getSupportFragmentManager(), MyDialogHint.class.getName());
                                } else if (resultCode == -16) {
                                    new MyDialogHint<>().create(1, -1, 1017, "您还没有实名认证哦，请实名认证后再接手该区服订单！", "取消", "实名认证").setMyDialogHintOnclickListener(listener).show(getSupportFragmentManager(), MyDialogHint.class.getName());
                                } else if (resultCode == -4) {
                                    new MyDialogHint<>().create(6, 2001, "支付密码不正确", "重新输入", "忘记密码").setMyDialogHintOnclickListener(listener).show(getSupportFragmentManager(), MyDialogHint.class.getName());
                                } else if (resultCode == -1) {// 被限制接单，返回-1
                                    SelectUserLock();
                                } else if (resultCode == -27) {
                                    // err is kept in a local so the confirm listener can read it
                                    // after the response has been handled.
                                    String err = json.getString("Err");
                                    new MyDialogHint<>().create(1, 2019, json.getString("Err"), "取消", "联系客服").setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                        @Override
                                        public void dialogconfirm(int requestCode, Object data) {
                                            String merchantQQ;
                                            // The QQ part runs from the first "QQ" to the end and
                                            // keeps the prefix, e.g. "联系QQ12345" gives "QQ12345".
                                            // Without "QQ" in the text, confirm does nothing.
                                            if (err.contains("QQ")) {
                                                merchantQQ = err.substring(err.indexOf("QQ"), err.length());
                                                Util.toQQ(OrderDetails.this, merchantQQ);
                                            }
                                        }

                                        @Override
                                        public void dialogCancel(int requestCode, Object data) {
                                        }
                                    }).show(getSupportFragmentManager(), MyDialogHint.class.getName());
                                } else if (resultCode == CommonCode.LOGIN_OUT || resultCode == CommonCode.LOGIN_Be_verdue) {
                                    // Both session codes clear all preferences and open
                                    // LoginActivity. This activity is not finished.
                                    if (resultCode == CommonCode.LOGIN_OUT) {
                                        ToastUtils.showShort(getString(R.string.hint_login102));
                                    } else if (resultCode == CommonCode.LOGIN_Be_verdue) {
                                        ToastUtils.showShort(getString(R.string.hint_login103));
                                    }
                                    SPHelper.clearSp(MyApplication.getInstance());
                                    startActivity(new Intent(OrderDetails.this, LoginActivity.class).putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_ORDERDEAILSAC));
                                } else if (resultCode == -17) {
                                    // The filter switch and home refresh apply only to orders with
                                    // IsPub 1. Err is shown in either case.
                                    if (orderDeatilsBean.getIsPub() == 1) {
                                        SPHelper.putDefaultBoolean(OrderDetails.this, "FilterSwitch", true);
                                        EventBus.getDefault().post(true, "refreshHome");
                                        EventBusNoticeUtil.getInstance().setParamBoolean(true).currencyNotice(OrderDetails.class.getSimpleName(), "refreshHome", "evenbus_notice_home");
                                    }
                                    if (!json.isNull("Err")) {
                                        ToastUtils.showShort(json.getString("Err"));
                                    }
                                } else if (!json.isNull("Err")) {
                                    ToastUtils.showShort(json.getString("Err"));
                                }
                            }
                        } else if (!json.isNull("Err")) {
                            ToastUtils.showShort(json.getString("Err"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                isAccpet = false;
            }
        });
    }

    private void SelectUserLock() {
        // No lock query is sent when the user id is 0.
        if (Util.getUserId() == 0) return;
        String[] param = new String[]{"UserID", "ActionType", "TimeStamp"};
        List<String> paramValue = new ArrayList<>();
        paramValue.add(Util.getUserId() + "");
        paramValue.add("AcceptOrder");
        // TimeStamp is sent in seconds, derived from the current date string.
        paramValue.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp1(0, "order/SelectUserLock", param, paramValue);
    }

    public void GetHttp1(int mwhat, String href, String[] param, List<String> paramValue) {
        // bindUntilEvent(DESTROY) drops the response if the activity is destroyed first. The
        // request runs on the io scheduler and the callbacks on the main thread.
        Observable.getInstance().GetHttp(href, param, paramValue).compose(bindUntilEvent(ActivityEvent.DESTROY)).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<String>() {
                    @Override
                    public void onError(Throwable e) {
                        // A network failure shows the same ban message as a refused lookup.
                        Util.dismissLoading();
                        ToastUtils.showShort("账号已被禁止接单，请联系客服");
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String result) {
                        try {
                            JSONObject json = new JSONObject(result);
                            if (json.getInt("ReturnCode") == 1) {
                                // Only the first element of Result is read. An empty array throws
                                // and ends in the catch, which shows the ban message.
                                UserLockModel userLockModel = GsonTools.changeGsonToBean(json.getJSONArray("Result").getString(0), UserLockModel.class);
                                String lockComment = userLockModel.getLockComment();
                                int isLock = userLockModel.getIsLock();
                                String orderSerialNo = userLockModel.getOrderSerialNo();
                                String repPrice = userLockModel.getRepPrice();
                                String butTxt = userLockModel.getButTxt();
                                // When IsLock is not 1, nothing is shown at all.
                                if (isLock == 1) {
                                    UserLockDialog.create(lockComment, butTxt, orderSerialNo, repPrice).show(getSupportFragmentManager(), "");
                                }
                            }else{
                                ToastUtils.showShort("账号已被禁止接单，请联系客服");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showShort("账号已被禁止接单，请联系客服");
                        }

                    }

                });
    }

    public void getUserInfoList(int type) {
        // Type 1 skips the user info request and the loading dialog entirely.
        if (type == 1) {
            httpGetIDCardStatus();
            return;
        }
        Util.showDialog(getSupportFragmentManager());
        Http.GetUserInfoList(new org.xutils.common.Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String o) {
                if (o != null) {
                    this.result = o;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                this.hasError = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                if (!this.hasError && result != null) {
                    try {
                        JSONObject json = new JSONObject(result);
                        // Any response carrying a Result field is treated as a failed session.
                        // Preferences are cleared and login opens, but a toast appears only for
                        // the two known codes.
                        if (!json.isNull("Result")) {
                            Util.dismissLoading();
                            if (json.getInt("Result") == CommonCode.LOGIN_OUT) {
                                ToastUtils.showShort(getString(R.string.hint_login102));
                            } else if (json.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                                ToastUtils.showShort(getString(R.string.hint_login103));
                            }
                            SPHelper.clearSp(MyApplication.getInstance());
                            startActivity(new Intent(OrderDetails.this, LoginActivity.class).putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_ORDERDEAILSAC));
                            return;
                        }
                        userInfoListBean = GsonTools.changeGsonToBean(result, UserInfoListBean.class);

                        // Type 4 opens face authentication only when IsHumanFace is 0. Otherwise
                        // it continues along the default path, saving the info and checking the
                        // balance.
                        if (type == 4 && userInfoListBean.getIsHumanFace() == 0) {
                            SPHelper.saveUserInfoList(OrderDetails.this, result);
                            toAliAuth();
                            return;
                        }
                        // Type 3 does not save the user info. It only records isNewUser and loads
                        // VIP settings for users who are not VIP.
                        if (type == 3) {
                            isNewUser = userInfoListBean.getIsNewUser();
                            if (userInfoListBean.getIsVip() != 1) {
                                httpPresemters.GetVipSetting();
                            }
                            return;
                        }
                        SPHelper.saveUserInfoList(OrderDetails.this, result);
                        // Type 5 only refreshes the saved user info and stops there.
                        if (type == 5) {
                            return;
                        }

                        // The balance check runs only when victoryOrderJudge accepts the current
                        // order.
                        if (!victoryOrderJudge(orderDeatilsBean)) {
                            return;
                        }
                        judBalance(userInfoListBean);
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
     * 分享内容
     */
    public void ShareOrder(String serialno, int action, int onclick) {
        Util.showDialog(getSupportFragmentManager());
        Http.getShareOrder(serialno, action, new org.xutils.common.Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String o) {
                if (o != null) {
                    this.result = o;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                this.hasError = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Loading is dismissed here for every outcome, even though onError dismisses it
                // too.
                Util.dismissLoading();
                if (!this.hasError && result != null) {
                    try {
                        JSONObject json = new JSONObject(result);
                        // Nothing is shown when ReturnCode is not "1" or Result is empty.
                        if (!json.isNull("ReturnCode") && json.getString("ReturnCode").equals("1") && json.getJSONArray("Result").length() > 0) {
                            shareOrderBean = GsonTools.changeGsonToBean(json.getJSONArray("Result").get(0).toString(), ShareOrderBean.class);
                            // onclick selects the action. 5 and 3 copy the text, 0 opens the share
                            // dialog, 4 generates an image, and any other value opens the paste
                            // prompt.
                            if (onclick == 5) {
                                String shareOrderContent = getShareOrderContent(orderDeatilsBean, shareOrderBean);
                                CopyToClipboard(shareOrderContent);
                            }
                            // 分享
                            else if (onclick == 0) {
                                // The share dialog gets mode 2 when Status is 0 and mode 1
                                // otherwise.
                                ShareDialog.create(shareOrderBean.getStatus() == 0 ? 2 : 1).setmChooseListener(chooseClickListener).show(getSupportFragmentManager(), ShareDialog.class.getName());
                            }
                            // 生成图片
                            else if (onclick == 4) {
                                toPhotoGenerateActivity();
                            } else {
                                String shareOrderContent = getShareOrderContent(orderDeatilsBean, shareOrderBean);
                                // 复制口令
                                if (onclick == 3) {
                                    CopyToClipboard(shareOrderContent);
                                }
                                // 去微信或者QQ
                                else {
                                    // shareCheck keeps the chosen target for the dialog listener.
                                    // 1 labels the button for WeChat; any other value labels it
                                    // for QQ.
                                    shareCheck = onclick;
                                    new MyDialogHint<>().create(5, -1, shareCheck, shareOrderContent, "-1", shareCheck == 1 ? "去微信粘贴" : "去QQ粘贴").setmData(shareOrderContent).setMyDialogHintOnclickListener(listener).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                                }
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
}
