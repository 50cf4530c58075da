/*
 * Sends requests to the app's server endpoints and hands each response body to one shared
 * ResultListener. Each public method builds two parallel lists, a key array and a value list, from
 * the user id, a fresh timestamp, the version, the channel and call arguments. It then passes them
 * to one of four transport helpers, each wrapping a call on the Observable singleton. Every helper
 * runs the request on the io scheduler and delivers results on the Android main thread. Each
 * helper registers its subscription in the shared CompositeDisposable and reports success to the
 * listener under a tag string: the path itself, or a prefix, "&" and the path.
 */
package io.dcloud.H514D19D6.http.presenters;

import android.net.Uri;
import android.text.TextUtils;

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

/**
 * Each public method returns at once and reports its result later through resultListener, so a
 * caller sees either a tagged callback or nothing, and never a return value.
 */
public class HttpPresenters {
    /**
     * The only receiver of results for every request made through this instance; it is set in the
     * constructor and tells endpoints apart only by the tag string it is given.
     */
    protected ResultListener resultListener;
    /**
     * Every request's Disposable is added here, so disposing this container cancels in-flight
     * requests and stops their later callbacks, including the loading dismissals.
     */
    protected CompositeDisposable compositeDisposable;
    /**
     * Both arguments are stored without checks; a null container or listener fails only later,
     * inside onSubscribe or onNext of the first request.
     */
    public HttpPresenters(ResultListener resultListener, CompositeDisposable compositeDisposable){
        this.resultListener = resultListener;
        this.compositeDisposable = compositeDisposable;

    }

    /**
     * UserId
     * TimeStamp
     */
    public void VideoList(){

        // Keys and Values are paired by position: the i-th key goes with the i-th value, so the
        // add calls below must keep the same order as the key array.
        String[] Keys = new String[]{"UserId", "TimeStamp"};
        List<String> Values = new ArrayList<>();
        // Concatenating with "" turns the numeric user id into its decimal text, e.g. 1234 becomes
        // "1234".
        Values.add(Util.getUserId()+"");
        // The timestamp is built by formatting the current time as a string and converting it back
        // through getSecondsFromDate; it is recomputed on every call, so each request carries its
        // own time.
        Values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        // GetHttp tags the result with the path alone, so the listener receives "share/VideoList"
        // both on success and on error.
        GetHttp("share/VideoList",Keys,Values);
    }

    /**
     * Unlike the short GET requests, this one sends the full client description (app id, version,
     * channel, token) and goes out through PostHttp.
     */
    public void MailKeyWordList(){

        String[] Keys = new String[]{"UserID", "APPID", "Version", "Channel", "Token", "TimeStamp"};
        List<String> Values = new ArrayList<>();
        Values.add(Util.getUserId()+"");
        Values.add(Constants.APPID);
        Values.add(Util.getVersionName(MyApplication.getContext()));
        // The channel comes from the application metadata entry UMENG_CHANNEL; several methods
        // below read the same entry.
        Values.add(Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
        Values.add(Util.getUserToken());
        Values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        PostHttp("revision/MailKeyWordList",Keys,Values);
    }


    /**
     * 获取反馈类型
     * UserId
     * TimeStamp
     */
    public void SelectFeedBackType(){
        String[] Keys = new String[]{"UserId", "TimeStamp"};
        List<String> Values = new ArrayList<>();
        Values.add(Util.getUserId()+"");
        // Here the timestamp comes from TimeUtil.getTimeStamp(), a different helper from the
        // getSecondsFromDate pair that the other methods use.
        Values.add(TimeUtil.getTimeStamp());
        GetHttp("revision/SelectFeedBackType",Keys,Values);
    }

    /**
     * @param metaInfo  参数 metaInfo
     * @param fileName      文件名
     */
    public void HumanFaceInit(String metaInfo,String fileName){
        // The keys here are lowercase, unlike most methods. PostJsonHttp_aliauth never calls
        // resultListener.error, so a failure only shows as the loading indicator going away.
        String[] Keys = new String[]{"userId", "metaInfo","fileName","timeStamp"};
        List<String> Values = new ArrayList<>();
        Values.add(Util.getUserId()+"");
        // metaInfo is percent-encoded by Uri.encode before sending, so spaces, '&' and '=' arrive
        // escaped; fileName is added unchanged.
        Values.add(Uri.encode(metaInfo));
        Values.add(fileName);
        Values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        PostJsonHttp_aliauth("User/HumanFaceInit",Keys,Values);


    }

    /**
     * @param certifyId   认证请求的流水号
     * @param realName      姓名
     * @param idCard        身份证号
     * @param serialNo      业务流水号
     */
    public void HumanFaceVerify(String certifyId,String realName,String idCard,String serialNo){
        // All values are added exactly as passed, with no encoding, and the result comes back
        // tagged "User/HumanFaceVerify".
        String[] Keys = new String[]{"userId","certifyId", "realName","idCard","serialNo","timeStamp"};
        List<String> Values = new ArrayList<>();
        Values.add(Util.getUserId()+"");
        Values.add(certifyId);
        Values.add(realName);
        Values.add(idCard);
        Values.add(serialNo);
        Values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        PostJsonHttp_aliauth("User/HumanFaceVerify",Keys,Values);

    }



    /**
     * 更新用户所有游戏的等级
     * UserID
     * GameId
     * Version
     * TimeStamp
     */
    public void SelectUserGodGrade(String GameId){

        // The three GodGrade methods share this key layout; the task query inserts Grade between
        // GameId and Version.
        String[] Keys = new String[]{"UserID","GameId","Version", "TimeStamp"};
        List<String> Values = new ArrayList<>();
        Values.add(Util.getUserId()+"");
        Values.add(GameId);
        Values.add(Util.getVersionName(MyApplication.getContext()));
        Values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        // The tag is the path, so this result and the activation request below reach the listener
        // under different tags, even with the same GameId.
        GetHttp("revision/SelectUserGodGrade",Keys,Values);
    }

    /**
     * 激活
     * UserID
     * GameId
     * Version
     * TimeStamp
     */
    public void SelectGameGodGradeActivation(String GameId){

        String[] Keys = new String[]{"UserID","GameId","Version", "TimeStamp"};
        List<String> Values = new ArrayList<>();
        Values.add(Util.getUserId()+"");
        Values.add(GameId);
        Values.add(Util.getVersionName(MyApplication.getContext()));
        Values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        GetHttp("revision/SelectGameGodGradeActivation",Keys,Values);
    }

    /**
     * 查询是否有提升任务
     * UserID
     * GameId
     * Grade
     * Version
     * TimeStamp
     */
    public void SelectUserGodGradeTask(String GameId,String Grade){

        String[] Keys = new String[]{"UserID","GameId","Grade","Version", "TimeStamp"};
        List<String> Values = new ArrayList<>();
        Values.add(Util.getUserId()+"");
        Values.add(GameId);
        Values.add(Grade);
        Values.add(Util.getVersionName(MyApplication.getContext()));
        Values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        GetHttp("revision/SelectUserGodGradeTask",Keys,Values);
    }

    //现在充值 支付
    public void TimeLimitTier(String Tier,String SerialNo){

        // The key order sets the order of the eight add calls below; adding or removing a key
        // means changing both lists at the same place.
        String[] Keys = new String[]{"UserID","Tier","SerialNo", "APPID","Version","Channel","Token","TimeStamp"};
        List<String> Values = new ArrayList<>();
        Values.add(Util.getUserId()+"");
        Values.add(Tier);
        Values.add(SerialNo);
        // A literal "12" fills the APPID slot here, while MailKeyWordList sends Constants.APPID,
        // so changing one of them does not change the other.
        Values.add("12");
        Values.add(Util.getVersionName(MyApplication.getContext()));
        Values.add(Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
        Values.add(Util.getUserToken());
        Values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        // Through PostHttp an empty body gives no callback and, since PostHttp's onComplete is
        // empty, loading is not dismissed by the transport.
        PostHttp("order/TimeLimitTier",Keys,Values);
    }

    /***
     * 获取充值充值价格列表
     * 网络超会员信息列表
     * UserID
     * APPID
     * Version
     * Channel
     * Token
     * TimeStamp
     */
    public void InfoList(){

        String[] Keys = new String[]{"UserID","APPID","Version", "Channel","Token","TimeStamp"};
        List<String> Values = new ArrayList<>();
        Values.add(Util.getUserId()+"");
        // The same literal "12" APPID as TimeLimitTier; InfoList and GetVipSetting differ only in
        // their path.
        Values.add("12");
        Values.add(Util.getVersionName(MyApplication.getContext()));
        Values.add(Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
        Values.add(Util.getUserToken());
        Values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        PostHttp("vip/InfoList",Keys,Values);
    }

    /**
     * 获取超会员规则
     * UserID
     * APPID
     * Version
     * Channel
     * Token
     * TimeStamp
     */
    public void GetVipSetting(){

        String[] Keys = new String[]{"UserID","APPID","Version", "Channel","Token","TimeStamp"};
        List<String> Values = new ArrayList<>();
        Values.add(Util.getUserId()+"");
        Values.add("12");
        Values.add(Util.getVersionName(MyApplication.getContext()));
        Values.add(Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
        Values.add(Util.getUserToken());
        Values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        PostHttp("vip/GetVipSetting",Keys,Values);
    }

    /**
     * 充值成功后会提交
     * UserID
     * Bal   充值金额
     * Version
     * OS
     * TimeStamp
     */
    public void ReChargeQuota(String Bal){

        String[] Keys = new String[]{"UserID", "Bal","Version", "OS","TimeStamp"};
        List<String> Values = new ArrayList<>();
        Values.add( Util.getUserId()+"");
        Values.add(Bal);
        Values.add(Util.getVersionName(MyApplication.getContext()));
        // OS is sent as the literal "Android" here, while the share methods send Constants.OS.
        Values.add("Android");
        Values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        GetHttp("revision/ReChargeQuota",Keys,Values);

    }
    /**
     * 获取充值物品
     */
    public void GetRechargerice(){
        String[] Keys = new String[]{"TimeStamp"};
        List<String> Values = new ArrayList<>();
        Values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        // The path differs from the method name; the listener has to match the tag
        // "share/RechargeDesc".
        GetHttp("share/RechargeDesc",Keys,Values);
    }


    /**
     * 大哥XML请求
     * @param ODSerialNo
     */
    public void LevelOrderDetail(String ODSerialNo,String IsPublish){

        // No user id or timestamp is sent. The three-argument GetHttpDG tags the result with
        // Constants.Action_LevelOrderDetail alone and never reports failure to the listener.
        String[] Keys = new String[]{"ODSerialNo","IsPublish"};
        List<String> Values = new ArrayList<>();
        Values.add(ODSerialNo);
        Values.add(IsPublish);
        GetHttpDG(Constants.Action_LevelOrderDetail,Keys,Values);
    }



    /**
     * @param SignKey      邀请码
     * @param Channel      渠道号 : 0-微信 1-微信朋友圈 2-QQ 3-QQ空间
     */
    public void ShareOrderClickEnter(String SignKey,int Channel){

        // The path comes from a constant rather than a literal, so the tag the listener sees is
        // that constant's value.
        String url = Constants.ShareOrderClick1;
        String[] Keys = new String[]{"UserID", "Channel","OS","SignKey","TimeStamp"};
        List<String> Values = new ArrayList<>();
        Values.add(Util.getUserId()+"");
        // The int channel becomes decimal text; for example 2 is sent as "2".
        Values.add(Channel+"");
        Values.add(Constants.OS);
        Values.add(SignKey);
        Values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        GetHttp(url,Keys,Values);
    }
    /**
     * @param SignKey      邀请码
     * @param Channel      渠道号 : 0-微信 1-微信朋友圈 2-QQ 3-QQ空间
     */
    public void ShareMD5DeStr(String SignKey,int Channel){

        // The parameters match ShareOrderClickEnter; only the path constant differs, so the
        // listener tells the two apart by tag.
        String url = Constants.MD5DeStr;
        String[] Keys = new String[]{"UserID", "Channel","OS","SignKey","TimeStamp"};
        List<String> Values = new ArrayList<>();
        Values.add(Util.getUserId()+"");
        Values.add(Channel+"");
        Values.add(Constants.OS);
        Values.add(SignKey);
        Values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        GetHttp(url,Keys,Values);
    }

    /**
     * 解析connent
     */
    public void ParsingPwd(String connent,int Channel){
        String[] Keys = new String[]{"UserID", "Channel","OS","SignKey","TimeStamp"};
        List<String> Values = new ArrayList<>();
        Values.add( Util.getUserId()+"");
        Values.add(Channel+"");
        Values.add(Constants.OS);
        // The connent text goes in the SignKey slot, so the server receives it under that key.
        Values.add(connent);
        Values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        // This one is sent by POST, as is MD5DeStr2; AcceptUrl and ActUrl send the same key set by
        // GET.
        PostHttp("mall/ParsingPwd",Keys,Values);
    }
    /**
     * @param SignKey      邀请码
     * @param Channel      渠道号 : 0-微信 1-微信朋友圈 2-QQ 3-QQ空间
     */
    public void AcceptUrl(String SignKey,int Channel){

        String[] Keys = new String[]{"UserID", "Channel","OS","SignKey","TimeStamp"};
        List<String> Values = new ArrayList<>();
        Values.add(Util.getUserId()+"");
        Values.add(Channel+"");
        Values.add(Constants.OS);
        Values.add(SignKey);
        Values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        // The path is a literal, unlike ShareMD5DeStr, which uses a constant; the results arrive
        // under different tags.
        GetHttp("revision/MD5DeStr1",Keys,Values);
    }
    /**
     * SignKey   Channel
     */
    public void ActUrl(String SignKey,int Channel){

        String[] Keys = new String[]{"UserID", "Channel","OS","SignKey","TimeStamp"};
        List<String> Values = new ArrayList<>();
        Values.add(Util.getUserId()+"");
        Values.add(Channel+"");
        Values.add(Constants.OS);
        Values.add(SignKey);
        Values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        // The same parameters as AcceptUrl, under the activity path.
        GetHttp("activity/MD5DeStr",Keys,Values);

    }




    /**
     *   @param SignKey      邀请码
     *     @param Channel      渠道号 : 0-微信 1-微信朋友圈 2-QQ 3-QQ空间
     */
    public void MD5DeStr2(String SignKey,int Channel){

        String[] Keys = new String[]{"UserID", "Channel","OS","SignKey","TimeStamp"};
        List<String> Values = new ArrayList<>();
        Values.add(Util.getUserId()+"");
        Values.add(Channel+"");
        Values.add(Constants.OS);
        Values.add(SignKey);
        Values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        PostHttp("revision/MD5DeStr2",Keys,Values);
    }

    /**
     * @param Action      (互动任务下载登录)   Action
     * @param ExternalXml
     */
    public void TaskIntegralAction(String Action,String ExternalXml){

        // No user id is added; Action and ExternalXml are sent exactly as passed.
        String[] Keys = new String[]{"Action","ExternalXml","TimeStamp"};
        List<String> Values = new ArrayList<>();
        Values.add(Action);
        Values.add(ExternalXml);
        Values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        PostHttp("share/TaskIntegralAction",Keys,Values);
    }

    /**
     * 购买兑换码
     * CategoryID
     * ProductSkuID
     * UserID
     * Version
     * TimeStamp
     */
    public void GetOrderCodeProductSkuInfo(int CategoryID,int ProductSkuID){

        String[] Keys = new String[]{"CategoryID","ProductSkuID","UserID","Version", "TimeStamp"};
        List<String> Values = new ArrayList<>();
        // The int ids are turned into decimal text, e.g. 15 becomes "15".
        Values.add(CategoryID+"");
        Values.add(ProductSkuID+"");

        Values.add(Util.getUserId()+"");
        Values.add(Util.getVersionName(MyApplication.getContext()));
        Values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        PostHttp("mallTwo/GetOrderCodeProductSkuInfo",Keys,Values);


    }


    /**
     * 我的订单列表
     * UserID
     * Version
     * TimeStamp
     */
    public void GetUserPurchases(){

        String[] Keys = new String[]{"UserID","Version", "TimeStamp"};
        List<String> Values = new ArrayList<>();
        Values.add(Util.getUserId()+"");
        // The Version slot carries the literal "1.0" instead of the installed version name that
        // the other methods send.
        Values.add("1.0");
        Values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        PostHttp("mallTwo/GetUserPurchases",Keys,Values);
    }

    /**
     * 微信充值 / 支付宝充值赠送现金券活动
     * UserID
     * Channels
     * Version
     * TimeStamp
     */
    public void SelectButtonLinkChannel(){

        String[] Keys = new String[]{"UserID", "Channels","Version","TimeStamp"};
        List<String> Values = new ArrayList<>();
        Values.add( Util.getUserId()+"");
        // The channel is read through MyApplication.getInstance() rather than getContext(), and
        // the key is "Channels", plural.
        Values.add(Util.getAppMetaData(MyApplication.getInstance(), "UMENG_CHANNEL"));
        Values.add( Util.getVersionName(MyApplication.getContext()));
        Values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        GetHttp("share/SelectButtonLinkChannel",Keys,Values);

    }

    /**
     * /revision/UnReadCount1
     */

    public void UnReadCount(){

        String[] Keys = new String[]{"UserID", "TimeStamp"};
        List<String> Values = new ArrayList<>();
        Values.add(Util.getUserId()+"");
        Values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        // The path ends in "1", and that full string is the tag the listener receives.
        GetHttp("revision/UnReadCount1",Keys,Values);
    }
    /**
     * Sends no parameters at all; the result is tagged with Constants.Action_UserInfoList alone.
     */
    public void getUserInfoList(){

        String[] Keys = new String[]{};
        List<String> Values = new ArrayList<>();
        GetHttpDG(Constants.Action_UserInfoList,Keys,Values);
    }

    /**
     * The four-argument GetHttpDG sends Action_GetPayInfo as the path and puts "PayInfo" in front
     * of the tag. The listener therefore receives "PayInfo&" plus that path, which keeps it apart
     * from getBankPaylink and GetH5Payparams, because all three share one action.
     */
    public void GetPayInfo(String PayID, String Amount, String OrderID, String prepayId){

        String url = Constants.Action_GetPayInfo;
        // The key names differ from the parameter names: OrderID goes under preConsultId and
        // prepayId goes under payOperationInfo.
        String[] Keys = new String[]{"PayID", "UID","Amount","preConsultId","payOperationInfo"};
        List<String> Values = new ArrayList<>();
        Values.add(PayID);
        // The UID comes from Util.getUid(), a string, and not from the numeric getUserId() that
        // the other methods use.
        Values.add( Util.getUid());
        Values.add(Amount);
        Values.add(OrderID);
        Values.add(prepayId);
        GetHttpDG("PayInfo",url,Keys,Values);
    }
    /**
     * PayID is fixed to "yhk" and ReturnUrl to a fixed literal, so only the uid and the amount
     * change between calls; the tag is "bank&" plus Action_GetPayInfo.
     */
    public void getBankPaylink(String Amount){

        String url = Constants.Action_GetPayInfo;
        String[] Keys = new String[]{"UID","Amount","PayID","ReturnUrl"};
        List<String> Values = new ArrayList<>();
        Values.add( Util.getUid());
        Values.add(Amount);
        Values.add("yhk");
        Values.add("http://www.baidu.com");
        GetHttpDG("bank",url,Keys,Values);
    }

    /**
     * PayID   wxpay
     * UID
     * Amount
     * TradeType    H5APP
     */
    public void GetH5Payparams(String Amount){
        // Only this method passes a separate base URL, GetH5Pay_URL, to the transport; the other
        // GetHttpDG callers pass only a path.
        String domainName = Constants.GetH5Pay_URL;
        String url = Constants.Action_GetPayInfo;
        String[] Keys = new String[]{"PayID", "UID","Amount","TradeType"};
        List<String> Values = new ArrayList<>();
        Values.add("wxpay");
        Values.add( Util.getUid());
        Values.add(Amount);
        Values.add("H5APP");
        // The five-argument overload uses "H5APP" only as the tag prefix, giving "H5APP&" plus
        // Action_GetPayInfo.
        GetHttpDG(domainName,"H5APP",url,Keys,Values);
    }


    /**
     * 确认芝麻认证成功
     * UserID
     * SerialNo
     * Version
     * OS
     * TimeStamp
     */
    public void ZhimaCustomerStatusQuery(){

        String[] Keys = new String[]{"UserID", "SerialNo","Version","OS","TimeStamp"};
        List<String> Values = new ArrayList<>();
        Values.add(Util.getUserId()+"");
        // SerialNo is always sent as an empty string from this method, because it has no parameter
        // to supply one.
        Values.add("");
        Values.add( Util.getVersionName(MyApplication.getContext()));
        Values.add("Android");
        Values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        PostHttp("share/ZhimaCustomerStatusQuery",Keys,Values);

    }


    /**
     * 查询用户等级
     */
    public void getUserLevels(){
        // With user id 0 no request is made: no callback arrives and loading is not touched, so a
        // listener must not wait for "revision/UserLevel" in that case.
        if(Util.getUserId()==0)return;
        String[] Keys = new String[]{"UserID","TimeStamp"};
        List<String> Values = new ArrayList<>();
        Values.add(Util.getUserId()+"");
        Values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        GetHttp("revision/UserLevel",Keys,Values);

    }

    /**
     * 获取现金券公式
     */
    public void TicketMax(){

        String[] Keys = new String[]{"TimeStamp"};
        List<String> Values = new ArrayList<>();
         Values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        GetHttp("share/TicketMax",Keys,Values);
    }


    public void GetStartAdInfo(){
        String[] Keys = new String[]{"LoginType","UserID","MachineCode","Platform","TimeStamp"};
        List<String> Values = new ArrayList<>();
        // LoginType comes from the user id: 0 gives "0" and any other id gives "1"; e.g. id 1234
        // sends LoginType "1" and UserID "1234".
        Values.add(Util.getUserId()==0?"0":"1");
        Values.add(Util.getUserId()+"");
        // MachineCode is sent empty, and the Platform slot carries the UMENG_CHANNEL metadata
        // value.
        Values.add("");
        Values.add(Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
        Values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        GetHttp("share/GetStartAdInfo",Keys,Values);


    }
    /**
     * 大哥 获取字典 类表
     */
    public void GetDictList(){

        String url = Constants.Action_DictList;
        String[] Keys = new String[]{};
        List<String> Values = new ArrayList<>();
        Values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        // The result is tagged with Constants.Action_DictList alone.
        GetHttpDG(url,Keys,Values);
    }

    /**
     * Sends through Observable.PostJsonHttp and tags the result with the path alone. An empty
     * body produces no listener callback and leaves any loading indicator up; an error dismisses
     * loading and calls resultListener.error with the path tag.
     */
    public void PostHttp(final String domainName, final String[] Keys, final List<String> Values){
        // The request starts as soon as this method subscribes. subscribeOn moves the network work
        // to the io scheduler, and observeOn makes all four callbacks run on the main thread,
        // where UI work is allowed.
        Observable.getInstance().PostJsonHttp(domainName,Keys,Values)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeping the Disposable lets the owner of compositeDisposable cancel this
                        // request; after it is disposed, none of the callbacks below run.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String s) {
                        // Both null and "" bodies are skipped, so the listener only ever gets
                        // non-empty text.
                        if(s==null||TextUtils.isEmpty(s))return;
                        resultListener.complete(domainName,s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is dismissed first, then the listener receives the same path tag
                        // it would get on success.
                        Util.dismissLoading();
                        resultListener.error(domainName);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    // Result tag is head + "&" + domainName
    private void GetHttpDG(final String url,final String head,final String domainName, final String[] Keys, final List<String> Values){
        // url is passed to the transport as the base address and domainName as the path; head only
        // builds the tag.
        Observable.getInstance().GetHttpDG(url,domainName,Keys,Values)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String s) {
                        if(TextUtils.isEmpty(s))return;
                        // For example, head "H5APP" and a path value P give the tag "H5APP&P".
                        resultListener.complete(head+"&"+domainName,s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // None of the GetHttpDG overloads calls resultListener.error, so the
                        // listener never learns that these requests failed.
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        // Loading is dismissed again when the stream completes, so after a body it
                        // goes away whether or not the listener dismisses it.
                        Util.dismissLoading();
                    }
                });
    }

    private void GetHttpDG(final String url,final String domainName, final String[] Keys, final List<String> Values){
        // Only domainName reaches the transport; the url argument is used only as the tag prefix
        // in onNext.
        Observable.getInstance().GetHttpDG(domainName,Keys,Values)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String s) {
                        if(TextUtils.isEmpty(s))return;
                          // For example, GetPayInfo passes "PayInfo" here, giving the tag
                          // "PayInfo&" plus Action_GetPayInfo.
                          resultListener.complete(url+"&"+domainName,s);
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

    private void GetHttpDG(final String domainName, final String[] Keys, final List<String> Values){
        // The simplest overload: the path is both the request target and the tag.
        Observable.getInstance().GetHttpDG(domainName,Keys,Values)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String s) {
                        if(TextUtils.isEmpty(s))return;
                        // Callers such as LevelOrderDetail, getUserInfoList and GetDictList
                        // receive their Constants action string as the tag.
                        resultListener.complete(domainName,s);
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
     * This transport, like PostHttp, tells the listener about a failure, calling
     * resultListener.error with the same path tag used for success. Listeners on GetHttp paths can
     * therefore clear their own state on error.
     */
    private void GetHttp(final String domainName, final String[] Keys, final List<String> Values){

        // This uses Observable.GetHttp, not GetHttpDG. It is the only GET-style transport that
        // reports errors to the listener.
        Observable.getInstance().GetHttp(domainName,Keys,Values)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String s) {
                        if (TextUtils.isEmpty(s)) return;
                           // The success tag is the path, which is the same string passed to error
                           // below, so one branch in the listener can handle both outcomes.
                           resultListener.complete(domainName, s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                        resultListener.error(domainName);
                    }

                    @Override
                    public void onComplete() {
                        // Unlike PostHttp, completion dismisses loading here, so a successful GET
                        // clears the indicator even when the body is empty.
                        Util.dismissLoading();
                    }
                });
    }

    /**
     * Dismisses loading after a non-empty body, an error or completion, and reports only bodies to
     * the listener. This subscription is added to compositeDisposable, so disposing that container
     * stops it.
     */
    public void PostJsonHttp_aliauth(final String uri, final String[] Keys, final List<String> Values){
        // uri is both the request path and the tag, e.g. "User/HumanFaceInit".
        Observable.getInstance().PostJsonHttp_aliauth(uri,Keys,Values).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String s) {
                        if (s == null || TextUtils.isEmpty(s)) return;
                        // Loading is dismissed before the listener runs, so anything the listener
                        // shows is not hidden by the indicator afterwards.
                        Util.dismissLoading();
                        resultListener.complete(uri, s);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only dismiss loading; the listener gets no error callback from
                        // this transport.
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }

}
