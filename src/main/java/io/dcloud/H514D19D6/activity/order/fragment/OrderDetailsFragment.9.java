package io.dcloud.H514D19D6.activity.order.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.OrderDetails;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderProgressList;
import io.dcloud.H514D19D6.activity.order.entity.ShareOrderBean;
import io.dcloud.H514D19D6.activity.share.AuthenticationActivity;
import io.dcloud.H514D19D6.activity.share.PhotoGenerateActivity;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.fragment.BaseFragment;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.ex.HttpException;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * Shows one order's details and runs its actions: cancel, submit, arbitration, lock and share.
 * Every server call checks Result, sends logout or expiry codes to login, and refreshes after
 * success.
 */
@ContentView(R.layout.fragment_orderdetailsfragment)
public class OrderDetailsFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @ViewInject(R.id.tv_share_hint)
    TextView tv_share_hint;
    private ChangeTabListener mOnClick;
    private String[] statusArr;
    private String[] cancelstatus_arr;
    private OrderDeatilsBean orderDeatilsBean;
    private LevelOrderProgressList photoBean;
    private ShareOrderBean shareOrderBean;
    private int GameID;
    private boolean RefreshList;
    int shareCheck;
    private String TAG = OrderDetailsFragment.class.getSimpleName();
    private int IsPublish = 0;
    /**
     * Only the value 3 changes the detail screen type. Every other value opens it as "dai".
     */
    private int IsPub = 1;

    /**
     * Opens the given activity of another package as a launcher entry in its own task.
     * startActivity throws ActivityNotFoundException if that component does not exist.
     */
    private void openExternalApp(String PackageName, String target) {
        Intent intent = new Intent();
        ComponentName cn = new ComponentName(PackageName, target);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        //如果指定了package和class, 则调用一个明确的activity
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cn);
        startActivity(intent);
    }

    /**
     * check 0 starts authentication, or login when there is no user id. check 3 generates a photo.
     * Any other value builds share text: 4 copies it, 1 is labelled for WeChat and the rest for
     * QQ.
     */
    private void toShare(int check) {
        if (check == 0) {
            if (Util.getUserId() == 0) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                startActivity(new Intent(getActivity(), AuthenticationActivity.class).putExtra("Status", "12").putExtra("channel", 5).putExtra("GameID", GameID));
            }
        } else if (check == 3) {
            if (orderDeatilsBean != null) {
                // Does nothing until the details have been loaded at least once.
                startActivity(new Intent(getActivity(), PhotoGenerateActivity.class).putExtra("type", 1).putExtra("IsPublish", IsPublish).putExtra("bean", orderDeatilsBean));
            }
        } else {
            // shareOrderBean and orderDeatilsBean must both be loaded before this branch runs.
            // Neither is null-checked.
            if (shareOrderBean.getStatus() == 1) {
                ShareOrderClick();
            }
            // Stored before the dialog is built, because create() and the button label both read
            // it.
            shareCheck = check;
            // IsPub 1 maps to the public channel, 0 or 4 to the internal one and 2 to the
            // preferred one. Every other value, including 3, falls to the 陪练 channel.
            String ChannelName = orderDeatilsBean.getIsPub() == 1 ? "公共频道" : (orderDeatilsBean.getIsPub() == 0 || orderDeatilsBean.getIsPub() == 4) ? "内部频道" : (orderDeatilsBean.getIsPub() == 2) ? "优选频道" : "陪练频道", payStatus = "";
            if (orderDeatilsBean.getStatus() == 16) {
                // Status codes are read as starting at 10, so the offset is 10. Status 16 takes
                // its text from cancelstatus_arr by CancelStatus, so CancelStatus 12 reads
                // cancelstatus_arr[2]. Any other status 13 reads statusArr[3].
                payStatus = cancelstatus_arr[orderDeatilsBean.getCancelStatus() - 10];
            } else {
                payStatus = statusArr[orderDeatilsBean.getStatus() - 10];
            }
            // The token is the link text after its last "/", so a link ending in /Ab12 gives Ab12.
            // If the link has no "/", lastIndexOf gives -1 and the whole link becomes the token. A
            // null link throws here.
            final String text = orderDeatilsBean.getGame() + "/" + orderDeatilsBean.getZone() + "/" + orderDeatilsBean.getServer() + "\n" + orderDeatilsBean.getSerialNo() + "\n" + ChannelName + ":" + payStatus + "\n订单任务:" + orderDeatilsBean.getTitle() + "\n订单价格:" + orderDeatilsBean.getPrice() + "元\n" + shareOrderBean.getLink() + "\n点击链接或复制这条信息" + Html.fromHtml("&yen") + shareOrderBean.getLink().substring(shareOrderBean.getLink().lastIndexOf("/") + 1, shareOrderBean.getLink().length()) + Html.fromHtml("&yen").toString() + "打开【代练通】即可查看";
            if (check == 4) {
                Util.setClipboard(getActivity(), text);
                ToastUtils.showShort(R.string.copy_success);
            } else {
                new MyDialogHint<String>().create(5, -1, shareCheck, text, "-1", shareCheck == 1 ? "去微信粘贴" : "去QQ粘贴").setmData(text).setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener<String>() {
                    @Override
                    public void dialogconfirm(int which, String s) {
                        // 1 means WeChat and 2 means QQ. The text is copied and "showorder" is set
                        // before the app opens, so the text can be pasted there.
                        if (which == 1 || which == 2) {
                            SPHelper.putDefaultBoolean(MyApplication.getInstance(), "showorder", true);
                            Util.setClipboard(getActivity(), s);
                            if (which == 1) {
                                // Without WeChat installed, the text is still copied and only a
                                // toast is shown.
                                if (util.isWeixinAvilible(getActivity())) {
                                    util.openExternalApp(getActivity(), "com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                                } else {
                                    ToastUtils.showShort("请安装WX客户端");
                                }
                            } else {
                                util.startQQ("com.tencent.mobileqq", getActivity());
                            }
                        }
                    }

                    @Override
                    public void dialogCancel(int which, String s) {

                    }
                }).show(getFragmentManager(), MyDialogHint.class.getSimpleName());
            }
        }
    }

    /**
     * 订单主动刷新
     */
    @Subscriber(tag = " ModifyOrder")
    private void ModifyOrder(String OrderNo) {
        // An empty order number or "-1" refreshes the current order. Any other value refreshes
        // that order.
        if (TextUtils.isEmpty(OrderNo) || OrderNo.equals("-1")) {
            refresh();
        } else {
            refresh(OrderNo);
        }
    }

    @Subscriber(tag = "refresh")
    private void EevnBusRefresh(String s) {
        refresh();
    }

    /**
     * Stores one listener. A later call replaces the earlier one.
     */
    public void ChangeTab(ChangeTabListener mOnClick) {
        this.mOnClick = mOnClick;
    }

    public interface ChangeTabListener {
        void ChangeTab(int ischange);
    }

    /**
     * 接收订单进度列表
     */
    @Subscriber(tag = "ProgressList")
    private void ProgressList(LevelOrderProgressList photoBean) {
        // Keeps only the latest progress list. Each event overwrites the previous one.
        this.photoBean = photoBean;
    }

    /**
     * type 1 replaces and renders the details. type 2 opens OrderDetails with the fetched bean.
     * Any other type compares statuses with the loaded bean: a change replaces and re-renders it,
     * and no change sends the "[0x10]" message. That last path needs orderDeatilsBean already
     * loaded.
     */
    private void getLevelOrderDetail(String orderNo, int ErrTip, final int type) {
        Http.LevelOrderDetail(orderNo, ErrTip, new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            // xUtils calls onFinished after onSuccess or onError, so the body is kept here and
            // parsed only in onFinished.
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                // Loading is dismissed here on error. On success only type 2 dismisses it.
                Util.dismissLoading();
                if (ex instanceof HttpException) { // 网络错误
                    ToastUtils.showShort("网络异常，请检查后重试");
                } else if (ex instanceof SocketTimeoutException) {
                    ToastUtils.showShort("网络请求超时，请检查后重试");
                }
            }

            @Override
            public void onFinished() {
                if (!hasError && result != null) {
                    LogUtil.e("this.result:" + result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // Logout and expiry codes go to login before any bean is parsed.
                        if (!jsonObject.isNull("Result") && (jsonObject.getInt("Result") == Constants.LOGIN_OUT
                                || jsonObject.getInt("Result") == Constants.LOGIN_Be_verdue)) {
                            Util.ToLogin(getActivity(), jsonObject.getInt("Result"));
                        } else {
                            if (type == 1) {//订单详情
                                orderDeatilsBean = GsonTools.changeGsonToBean(result, OrderDeatilsBean.class);
                                setDetails(orderDeatilsBean);
                            } else if (type == 2) {
                                Util.dismissLoading();
                                OrderDeatilsBean orderDeatilsBean = GsonTools.changeGsonToBean(result, OrderDeatilsBean.class);
                                // Only IsPub 3 opens the details as "pei". Any other value opens
                                // them as "dai".
                                startActivity(new Intent(getActivity(), OrderDetails.class).putExtra("bean", orderDeatilsBean).putExtra("type", IsPub == 3 ? "pei" : "dai"));
                            } else {
                                OrderDeatilsBean orderDeatilsBean = GsonTools.changeGsonToBean(result, OrderDeatilsBean.class);
                                // The comparison is on status only. Other changed fields are not
                                // applied when the status is the same.
                                if (OrderDetailsFragment.this.orderDeatilsBean.getStatus() != orderDeatilsBean.getStatus()) {
                                    OrderDetailsFragment.this.orderDeatilsBean = orderDeatilsBean;
                                    ToastUtils.showShort("订单状态改变，已为您刷新订单。");
                                    setDetails(OrderDetailsFragment.this.orderDeatilsBean);
                                } else {
                                    LevelOrderMessageAdd(OrderDetailsFragment.this.orderDeatilsBean.getSerialNo(), "[0x10]");
                                }

                            }
                        }
                    } catch (JSONException e) {
                        // Parse failures are only printed. The screen keeps its previous details.
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }
        });
    }

    /**
     * 代练通订单取消
     */
    private void LevelOrderCancel(String SerialNo, String CancelReason, String CancelRemark, String Details, String Phone, String BankNo) {
        Http.LevelOrderCancel(SerialNo, CancelReason, CancelRemark, Details, Phone, BankNo, new Callback.CommonCallback<String>() {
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
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                if (ex instanceof HttpException) { // 网络错误
                    ToastUtils.showShort("网络异常，请检查后重试");
                } else if (ex instanceof SocketTimeoutException) {
                    ToastUtils.showShort("网络请求超时，请检查后重试");
                }
            }

            @Override
            public void onFinished() {
                if (!hasError && result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (!jsonObject.isNull("Result")) {
                            // On Result 1 the server's Err text is shown as the success message,
                            // and the list is marked for refresh.
                            if (jsonObject.getInt("Result") == 1) {
                                ToastUtils.showShort(jsonObject.getString("Err"));
                                RefreshList = true;
                                refresh();
                            } else if (jsonObject.getInt("Result") == Constants.LOGIN_OUT
                                    || jsonObject.getInt("Result") == Constants.LOGIN_Be_verdue) {
                                Util.ToLogin(getActivity(), jsonObject.getInt("Result"));
                            } else if (!jsonObject.isNull("Err")) {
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

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }
        });
    }

    /**
     * 代练通订单接单或者交单
     */
    private void LevelOrderOver(String SerialNo, String Flag, String Remark) {
        Http.LevelOrderOver(SerialNo, Flag, Remark, new Callback.CommonCallback<String>() {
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
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                if (ex instanceof HttpException) { // 网络错误
                    ToastUtils.showShort("网络异常，请检查后重试");
                } else if (ex instanceof SocketTimeoutException) {
                    ToastUtils.showShort("网络请求超时，请检查后重试");
                }
            }

            @Override
            public void onFinished() {
                if (!hasError && result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (!jsonObject.isNull("Result")) {
                            // Flags "0" and "1" also open the invitation after the refresh.
                            if (jsonObject.getInt("Result") == 1) {
                                RefreshList = true;
                                refresh();
                                //邀请好友
                                if (Flag.equals("0") || Flag.equals("1")) {
                                    Invitation();
                                }
                            } else if (jsonObject.getInt("Result") == Constants.LOGIN_OUT
                                    || jsonObject.getInt("Result") == Constants.LOGIN_Be_verdue) {
                                Util.ToLogin(getActivity(), jsonObject.getInt("Result"));
                                // The return skips the Err toast below. Every other Result,
                                // including success, reaches that toast.
                                return;
                            }
                            // getString throws when Err is missing. The catch below absorbs it,
                            // and no toast is shown.
                            ToastUtils.showShort(jsonObject.getString("Err"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }
        });
    }


    /**
     * 请求客服仲裁单订单
     */
    private void LevelOrderRequestArbitration(String SerialNo) {
        Http.LevelOrderRequestArbitration(SerialNo, new Callback.CommonCallback<String>() {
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
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                if (ex instanceof HttpException) { // 网络错误
                    ToastUtils.showShort("网络异常，请检查后重试");
                } else if (ex instanceof SocketTimeoutException) {
                    ToastUtils.showShort("网络请求超时，请检查后重试");
                }
            }

            @Override
            public void onFinished() {
                if (!hasError && result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (!jsonObject.isNull("Result")) {
                            if (jsonObject.getInt("Result") == 1) {
                                RefreshList = true;
                                refresh();
                            } else if (jsonObject.getInt("Result") == Constants.LOGIN_OUT
                                    || jsonObject.getInt("Result") == Constants.LOGIN_Be_verdue) {
                                Util.ToLogin(getActivity(), jsonObject.getInt("Result"));
                                // The return skips the Err toast. Success and other failures both
                                // show Err.
                                return;
                            }
                            ToastUtils.showShort(jsonObject.getString("Err"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }
        });
    }

    /**
     * 请求客服锁定或者解锁订单
     */
    private void LevelOrderLock(String SerialNo, String LockType, String Remark) {
        Http.LevelOrderLock(SerialNo, LockType, Remark, new Callback.CommonCallback<String>() {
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
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                if (ex instanceof HttpException) { // 网络错误
                    ToastUtils.showShort("网络异常，请检查后重试");
                } else if (ex instanceof SocketTimeoutException) {
                    ToastUtils.showShort("网络请求超时，请检查后重试");
                }
            }

            @Override
            public void onFinished() {
                if (!hasError && result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (!jsonObject.isNull("Result")) {
                            if (jsonObject.getInt("Result") == 1) {
                                RefreshList = true;
                                refresh();
                                // Unlike the other actions, success shows a fixed hint, and Err is
                                // shown only on failure.
                                ToastUtils.showShort(getString(R.string.hint_succeed));
                            } else if (jsonObject.getInt("Result") == Constants.LOGIN_OUT
                                    || jsonObject.getInt("Result") == Constants.LOGIN_Be_verdue) {
                                Util.ToLogin(getActivity(), jsonObject.getInt("Result"));
                                return;
                            } else {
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

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }
        });
    }

    private void GetSysParam() {
        Observable observable = Observable.getInstance();
        // Bound until DESTROY, so the subscription is disposed when the fragment is destroyed.
        // Work runs on io and results arrive on the main thread, where the TextView may be
        // updated.
        observable.GetSysParam("1060").compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String o) {
                        if (!TextUtils.isEmpty(o)) {
                            try {
                                JSONObject jsonObject = new JSONObject(o);
                                // Only a non-null Value replaces the hint. Empty replies, parse
                                // failures and errors leave the layout's text in place.
                                if (!jsonObject.isNull("Value")) {
                                    tv_share_hint.setText(jsonObject.getString("Value"));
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
}
