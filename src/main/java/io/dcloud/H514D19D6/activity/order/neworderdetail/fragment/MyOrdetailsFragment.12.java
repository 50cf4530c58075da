package io.dcloud.H514D19D6.activity.order.neworderdetail.fragment;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.integral.entity.ExternalXmlEntity;
import io.dcloud.H514D19D6.activity.integral.presenters.IntegralTaskPresenters;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderRightInfo;
import io.dcloud.H514D19D6.activity.presenters.AddPresenters;
import io.dcloud.H514D19D6.activity.release.entity.InternalPracticeBean;
import io.dcloud.H514D19D6.activity.user.account.bean.ShopAdBean;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.fragment.NewBaseFragment;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.charroom.interfaces.IimLoginView;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * The xUtils ContentView annotation injects the layout, and the ViewInject fields are bound from
 * it. Those fields are null until the view has been created.
 */
@ContentView(R.layout.fr_my_ordetails)
public class MyOrdetailsFragment extends NewBaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, IimLoginView {


    @ViewInject(R.id.ll_ad_shop)
    LinearLayout ll_ad_shop;
    @ViewInject(R.id.iv_ad_shop)
    ImageView iv_ad_shop;

    private int GameID;
    private String MembersID;
    private OrderDeatilsBean orderDeatilsBean;


    private void LevelOrderRightInfo(String OrderSerialNo) {
        // MembersID and count are reset before each request, so IDs from an earlier order are
        // never merged into this one.
        MembersID = "";
        count = 0;
        Observable.getInstance().LevelOrderRightInfo(OrderSerialNo)
                .subscribeOn(Schedulers.io())//订阅函数在IO线程
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String result) {
                        if (!TextUtils.isEmpty(result)){
                            org.xutils.common.util.LogUtil.e("result:"+result);
                            try {
                                JSONObject jsonObject=new JSONObject(result);
                                // A non-null "Result" field skips the right list entirely, and
                                // getFollowInvoiceBean runs with MembersID left empty.
                                if(!jsonObject.isNull("Result")){
                                    MembersID="";
                                    getFollowInvoiceBean();
                                    return;
                                }
                                // When the array is empty, neither getFollowInvoiceBean nor any
                                // member lookup runs.
                                if (jsonObject.getJSONArray("LevelOrderRightInfo").length()>0){
                                    try {
                                        // Entries with RightType 0 carry a level ID that is
                                        // expanded into members by GetMyMemberList; every other
                                        // entry's RelaID is already a member ID and is appended to
                                        // MembersID directly, comma-separated.
                                        List<LevelOrderRightInfo> levs= GsonTools.fromJsonArray(jsonObject.getJSONArray("LevelOrderRightInfo")+"",LevelOrderRightInfo.class);
                                        List<String> leves=new ArrayList<>();
                                        for (LevelOrderRightInfo lev:levs){
                                            if(lev.getRightType()==0){
                                                leves.add(lev.getRelaID()+"");
                                            }else {
                                                if(TextUtils.isEmpty(MembersID))
                                                    MembersID=lev.getRelaID();
                                                else
                                                    MembersID+=","+lev.getRelaID();
                                            }
                                        }
                                        // count is set to the number of level lookups before any
                                        // is started. For example, entries (type 0, "7"), (type 0,
                                        // "9") and (type 1, "55") give MembersID "55", count 2 and
                                        // two GetMyMemberList calls. With no type-0 entry, the
                                        // member list is already complete and getFollowInvoiceBean
                                        // runs at once.
                                        if(leves.size()>0){
                                            count=leves.size();
                                            for (int i=0;i<leves.size();i++){
                                                GetMyMemberList(leves.get(i));
                                            }
                                        }else{
                                            getFollowInvoiceBean();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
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
    /**
     * count is the number of level IDs still expanded through GetMyMemberList for the current
     * order.
     */
    private int count;
    /**
     * Only page 1 of the level's member list is fetched. A null or empty page appends nothing and
     * sends no handler message.
     */
    private void GetMyMemberList(String LevelID){
        Observable.getInstance().GetMyMemberListList(1,LevelID)
                .subscribeOn(Schedulers.io())//订阅函数在IO线程
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new Observer<List<InternalPracticeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(List<InternalPracticeBean> result) {
                        if(null!=result&&result.size()>0){
                            for (InternalPracticeBean bean:result){
                                if(TextUtils.isEmpty(MembersID))
                                    MembersID=bean.getMemberUserID();
                                else
                                    MembersID+=","+bean.getMemberUserID();
                            }
                            // One message 0 is sent per level lookup that returned members, after
                            // its IDs have been appended to MembersID.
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

    private AddPresenters addPresemter;

    /**
     * 预计申请仲裁时间
     */
    private void EstimatedTime() {
        Util.showDialog(getFragmentManager());
        Observable.getInstance().EstimatedTime()
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))//销毁时取消订阅
                .subscribeOn(Schedulers.io())//订阅函数在IO线程
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String result) {
                        // The loading dialog is dismissed in onNext, onError and onComplete, so
                        // every ending of the request clears it.
                        Util.dismissLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // The hint is shown only for ReturnCode "1". An empty Result falls
                            // back to a game-specific text for GameID 100 or any other game;
                            // otherwise Result is shown as the estimated number of hours.
                            if (jsonObject.getString("ReturnCode").equals("1")) {
                                String time = jsonObject.getString("Result");
                                if (TextUtils.isEmpty(time)) {
                                    new MyDialogHint().create(1, 6, (GameID == 100 ? getString(R.string.hint_type6_1) : getString(R.string.hint_type6_2)) + "\n请说明订单当前进度并上传相关截图，以便仲裁处理订单！",
                                            "仲裁介入", "取消").setMyDialogHintOnclickListener(rechargeOnclickListener)
                                            .show(getFragmentManager(), MyDialogHint.class.getName());
                                } else {
                                    new MyDialogHint().create(1, 6, "您的订单申请仲裁介入后，预计" + time + "小时处理完成！\n请说明订单当前进度并上传相关截图，以便仲裁处理订单！",
                                            "仲裁介入", "取消").setMyDialogHintOnclickListener(rechargeOnclickListener)
                                            .show(getFragmentManager(), MyDialogHint.class.getName());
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

    /**
     * 完单后提示去评价
     */
    private void Invitation() {
        Util.showDialog(getFragmentManager());
        // IsPublish is sent as its decimal string, for example "0" by default.
        Observable.getInstance().Invitation(IsPublish+"")
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))//销毁时取消订阅
                .subscribeOn(Schedulers.io())//订阅函数在IO线程
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String result) {
                        Util.dismissLoading();
                        try {
                            JSONObject jObj = new JSONObject(result);
                            if ("1".equals(jObj.getString("ReturnCode"))) {
                                // getBoolean throws when Result is not a boolean; the catch below
                                // then swallows it and no review prompt appears.
                                if (jObj.getBoolean("Result")) {
                                    new MyDialogHint().create(1, 1022, "恭喜顺利完单，抽空给个好评吧！", "取消", "去评价")
                                            .setMyDialogHintOnclickListener(rechargeOnclickListener)
                                            .show(getFragmentManager(),MyDialogHint.class.getName());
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

    private void InsertInvite() {
        Util.showDialog(getFragmentManager());
        Observable.getInstance().InsertInvite(IsPublish+"")
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))//销毁时取消订阅
                .subscribeOn(Schedulers.io())//订阅函数在IO线程
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String result) {
                        Util.dismissLoading();
                        try {
                            JSONObject jObj = new JSONObject(result);
                            jObj.getString("ReturnCode");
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

    private void OpenMarket(){
        org.xutils.common.util.LogUtil.e("PackageName"+getActivity().getPackageName());
        try {
            Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK lets the store open in its own task, apart from this activity's stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }catch (Exception e){
            ToastUtils.showShort("您的手机没有安装Android应用市场");
            e.printStackTrace();
        }
    }

    private int IsPublish = 0;
    /**
     * 根据订单的游戏和状态 获取不同的广告
     * @param GameID 所属游戏
     * @param UserType 自己的身份
     * @param OrderStatus 订单状态
     */
    public void GetOrderAdvertising(int GameID,int UserType,int OrderStatus){
        // The names and the values added below are matched by position, so both lists must keep
        // the same order: GameID, UserType, OrderStatus, Platform, Version, TimeStamp.
        String[] paramsName = new String[]{"GameID","UserType", "OrderStatus","Platform","Version","TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(""+GameID);
        value.add(""+UserType);
        value.add(""+OrderStatus);
        // Platform is filled from the UMENG_CHANNEL manifest meta-data of the application context.
        value.add(Util.getAppMetaData(MyApplication.getContext(),"UMENG_CHANNEL"));
        value.add(Util.getVersionName(MyApplication.getContext()));
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        Observable.getInstance().PostJsonHttp("mallTwo/GetOrderAdvertising",paramsName,value)
                .compose(this.<String>bindUntilEvent(FragmentEvent.DESTROY))//销毁时取消订阅
                .subscribeOn(Schedulers.io())//订阅函数在IO线程
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String result) {
                        if(result!=null) {
                            try {
                                ShopAdBean shopBean= GsonTools.changeGsonToBean(result,ShopAdBean.class);
                                // Only the first ad in the result is shown. Its id is stored in
                                // OrderAdvertisingID in the same expression that passes it to the
                                // child-list request.
                                if(shopBean.getReturnCode()==1&&null!=shopBean.getResult()&&shopBean.getResult().size()>0){
                                    ll_ad_shop.setVisibility(View.VISIBLE);
                                    ShopAdBean.ResultBean resultBean=shopBean.getResult().get(0);
                                    GetOrderAdvertisingChild(1,AdvPageIndex,AdvPageSize,OrderAdvertisingID=""+resultBean.getId());
                                    // The banner is 750 AutoSize mm wide at a 4:1 ratio. For
                                    // example, if 750 mm maps to 1080 px, the height is 1080 / 4 =
                                    // 270 px.
                                    int MaxWidth= (int) AutoSizeUtils.mm2px(getActivity(),750);
                                    int AdHeight= MaxWidth/4;
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(MaxWidth, AdHeight);
                                    iv_ad_shop.setLayoutParams(params);
                                    ImageLoader.getInstance().displayImage(resultBean.getImgurl(), iv_ad_shop, util.getDisplayImageOptions());
                                    // The click handler captures this resultBean, so it keeps
                                    // opening the first ad even if a later call shows another.
                                    iv_ad_shop.setOnClickListener(v->{
                                        addPresemter.DistinguishIntent(resultBean);
                                    });
                                }
                            }catch (Exception e){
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
    String OrderAdvertisingID="";
    private void UserOperation(int TypeEnum, String FocusUserID) {
        Util.showDialog(getFragmentManager());
        String[] paramsName = new String[]{"UserID", "FocusUserID", "TimeStamp"};
        //关注
        String InterfaceName="";
        // TypeEnum 3 cancels a follow, 4 blacklists and 2 follows. Any other value, such as 5,
        // falls through to CancelBlackMember.
        switch (TypeEnum){
            case 3:
                InterfaceName="CancelFocus";
                break;
            case 4:
                InterfaceName="BlackMember";
                break;
            case 2:
                InterfaceName="FocusNew";
                // Only the follow call sends Channel and SerialNo, so its name list has five
                // entries against three for the others.
                paramsName = new String[]{"UserID", "FocusUserID","Channel","SerialNo", "TimeStamp"};
                break;
            default:
                InterfaceName="CancelBlackMember";
                break;
        }
        List<String> value = new ArrayList<>();
        value.add(Util.getUserId()+"");
        value.add(FocusUserID+"");
        // These two values must be added only when TypeEnum is 2, keeping the value count equal to
        // the paramsName length for that type. This branch needs orderDeatilsBean to be set.
        if(TypeEnum==2) {
            value.add("1");
            value.add(orderDeatilsBean.getSerialNo());
        }
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        // TypeEnum is passed on unchanged to GetHttp together with the endpoint under "revision/".
        GetHttp(TypeEnum, "revision/"+InterfaceName, paramsName, value);
    }

    private void LifeInsuranceClaimReadModify(String SerialNo) {
        Util.showDialog(getFragmentManager());
        String[] paramsName = new String[]{"SerialNo", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(SerialNo+"");
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        // Request type 9 is passed to GetHttp for this endpoint.
        GetHttp(9, "revision/LifeInsuranceClaimReadModify", paramsName, value);
    }


    /**
     * @param SerialNo 订单号
     */
    private void ReadInsurance(String SerialNo) {
        Util.showDialog(getFragmentManager());
        String[] paramsName = new String[]{"SerialNo", "UserID","Version","OS", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(SerialNo+"");
        value.add(Util.getUserId()+"");
        value.add(Util.getVersionName(getContext()));
        value.add(Constants.OS);
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        // Request type 10 is passed to GetHttp; LifeInsuranceAdd calls this again after a
        // successful purchase.
        GetHttp(10, "revision/ReadInsurance", paramsName, value);
    }

    /**
     * @param SerialNo 订单号
     */
    private void OrderDetailActivity(String SerialNo) {
        String[] paramsName = new String[]{"UserID","SerialNo","Version", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(Util.getUserId()+"");
        value.add(SerialNo);
        value.add("1.0");
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        // Request type -1 is sent through PostHttp, and no loading dialog is shown for it.
        PostHttp(-1, "revision/OrderDetailActivity", paramsName, value);
    }

    /**
     * Ad child items are requested 20 per page, starting from page 1.
     */
    private int AdvPageSize=20;
    private int AdvPageIndex=1;

    /**
     * 获取订单广告的子项列表
     * @param pageIndex
     * @param pageSize
     */
    private void GetOrderAdvertisingChild(int TypeEnum, int pageIndex, int pageSize,String OrderAdvertisingID) {
        // The names and values are matched by position. Version is always sent as "1.0".
        String[] paramsName = new String[]{"PageIndex","PageSize","OrderAdvertisingID","Version","TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(""+pageIndex);
        value.add(""+pageSize);
        value.add(OrderAdvertisingID);
        value.add("1.0");
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        PostHttp(TypeEnum, "mallTwo/GetOrderAdvertisingChild", paramsName, value);
    }

    /**
     * @param OrderDetailID 订单Id
     * @param Price 保险金额
     * @param MaxPrice 最大赔付金额
     * @param PayPass 密码
     */
    private void LifeInsuranceAdd(String OrderDetailID, String Price, String MaxPrice, String PayPass) {
        Util.showDialog(getFragmentManager());
        String[] paramsName = new String[]{"UserID", "SerialNo", "Price","MaxPrice", "PayPass", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(Util.getUserId()+"");
        value.add(OrderDetailID);
        value.add(Price);
        value.add(MaxPrice);
        value.add(PayPass);
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        // This call uses the xUtils callback instead of the Rx chain, so it is not bound to the
        // fragment lifecycle.
        Http.PostJsonHttp("revision/LifeInsuranceAdd", paramsName, value, new org.xutils.common.Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String result) {
                // The body is only stored here; it is parsed in onFinished, which runs after
                // success, error or cancel alike.
                if (result != null) {
                    this.result = result;
                    LogUtil.e(result);
                }
            }

            @Override
            public void onFinished() {
                // The loading dialog is dismissed on every outcome, including errors and
                // cancellation.
                Util.dismissLoading();
                if (!hasError && result != null) {
                    try {
                        BasicsBean bean = GsonTools.changeGsonToBean(result, BasicsBean.class);
                        // On ReturnCode 1 the insurance info is reloaded by serial number, and the
                        // integral task is reported afterwards. Both rely on orderDeatilsBean
                        // being non-null.
                        if (bean.getReturnCode() == 1) {
                            ReadInsurance(orderDeatilsBean.getSerialNo());
                            ToastUtils.showShort("购买成功");
                            taskIntegral();
                        } else {
                            ToastUtils.showLong(bean.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException e) {
            }

            @Override
            public void onError(Throwable e, boolean isOnCallback) {
            }
        });
    }

    /**
     * @param OrderDetailID 订单Id
     * @param Price 保险金额
     * @param MaxPrice 最大赔付金额
     * @param PayPass 密码
     * @param Stamp
     */
    private void LifeInsuranceModify(int TypeEnum,String OrderDetailID, String Price, String MaxPrice, String PayPass, String Stamp) {
        // MaxPrice is sent under the name MaxClaimAmount, while LifeInsuranceAdd sends it as
        // MaxPrice. Unlike cancel, this method shows no loading dialog.
        String[] paramsName = new String[]{"SerialNo", "Price","MaxClaimAmount", "PayPass","Stamp", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(OrderDetailID);
        value.add(Price);
        value.add(MaxPrice);
        value.add(PayPass);
        value.add(Stamp);
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        PostHttp(TypeEnum, "revision/LifeInsuranceModify", paramsName, value);
    }
    /**
     * @param OrderDetailID 订单Id
     * @param Reason 撤销原因
     * @param Stamp
     */
    private void LifeInsuranceCancel(int TypeEnum,String OrderDetailID, String Reason, String Stamp) {
        Util.showDialog(getFragmentManager());
        String[] paramsName = new String[]{"SerialNo", "Reason", "Stamp", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(OrderDetailID);
        value.add(Reason);
        value.add(Stamp);
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        PostHttp(TypeEnum, "revision/LifeInsuranceCancel",paramsName, value);
    }
    private void taskIntegral(){
        // The integral entry is built from the current user ID and the order's policy serial
        // number. It is reported as action "Insurance" with task code 5.
        ExternalXmlEntity externalXmlEntity=new ExternalXmlEntity(Util.getUserId()+"",orderDeatilsBean.getPolicySerialNo());
        IntegralTaskPresenters presenters=new IntegralTaskPresenters();
        TaskIntegralAction("Insurance",presenters.getExternalXml(5,externalXmlEntity));
    }

}
