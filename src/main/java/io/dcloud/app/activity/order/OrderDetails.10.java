package io.dcloud.app.activity.order;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.client.App.MyApplication;
import io.dcloud.client.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.order.presenters.OrderDetailsPresenters;
import io.dcloud.H514D19D6.activity.order.presenters.TakeOrderCondition;
import io.dcloud.H514D19D6.activity.release.SugPriceActivity;
import io.dcloud.H514D19D6.activity.release.entity.InsPriceEntity;
import io.dcloud.H514D19D6.activity.share.acceptance_code.entity.UserSetBean;
import io.dcloud.H514D19D6.activity.share.entity.AuthResultBean;
import io.dcloud.H514D19D6.activity.user.account.bean.CouponBean;
import io.dcloud.H514D19D6.activity.user.entity.RechareTypeModel;
import io.dcloud.H514D19D6.adapter.SimilarOrderDetailsAdapter;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.OrderListBean;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.newdialog.presenters.PayDialogManage;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_order_details)
public class OrderDetails extends BaseActivity implements ResultListener, NewResultListener<ObsResultBean>, PayDialogManage.IPayFor, OrderDetailsPresenters.IOrderDetailsView, TakeOrderCondition.IConditionView {

    private UserInfoListBean bean;

    @ViewInject(R.id.ll_similar_order)
    LinearLayout ll_similar_order;

    @ViewInject(R.id.recycleview_similar)
    RecyclerView recycleview_similar;

    private OrderDeatilsBean orderDeatilsBean;

    /**
     * Default game sent with the similar-orders request unless something changes it.
     */
    private int GameID = 107;
    /**
     * Holds the unmapped value. LevelOrderList translates it before sending.
     */
    private int IsPub=1;

    private CountDownTimer countDownTimer;



    private SimilarOrderDetailsAdapter simailarAdapter;

    private String  payps;

    boolean AuthQuery;


    @Override
    protected void onDestroy() {

        super.onDestroy();
        SPHelper.putDefaultString(MyApplication.getContext(),"wx_accept_order_sn","");

        // The timer is cancelled so its callbacks stop firing after the activity is gone. It may
        // never have been created, hence the null check.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }

        // Unregisters from EventBus so the bus no longer holds this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    public void GetinsurancePrice(String Id, String price, String gameid) {
        // Names and values are matched by position, so any value added below must keep this order.
        // IsPub is always sent as "0" here, whatever the field holds.
        String[] name = {"UserID", "IsPub", "GameID", "IsGoodPrice", "Price", "ZoneID", "Version", "OS", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add("0");
        values.add(gameid);
        values.add(Id);
        values.add(price);
        // Takes the four characters at indexes 3 to 6 of the zone/server ID, so that ID must be at
        // least 7 characters long or this throws before any request is sent. orderDeatilsBean must
        // already be loaded.
        values.add(orderDeatilsBean.getZoneServerID().
                substring(3, 7));
        values.add(Util.getVersionName(this));
        values.add(Constants.OS);
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().PostJsonHttp("revision/LifeInsurancePriceNew", name, values)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // Every reply or failure ends in exactly one setInsurance call. It is true
                        // only when ReturnCode is 1 and Result has at least one entry.
                        if (TextUtils.isEmpty(s)) {
                            setInsurance(false, null);
                        } else {

                            InsPriceEntity entity = GsonTools.changeGsonToBean(s, InsPriceEntity.class);
                            if (entity.getReturnCode() == 1 && entity.getResult() != null && entity.getResult().size() > 0) {
                                setInsurance(true, entity.getResult());
                            } else {
                                setInsurance(false, null);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        setInsurance(false, null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private void ChooseAcceptTicket(String serialNo) {

        Util.showDialog(getSupportFragmentManager());
        Observable.getInstance().ChooseAcceptTicket(serialNo)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // The dialog is closed before parsing, so a malformed reply leaves no
                        // spinner behind. Only ReturnCode "1" leads to Recombination, and any
                        // other code is ignored silently.
                        Util.dismissLoading();
                        try {
                            JSONObject jo = new JSONObject(s);
                            if(jo.getString("ReturnCode").equals("1")){
                                try {
                                    JSONArray jsonArray = (JSONArray) jo.getJSONArray("Result");
                                    List<CouponBean> judgeBeen = GsonTools.fromJsonArray(jsonArray.toString(), CouponBean.class);
                                    Recombination(judgeBeen);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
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



    public void ShareOrderClick() {

        Http.ShareOrderClick(new org.xutils.common.Callback.CommonCallback<String>() {

            public boolean hasError = false;
            public String result = null;

            @Override
            public void onSuccess(String result) {
                if (null != result) {
                    this.result = result;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Marks failure so onFinished can tell an error apart from an empty success.
                hasError = true;

                Util.dismissLoading();

            }

            @Override
            public void onFinished() {
                if (hasError) {

                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }
        });
    }


    private void AddBrowse(String OrderNo) {

        // Fire-and-forget request: the reply and any error are both ignored, and the page never
        // waits on it.
        Observable.getInstance().AddBrowse(OrderNo)
                .subscribeOn(Schedulers.io()) //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread()) //最后在主线程中执行
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {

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
     * Maps the screen's IsPub to the value the similar-orders request expects: 3 becomes 6, 0 or 4
     * becomes 2, 2 becomes 3, and anything else (such as the default 1) is sent unchanged. For
     * example, a field value of 0 is sent as "2".
     */
    private void LevelOrderList(String schoolId, String Type) {
        String serverId = "";
        // A local copy shadows the field, so the mapping never changes this.IsPub. The adapter
        // below still receives the unmapped value.
        int IsPub=this.IsPub;
        if(IsPub==3){IsPub=6;}
        else {
            if (IsPub == 0 || IsPub == 4) {
                IsPub = 2;
            } else {
                if (IsPub == 2) {
                    IsPub = 3;
                }
            }
        }


        if (orderDeatilsBean != null) {
            // "巅峰赛" is tested before "战力", so a title containing both gets serverId "13". A title
            // with neither sends an empty serverId.
            if (orderDeatilsBean.getTitle().contains("巅峰赛")) {
                serverId = "13";
            } else {
                if (orderDeatilsBean.getTitle().contains("战力")) {
                    serverId = "15";
                }
            }
        }

        Http.LevelOrderList_Similar(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getTitle(), IsPub + "", GameID + "", schoolId, Type, serverId, new Callback.CommonCallback<String>() {

            public boolean hasError = false;
            public String result = null;

            @Override
            public void onSuccess(String result) {
                if (null != result) {
                    this.result = result;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;

                Util.dismissLoading();
            }

            @Override
            public void onFinished() {
                // The loading dialog is closed on every outcome. onError has already closed it
                // once on failure.
                Util.dismissLoading();
                if (!hasError && null != result) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        // A non-null Result here is treated as an error reply, so any value stops
                        // processing. Only "-102" also clears the shared preferences.
                        if (!obj.isNull("Result")) {
                            if (obj.getString("Result").equals("-102")) {

                                SPHelper.clearSp(MyApplication.getInstance());
                            }
                            return;
                        }
                        // The list is parsed only when RecordCount is positive. The section is
                        // shown only for a non-empty list and is never hidden again here, so a
                        // later empty result leaves earlier rows visible.
                        if (obj.getInt("RecordCount") > 0) {

                            final OrderListBean orderListBean = GsonTools.changeGsonToBean(result, OrderListBean.class);
                            if (orderListBean.getLevelOrderList().size() > 0) {
                                recycleview_similar.setAdapter(simailarAdapter);
                                // The adapter is given the field IsPub, not the mapped local value
                                // used in the request.
                                simailarAdapter.setIsPub(OrderDetails.this.IsPub);
                                simailarAdapter.setLists(orderListBean.getLevelOrderList(), null);
                                ll_similar_order.setVisibility(View.VISIBLE);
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


    private void getLevelOrderCheck(String SerialNo, long Stamp) {

        Util.showDialog(getSupportFragmentManager());
        Http.LevelOrderCheck(SerialNo, Stamp + "", new Callback.CommonCallback<String>() {

            public boolean hasError = false;
            public String result = null;

            @Override
            public void onSuccess(String result) {
                if (null != result) {
                    this.result = result;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Closes the dialog and reports a network problem. onFinished then skips parsing
                // because hasError is set.
                hasError = true;
                Util.dismissLoading();
                ToastUtils.showShort("网络异常");
            }

            @Override
            public void onFinished() {
                // Parse errors are only logged, and a null Result does nothing, so neither case
                // closes the loading dialog here.
                if (!hasError && null != result) {
                    try {

                        JSONObject object = new JSONObject(result);

                        if (!object.isNull("Result")) {
                            // Only Result == 1 moves on to loading the detail, with 2 as the
                            // second argument. Any other non-null Result means the order changed
                            // since it was shown.
                            if (object.getInt("Result") == 1) {
                                getLevelOrderDetail(SerialNo, 2);

                            } else {
                                Util.dismissLoading();
                                ToastUtils.showShort("订单状态已改变");
                            }

                        }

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




    private void ZhimaCustomerCertificationInitialize( String customergender ,final String certno) {
        Util.showDialog(getSupportFragmentManager());
        Observable.getInstance().ZhimaCustomerCertificationInitialize(customergender, certno)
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
                            JSONObject object = new JSONObject(s);
                            // On "1" the returned Result becomes the bizno for the certify step.
                            // The loading dialog opened above stays up across both requests and is
                            // closed when the certify request finishes or fails.
                            if (object.getString("ReturnCode").equals("1")) {
                                String result = object.getString("Result");
                                ZhimaCustomerCertificationCertify(result);
                            } else if (object.getString("ReturnCode").equals("10")) {
                                ToastUtils.showShort("该身份证已加入黑名单，无法进行支付宝身份认证！");
                            } else {
                                ToastUtils.showShort("初始化认证失败，请重新认证！");
                            }

                            return;
                        } catch (JSONException e) {
                            e.printStackTrace();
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

    private void ActivityTag() {

        String URL = "activity/" + "ActivityTag";
        String[] names = new String[]{"TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // Only a timestamp is sent. 1 is the request tag passed to GetHttp.
        GetHttp(1, URL, names, values);

    }

    private void ZhimaCustomerCertificationCertify(String bizno) {
        // Sends the current order's serial number along with the bizno, so orderDeatilsBean must
        // be set before this chain starts.
        Observable.getInstance().ZhimaCustomerCertificationCertify(bizno,orderDeatilsBean.getSerialNo(),"1")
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
                            JSONObject object = new JSONObject(s);
                            if (object.getString("ReturnCode").equals("1")) {
                                String result = object.getString("Result");
                                // The Result from this reply is passed straight to doVerify with
                                // this activity.
                                Util.getInstance().doVerify(OrderDetails.this, result);
                            } else {
                                ToastUtils.showShort("初始化认证失败，请重新认证！");
                            }

                            return;
                        } catch (JSONException e) {
                            e.printStackTrace();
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

    private  void CertificationQuery(){

        // The flag is set before the request is sent, so it is already true while the query is
        // still in flight or if it fails.
        AuthQuery=true;
        Observable.getInstance().CertificationQuery()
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
                            JSONObject obj = new JSONObject(s);
                            if(obj.getInt("ReturnCode")==1){
                                JSONArray    jsonArray = (JSONArray) obj.getJSONArray("Result");
                                // Only the first Result entry is read. Status 1 means success and
                                // any other status means failure. An empty array shows nothing.
                                if(jsonArray.length()>0){
                                    AuthResultBean authResultBean= GsonTools.changeGsonToBean(jsonArray.get(0).toString(),AuthResultBean.class);
                                    ToastUtils.showShort(authResultBean.getStatus()==1?"认证成功":"认证失败");
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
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


    private void UserReadInfoget() {
        Util.showDialog(getSupportFragmentManager());
        String URL = "share/" + "GetUserReadInfo";
        String[] names = new String[]{"UserID", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // Same pattern as ActivityTag, with tag 4. The loading dialog is opened here before the
        // request.
        GetHttp(4, URL, names, values);

    }


    private void getUserSet(final OrderDeatilsBean bean) {
        Util.showDialog(getSupportFragmentManager());
        String[] name = {"UserID", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().GetHttp("revision/Setting", name, values)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {

                        Util.dismissLoading();
                        if (TextUtils.isEmpty(s)) {

                        } else {
                            UserSetBean childListBeans = GsonTools.changeGsonToBean(s, UserSetBean.class);
                            // Only the first settings entry is used. An empty or failed reply just
                            // closes the loading dialog and opens nothing.
                            if (childListBeans.getReturnCode() == 1 && childListBeans.getResult() != null && childListBeans.getResult().size() > 0) {
                                UserSetBean.ResultBean childListBean = childListBeans.getResult().get(0);

                                // Joins four fields with "|-|". For example, accept user 12 named
                                // "abc", game 107 and a recommended price give
                                // "12|-|abc|-|107|-|true".
                                String extebcode = bean.getAcceptUserID() + "|-|" + bean.getAcceptUserName() + "|-|" + childListBean.getGameID() + "|-|" + childListBean.isIsRecommendedPrice();

                                int astGameId = childListBean.getGameID();

                                Intent intent = new Intent(OrderDetails.this, SugPriceActivity.class)
                                        .putExtra("type", 5)
                                        .putExtra("GameID", astGameId)
                                        .putExtra("bean", childListBean)
                                        .putExtra("Recode", extebcode);

                                startActivity(intent);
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



    private void lastStep(int type) {
        // Type 0 opens the payment dialog. Any other value accepts the order directly, passing
        // payps as it stands: null if nothing has assigned it yet.
        if (type == 0) {
            showPayForDialog();

        }

        else {
            LevelOrderAccept(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getStamp() + "",payps);

        }
    }


    public void GetRechargerice(final int price) {
        Util.showDialog(getSupportFragmentManager());
        String[] name = {"TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().GetHttp("/share/RechargeDesc", name, values)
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
                            JSONObject object = new JSONObject(s);
                            // The price the caller passed in is forwarded unchanged, together with
                            // the parsed recharge options. Any other ReturnCode shows the server's
                            // Message.
                            if ("1".equals(object.getString("ReturnCode"))) {
                                ArrayList<RechareTypeModel> datalist = new Gson().fromJson(object.getJSONArray("Result").toString(),
                                        new TypeToken<ArrayList<RechareTypeModel>>() {}.getType());
                                ReChargeQuota(price, datalist);
                            } else {
                                ToastUtils.showShort(object.getString("Message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showLong("支付异常");
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showLong("支付异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Util.dismissLoading();
                        ToastUtils.showLong("支付异常");
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }

}
