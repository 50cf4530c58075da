/*
 * Builds the server requests for a points, gifts, sign-in, card-flip and credit-verification
 * feature, and passes each reply to the ResultListener. Each request method fills a name array and
 * a value list that match by position, and most end with the current time in seconds as TimeStamp.
 * It then hands them to one of four senders. Every sender runs the call on the io scheduler,
 * delivers on the Android main thread and adds its Disposable to the shared CompositeDisposable. A
 * non-empty body goes to resultListener.complete, keyed by the path or name the sender was given.
 * ZhimaCustomerInit and ZhimaCustomerStatusQuery share the alipayNo field, so Init must run first
 * on the same instance.
 */
package io.dcloud.H514D19D6.activity.integral.presenters;

import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import io.dcloud.H514D19D6.App.MyApplication;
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

public class IntegralHttpPresenters {
    /**
     * Only GetHttp prepends this prefix. PostHttp callers write the full path themselves, which is
     * why the POST paths carry "share/" or "mallTwo/" and their listener keys include it.
     */
    private String head="share/";
    ResultListener resultListener;
    /**
     * Owned by the caller. Disposing it cancels every request still in flight, and their callbacks
     * then never reach resultListener.
     */
    CompositeDisposable compositeDisposable;

    /**
     * Neither argument is checked for null, and every sender dereferences both, so both must be
     * non-null.
     */
    public IntegralHttpPresenters(ResultListener resultListener, CompositeDisposable compositeDisposable) {
        this.compositeDisposable = compositeDisposable;
        this.resultListener = resultListener;
    }

    //用户余额查询
    public void GetUserMoneyInfo(){
        // Names and values match by index. A name added without a value at the same position
        // shifts every later pair.
        String[] id={"UserID","TimeStamp"};
        List<String> il=new ArrayList<>();
        il.add(""+ Util.getUserId());
        // The current time is formatted to a string and converted back to seconds, giving the
        // TimeStamp value.
        il.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        // Sent as "share/GetUserMoneyInfo", but the listener receives "GetUserMoneyInfo" as its
        // key.
        GetHttp("GetUserMoneyInfo",id,il);
    }

    //查询地址
    private void GetMallAddress(String orderCode) {
        String[] id = {"UserID","OrderCode","Version", "TimeStamp"};
        List<String> il = new ArrayList<>();

        il.add("" + Util.getUserId());
        il.add(orderCode);
        il.add(Util.getVersionName(MyApplication.getContext()));
        il.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        // PostHttp adds no prefix, so the listener key is the full "mallTwo/GetMallAddress".
        PostHttp("mallTwo/GetMallAddress", id, il);
    }

    //获取礼品
    public void SelectGift(FragmentManager fragmentManager) {
        // The dialog shown here is dismissed by GetHttp in onComplete or onError.
        Util.showDialog(fragmentManager);
        String[] id = {"UserID", "TimeStamp"};
        List<String> il = new ArrayList<>();
        il.add("" + Util.getUserId());
        il.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        GetHttp("SelectGift", id, il);
    }

    //用户使用钻石兑换礼品
    public void GiftExchange(String giftId,String serialNo,String cycleId) {
        String[] id={"UserId","GiftId","SerialNo","CycleId","TimeStamp"};
        List<String> il=new ArrayList<>();
        il.add(""+Util.getUserId());
        il.add(giftId);
        il.add(serialNo);
        il.add(cycleId);
        il.add(""+TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        GetHttp("GiftExchange",id,il);
    }

    /**
     * 领取中奖礼物
     * isPublish   0表示为否，1为申请发布
     */
    public void ReceiveUserFlop(Integer id, int isPublish, String address, String name, String phone) {
        String[] ids={"UserID","ID","IsPublish","Address","Name","Phone","TimeStamp"};
        List<String> il=new ArrayList<>();
        il.add(""+Util.getUserId());
        // 中奖id
        il.add(""+id);
        // 是否申请发布，0表示为否，1为申请发布
        il.add(""+isPublish);
        // 地址
        il.add(address);
        // 收货人名称
        il.add(name);
        // 收货人电话
        il.add(phone);
        il.add(""+TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        GetHttp("ReceiveUserFlop",ids,il);
    }

    //查询用户积分
    public void SelectUserIntegral(){
        String[] id={"UserID","TimeStamp"};
        List<String> il=new ArrayList<>();
        il.add(""+Util.getUserId());
        il.add(""+TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        GetHttp("SelectUserIntegral",id,il);
    }

    /**
     * 用户积分记录
     * Type      0不记录 自己的消费记录；   1记录
     * Status      记录状态（加分1、扣分2、领取31、未领取30。）
     * PageIndex      分页
     */
    public void SelectUserIntegralRecord(int status,int pageIndex,int pageSize){
        String[] id={"UserID","Type","Status","PageIndex","PageSize","TimeStamp"};
        List<String> il=new ArrayList<>();
        il.add(""+Util.getUserId());
        // Type is always sent as 1, so callers cannot pick the other mode described above.
        il.add("1");
        il.add(""+status);
        il.add(""+pageIndex);
        il.add(""+pageSize);
        il.add(""+TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        GetHttp("SelectUserIntegralRecord",id,il);
    }

    /**
     * Sends no parameters and no TimeStamp. The constant serves both as the request path and as
     * the listener key, with no "share/" prefix.
     */
    public void getUserInfoList(){
        GetDGHttp(Constants.Action_UserInfoList, new String[]{}, new ArrayList<String>());
    }

    //查询用户任务
    public void SelectUserTask(){
        String[] id={"UserID","TimeStamp"};
        List<String> il=new ArrayList<>();
        il.add(""+Util.getUserId());
        il.add(""+TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        GetHttp("SelectUserTask",id,il);
    }

    //查询用户收货地址
    public void SelectUserReceiving(){
        String[] id={"UserID","TimeStamp"};
        List<String> il=new ArrayList<>();
        il.add(""+Util.getUserId());
        il.add(""+TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        GetHttp("SelectUserReceiving",id,il);
    }

    //用户任务积分行为
    public void TaskIntegralAction(String action,String externalXml){
        // No UserID is sent here; the user appears only inside externalXml, which getExternalXml
        // in IntegralTaskPresenters builds with a UserId parameter in each of its cases.
        String[] id={"Action","ExternalXml","TimeStamp"};
        List<String> il=new ArrayList<>();
        il.add(action);
        il.add(externalXml);
        il.add(""+TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        // Because the prefix is part of the path, results arrive under the key
        // "share/TaskIntegralAction", unlike the GET calls.
        PostHttp("share/TaskIntegralAction",id,il);

    }

    /**
     * Same request, but the caller supplies TimeStamp instead of it being taken from the current
     * time.
     */
    public void TaskIntegralAction(String action,String externalXml,String timeStamp){
        String[] id={"Action","ExternalXml","TimeStamp"};
        List<String> il=new ArrayList<>();
        il.add(action);
        il.add(externalXml);
        il.add(timeStamp);
        PostHttp("share/TaskIntegralAction",id,il);

    }

    /**
     * 翻牌器 SignType（签到钻石），
     */
    public void UserSigninPrice(String userSigninDetailsId){
        String[] id={"UserID","UserSigninDetailsId","TimeStamp"};
        List<String> il=new ArrayList<>();
        il.add(""+Util.getUserId());
        il.add(userSigninDetailsId);
        il.add(""+TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        GetHttp("UserSigninPrice",id,il);
    }
    /**type 为1时传递Update
     * 否则传递Insert
     * 默认地址传1，反为0
    */
    public void UpdateUserReceiving(int receivingId,int isDefault, int type, int provinceId,int cityId,int areaId,int streetId, String name, String phone, String address) {
        // ReceivingId and IsDefault sit after StreetId in this order, not where they appear in the
        // signature, so values must be appended in this name order.
        String[] id={"UserId", "Type", "ProvinceId", "CityId", "AreaId", "StreetId", "ReceivingId", "IsDefault", "Name", "Phone", "Address", "TimeStamp"};
        List<String> il=new ArrayList<>();
        il.add(""+Util.getUserId());
        // Only type 1 sends "Update"; any other value, such as 0 or 2, sends "Insert".
        il.add(type==1?"Update":"Insert");
        il.add(""+provinceId);
        il.add(""+cityId);
        il.add(""+areaId);
        il.add(""+streetId);
        il.add(""+receivingId);
        il.add(""+isDefault);
        il.add(name);
        il.add(phone);
        il.add(address);
        il.add(""+TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        PostHttp("share/UpdateUserReceiving",id,il);
    }

    public void DeleteUserReceiving(String receivingId){
        String[] id={"UserID","ReceivingId","TimeStamp"};
        List<String> il=new ArrayList<>();
        il.add(""+Util.getUserId());
        il.add(receivingId);
        il.add(""+TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        GetHttp("DeleteUserReceiving",id,il);
    }

    public void SelectUserFlop(int status,int pageIndex){
        String[] id={"UserID","Status","PageIndex","PageSize","TimeStamp"};
        List<String> il=new ArrayList<>();
        il.add(""+Util.getUserId());
        il.add(""+status);
        il.add(""+pageIndex);
        // Page size is fixed at 6 rows, so pageIndex steps through the results six at a time.
        il.add("6");
        il.add(""+TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        GetHttp("SelectUserFlop",id,il);
    }

    /**
     * 用户查询签到
     */
    public void SelectUserSignin(){
        String[] id={"UserID","TimeStamp"};
        List<String> il=new ArrayList<>();
        il.add(""+Util.getUserId());
        il.add(""+TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        GetHttp("SelectUserSignin",id,il);
    }

    /**
     * 用户签到
     * SigninDetailsId 签到id(切换页面)
     */
    public void UserSignin(String signinId,String signinDetailsId){
        String[] id={"UserID","SigninId","SigninDetailsId","TimeStamp"};
        List<String> il=new ArrayList<>();
        il.add(""+Util.getUserId());
        il.add(signinId);
        il.add(signinDetailsId);
        il.add(""+TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        GetHttp("UserSignin",id,il);
    }

    /**
     * 用户查询免费翻牌刷新时间
     */
    public void SelectUserFlopRefresh(){
        String[] id={"UserID","TimeStamp"};
        List<String> il=new ArrayList<>();
        il.add(""+Util.getUserId());
        il.add(""+TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        GetHttp("SelectUserFlopRefresh",id,il);
    }

    /**
     * 翻牌抽奖
     */
    public void UserFlopLuckdraw(String serialNo,String flopCount,String flopPosition){
        String[] id={"UserID","SerialNo","FlopCount","FlopPosition","TimeStamp"};
        List<String> il=new ArrayList<>();
        il.add(""+Util.getUserId());
        il.add(serialNo);
        il.add(flopCount);
        il.add(flopPosition);
        il.add(""+TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        GetHttp("UserFlopLuckdraw",id,il);
    }

    /**
     * 查询用户首次翻牌时间
     */
    public void SelectUserFlopFirst(){
        String[] id={"UserID","TimeStamp"};
        List<String> il=new ArrayList<>();
        il.add(""+Util.getUserId());
        il.add(""+TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        GetHttp("SelectUserFlopFirst",id,il);
    }

    /**
     * 查询翻牌次数
     * FlopNumber   1代表次数0  2代表次数2
     */
    public void SelectFlopNumber(int flopNumber){
        String[] id={"UserID","FlopNumber","TimeStamp"};
        List<String> il=new ArrayList<>();
        il.add(""+Util.getUserId());
        il.add(""+flopNumber);
        il.add(""+TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        GetHttp("SelectFlopNumber",id,il);
    }

    /**
     * 查询可抽的中奖类目包括历史获奖
     */
    public void SelectFlopPrize(){
        String[] id={"UserID","TimeStamp"};
        List<String> il=new ArrayList<>();
        il.add(""+Util.getUserId());
        il.add(""+TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        GetHttp("SelectFlopPrize",id,il);
    }

    /**
     * 查用户翻牌任务
     */
    public void SelectFlopTask(){
        String[] id={"UserID","TimeStamp"};
        List<String> il=new ArrayList<>();
        il.add(""+Util.getUserId());
        il.add(""+TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        GetHttp("SelectFlopTask",id,il);
    }

    //芝麻信用认证 初始化
    private String alipayNo="";

    /**
     * The certifyId, serialNo and route arguments are not sent. SerialNo is built from the user id
     * followed by the current milliseconds, for example user 42 at 1000 ms gives "421000". It is
     * kept in alipayNo so that ZhimaCustomerStatusQuery can ask about the same serial.
     */
    public void ZhimaCustomerInit(String certifyId,String serialNo,String route){
        String[] id={"UserID","SerialNo","TimeStamp"};
        alipayNo=""+Util.getUserId()+System.currentTimeMillis();
        List<String> il=new ArrayList<>();
        il.add(""+Util.getUserId());
        il.add(alipayNo);
        il.add(""+TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        // Type 101 selects a branch in rlNewGetHttp. The listener key is this full uri.
        rlNewGetHttp(101,"User/GetAlipayRegisterSchemaNew",id,il);
    }

    //芝麻信用认证
    public void ZhimaCustomerCertify(String serialNo,String certifyId,String route){
        // Argument order here is serialNo then certifyId, the reverse of ZhimaCustomerInit.
        String[] id={"CertifyId","SerialNo","Route","IsPublish","Version","OS","TimeStamp"};
        List<String> il=new ArrayList<>();
        il.add(certifyId);
        il.add(serialNo);
        il.add(route);
        // IsPublish is fixed at "2" and OS at "Android"; the caller cannot change either.
        il.add("2");
        il.add(Util.getVersionName(MyApplication.getContext()));
        il.add("Android");
        il.add(""+TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        PostHttp("share/ZhimaCustomerCertify",id,il);
    }

    //芝麻信用认证
    public void ZhimaCustomerStatusQuery(String serialNo){
        String[] id={"UserID","SerialNo","TimeStamp"};
        List<String> il=new ArrayList<>();
        il.add(""+Util.getUserId());
        // The serialNo argument is ignored; the value stored by the last ZhimaCustomerInit on this
        // instance is sent instead.
        il.add(alipayNo);
        il.add(""+TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        rlNewGetHttp(102,"User/GetAlipayRegisterStatusNew",id,il);
    }

    //全新框架网络请求
    public void rlNewGetHttp(int type,final String uri,String[] id,List<String> il)
    {
        // The only sender that uses the Constants.HTTP_URLs2 base. The uri is passed through
        // unprefixed and also serves as the listener key.
        Observable.getInstance().ZGetHttp(Constants.HTTP_URLs2, uri, id, il)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String result) {
                        // The loading indicator is dismissed as soon as any reply arrives, before
                        // the emptiness check.
                        Util.dismissLoading();
                        if (result!=null&&!TextUtils.isEmpty(result))
                        {
                            try {
                                // Types 101 and 102 make the same call. Any other type delivers
                                // nothing, and exceptions thrown by the listener are swallowed by
                                // the empty catch.
                                if (type==101)
                                {
                                    resultListener.complete(uri, result);
                                }
                                else if (type==102)
                                {
                                    resultListener.complete(uri, result);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // The listener is not told about failures; only the loading indicator is
                        // closed.
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * get请求
     *  @param domainName 方法名称
     * @param id 参数名称数组
     * @param il 参数数组
     */
    private void GetHttp(final String domainName,String[] id,List<String> il)
    {
        // The listener key is domainName without the "share/" prefix, for example "SelectGift".
        Observable.getInstance().GetHttp(head+domainName,id, il)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String result) {
                        // TextUtils.isEmpty is true for null as well as "", so neither reaches the
                        // listener.
                        if (!TextUtils.isEmpty(result)) {
                                resultListener.complete(domainName,result);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        // Dismissal happens here rather than in onNext, so it runs after the
                        // listener has handled the result.
                        Util.dismissLoading();
                    }
                });
    }

    /**
     * get请求
     *  @param domainName 方法名称
     * @param id 参数名称数组
     * @param il 参数数组
     */
    public void GetDGHttp(final String domainName,String[] id,List<String> il)
    {
        // No prefix is added, and the loading indicator is dismissed only on error, not on
        // completion.
        Observable.getInstance().GetHttpDG(domainName,id, il)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            resultListener.complete(domainName,result);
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
     * Post请求
     * @param id 参数名称数组
     * @param il 参数数组
     */
    public void PostHttp(final String domainName, final String[] id, final List<String> il){
        // Sends the pairs as a JSON post. The listener key is domainName exactly as given.
        Observable.getInstance().PostJsonHttp(domainName,id,il)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(final String result) {
                        if (result!=null&&!TextUtils.isEmpty(result)) {
                                    resultListener.complete(domainName,result);
                                    // The body is logged under domainName as its tag, after the
                                    // listener has run.
                                    Log.d(domainName,result);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    // Failures are dropped entirely: no listener call and no dismissal of the
                    // loading indicator.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
}
