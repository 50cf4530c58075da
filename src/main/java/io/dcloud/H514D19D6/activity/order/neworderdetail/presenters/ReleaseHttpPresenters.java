/*
 * Builds the HTTP requests for the order-release and merchant screens and routes each reply back
 * by its action path. Each request method fills a key array and a value list in matching
 * positions, then hands them to one of four senders: PostHttp, GetHttp or one of two GetHttpDG
 * overloads. Each sender runs the call on the RxJava io scheduler, delivers on the Android main
 * thread, registers its Disposable in the shared CompositeDisposable and passes non-empty replies
 * to ResultListener.complete, tagged with the action path or with the serial number plus the
 * action. http_SelectUserGameOrder alone goes through NewObservable and reports to the listener it
 * is given.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.presenters;

import android.text.TextUtils;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.merchant.entity.UseGamesEntity;
import io.dcloud.H514D19D6.activity.merchant.fragment.MerchantFragment;
import io.dcloud.H514D19D6.activity.order.fragment.OrderReleaseFragment;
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

/**
 * Keeps no per-request state beyond the listener, the disposable container and an optional screen
 * reference, so one instance can issue many overlapping calls; their replies are told apart only
 * by the tag string.
 */
public class ReleaseHttpPresenters {
    /**
     * Action tag set on the ObsResultBean, so a NewResultListener can recognise the reply to
     * http_SelectUserGameOrder.
     */
    public static final String Action_SelectUserGameOrder="revision/SelectUserGameOrder";

    /**
     * Receives the replies of the generic senders as complete(tag, body); it must be non-null
     * before any request method runs.
     */
    protected ResultListener resultListener;
    /**
     * Path prefix for shared endpoints; here only GetOrderListAdvertising uses it, giving the path
     * "share/GetOrderListAdvertising".
     */
    private String head="share/";
    protected OrderReleaseFragment view;

    protected MerchantFragment view2;
    /**
     * Owned by the caller; every subscription is added here, so disposing or clearing it cancels
     * outstanding requests and their callbacks.
     */
    protected CompositeDisposable compositeDisposable;

    /**
     * Used by the merchant screen; only view2 is set and view stays null.
     */
    public ReleaseHttpPresenters(MerchantFragment view, ResultListener resultListener, CompositeDisposable compositeDisposable){
        this.compositeDisposable=compositeDisposable;
        this.resultListener = resultListener;
        this.view2 = view;
    }

    /**
     * Used by the order-release screen; only view is set.
     */
    public ReleaseHttpPresenters(OrderReleaseFragment view, ResultListener resultListener, CompositeDisposable compositeDisposable){
        this.compositeDisposable=compositeDisposable;
        this.resultListener = resultListener;
        this.view = view;

    }

    /**
     * Leaves both screen fields null; none of the request methods in this class read them.
     */
    public ReleaseHttpPresenters(ResultListener resultListener, CompositeDisposable compositeDisposable){
        this.compositeDisposable=compositeDisposable;
        this.resultListener = resultListener;

    }


    public void http_SelectUserGameOrder(NewResultListener listener, int pagesize){

        // The page size goes into the parameter map built by HttpMapUtils, and the reply goes to
        // the given listener rather than to resultListener, so the caller must handle it there.
        NewObservable.getInstance().GetHttp_Other(listener, compositeDisposable, HttpMapUtils.getInstance().SelectUserGameOrder(pagesize), ObsResultBean.build().setAction(Action_SelectUserGameOrder));
    }





    public void subGameModeList(List<UseGamesEntity> list) {

        // Encodes the list as records joined by "|", each
        // "gameid,flag,gametypeId,isTrusteeship,trainingType"; the flag is 1 for the first record
        // and 2 for the rest. Example: entities (5,3,0,1) and (7,4,1,0) give
        // "5,1,3,0,1|7,2,4,1,0". An empty list sends an empty Str; a null list throws before any
        // request.
        String str="";
        if (list.size() > 0) {
            for (UseGamesEntity entity : list) {

                // str is non-empty once the first record is added, because every record contains
                // commas, so only the first entity takes this branch.
                if (TextUtils.isEmpty(str)) {
                    str = entity.getGameid() + ",1,"+ entity.getGametypeId()+ ","+entity.getIsTrusteeship() +","+entity.getTrainingType();

                } else {
                    str += "|" + entity.getGameid() + ",2,"+ entity.getGametypeId()+ ","+ entity.getIsTrusteeship() +","+entity.getTrainingType();
                }
            }

        }

        // Keys and values are paired by position, so the three adds below must stay in this order.
        String[] key = {"UserID", "Str", "TimeStamp"};
        List<String> value = new ArrayList<>();
        // UserID is the value from Util.getUserId() turned into text.
        value.add(Util.getUserId() + "");
        value.add(str);
        // TimeStamp goes last to match its key position.
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        PostHttp("vendorBill/UserGameEnterSet", key, value);
    }

    //报价发单(统计)
    public void VendorBillChannelStatisticsSave(int pubType,int type){


        // PubType and Type are the caller's ints converted to decimal text; this method does not
        // check them.
        String []key={"UserID","PubType","Type","TimeStamp"};
        List<String> value=new ArrayList<>();
        value.add(Util.getUserId()+"");
        value.add(pubType +"" );
        value.add(type+"");
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");

        PostHttp("vendorBill/VendorBillChannelStatisticsSave",key,value);

    }
    //报价发单游戏类型列表
    public void GetMerchantOrderGameTypeList(){
        String []key={"TimeStamp"};
        List<String> value=new ArrayList<>();
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");

        // Sent as a GET; the reply is tagged "vendorBill/GetMerchantOrderGameTypeList", the exact
        // path the listener must compare against.
        GetHttp("vendorBill/GetMerchantOrderGameTypeList",key,value);
    }

    //获取发卡用户信息
    public void getIssuanceCardUserInfo(){
        // Same two-key pattern as getIssuanceCardIsRemind, but each reply comes back under its own
        // path tag.
        String[] key = {"UserID", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(Util.getUserId() + "");
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp("revision/IssuanceCardUserInfo", key, value);
    }

    //发卡开通
    public void getIssuanceCardOpenCard(String CardID, String PayPass){
        // CardID + "" and PayPass + "" turn a null argument into the text "null" instead of
        // failing.
        String[] key = {"UserID", "CardID", "PayPass", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(Util.getUserId() + "");
        value.add(CardID + "");
        value.add(PayPass + "");
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        PostHttp("revision/IssuanceCardOpenCard", key, value);
    }

    //发卡领取
    public void getIssuanceCardReceive(String CardID, String TaskType){
        // TaskType is sent as text; a null becomes "null" through the string concatenation.
        String[] key = {"UserID", "CardID", "TaskType", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(Util.getUserId() + "");
        value.add(CardID + "");
        value.add(TaskType + "");
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        PostHttp("revision/IssuanceCardReceive", key, value);
    }

    //发卡提醒
    public void getIssuanceCardIsRemind(){
        String[] key = {"UserID", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(Util.getUserId() + "");
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp("revision/IssuanceCardIsRemind", key, value);
    }

    /**
     * 推单工具设置列表
     */
    public void GettbOrderIssuingToolSetList(){
        // No UserID is included, only the timestamp.
        String[] key={"TimeStamp"};
        List<String> value=new ArrayList<>();
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        PostHttp("vendorBill/GettbOrderIssuingToolSetList",key,value);
    }

    /**
     * 获取用户游戏入驻设置列表
     */
    public void GetUserGameEnterSetList(){
        String[] key={"UserID","TimeStamp"};
        List<String> value=new ArrayList<>();
        value.add(Util.getUserId()+"");
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        PostHttp("vendorBill/GetUserGameEnterSetList",key,value);
    }
    //商家按钮显示
    public void GetVendorBillBtn(){
        String[] key={"UserID","TimeStamp"};
        List<String> value=new ArrayList<>();
        value.add(Util.getUserId()+"");
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        // The path ends in "GetVendorBillBtn1", and the listener receives that exact string as the
        // tag.
        PostHttp("vendorBill/GetVendorBillBtn1",key,value);
    }

    //获取推单工具
    public void GetOrderIssuingToolList(){
        String[] key={"UserID","TimeStamp"};
        List<String> value=new ArrayList<>();
        value.add(Util.getUserId()+"");
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        // Sent as GET while most neighbouring vendorBill lookups use POST; the listener still
        // matches it by path.
        GetHttp("vendorBill/GetOrderIssuingToolList",key,value);
    }




    //接单范围
    //陪练单获取游戏列表
    public void GetReceivOrderGameList(){
        String[] key={"TimeStamp"};
        List<String> value=new ArrayList<>();
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        // Carries only the timestamp; no UserID is sent with this request.
        PostHttp("vendorBill/GetReceivOrderGameList",key,value);
    }

    //获取陪练师接单策略分配比例列表
    public void GetInterventionRateList(String gameId){
        String[] key={"UserID","GameID","TimeStamp"};
        List<String> value=new ArrayList<>();
        value.add(Util.getUserId()+"");
        // gameId is added unchanged; unlike GetReceivOrderSetList, this method takes the id as a
        // String.
        value.add(gameId);
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");

        PostHttp("vendorBill/GetInterventionRateList",key,value);

    }

    //新增修改陪练师接单范围
    public void UpdUserReceivOrderSet(String gameId,int Id,String score,String interventionRate,String orderNum){

        // Seven keys for seven values; Id is converted to text, while score, interventionRate and
        // orderNum are sent as given.
        String[] key={"UserID","GameID","Id","Score","InterventionRate","OrderNum","TimeStamp"};
        List<String> value=new ArrayList<>();
        value.add(Util.getUserId()+"");
        value.add(gameId);
        value.add(Id+"");
        value.add(score);
        value.add(interventionRate);
        value.add(orderNum);
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");

        PostHttp("vendorBill/UpdUserReceivOrderSet",key,value);
    }

    //删除陪练师接单范围
    public void UserReceivOrderSetDel(int Id){

        // Identifies the record by Id alone; no UserID is sent.
        String[] key={"Id","TimeStamp"};
        List<String> value=new ArrayList<>();
        value.add(Id+"");
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");

        PostHttp("vendorBill/UserReceivOrderSetDel",key,value);
    }


    //陪练师接单范围列表
    public void GetReceivOrderSetList(int gameId){
        String[] key={"UserID","GameID","TimeStamp"};
        List<String> value=new ArrayList<>();
        value.add(Util.getUserId()+"");
        // The int game id is converted to decimal text, so 12 becomes "12".
        value.add(gameId+"");
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        PostHttp("vendorBill/GetReceivOrderSetList",key,value);
    }









public void GetOrderListAdvertising(int index){

    String []key={"Position","UserID","Platform","Version","TimeStamp"};
    List<String> value=new ArrayList<>();
    // Position comes from index; Platform is the app meta-data entry "UMENG_CHANNEL" and Version
    // is the app's version name, both read through the application context.
    value.add(index+"");
    value.add(Util.getUserId()+"");
    value.add(Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
    value.add(Util.getVersionName(MyApplication.getContext()));
    value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
    // Posted to "share/GetOrderListAdvertising" through the head prefix, which is also the tag the
    // listener sees.
    PostHttp(head+"GetOrderListAdvertising",key,value);

    }



    /*
    获取订单列表
     */
    public void GetLevelOrderMyList(String OnGetLevelOrderList, String OnGetOrderListPageSize, String Publish, String OrderStatus, String IsCancelOrder, String OrderGameID, String OrderTimeRange, String txt_Searchkey, String mWithTg) {

        String action = Constants.Action_LevelOrderMyList;
        // The first two arguments are the page index and page size but fill the seventh and eighth
        // keys, so argument order and key order differ; GameMobile is always sent empty and WithTG
        // carries mWithTg.
        String[] key = {"Publish", "Status", "CancelStatus", "GameID", "OverDays", "SearchStr", "PageIndex", "PageSize", "GameMobile","WithTG"};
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
        value.add(mWithTg);

        // The GetHttpDG sender also closes the loading indicator when the request ends.
        GetHttpDG(action, key, value);

    }





    //获取活动标签
    public void ActivityTag(){

        // Builds the path "activity/ActivityTag", which is also the reply tag.
        String url="activity"+"/"+ "ActivityTag";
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
        // Publish is fixed at "1" here.
        value.add("1");
        // Tags the reply as ODSerialNo + "&" + action; serial "A1" gives "A1&" followed by
        // Constants.Action_LevelOrderMyListCmt, so the listener can tell which order's comments
        // arrived.
        GetHttpDG(ODSerialNo, Constants.Action_LevelOrderMyListCmt, key, value);
    }
    public void LevelOrderDetail(String ODSerialNo,int IsPublish){
        String[] key = {"ODSerialNo","IsPublish"};
        List value=new ArrayList();
        value.add(ODSerialNo);
        // IsPublish is sent as decimal text, so 1 becomes "1".
        value.add(IsPublish+"");
        GetHttpDG(Constants.Action_LevelOrderDetail, key, value);
    }

    public void LevelOrderRightInfo(String OrderSn){

        String[] key ={"ODSerialNo"};
        List<String> value=new ArrayList<>();
        value.add(OrderSn);

        GetHttpDG(Constants.LevelOrderRightInfo,key,value);
    }

    public void MyMemberList(String GroupID){

        // Always asks for the first page of 20 members, with empty member-id and nickname filters.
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
     * Public POST sender: runs PostJsonHttp on the io scheduler and delivers on the main thread,
     * and registers the Disposable in compositeDisposable as soon as the subscription starts.
     */
    public void PostHttp(final String doName, String[] key, List<String> value){
        Observable.getInstance().PostJsonHttp(doName,key,value).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

                compositeDisposable.add(d);
            }

            @Override
            public void onNext(String s) {
                // Null or empty bodies are dropped, so the listener is called only with a
                // non-empty body tagged with doName.
                if (s==null||TextUtils.isEmpty(s)) {

                    return;
                }
                if (s != null) {
                    resultListener.complete(doName, s);

                }
            }

            // Neither error nor completion calls the listener or Util.dismissLoading, so a screen
            // that shows a loading indicator around a POST has to close it itself.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Prefixes the tag with the serial number and "&"; the serial is final so the anonymous
     * observer can capture it.
     */
    private void GetHttpDG(final String ODSerialNo, final String doName, String[] key, List<String> value){
        Observable.getInstance().GetHttpDG(doName,key,value).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {

            @Override
            public void onSubscribe(Disposable d) {

                compositeDisposable.add(d);
            }

            @Override
            public void onNext(String s) {
                // Only non-empty replies reach the listener; an empty reply still ends in
                // onComplete, which closes the loading indicator.
                if (!TextUtils.isEmpty(s))
                    resultListener.complete((ODSerialNo+"&")+doName, s);



            }

            // On failure the listener is not called; only the loading indicator is closed.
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
     * Same pipeline as the overload above, but replies are tagged with the action alone.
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
     * GET sender with the same threading, disposal and empty-reply rules as GetHttpDG, going
     * through Observable.GetHttp instead.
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
