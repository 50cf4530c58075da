package io.dcloud.H514D19D6.activity.order.fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.trello.rxlifecycle2.android.FragmentEvent;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderRightInfo;
import io.dcloud.H514D19D6.activity.release.entity.InternalPracticeBean;
import io.dcloud.H514D19D6.activity.share.SemActivity;
import io.dcloud.H514D19D6.activity.share.entity.ShareBounsBean;
import io.dcloud.H514D19D6.activity.user.account.bean.ShopAdBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.fragment.BaseFragment;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.ex.HttpException;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_orderdetailsfragment)
public class OrderDetailsFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private String TAG = OrderDetailsFragment.class.getSimpleName();
    private int GameID;//游戏ID
    private String MembersID;//接单人员ID
    private int AppointType;//调用意图
    /**
     * Sent as "0" or "1" text in the invitation and rating requests.
     */
    private int IsPublish = 0;//是否是发单人
    private int IsPub = 1;//是否可以转单

    @ViewInject(R.id.iv_ad_shop)
    ImageView iv_ad_shop;
    @ViewInject(R.id.ll_ad_shop)
    LinearLayout ll_ad_shop;
    private OrderDeatilsBean orderDeatilsBean;

    /**
     * One listener handles the buttons of every hint dialog this class opens. The dialog type
     * passed to create tells the cases apart.
     */
    private MyDialogHint.MyDialogHintOnclickListener rechargeOnclickListener;

    //分享获得分享红包和红包转钻
    private void getExtensionDatas() {
        Util.showDialog(getFragmentManager());
        Http.getIndex(new Callback.CommonCallback<String>() {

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
            public void onError(Throwable e, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
                if (e instanceof HttpException) {

                    HttpException httpEx = (HttpException) e;

                    httpEx.getCode();

                    httpEx.getMessage();
                    httpEx.getResult();
                }
            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                // Parsing waits for onFinished so it runs only when onSuccess stored a body and
                // onError did not fire. onError sets hasError, and both paths dismiss the loading
                // dialog.
                if (!hasError && result != null) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        // A response without ReturnCode is ignored silently, with no toast and no
                        // navigation.
                        if (!obj.isNull("ReturnCode")) {
                            if (obj.getInt("ReturnCode") == 1) {
                                //分享红包获得红包和红包转钻
                                ShareBounsBean instance = GsonTools.changeGsonToBean(obj.toString(), ShareBounsBean.class);
                                // Only the first bonus entry is passed on. An empty list opens
                                // nothing.
                                if (instance.getResult().size() != 0) {
                                    // The entry is cast to Serializable for the extra, so the
                                    // element type must implement it or this throws and is only
                                    // logged.
                                    startActivity(new Intent(getActivity(), SemActivity.class).putExtra("bounsBean", (Serializable) instance.getResult().get(0)));
                                }
                            } else {
                                ToastUtils.showShort(obj.getString("Message"));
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
     * 添加人员
     */
    private void addMember(String MemberUserID, final String SerialNo) {
        Observable.getInstance().AddMember(MemberUserID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // An empty response neither queries nor toasts. onComplete still dismisses
                        // the loading dialog.
                        if (!TextUtils.isEmpty(s)) {
                            try {
                                JSONObject obj = new JSONObject(s);
                                int result = obj.getInt("Result");
                                // Both 1 and -2 count as success and continue to the follow-up
                                // query. Any other Result shows the failure toast.
                                if (result == 1 || result == -2) {
                                    // With IsPub 0 or 4 the member list comes from the order's
                                    // rights. Otherwise it is the order's accept user alone. IsPub
                                    // starts at 1, so the second branch applies until it is
                                    // changed.
                                    if (IsPub == 0 || IsPub == 4) {
                                        AppointType = 4;
                                        LevelOrderRightInfo(SerialNo);
                                    } else {
                                        //指定发单
                                        MembersID = orderDeatilsBean.getAcceptUserID();
                                        getFollowInvoiceBean();
                                    }
                                } else {
                                    Util.dismissLoading();
                                    ToastUtils.showShort("指定发单失败");
                                }
                            } catch (JSONException e) {
                                Util.dismissLoading();
                                ToastUtils.showShort("指定发单失败");
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                        ToastUtils.showShort("指定发单失败");
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }

    /**
     * 查询订单权限信息
     */
    private void LevelOrderRightInfo(final String SerialNo) {
        // Cleared before the request because later callbacks append to it. A stale list would leak
        // IDs from the previous order.
        MembersID = "";//接单人员ID
        count = 0;
        Observable.getInstance().LevelOrderRightInfo(SerialNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        if (!TextUtils.isEmpty(s)) {
                            LogUtil.e("result:" + s);
                            try {
                                JSONObject object = new JSONObject(s);
                                // A non-null Result means there is no rights list, so the query
                                // runs with MembersID empty. An empty LevelOrderRightInfo array
                                // starts no query at all.
                                if (!object.isNull("Result")) {
                                    //返回Result时直接查询
                                    MembersID = "";
                                    getFollowInvoiceBean();
                                } else {
                                    JSONArray jsonArray = object.getJSONArray("LevelOrderRightInfo");
                                    if (jsonArray.length() > 0) {
                                        try {
                                            List<LevelOrderRightInfo> levelOrderRightInfos = GsonTools.fromJsonArray(jsonArray.toString(), LevelOrderRightInfo.class);
                                            List<String> laCounts = new ArrayList<String>();
                                            // RightType 0 entries hold a followed user whose
                                            // members are fetched separately. Every other entry's
                                            // RelaID goes straight into MembersID as a comma list.
                                            // For example, type 1 entries "12" and "34" give
                                            // "12,34".
                                            for (int i = 0; i < levelOrderRightInfos.size(); i++) {
                                                LevelOrderRightInfo levelOrderRightInfo = levelOrderRightInfos.get(i);
                                                if (levelOrderRightInfo.getRightType() == 0) {
                                                    laCounts.add("" + levelOrderRightInfo.getRelaID());
                                                } else if (TextUtils.isEmpty(MembersID)) {
                                                    MembersID = levelOrderRightInfo.getRelaID();
                                                } else {
                                                    MembersID += "," + levelOrderRightInfo.getRelaID();
                                                }
                                            }
                                            // If there are type 0 entries, the query waits for the
                                            // member lookups. Otherwise it runs at once with the
                                            // IDs collected so far.
                                            if (laCounts.size() > 0) {
                                                count = laCounts.size();
                                                for (int i = 0; i < laCounts.size(); i++) {
                                                    GetMyMemberList(laCounts.get(i));
                                                }
                                            } else {
                                                getFollowInvoiceBean();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors in the rights query close the cancellable loading dialog without
                        // any toast.
                        Util.dismissCancleLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Number of member-list lookups started by the last rights query, one per RightType 0 entry.
     * It is reset to 0 before each rights query. This class never decrements it.
     */
    private int count;

    public Handler mHandler;

    /**
     * 根据收藏的老板查询老板所聘的人员
     */
    private void GetMyMemberList(String FocusUserID) {
        Observable.getInstance().GetMyMemberListList(1, FocusUserID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<InternalPracticeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<InternalPracticeBean> myMemberListBeans) {
                        if (myMemberListBeans != null && myMemberListBeans.size() > 0) {
                            for (int i = 0; i < myMemberListBeans.size(); i++) {
                                InternalPracticeBean myMemberListBean = myMemberListBeans.get(i);
                                // Appends to the IDs already gathered by LevelOrderRightInfo. All
                                // callbacks are observed on the main thread, so these appends
                                // never interleave.
                                if (TextUtils.isEmpty(MembersID)) {
                                    MembersID = myMemberListBean.getMemberUserID();
                                } else {
                                    MembersID += "," + myMemberListBean.getMemberUserID();
                                }
                            }
                            //发送查询
                            mHandler.sendEmptyMessage(0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissCancleLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private int AdvPageSize;//每页大小
    private int AdvPageIndex;//页码
    String OrderAdvertisingID;//广告对应的ID

    private void EstimatedTime() {
        Util.showDialog(getFragmentManager());
        // Bound to DESTROY so no dialog is shown after the fragment is gone. The loading dialog is
        // dismissed in onNext, onError and onComplete.
        Observable.getInstance().EstimatedTime()
                .compose(this.<String>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        Util.dismissLoading();
                        try {
                            JSONObject object = new JSONObject(s);
                            // ReturnCode is compared as the string "1". Any other code shows no
                            // dialog and no toast.
                            if (object.getString("ReturnCode").equals("1")) {
                                //成功
                                String result = object.getString("Result");
                                // An empty Result means there is no estimate, so the text depends
                                // only on whether GameID is 100. Otherwise the hours are quoted in
                                // the prompt.
                                if (TextUtils.isEmpty(result)) {
                                    new MyDialogHint<>().create(1, 6, "" + (GameID == 100 ? getString(R.string.hint_type6_1) : getString(R.string.hint_type6_2)) + "\n请说明订单当前进度并上传相关截图，以便仲裁处理订单！", "客服介入", "取消")
                                            .setMyDialogHintOnclickListener(rechargeOnclickListener)
                                            .show(getFragmentManager(), MyDialogHint.class.getName());
                                } else {
                                    new MyDialogHint<>().create(1, 6, "您的订单申请客服介入后，预计" + result + "小时处理完成！\n请说明订单当前进度并上传相关截图，以便仲裁处理订单！", "客服介入", "取消")
                                            .setMyDialogHintOnclickListener(rechargeOnclickListener)
                                            .show(getFragmentManager(), MyDialogHint.class.getName());

                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            ToastUtils.showShort("网络异常，请检查后重试");
                        } else if (e instanceof SocketTimeoutException) {
                            ToastUtils.showShort("网络请求超时，请检查后重试");
                        }
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }

    /**
     * 邀请评价(app打分规则)
     */
    private void Invitation() {
        Util.showDialog(getFragmentManager());
        Observable.getInstance().Invitation("" + IsPublish)
                .compose(this.<String>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        Util.dismissLoading();
                        try {
                            JSONObject object = new JSONObject(s);
                            if (object.getString("ReturnCode").equals("1")) {
                                //成功
                                if (object.getBoolean("Result")) {
                                    new MyDialogHint<>().create(1, 1022, "恭喜顺利完单，抽空给个好评吧！", "取消", "去评价")
                                            .setMyDialogHintOnclickListener(rechargeOnclickListener)
                                            .show(getFragmentManager(), MyDialogHint.class.getName());

                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            ToastUtils.showShort("网络异常，请检查后重试");
                        } else if (e instanceof SocketTimeoutException) {
                            ToastUtils.showShort("网络请求超时，请检查后重试");
                        }
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }

    /**
     * APP好评写入表
     */
    private void InsertInvite() {
        Util.showDialog(getFragmentManager());
        Observable.getInstance().InsertInvite("" + IsPublish)
                .compose(this.<String>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        Util.dismissLoading();
                        try {
                            JSONObject object = new JSONObject(s);
                            // Apart from dismissing the loading dialog, nothing depends on the
                            // response.
                            if (object.getString("ReturnCode").equals("1")) {
                                //成功
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            ToastUtils.showShort("网络异常，请检查后重试");
                        } else if (e instanceof SocketTimeoutException) {
                            ToastUtils.showShort("网络请求超时，请检查后重试");
                        }
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }

    /**
     * 跳转好评接口
     */
    private void OpenMarket() {
        LogUtil.e("PackageName" + getActivity().getPackageName());
        try {
            // The market URI names this app's own package, so the store opens on its page.
            Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Needed when the intent may be started outside an activity task, and harmless
            // otherwise.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showShort("您的手机没有安装Android应用市场");
            e.printStackTrace();
        }
    }

    /**
     * 订单滚动广告查询
     */
    public void GetOrderAdvertising(final int GameID, final int IsPublish, final int Status) {
        // Key and Count are parallel lists, so each value must be added in the same order as its
        // key. Here that gives six of each.
        String[] Key = {"GameID", "UserType", "OrderStatus", "Platform", "Version", "TimeStamp"};
        List<String> Count = new ArrayList<String>();
        Count.add("" + GameID);
        Count.add("" + IsPublish);
        Count.add("" + Status);
        // The channel goes under the Platform key and falls back to "moren" when none is stored.
        Count.add("" + SPHelper.getFixedString(getContext(), Constants.UMENG_CHANNEL, "moren"));
        Count.add("2.0");
        // TimeStamp is the current time in seconds.
        Count.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        Observable.getInstance().PostJsonHttp("mallTwo/GetOrderAdvertising", Key, Count)
                .compose(this.<String>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String response) {
                        if (response != null) {
                            // A body that cannot be parsed into ShopAdBean throws here instead of
                            // in onError.
                            ShopAdBean getToast = GsonTools.changeGsonToBean(response, ShopAdBean.class);
                            // Only the first advertisement is shown. On any other return code the
                            // ad row keeps its current visibility.
                            if (getToast.getReturnCode() == 1) {
                                if (getToast.getResult() != null && getToast.getResult().size() > 0) {
                                    ll_ad_shop.setVisibility(View.VISIBLE);
                                    final ShopAdBean.ResultBean resultBean = getToast.getResult().get(0);
                                    //请求滚动广告子项
                                    GetOrderAdvertisingChild(1, AdvPageIndex, AdvPageSize, OrderAdvertisingID = resultBean.getId() + "");

                                    // The image spans the screen minus 30dp, at a 4:1 ratio. A
                                    // 1080 px screen at density 3 gives width 1080 - 90 = 990 and
                                    // height 990 / 4 = 247, using integer division.
                                    int widthPixels = getResources().getDisplayMetrics().widthPixels;
                                    int width = widthPixels - Util.dip2px(getActivity(), 30.0F);
                                    int height = width / 4;
                                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(width, height);
                                    iv_ad_shop.setLayoutParams(param);
                                    //加载广告图片
                                    ImageLoader.getInstance().displayImage(resultBean.getImgurl(), iv_ad_shop, util.getDisplayImageOptions());
                                    iv_ad_shop.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            DistinguishIntent(resultBean.getType(), resultBean.getValue(), resultBean.getTitle());
                                        }
                                    });
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 点击后更改用户关系
     *
     * @param ID     标识
     * @param FUDsen 用户ID
     */
    private void UserOperation(int ID, String FUDsen) {
        Util.showDialog(getFragmentManager());
        String Methodname = "revision/";
        String[] Key;
        // ID selects the endpoint: 2 follows, 3 unfollows, 4 blacklists, and any other value
        // removes from the blacklist.
        if (ID == 2) {
            Methodname += "FocusNew";
            Key = new String[]{"UserID", "FocusUserID", "Channel", "SerialNo", "TimeStamp",};
        } else if (ID == 3) {
            Methodname += "CancelFocus";
            Key = new String[]{"UserID", "FocusUserID", "TimeStamp",};
        } else if (ID == 4) {
            Methodname += "BlackMember";
            Key = new String[]{"UserID", "FocusUserID", "TimeStamp",};
        } else {
            Methodname += "CancelBlackMember";
            Key = new String[]{"UserID", "FocusUserID", "TimeStamp",};
        }
        List<String> Count = new ArrayList<String>();
        Count.add(Util.getUserId() + "");
        Count.add(FUDsen + "");
        // Only a follow sends Channel "1" and the order's SerialNo, placed between FocusUserID and
        // TimeStamp to match its five keys. This needs orderDeatilsBean to be set.
        if (ID == 2) {
            Count.add("1");
            Count.add(orderDeatilsBean.getSerialNo());
        }
        Count.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        // ID is passed on as the request type, so the response handler can tell the four
        // operations apart.
        GetHttp(ID, Methodname, Key, Count);
    }

    /**
     * 保险理赔已阅
     */
    private void LifeInsuranceClaimReadModify(String SerialNo) {
        //向服务器发送信息
        Util.showDialog(getFragmentManager());
        String[] Key = {"SerialNo", "TimeStamp"};
        List<String> Count = new ArrayList<String>();
        Count.add("" + SerialNo);
        Count.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        // Request type 9 marks this response as the insurance-claim acknowledgement.
        GetHttp(9, "revision/LifeInsuranceClaimReadModify", Key, Count);
    }

    /**
     * 滚动广告子项查询及点击回馈
     *
     * @param IsPublish 传给PostHttp的请求类型
     */
    private void GetOrderAdvertisingChild(final int IsPublish, final int PageIndex, final int PageSize, final String OrderAdvertisingID) {
        String[] Key = {"PageIndex", "PageSize", "OrderAdvertisingID", "Version", "TimeStamp"};
        List<String> Count = new ArrayList<String>();
        Count.add("" + PageIndex);
        Count.add("" + PageSize);
        Count.add(OrderAdvertisingID);
        // The child query sends Version "1.0", while the parent advertising query sends "2.0".
        Count.add("1.0");
        Count.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        // The first argument is used as PostHttp's request type, not as a publisher flag. This
        // class passes 1.
        PostHttp(IsPublish, "mallTwo/GetOrderAdvertisingChild", Key, Count);
    }

}
