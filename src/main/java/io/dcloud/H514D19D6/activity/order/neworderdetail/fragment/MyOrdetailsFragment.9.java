package io.dcloud.H514D19D6.activity.order.neworderdetail.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.OrderDetails;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderMessageList;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderProgressList;
import io.dcloud.H514D19D6.activity.order.entity.PersonChat;
import io.dcloud.H514D19D6.activity.order.neworderdetail.dialog.OrderGuidePop;
import io.dcloud.H514D19D6.bean.BountyDetail2;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.fragment.NewBaseFragment;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.charroom.interfaces.IimLoginView;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * Order detail page. The layout is injected by xUtils, and the EventBus handlers below are picked
 * by tag.
 */
@ContentView(R.layout.fr_my_ordetails)
public class MyOrdetailsFragment extends NewBaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, IimLoginView {
    @ViewInject(R.id.txt_see_phone)
    TextView txt_see_phone;
    @ViewInject(R.id.tv_watch)
    TextView tv_watch;
    @ViewInject(R.id.tv_share_hint)
    TextView tv_share_hint;
    private OrderDeatilsBean orderDeatilsBean;
    public interface ChangeTabListener {
        void ChangeTab(int TabNumber);
    }
    /**
     * Set by the host through ChangeTab.
     */
    private ChangeTabListener mOnClick;
    public void ChangeTab(ChangeTabListener onClick){
        this.mOnClick=onClick;
    }
    private List<LevelOrderMessageList.LevelOrderMessageListBean> messageList = new ArrayList<>();

    private int IsPub = 1;   //1.主动接单 2.邀请接单 3.被邀请
    /**
     * Set to true right before each refresh() that follows a successful order action.
     */
    private boolean RefreshList = false;

    private  LevelOrderProgressList photoBean;
    @Subscriber(tag = " ModifyOrder")
    private void ModifyOrder(String serialNo) {
        // An empty serial or "-1" means a plain refresh; any other value refreshes for that
        // serial.
        if (TextUtils.isEmpty(serialNo) || serialNo.equals("-1"))
            refresh();
        else refresh(serialNo);
    }

    /**
     * Replaces the cached bean before redrawing; later requests read its serial number.
     */
    public void refreshDetails(OrderDeatilsBean orderDeatilsBean) {
        this.orderDeatilsBean = orderDeatilsBean;
        setDetails(orderDeatilsBean);
    }

    @Subscriber(tag = "LevelOrderProgressList")
    private void LevelOrderProgressList(LevelOrderProgressList beans) {
        // Only stored here; nothing else in this class reads it.
        this.photoBean = beans;
    }

    @Subscriber(tag = "refreshMessage")
    private void EevnBusRefreshMessage(LevelOrderMessageList bean){
        // A null or empty list keeps the previous messages instead of clearing them.
        if (bean.getLevelOrderMessageList() != null && bean.getLevelOrderMessageList().size() > 0 ){
            messageList = bean.getLevelOrderMessageList();
        }
    }

    //引导
    @Subscriber(tag = "orderGuide")
    private void onOrderGuide(String type) {

        //代理手机显示
        if ("1".equals(type)) {
            // The guide anchors on this view, so it is skipped while the view is hidden. top is
            // the view's screen y minus the status bar height. right is the gap from the view's
            // right edge to the screen edge, e.g. 1080 - 1000 = 80 px.
            if (txt_see_phone.getVisibility() != View.VISIBLE) return;
            int[] location = new int[2];
            txt_see_phone.getLocationOnScreen(location);
            int top = location[1] - ImmersionBar.getStatusBarHeight(getContext());
            int right = Util.getScreenWidth(getContext()) - txt_see_phone.getRight();
            OrderGuidePop.create(0, right, top).setmChooseListener(new OrderGuidePop.ChooseClickListener() {
                @Override
                public void click(int position) {
                    showDaiPhone();
                }
            }).show(getChildFragmentManager(), "");
        } else if ("2".equals(type)) {
            // Types 2 and 3 both anchor on tv_watch and both open showInsurancePop(1). They differ
            // only in the index passed to OrderGuidePop.create.
            if (tv_watch.getVisibility() != View.VISIBLE) return;
            int[] location = new int[2];
            tv_watch.getLocationOnScreen(location);
            int top = location[1] - ImmersionBar.getStatusBarHeight(getContext());
            int right = Util.getScreenWidth(getContext()) - tv_watch.getRight();
            OrderGuidePop.create(1, right, top).setmChooseListener(new OrderGuidePop.ChooseClickListener() {
                @Override
                public void click(int position) {
                    showInsurancePop(1);
                }
            }).show(getChildFragmentManager(), "");
        } else if ("3".equals(type)) {

            if (tv_watch.getVisibility() != View.VISIBLE) return;
            int[] location = new int[2];
            tv_watch.getLocationOnScreen(location);
            int top = location[1] - ImmersionBar.getStatusBarHeight(getContext());
            int right = Util.getScreenWidth(getContext()) - tv_watch.getRight();
            OrderGuidePop.create(2, right, top).setmChooseListener(new OrderGuidePop.ChooseClickListener() {
                @Override
                public void click(int position) {
                    showInsurancePop(1);
                }
            }).show(getChildFragmentManager(), "");
        }

    }

    /**
     * An empty body does nothing. A non-1 ReturnCode or any parse exception passes an empty list,
     * so the bounty display is reset rather than left stale. Network errors, cancels and finish do
     * nothing, so earlier data stays.
     */
    private void rewardDetail() {

        Http.rewardDetail(orderDeatilsBean.getSerialNo(),
                Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"),
                Util.getUserToken(),
                new CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            LogUtil.e("赏金详情:" + result);
                            if (!TextUtils.isEmpty(result)) {
                                BountyDetail2 bountyDetail = GsonTools.changeGsonToBean(result, BountyDetail2
                                        .class);
                                if (bountyDetail.getReturnCode() == 1) {
                                    List<BountyDetail2.Result> bountyList = bountyDetail.getResult();
                                    LogUtil.e("赏金详情：" + bountyList.size());
                                    justBountyDatas(bountyList);
                                } else {
                                    justBountyDatas(new ArrayList<>());
                                }
                            }
                        } catch (Exception e) {
                            justBountyDatas(new ArrayList<>());
                        }

                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {

                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    /**
     * Fetches the order detail and acts on it by the isPub argument, not the IsPub field. 1
     * redraws this page, 2 opens OrderDetails with the parsed bean, and any other value compares
     * the fetched status with the cached bean. Other values need orderDeatilsBean already set; if
     * it is null, the exception is swallowed by the catch below and nothing happens.
     */
    private void getLevelOrderDetail(String SerialNo, int type, int isPub) {
        Http.LevelOrderDetail(SerialNo, type, new CommonCallback<String>() {
            // Each request creates a new callback, so result and hasError carry state from
            // onSuccess/onError to onFinished for that one request only.
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            // xUtils calls onFinished after onSuccess or onError, so the response is parsed here
            // only when onSuccess stored a body and onError did not fire.
            @Override
            public void onFinished() {
                if (!hasError && result != null) {
                    LogUtil.e("this.result:" + result);
                    try {
                        JSONObject obj = new JSONObject(result);
                        if (!obj.isNull("Result")) {
                            // Login-expired codes send the user to login and stop before any bean
                            // is parsed. A missing Result falls through and is parsed as a normal
                            // detail.
                            if (obj.getInt("Result") == CommonCode.LOGIN_OUT || obj.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                                Util.ToLogin(getActivity(), obj.getInt("Result"));
                                return;
                            }
                        }
                        if (isPub == 1) {//普通加载
                            orderDeatilsBean = GsonTools.changeGsonToBean(result, OrderDeatilsBean.class);
                            setDetails(orderDeatilsBean);
                        } else if (isPub == 2) {
                            // Only mode 2 dismisses the loading dialog on success; the error path
                            // dismisses it for every mode.
                            Util.dismissLoading();
                            OrderDeatilsBean Bean = GsonTools.changeGsonToBean(result, OrderDeatilsBean.class);
                            // Only IsPub 3 changes the extra to "pei"; 1 and 2 both send "dai".
                            startActivity(new Intent(getActivity(), OrderDetails.class).putExtra("bean", Bean).putExtra("type", IsPub == 3 ? "pei" : "dai"));
                        } else {
                            OrderDeatilsBean Bean = GsonTools.changeGsonToBean(result, OrderDeatilsBean.class);
                            // An unchanged status does not redraw; the order gets a message
                            // instead.
                            if (orderDeatilsBean.getStatus() != Bean.getStatus()) {
                                orderDeatilsBean = Bean;
                                ToastUtils.showShort("订单状态改变，已为您刷新订单。");
                                setDetails(orderDeatilsBean);
                            } else {
                                LevelOrderMessageAdd(orderDeatilsBean.getSerialNo(), "[0x10]");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    /**
     * 订单取消
     */
    private void LevelOrderCancel(String SerialNo, String Flag, String reason, String ReasonDetail, String PicUrl, String PicName) {
        // On Result 1 the server's Err text is shown as the success message. Flag "2" also posts
        // the current serial under "showTaskGuidance" before the refresh. Other codes route
        // expired logins to login, or toast Err when present.
        Http.LevelOrderCancel(SerialNo, Flag, reason, ReasonDetail, PicUrl, PicName, new CommonCallback<String>() {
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
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                if (!hasError && result != null) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        if (!obj.isNull("Result")) {
                            if (obj.getInt("Result") != 1) {
                                if (obj.getInt("Result") == CommonCode.LOGIN_OUT || obj.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                                    Util.ToLogin(getActivity(), obj.getInt("Result"));
                                    return;
                                }
                                if (!obj.isNull("Err")) {
                                    ToastUtils.showShort(obj.getString("Err"));
                                }

                            } else {
                                // getString throws when Err is absent; the catch then skips the
                                // RefreshList flag, the guidance post and the refresh.
                                ToastUtils.showShort(obj.getString("Err"));
                                RefreshList = true;
                                if (Flag.equals("2")) {
                                    EventBus.getDefault().post(orderDeatilsBean.getSerialNo(), "showTaskGuidance");
                                }
                                refresh();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    /**
     * 结束订单
     */
    private void LevelOrderOver(String SerialNo, String Flag, final String Remark) {
        // On Result 1 the page refreshes, and Flag "0" or "1" also calls Invitation(). Err is
        // toasted after success and non-login failures alike; login codes return first and show
        // nothing.
        Http.LevelOrderOver(SerialNo, Flag, Remark, new CommonCallback<String>() {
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
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                if (!hasError && result != null) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        if (!obj.isNull("Result")) {
                            if (obj.getInt("Result") != 1) {
                                if (obj.getInt("Result") == CommonCode.LOGIN_OUT || obj.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                                    Util.ToLogin(getActivity(), obj.getInt("Result"));
                                    return;
                                }

                            } else {

                                RefreshList = true;
                                refresh();
                                if (Flag.equals("0") || Flag.equals("1")) {
                                    Invitation();
                                }
                            }
                            // Runs after refresh() on success, so a missing Err only loses the
                            // toast.
                            ToastUtils.showShort(obj.getString("Err"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Fills tv_share_hint from system parameter "1060". The request runs on the io scheduler and
     * the text is set on the main thread. Binding to DESTROY drops a late emission instead of
     * touching a destroyed view. Errors and a missing Value leave the layout text as it is.
     */
    private void GetSysParam() {
        Observable.getInstance().GetSysParam("1060")
                .compose(this.<String>bindUntilEvent(FragmentEvent.DESTROY))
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
                                JSONObject obj = new JSONObject(s);
                                if (!obj.isNull("Value")) {
                                    tv_share_hint.setText(obj.getString("Value"));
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
     * 请求仲裁
     */
    private void LevelOrderRequestArbitration(String SerialNo) {
        // Same flow as LevelOrderOver without the Invitation step: a refresh on Result 1, then the
        // Err toast in both cases.
        Http.LevelOrderRequestArbitration(SerialNo, new CommonCallback<String>() {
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
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                if (!hasError && result != null) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        if (!obj.isNull("Result")) {
                            if (obj.getInt("Result") != 1) {
                                if (obj.getInt("Result") == CommonCode.LOGIN_OUT || obj.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                                    Util.ToLogin(getActivity(), obj.getInt("Result"));
                                    return;
                                }

                            } else {

                                RefreshList = true;
                                refresh();
                            }
                            ToastUtils.showShort(obj.getString("Err"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }  catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * 锁定订单
     */
    private void LevelOrderLock(String SerialNo, String UserID, final String Locked/*是否锁定*/) {
        // Locked "1" records the lock action and sends a system message to the accepting user. Any
        // other value records the unlock action. Both then refresh and show the generic success
        // text; on failure the server's Err is shown.
        Http.LevelOrderLock(SerialNo, UserID, Locked, new CommonCallback<String>() {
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
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                if (!hasError && result != null) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        if (!obj.isNull("Result")) {
                            if (obj.getInt("Result") != 1) {
                                if (obj.getInt("Result") == CommonCode.LOGIN_OUT || obj.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                                    Util.ToLogin(getActivity(), obj.getInt("Result"));
                                    return;
                                }
                                ToastUtils.showShort(obj.getString("Err"));
                            } else {
                                if (Locked.equals("1")) {
                                    UserAction(UAParms.Menu_Release, UAParms.Action_Release10);
                                    PersonChat chat = new PersonChat();
                                    chat.setTitle("锁定订单");
                                    chat.setChatMessage("您接手的订单已被锁定，请尽快查看处理");
                                    // Appending "" turns the user ID into the account string the
                                    // chat expects.
                                    chat.setAccount(orderDeatilsBean.getAcceptUserID() + "");
                                    chat.setSerialNo(orderDeatilsBean.getSerialNo());
                                    // Posted under "SendSysMsg" for whichever subscriber sends
                                    // system chat messages.
                                    EventBus.getDefault().post(chat, "SendSysMsg");
                                } else {
                                    UserAction(UAParms.Menu_Release, UAParms.Action_Release11);
                                }
                                RefreshList = true;
                                refresh();
                                ToastUtils.showShort(getString(R.string.hint_succeed));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }  catch (Exception e){
                        e.printStackTrace();
                    }
                }

            }
        });
    }


    /**
     * confirm "1" records Action_Take3 and any other value Action_Take5. Both refresh on Result 1,
     * and Err is toasted for success and non-login failures.
     */
    private void LevelOrderAbnormal(String SerialNo, String reason, final String confirm) {
        Http.LevelOrderAbnormal(SerialNo, reason, confirm, new CommonCallback<String>() {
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
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                if (!hasError && result != null) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        if (!obj.isNull("Result")) {
                            if (obj.getInt("Result") != 1) {
                                if (obj.getInt("Result") == CommonCode.LOGIN_OUT || obj.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                                    Util.ToLogin(getActivity(), obj.getInt("Result"));
                                    return;
                                }

                            } else {
                                if (confirm.equals("1")) {
                                    UserAction(UAParms.Menu_Take, UAParms.Action_Take3);
                                } else {
                                    UserAction(UAParms.Menu_Take, UAParms.Action_Take5);
                                }
                                RefreshList = true;
                                refresh();
                            }
                            ToastUtils.showShort(obj.getString("Err"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }

            }
        });
    }

}
