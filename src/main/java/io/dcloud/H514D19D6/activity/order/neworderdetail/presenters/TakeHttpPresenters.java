/*
 * Builds the HTTP requests for the take-order screen and routes each reply back to a
 * ResultListener by its action path. Request methods fill a key array and a value list in matching
 * positions and pass them to PostHttp, GetHttp or one of two GetHttpDG overloads. Each sender
 * subscribes on the io scheduler, delivers on the main thread, adds its Disposable to the shared
 * CompositeDisposable and forwards only non-empty replies; the GET senders also close the loading
 * indicator on error or completion. http_SelectUserGameOrder instead reports through the
 * NewResultListener it receives.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.presenters;

import android.text.TextUtils;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.order.TakeOrderActivity;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TakeHttpPresenters {
    public static final String Action_SelectUserGameOrder="revision/SelectUserGameOrder";

    protected ResultListener resultListener;
    /**
     * Serves as the Context for reading the version name in GetUserSetting, so it must be non-null
     * before that call.
     */
    protected TakeOrderActivity view;
    protected CompositeDisposable compositeDisposable;
    /**
     * Prefix for shared endpoints, used by GetOrderListAdvertising and GetUserSetting.
     */
    private String head="share/";


    public TakeHttpPresenters(TakeOrderActivity view, ResultListener resultListener, CompositeDisposable compositeDisposable){
        this.compositeDisposable=compositeDisposable;
        this.resultListener = resultListener;
        this.view = view;

    }

    public void http_SelectUserGameOrder(NewResultListener listener, int pagesize){

        // The reply goes to the given listener, tagged with Action_SelectUserGameOrder, not to
        // resultListener.
        NewObservable.getInstance().GetHttp_Other(listener, compositeDisposable, HttpMapUtils.getInstance().SelectUserGameOrder(pagesize), ObsResultBean.build().setAction(Action_SelectUserGameOrder));
    }


public void GetOrderListAdvertising(int index){

    String []key={"Position","UserID","Platform","Version","TimeStamp"};
    List<String> value=new ArrayList<>();
    value.add(index+"");
    value.add(Util.getUserId()+"");
    // Platform is the "UMENG_CHANNEL" app meta-data value and Version is the version name, both
    // read through the application context.
    value.add(Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
    value.add(Util.getVersionName(MyApplication.getContext()));
    value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
    PostHttp(head+"GetOrderListAdvertising",key,value);

}
    //获取用户设置
    public void GetUserSetting(){
        // Sent as a GET to "share/GetUserSetting", with OS fixed to "Android".
        String[] key={"UserID","Version","OS","TimeStamp"};
        List<String> value=new ArrayList<>();
        value.add(Util.getUserId()+"");
        value.add(Util.getVersionName(view));
        value.add("Android");
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        GetHttp(head+"GetUserSetting",key,value);
    }

    //广告统计
    public void AddStatistics(String AdvertisingId) {
        // Unlike most requests here, this one sends no TimeStamp key.
        String []key={"AdvertisingId","Type","IsLogin","AppId"};
        List<String> value = new ArrayList<>();
        value.add(AdvertisingId);
        // Type and AppId are fixed codes, sent exactly as written.
        value.add("7");
        // IsLogin is "1" when Util.getUserId() is non-zero and "0" otherwise, so a user id of 0
        // gives "0".
        value.add(Util.getUserId() != 0 ? "1" : "0");
        value.add("21");
        GetHttp("Advertising/AdvertisingClick", key, value);
    }


    public void GetLevelOrderMyList(String OnGetLevelOrderList, String OnGetOrderListPageSize, String Publish, String OrderStatus, String IsCancelOrder, String OrderGameID, String OrderTimeRange, String txt_Searchkey) {

        String action = Constants.Action_LevelOrderMyList;
        // Nine keys and nine values: the first two arguments fill PageIndex and PageSize at the
        // seventh and eighth positions, GameMobile is sent empty and no WithTG key is sent.
        String[] key = {"Publish", "Status", "CancelStatus", "GameID", "OverDays", "SearchStr", "PageIndex", "PageSize", "GameMobile"};
        List<String> value = new ArrayList<>();
        value.add(Publish);
        value.add(OrderStatus);
        value.add(IsCancelOrder);
        value.add(OrderGameID);
        value.add(OrderTimeRange);
        value.add(txt_Searchkey);
        value.add(OnGetLevelOrderList);
        value.add(OnGetOrderListPageSize);//分页
        value.add("");

        GetHttpDG(action, key, value);

    }





    //获取活动标签
    public void ActivityTag(){


        String url="activity"+"/"+"ActivityTag";
        String[] key= {"TimeStamp"};
        List<String> value=new ArrayList<>();
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");

        GetHttp(url,key,value);
    }



    //获取评论列表
    public void LevelOrderMyListCmt(String ODSerialNo) {
        String[] key = {"ODSerialNo", "Publish"};
        List<String> value = new ArrayList<>();
        value.add(ODSerialNo);
        // Publish is fixed at "0" here.
        value.add( "0");
        // The reply tag is ODSerialNo + "&" + action; serial "B2" gives "B2&" followed by
        // Constants.Action_LevelOrderMyListCmt.
        GetHttpDG(ODSerialNo, Constants.Action_LevelOrderMyListCmt, key, value);
    }
    public void LevelOrderDetail(String ODSerialNo,int IsPublish){
        String[] key = {"ODSerialNo","IsPublish"};
        List value=new ArrayList();
        value.add(ODSerialNo);
        value.add(IsPublish+"");
        GetHttpDG(Constants.Action_LevelOrderDetail, key, value);
    }

    public void MyMemberList(String GroupID){

        // Asks for page 1 with 20 members and empty member-id and nickname filters.
        String[] key = {"GroupID","PageIndex","PageSize","MemberUserID","NickName"};
        List<String> value=new ArrayList<>();
        value.add(GroupID);
        value.add("1");
        value.add("20");
        value.add("");
        value.add("");

        GetHttpDG(Constants.MyMemberList, key, value);

    }




    /**
     * Runs PostJsonHttp off the main thread and hands non-empty replies to resultListener on the
     * main thread, tagged with doName.
     */
    public void PostHttp(final String doName, String[] key, List<String> value){
        Observable.getInstance().PostJsonHttp(doName,key,value).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

                compositeDisposable.add(d);
            }

            @Override
            public void onNext(String s) {
                if (s==null||TextUtils.isEmpty(s)) {

                    return;
                }
                if (s != null) {
                    resultListener.complete(doName, s);

                }
            }

            // Errors and completion reach neither the listener nor Util.dismissLoading.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The observer captures the serial number to build the "serial&action" tag.
     */
    private void GetHttpDG(final String ODSerialNo, final String doName, String[] key, List<String> value){
        Observable.getInstance().GetHttpDG(doName,key,value).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {

            @Override
            public void onSubscribe(Disposable d) {

                compositeDisposable.add(d);
            }

            @Override
            public void onNext(String s) {
                if (!TextUtils.isEmpty(s))
                    resultListener.complete((ODSerialNo+"&")+doName, s);



            }

            // A failed request only closes the loading indicator; the listener is not called.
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
     * Tags replies with the action alone.
     */
    private void GetHttpDG(final String doName, String[] key, List<String> value) {
        Observable.getInstance().GetHttpDG(doName, key, value).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {

            @Override
            public void onSubscribe(Disposable d) {

                compositeDisposable.add(d);
            }

            @Override
            public void onNext(String s) {
                if (!TextUtils.isEmpty(s))
                    resultListener.complete(doName, s);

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
     * GET counterpart of GetHttpDG through Observable.GetHttp, with the same main-thread delivery
     * and loading-indicator handling.
     */
    private void GetHttp(String doName, String[] key, List<String> value){
        Observable.getInstance().GetHttp(doName,key,value).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

                compositeDisposable.add(d);
            }

            @Override
            public void onNext(String s) {
                if (!TextUtils.isEmpty(s))
                    resultListener.complete(doName, s);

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
