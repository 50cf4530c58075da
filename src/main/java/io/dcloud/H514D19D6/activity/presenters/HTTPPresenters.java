/*
 * Sends the app's server requests for orders, revoke and transfer flows, quick refunds, member
 * cards, tickets, captcha checks and user settings, and hands the replies back through listener
 * callbacks. Request methods build a key array and a value list in the same order, usually with
 * the user id and a fresh TimeStamp, and then call a sender. Senders run an
 * Observable.getInstance() request on the io scheduler, observe on the main thread, add the
 * Disposable to the shared compositeDisposable, and pass non-empty replies on under a tag that is
 * usually the action path. Senders differ in how they dismiss loading, report errors and add
 * suffixes to the tag.
 */
package io.dcloud.H514D19D6.activity.presenters;

import android.text.TextUtils;
import android.util.Base64;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.RevokeBean;
import io.dcloud.H514D19D6.activity.release.entity.BountyPostEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.BountyEntity;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.ResulListListener;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.Md5EncryptionHelper;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;

/**
 * 网络表示层
 */
public class HTTPPresenters {

    /**
     * Holds the subscription of every Rx sender in this class, so the owner can dispose all
     * pending requests together. getGameList does not add to it, and ChatRoomSetting is not
     * Rx-based. It must be non-null before any request is made, because each sender's onSubscribe
     * calls add on it.
     */
    protected CompositeDisposable compositeDisposable;
    /**
     * Receives raw reply strings under an action tag from most senders, and the error callback
     * from the senders that report failures.
     */
    protected ResultListener resultListener;
    /**
     * Only the three-argument constructor assigns this field. getGameList delivers the cached game
     * list to it, so that method needs that constructor.
     */
    protected ResulListListener resulListListener;
    /**
     * Target of the DGNewGetHttp and DGNewPostHttp replies. It is raw-typed and can only be
     * assigned through setOtherListener. If it is still null when a reply arrives, the call throws
     * inside the senders' try block, the catch swallows it, and the reply is lost with only a
     * stack trace.
     */
    protected ResulListListener2 resulListListener2;

    /**
     * Returns this so the listener can be attached in the same expression as construction, e.g.
     * new HTTPPresenters(cd, listener).setOtherListener(l2).
     */
    public HTTPPresenters setOtherListener(ResulListListener2 resulListListener2) {
        this.resulListListener2 = resulListListener2;
        return this;
    }

    /**
     * Callback for parsed DG replies. url is the action the sender was given, and Result is the
     * numeric code, which is 1 when the key is absent or blank. Err is the error text, which stays
     * empty when Result is absent. jsonObject is the parsed reply and data is the raw string.
     */
    public interface ResulListListener2<T> {
        void complete(String url,int Result,String Err,JSONObject jsonObject,String data);
    }

    /**
     * Leaves resulListListener null. Use the three-argument form when getGameList will be called
     * on this instance.
     */
    public HTTPPresenters(CompositeDisposable compositeDisposable, ResultListener resultListener) {
        this.compositeDisposable = compositeDisposable;
        this.resultListener = resultListener;
    }

    /**
     * Same as the two-argument form, plus the list listener that getGameList reports to.
     */
    public HTTPPresenters(CompositeDisposable compositeDisposable, ResultListener resultListener, ResulListListener resulListListener) {
        this.compositeDisposable = compositeDisposable;
        this.resultListener = resultListener;
        this.resulListListener = resulListListener;
    }

    //礼包广告上报
    public void VendorBillChannelStatisticsSave(int id, int type){
        // id goes out as PubType and type as Type. Values are appended in the same order as the
        // keys, and the reply reaches resultListener tagged
        // "vendorBill/VendorBillChannelStatisticsSave".
        String[] key = new String[]{"UserID","PubType","Type","TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(""+Util.getUserId());
        values.add(""+id);
        values.add(""+type);
        // TimeStamp is rebuilt on every call by passing TimeUtil.getStringDateSecond() through
        // getSecondsFromDate. The same expression ends most request methods below, so a request is
        // never reused with an old stamp.
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        PostHttp("vendorBill/VendorBillChannelStatisticsSave",key,values);
    }

    //查找榜单详情
    public void ScoreDetail(String serialNo){
        // Carries the identity block that many calls below repeat: APPID, the version name, the
        // UMENG_CHANNEL manifest value and the user token, in the same order as the keys.
        String[] key = new String[]{"UserID","SerialNo","APPID","Version","Channel","Token","TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(""+Util.getUserId());
        values.add(serialNo);
        values.add(Constants.APPID);
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add(Util.getAppMetaData(MyApplication.getContext(),"UMENG_CHANNEL"));
        values.add(Util.getUserToken());
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        PostHttp("share/ScoreDetail",key,values);
    }

    //获取单个游戏晋升答题设置
    public void SelectGameGodGradeActivation(String gameId){
        // Sent by GET through the private three-argument GetHttp. A failure only dismisses loading
        // and never reaches resultListener.error. A successful reply is tagged
        // "revision/SelectGameGodGradeActivation".
        String action = "revision/" + "SelectGameGodGradeActivation";
        String[] key = new String[]{"UserID","GameId","Version","TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(""+Util.getUserId());
        values.add(gameId);
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        GetHttp(action,key,values);
    }

    //会员卡购买校验
    public void BuyCard2Check(String settingID) {
        // SettingId is the only request-specific value. Because the action is not
        // GetListKeywordStatus, a failure through PostHttp only dismisses loading, and the
        // listener must match the full "vip/BuyCard2Check" tag.
        String action = "vip/" + "BuyCard2Check";
        String[] key = new String[]{"UserID", "SettingId", "APPID", "Version", "Channel", "Token", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add("" + Util.getUserId());
        values.add(settingID);
        values.add(Constants.APPID);
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add(Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
        values.add(Util.getUserToken());
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        PostHttp(action, key, values);
    }

    //查询大咖留言列表
    public void LevelOrderMessageList(String ODSerialNo, int Max, int SID) {
        // Goes through GetDGHttp, so no UserID or TimeStamp is sent and loading is dismissed as
        // soon as a reply arrives. Max and SID are sent as decimal strings, e.g. Max 20 becomes
        // "20".
        String[] key = new String[]{"ODSerialNo", "Max", "SID"};
        List<String> values = new ArrayList<>();
        values.add(ODSerialNo);
        values.add(Max + "");
        values.add(SID + "");

        GetDGHttp(Constants.Action_LevelOrderMessageList, key, values);
    }

    //查询是否是7天内 订单出现申请快速退款
    public void GetQuickRefundBtn(String orderSerialNo) {
        // Unlike the neighbouring quick-refund calls, no UserID is sent here, only the serial
        // number and TimeStamp.
        String action = "order/" + "GetQuickRefundBtn";
        String[] key = new String[]{"SerialNo", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(orderSerialNo);
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        PostHttp(action, key, values);
    }

    //查询订单快速退款记录
    public void SelectOrderQuickRefundRecord(String orderSerialNo) {
        // In this key array SerialNo comes before UserID, and the values follow that order.
        String action = "order/" + "SelectOrderQuickRefundRecord";
        String[] key = new String[]{"SerialNo", "UserID", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(orderSerialNo);
        values.add("" + Util.getUserId());
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        PostHttp(action, key, values);
    }

    //新增订单快速退款
    public void InsertOrderQuickRefundRecord(String orderSerialNo, String PayPass, String Reason) {
        // PayPass and Reason are sent exactly as given, so any encoding of the password must
        // happen before this call.
        String action = "order/" + "InsertOrderQuickRefundRecord";
        String[] key = new String[]{"UserID", "SerialNo", "PayPass", "Reason", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add("" + Util.getUserId());
        values.add(orderSerialNo);
        values.add(PayPass);
        values.add(Reason);
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        PostHttp(action, key, values);
    }

    //取消订单快速退款
    public void CancelOrderQuickRefundRecord(String orderSerialNo) {
        // The reply reaches resultListener tagged "order/CancelOrderQuickRefundRecord". A failure
        // only dismisses loading.
        String action = "order/" + "CancelOrderQuickRefundRecord";
        String[] key = new String[]{"UserID", "SerialNo", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add("" + Util.getUserId());
        values.add(orderSerialNo);
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        PostHttp(action, key, values);
    }

    /**
     * 别称
     */
    public void SelectRewardOrderMode(String selectedGameId,
                                      String selectedAlias,
                                      String BasePrice,
                                      int IsPub,
                                      String LevelType,
                                      int dsbLevel){
        // Nine values are appended for nine keys, with IsPub as a decimal string. The reply is
        // tagged "order/SelectRewardOrderMode".
        String action = "order/" + "SelectRewardOrderMode";
        String[] key = new String[]{"UserId","GameID","Title","Price","Version","IsPub","LevelType","Channel","TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add("" + Util.getUserId());
        values.add(selectedGameId);
        values.add(selectedAlias);
        values.add(BasePrice);
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add(""+IsPub);
        values.add(LevelType);
        values.add(dsbLevel+"");
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        PostHttp(action, key, values);
    }

    //悬赏令编辑上传
    public void ModifyRewardBatch(String SerialNo, List<BountyPostEntity> ConditionList, BountyEntity.ResultDTO.RewardOrderModelListDTO rewardOrderModel, String Area){
        // Failures dismiss loading and are reported through resultListener.error.
        // Non-empty results arrive tagged "ModifyRewardBatch".
        Observable.getInstance().ModifyRewardBatch(SerialNo,ConditionList,rewardOrderModel,Area)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable lets the owner cancel this upload along with
                        // the other pending requests.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String result) {
                        // Null and empty replies stop here, so the isEmpty test two lines down is
                        // always true when it is reached.
                        if (result==null||TextUtils.isEmpty(result))return;
                        LogUtil.e("ModifyRewardBatch=" + result);
                        if (!TextUtils.isEmpty(result)) {
                            resultListener.complete("ModifyRewardBatch", result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                        resultListener.error("ModifyRewardBatch");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //接单首页广告展示
    public void GetSysParam(String spID) {
        // spID is appended to the reply tag, e.g. spID "3" gives Constants.GetSysParam + "3", so
        // replies for different SPIDs can be told apart. A failure only dismisses loading.
        String action = Constants.GetSysParam;
        String[] key = new String[]{"SPID"};
        List<String> values = new ArrayList<>();
        values.add(spID);
        GetHttpDG(action, key, values,spID);
    }

    //悬赏订单详情
    public void RewardDetail(String orderSerialNo) {
        String action = "order/" + "RewardDetail";
        String[] key = new String[]{"UserID", "SerialNo", "APPID", "Version", "Channel", "Token", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add("" + Util.getUserId());
        values.add(orderSerialNo);
        values.add(Constants.APPID);
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add(Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
        values.add(Util.getUserToken());
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        PostHttp(action, key, values);
    }

    //查询悬赏贤者等级
    public void GameLevelBySerialNo(String orderSerialNo) {
        // Same parameter block as RewardDetail but under the revision path, so the reply tag is
        // "revision/GameLevelBySerialNo".
        String action = "revision/" + "GameLevelBySerialNo";
        String[] key = new String[]{"UserID", "SerialNo", "APPID", "Version", "Channel", "Token", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add("" + Util.getUserId());
        values.add(orderSerialNo);
        values.add(Constants.APPID);
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add(Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
        values.add(Util.getUserToken());
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        PostHttp(action, key, values);
    }
    
    //查询保价功能是否开启
    public void GetListKeywordStatus() {
        String action = "share/"+"GetListKeywordStatus";
        // This sends no parameters at all. It is the only action whose failure through the
        // key/value PostHttp reaches resultListener.error.
        String[] key = new String[]{};
        List<String> values = new ArrayList<>();
        PostHttp(action,key,values);
    }

    //获取广告信息
    public void GetAdvertising(String gameId, int type) {
        // Position carries type and GameID carries gameId. Platform gets the UMENG_CHANNEL value,
        // and Version is the fixed "2.0" rather than the app's version name. The no-argument
        // overload below shares this action and reply tag.
        String action = "share/GetAdvertising";
        String[] key = new String[]{"Position", "UserID", "GameID", "Platform", "Version", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add("" + type);
        values.add("" + Util.getUserId());
        values.add(gameId);
        values.add(Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
        values.add("2.0");
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        PostHttp(action,key,values);
    }

    //进度撤销申请-老板
    public void LevelOrderProgressAdd(OrderDeatilsBean bean, String Img) {
        // Msg is always the fixed text "撤销", and the serial number comes from the order bean,
        // which must be non-null. The reply goes to resulListListener2 through DGNewGetHttp.
        String action = Constants.Action_LevelOrderProgressAdd;
        String[] key = new String[]{"ODSerialNo", "Msg", "Img"};
        List<String> values = new ArrayList<>();
        values.add(bean.getSerialNo());
        values.add("撤销");
        values.add(Img);
        DGNewGetHttp(action,key,values);
    }

    //查询我要接的单
    public void LevelOrderCountGame(int type) {
        // type becomes IsPub as a decimal string. No user or timestamp fields are sent on this DG
        // path.
        String action = Constants.Action_LevelOrderCountGame;
        String[] key = new String[]{"IsPub"};
        List<String> values = new ArrayList<>();
        values.add(type+"");
        DGNewGetHttp(action,key,values);
    }

    //大咖撤销 - 申请仲裁
    public void LevelOrderRequestArbitration(String oderNo) {
        // The reply is handed to resulListListener2 tagged
        // Constants.Action_LevelOrderRequestArbitration, together with its parsed Result code.
        String action = Constants.Action_LevelOrderRequestArbitration;
        String[] key = new String[]{"ODSerialNo"};
        List<String> values = new ArrayList<>();
        values.add(oderNo);
        DGNewGetHttp(action,key,values);
    }

    //添加大咖留言
    public void LevelOrderMessageAdd(String ODSerialNo, String msg) {
        String action = Constants.Action_LevelOrderMessageAdd;
        String[] key = new String[]{"ODSerialNo", "Msg", "t"};
        List<String> values = new ArrayList<>();
        values.add(ODSerialNo);
        values.add(msg);
        // t carries a new Math.random() value on every call, so two identical messages still
        // produce different request parameters.
        values.add("" + Math.random());

        DGNewGetHttp(action,key,values);
    }

    //进度撤销申请筛选条件
    public void LevelOrderProgressList(String ODSerialNo) {
        // The only parameter is the order serial. The reply goes to resulListListener2 through
        // DGNewGetHttp.
        String action = Constants.Action_LevelOrderProgressList;
        String[] key = new String[]{"ODSerialNo"};
        List<String> values = new ArrayList<>();
        values.add(ODSerialNo);

        DGNewGetHttp(action,key,values);
    }

    //记账流水查询
    public void GetSTS() {
        String action = Constants.Action_GetSTS;
        // Sends no parameters. The empty key array and value list still go through DGNewGetHttp,
        // so the reply reaches resulListListener2 tagged Constants.Action_GetSTS.
        String[] key = new String[]{};
        List<String> values = new ArrayList<>();


        DGNewGetHttp(action,key,values);
    }

    //申请撤销离第
    public void SelectRevokeExtend(String extendId, String number, String revokeType, String enterPrice, String SerialNo, String newTitle) {
        String action = "share/"+"SelectRevokeExtend";
        // The keys put SerialNo before RevokeType, and the values are appended in that key order,
        // not in the method's parameter order.
        String[] key =new String[]{"UserId","ExtendId","Number","SerialNo","RevokeType","EnterPrice","NewTitle","TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(""+Util.getUserId());
        values.add(extendId);
        values.add(number);
        values.add(SerialNo);
        values.add(revokeType);
        values.add(enterPrice);
        values.add(newTitle);
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        // Uses the public four-argument GetHttp, which tags the reply as action + "&&" + extendId,
        // e.g. "share/SelectRevokeExtend&&15", so replies for different extend ids can be matched.
        GetHttp(action,key,values,extendId);
    }

    //转单上架-老板
    public void SelectOrderDamages(OrderDeatilsBean bean, String enterStr, String gradeName, int id, boolean type, int id1, String title) {
        String action = "share/"+"SelectOrderDamages";
        String[] key =new String[]{"UserId","SerialNo","ZoneServerID","Title","GradeName","IsEnter","BasePrice","Vaction","IsPublish","LevelType","TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(""+Util.getUserId());
        values.add(bean.getSerialNo());
        values.add(bean.getZoneServerID());
        values.add(title);
        // Spaces are stripped from the grade name, e.g. "Gold 3" becomes "Gold3". A null gradeName
        // throws here before anything is sent.
        values.add(gradeName.contains(" ")?gradeName.replace(" ",""):gradeName);
        // IsEnter is mapped from the text. "有进度" gives 3 and "无进度" gives 2. "负进度" gives 0 when
        // type is true and 1 when it is false. Any other text gives 0. enterStr must be non-null.
        values.add(""+(enterStr.equals("有进度")?3:(enterStr.equals("无进度")?2:enterStr.equals("负进度")?(type?0:1):0)));
        values.add(""+bean.getPrice());
        // Vaction is the fixed "2". After it, id goes out as IsPublish and id1 as LevelType.
        values.add("2");
        values.add(""+id);
        values.add(""+id1);
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        // Shares its action and reply tag with SelectOrderOther, so a listener receiving
        // "share/SelectOrderDamages" cannot tell from the tag which of the two sent it.
        GetHttp(action,key,values);
    }

    //离第查询,选择撤单类型时拉取
    public void SelectRevokeExtendDetection(String SerialNo, String newTitle, String startName, String endName, String revokeType) {
        String action = "share/" + "SelectRevokeExtendDetection";
        String[] key = new String[]{"UserId", "SerialNo", "NewTitle", "StartName", "EndName", "LevelType", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add("" + Util.getUserId());
        // Each value is prefixed with "", so a null argument is sent as the text "null" rather
        // than as null. revokeType goes out under the LevelType key.
        values.add("" + SerialNo);
        values.add("" + newTitle);
        values.add("" + startName);
        values.add("" + endName);
        values.add("" + revokeType);
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        GetHttp(action, key, values);
    }

    //转单上架-非老板
    public void SelectOrderOther(OrderDeatilsBean bean, String enterStr, String gradeName, int id, int id1, String title) {
        String action = "share/"+"SelectOrderDamages";
        String[] key =new String[]{"UserId","SerialNo","ZoneServerID","Title","GradeName","IsEnter","BasePrice","Vaction","IsPublish","LevelType","TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(""+Util.getUserId());
        values.add(bean.getSerialNo());
        values.add(bean.getZoneServerID());
        values.add(title);
        values.add(gradeName);
        // Same mapping as SelectOrderDamages, except that "负进度" always gives 1. For example, "无进度"
        // gives 2, "负进度" gives 1 and anything else gives 0. gradeName is sent with its spaces
        // kept.
        values.add(""+(enterStr.equals("有进度")?3:(enterStr.equals("无进度")?2:enterStr.equals("负进度")?1:0)));
        values.add(""+bean.getPrice());
        values.add("2");
        values.add(""+id);
        values.add(""+id1);
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        GetHttp(action,key,values);
    }

    //撤销/转单冲单 -非老板
    public void SelectOrderRevokeOther(OrderDeatilsBean bean, String enterStr, String gradeName, int id, int id1, String title) {
        String action = "share/"+"SelectOrderRevoke";
        // The key order differs from SelectOrderDamages. IsPublish comes right after Title and
        // takes id, LevelType takes id1, and Version carries the app's version name after the
        // fixed Vaction "2".
        String[] key =new String[]{"UserId","SerialNo","Title","IsPublish","GradeName","IsEnter","LevelType","Vaction","Version","TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(""+Util.getUserId());
        values.add(bean.getSerialNo());
        values.add(title);
        values.add(""+id);
        values.add(gradeName);
        values.add(""+(enterStr.equals("有进度")?3:(enterStr.equals("无进度")?2:enterStr.equals("负进度")?1:0)));
        values.add(""+id1);
        values.add("2");
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        GetHttp(action,key,values);
    }
    //撤销/转单冲单 -老板
    public void SelectOrderRevoke(OrderDeatilsBean bean, String enterStr, String gradeName, int id, boolean type, int id1, String title) {
        String action = "share/"+"SelectOrderRevoke";
        String[] key =new String[]{"UserId","SerialNo","Title","IsPublish","GradeName","IsEnter","LevelType","Vaction","Version","TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(""+Util.getUserId());
        values.add(bean.getSerialNo());
        values.add(title);
        values.add(""+id);
        values.add(gradeName);
        // Same as SelectOrderRevokeOther except for "负进度", which gives 0 when type is true and 1
        // otherwise. Both methods share the "share/SelectOrderRevoke" reply tag.
        values.add(""+(enterStr.equals("有进度")?3:(enterStr.equals("无进度")?2:enterStr.equals("负进度")?(type?0:1):0)));
        values.add(""+id1);
        values.add("2");
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        GetHttp(action,key,values);
    }

    //新增转单挂上功能
    public void InsertRevokeLog(List<RevokeBean> revokeBeans) {
        String action = "share/"+"InsertRevokeLog";
        JSONObject o = new JSONObject();
        try {
            // The RevokeList array is built first. If a JSONException occurs while filling o, the
            // remaining puts are skipped, but the partly filled object is still posted below.
            JSONArray array = getRevokeListArray(revokeBeans);
            String uid = "" + Util.getUserId();
            String timeStampa = "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond());
            o.put("UserId", uid);
            o.put("RevokeList", array);
            o.put("TimeStamp", timeStampa);
            // Sign is the MD5 of the Java-unescaped uid-plus-timestamp string followed by
            // Constants.SignKey. For example, uid "7" and timestamp "123" hash "7123" + SignKey.
            // The same uid and timestamp strings are sent in the body.
            o.put("Sign", Md5EncryptionHelper.getMD5(StringEscapeUtils.unescapeJava(uid + timeStampa) + Constants.SignKey));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Goes through the JSON-body PostHttp, so the reply is tagged "share/InsertRevokeLog" and
        // a failure reaches resultListener.error.
        PostHttp(action, o);
    }

    //撤销订单
    public void LevelOrderCancel(String flag, String Psw, OrderDeatilsBean info, String ODBalanceFloat, String ROBalanceFloat, String Comment,String RevokePrice) {
        String action = Constants.Action_LevelOrderCancel;
        // The Action entry must sit inside the map because DGNewPostHttp sends only the map. The
        // separate action argument just tags the reply for resulListListener2.
        HashMap<String, String> map = new HashMap<>();
        map.put("Action", action);
        map.put("ODSerialNo", info.getSerialNo());
        map.put("Flag", flag);
        map.put("PayLevelBal", ODBalanceFloat);
        map.put("RepEnsureBal", ROBalanceFloat);
        map.put("Comment", Comment);
        map.put("RevokePrice", RevokePrice);
        // The password is trimmed, then passed with Util.getUid() to Http.encryptionPs. A null Psw
        // throws here before any request is made.
        map.put("PayPass", Http.encryptionPs(Psw.trim(),Util.getUid()));


        DGNewPostHttp(action,map);
    }

    /**
     * Turns each RevokeBean into an object with RevokeId, ActionType and RevokeType, keeping list
     * order. A JSONException gives an empty array instead of a partial one. A null list throws
     * from the for-each, which the JSONException catch does not cover.
     */
    private JSONArray getRevokeListArray(List<RevokeBean> beans){
        try{
            JSONArray array = new JSONArray();
            for(RevokeBean bean : beans){
                JSONObject o = new JSONObject();
                o.put("RevokeId",bean.getRevokeId());
                o.put("ActionType",bean.getActionType());
                o.put("RevokeType",bean.getRevokeType());
                array.put(o);
            }
            return array;
        }catch (JSONException e){
            return new JSONArray();
        }
    }

    //查询上架订单提示信息
    public void GetVictoryOrderCancelInfo(){
        String action = "share/"+"GetVictoryOrderCancelInfo";
        String[] key =new String[]{"TimeStamp"};
        List<String> values = new ArrayList<>();
        // The TimeStamp is the only parameter. The reply is tagged
        // "share/GetVictoryOrderCancelInfo".
        values.add(""+TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        GetHttp(action,key,values);
    }

    //获取页面配置项
    public void GetOrderRequire(String gameId,String orderType,String orderMode,String label1,String memo) {
        // Requests the V2 action by GET. The "" prefixes turn a null gameId, orderType or
        // orderMode into the text "null". label1 and memo are added as they are and go out as
        // Category and Sessions.
        String action = "share/"+"GetOrderRequireV2";
        String[] key =new String[]{"GameID","OrderType","OrderMode","Category","Sessions","TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(""+gameId);
        values.add(""+orderType);
        values.add(""+orderMode);
        values.add(label1);
        values.add(memo);
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        GetHttp(action,key,values);
    }

    //雇主端会员卡校验
    public void UserVipCheck(String serialNo,int type) {
        String action = "share/"+"UserVipCheck";
        String[] key =new String[]{"UserID","Version","SerialNo","Entrance","TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(""+Util.getUserId());
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add(serialNo);
        // type is sent under the Entrance key as a decimal string.
        values.add(type+"");
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        GetHttp(action,key,values);
    }

    //发单新接口
    public void LevelOrderAdd(String ZoneServerID, String Title, String Price, String LevelTime, String Ensure1,
                              String Ensure2, String GameMobile, String Password, String Mobile, String QQ,
                              String LimitAccept, String BasePrice, String Label1, String Memo, String Groups,
                              String Actors, String SameCity, int RePublish, String Members, String TicketID,
                              String ReCode,String overPrice,String LevelType2,int isGod,String MaxLimitNum,String InsuranceAmount,String MaxInsuranceAmount,String guildId,String hostId,String CommissionRatio,String ActiveAssId,String recId,String IsRpriceMembers,String orderType,String Studio,String nonceStr,int isPrepare,String selectDays,String ext) {
        String action = Constants.Action_LevelOrderAdd;

        // Everything travels in this map rather than in key arrays. PostHttpDG sends it and tags
        // the reply with Constants.Action_LevelOrderAdd.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("Action", action);
        map.put("NonceStr", nonceStr);
        map.put("IsPrepare", isPrepare+"");
        map.put("ZoneServerID", ZoneServerID);
        map.put("Title", Title);
        map.put("Price", Price);
        map.put("TimeLimit", LevelTime);
        map.put("Ensure1", Ensure1);
        map.put("Ensure2", Ensure2);
        map.put("GameMobile", GameMobile.trim());
        // An empty password sends an empty PayPass. Otherwise the trimmed password is encrypted
        // with the user's uid. Password must be non-null, and so must GameMobile, Mobile and QQ,
        // which are trimmed around here.
        if (Password.equals("")) {
            map.put("PayPass", "");
        } else {
            map.put("PayPass", Http.encryptionPs(Password.trim(),Util.getUid()));
        }
        map.put("Mobile", Mobile.trim());
        map.put("QQ", QQ.trim());
        map.put("LimitAccept", LimitAccept);
        map.put("BasePrice", BasePrice);
        map.put("Label1", Label1);
        map.put("Memo", Memo);
        map.put("Groups", Groups);
        map.put("RePublish", RePublish + "");
        map.put("Members", Members);
        map.put("IsStudio", Studio);
        // Actors is Base64-encoded without line breaks from its default-charset bytes, e.g. "ab"
        // becomes "YWI=". A null Actors throws.
        map.put("Actors", Base64.encodeToString(Actors.getBytes(), Base64.NO_WRAP));
        // SameCity and the other guarded fields below (TicketID, ReCode, GuildId, HostId, FeeRate,
        // guildUserId, chatRoomId, GbSettleDate) are left out of the map when null or empty,
        // rather than sent blank.
        if(!TextUtils.isEmpty(SameCity)){
            map.put("SameCity", SameCity);
        }
        if (!TextUtils.isEmpty(TicketID)) {
            map.put("TicketID", TicketID);
        }
        if (!TextUtils.isEmpty(ReCode)) {
            map.put("ReCode", ReCode);
        }
        map.put("OverPrice", overPrice);
        map.put("LevelType2", LevelType2);
        map.put("AutoAppoint", "" + isGod);
        map.put("Master", MaxLimitNum);
        map.put("Insurance", InsuranceAmount);
        map.put("MaxClaimAmount", MaxInsuranceAmount);
        if (!TextUtils.isEmpty(guildId)){
            map.put("GuildId",""+guildId);
        }
        if (!TextUtils.isEmpty(hostId)){
            map.put("HostId",""+hostId);
        }
        if (!TextUtils.isEmpty(CommissionRatio)){
            map.put("FeeRate",""+CommissionRatio);
        }
        if (!TextUtils.isEmpty(ActiveAssId)){
            map.put("guildUserId",""+ActiveAssId);
        }
        if (!TextUtils.isEmpty(recId)){
            map.put("chatRoomId",""+recId);
        }
        map.put("IsRpriceMembers",IsRpriceMembers);
        map.put("OrderType",orderType);
        if (!TextUtils.isEmpty(selectDays)){
            map.put("GbSettleDate",selectDays);
        }
        map.put("ExtStr",ext);
        // These three entries are always sent as "0", whatever the arguments are.
        map.put("IsMerchant","0");
        map.put("ReceiveOrderSetInfoId","0");
        map.put("DiscountID","0");

        PostHttpDG(action,map);
    }

    //记账账户
    public void getUserInfoList() {
        // Sent with the private three-argument GetHttpDG. It reports failures to
        // resultListener.error under the action tag and dismisses loading on both error and
        // completion.
        String action = Constants.Action_UserInfoList;
        String[] key = new String[]{};
        List<String> values = new ArrayList<>();

        GetHttpDG(action,key,values);
    }

    //查看订单详情
    public void LevelOrderDetail(String odSerialNo,int IsPublish) {
        String action = Constants.Action_LevelOrderDetail;
        String[] key = new String[]{"ODSerialNo","IsPublish"};
        List<String> values = new ArrayList<>();
        values.add(odSerialNo);
        // IsPublish is sent as a decimal string next to the order serial.
        values.add(""+IsPublish);
        GetHttpDG(action,key,values);
    }

    //创建会员卡订单
    public void BuyCard(String payPass,String List) {
        String action = "vip/"+"BuyCard";
        String[] key =new String[]{"UserID","PayPass","List","APPID","Version","Channel","Token","TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(""+Util.getUserId());
        // payPass and List go out exactly as given. List is a single string parameter, not a
        // collection.
        values.add(payPass);
        values.add(List);
        values.add(Constants.APPID);
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add(Util.getAppMetaData(MyApplication.getContext(),"UMENG_CHANNEL"));
        values.add(Util.getUserToken());
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        PostHttp(action,key,values);
    }

    //创建会员卡订单
    public void BuyCard2(String payPass,String settingId) {
        String action = "vip/"+"BuyCard2";
        String[] key =new String[]{"UserID","SettingId","PayPass","APPID","Version","Channel","Token","TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(""+Util.getUserId());
        // The keys put SettingId before PayPass, the reverse of the method's parameter order, and
        // the values follow the keys.
        values.add(settingId);
        values.add(payPass);
        values.add(Constants.APPID);
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add(Util.getAppMetaData(MyApplication.getContext(),"UMENG_CHANNEL"));
        values.add(Util.getUserToken());
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        PostHttp(action,key,values);
    }

    //会员卡修改
    public void BuyCard3(String isVip,String payPass) {
        String action = "vip/"+"BuyCard3";
        String[] key =new String[]{"UserID","IsVip","PayPass","APPID","Version","Channel","Token","TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(""+Util.getUserId());
        // isVip is sent as IsVip, ahead of the unmodified payPass.
        values.add(isVip);
        values.add(payPass);
        values.add(Constants.APPID);
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add(Util.getAppMetaData(MyApplication.getContext(),"UMENG_CHANNEL"));
        values.add(Util.getUserToken());
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        PostHttp(action,key,values);
    }

    //获取撤销单信息
    public void SelectRevokeMessage(String SerialNo, String MessageID) {
        String action = "share/"+"SelectRevokeMessage";
        String[] key =new String[]{"UserId","SerialNo","MessageID","Version","TimeStamp"};
        List<String> values = new ArrayList<>();
        // MessageID is sent along with the serial and version name. The reply is tagged
        // "share/SelectRevokeMessage".
        values.add(""+Util.getUserId());
        values.add(SerialNo);
        values.add(MessageID);
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        GetHttp(action,key,values);
    }

    //检测别称是否重复
    public void SelectRepeatCustomTitle(String CustomTitle, String GameID, String SerialNo, String outPrice) {
        String action = "share/"+"SelectRepeatCustomTitle";
        String[] key =new String[]{"UserID","Title","GameId","SerialNo","Version","BasePrice","TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(""+Util.getUserId());
        values.add(CustomTitle);
        values.add(GameID);
        values.add(SerialNo);
        values.add(Util.getVersionName(MyApplication.getContext()));
        // outPrice goes out as BasePrice, after Version in key order.
        values.add(outPrice);
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        PostHttp(action,key,values);
    }

    //发单-查询一大区或者二大区是否重复
    public void SelectRepeatTitle(String Title, String GameID, String LevelType, String SerialNo) {
        String action = "share/"+"SelectRepeatTitle";
        String[] key =new String[]{"UserID","Title","GameId","LevelType","Version","SerialNo","TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(""+Util.getUserId());
        // The title is trimmed unless it is null or empty, in which case it is sent unchanged.
        values.add(TextUtils.isEmpty(Title)?Title:Title.trim());
        values.add(GameID);
        values.add(LevelType);
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add(SerialNo);
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        PostHttp(action,key,values);
    }

    //发单-查询一大区或者二大区是否重复
    public void SelectRepeatTitle(String GameName, String LevelType, String PlatName) {
        String action = "share/"+"SelectRepeatTitle";
        String[] key =new String[]{"UserID","Title","GameId","LevelType","Version","SerialNo","TimeStamp"};
        List<String> values = new ArrayList<>();
        // Uses the same action, keys and reply tag as the four-argument overload. Here the Title
        // slot gets PlatName, the GameId slot gets GameName, and SerialNo is always empty.
        values.add(""+Util.getUserId());
        values.add(PlatName);
        values.add(GameName);
        values.add(LevelType);
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add("");
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        PostHttp(action,key,values);
    }

    //老板发送沟通信息
    public void SendingRevokeOrderMessage(String comment, String SerialNo) {
        String action = "share/"+"SendingRevokeOrderMessage";
        String[] key =new String[]{"UserID","SerialNo","Comment","Version","TimeStamp"};
        List<String> values = new ArrayList<>();
        // comment goes out as Comment, after SerialNo. The reply is tagged
        // "share/SendingRevokeOrderMessage".
        values.add(""+Util.getUserId());
        values.add(SerialNo);
        values.add(comment);
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        PostHttp(action,key,values);
    }

    //查询游戏接口
    public void LevelOrderCSList(int IsPub,String GameID,String SearchStr) {
        // The action is the bare literal "LevelOrderCSList" rather than a Constants entry, so that
        // literal is also the reply tag. IsPub is sent as Publish.
        String action = "LevelOrderCSList";
        String[] key = new String[]{"Publish","GameID","SearchStr"};
        List<String> values = new ArrayList<>();
        values.add(""+IsPub);
        values.add(GameID);
        values.add(SearchStr);
        GetDGHttp(action,key,values);
    }

    //获取记录
    public void GetLevelOrderMyList(String mIndex,String pageSize,String type,String stateType,String OrderSort,String qy,String dd,String mString) {
        String action = Constants.Action_LevelOrderMyList;
        // The parameters map to keys out of order: type goes to Publish, stateType to Status,
        // OrderSort to CancelStatus, qy to GameID, dd to OverDays, mString to SearchStr, mIndex to
        // PageIndex and pageSize to PageSize. GameMobile is always empty.
        String[] key = new String[]{"Publish","Status","CancelStatus","GameID","OverDays","SearchStr","PageIndex","PageSize","GameMobile"};
        List<String> values = new ArrayList<>();
        values.add(type);
        values.add(stateType);
        values.add(OrderSort);
        values.add(qy);
        values.add(dd);
        values.add(mString);
        values.add(mIndex);
        values.add(pageSize);
        values.add("");
        GetHttpDG(action,key,values);
    }



    //查看会员卡列表
    public void MyCardList(String isRecommend) {
        String action = "vip/"+"MyCardList";
        String[] key =new String[]{"UserID","IsRecommend","APPID","Version","Channel","Token","TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(""+Util.getUserId());
        // isRecommend is sent as IsRecommend exactly as given.
        values.add(isRecommend);
        values.add(Constants.APPID);
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add(Util.getAppMetaData(MyApplication.getContext(),"UMENG_CHANNEL"));
        values.add(Util.getUserToken());
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        PostHttp(action,key,values);
    }

    //使用会员卡
    public void UseCard(String cardId, String serialNo) {
        String action = "vip/"+"UseCard";
        String[] key =new String[]{"UserID","CardID","SerialNo","APPID","Version","Channel","Token","TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(""+Util.getUserId());
        // CardID comes before SerialNo in both the keys and the values.
        values.add(cardId);
        values.add(serialNo);
        values.add(Constants.APPID);
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add(Util.getAppMetaData(MyApplication.getContext(),"UMENG_CHANNEL"));
        values.add(Util.getUserToken());
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        PostHttp(action,key,values);
    }

    //退会员卡
    public void RefundCard(String cardId, String stamp) {
        String action = "vip/"+"RefundCard";
        String[] key =new String[]{"UserID","CardID","Stamp","APPID","Version","Channel","Token","TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(""+Util.getUserId());
        values.add(cardId);
        // stamp is sent as Stamp alongside CardID.
        values.add(stamp);
        values.add(Constants.APPID);
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add(Util.getAppMetaData(MyApplication.getContext(),"UMENG_CHANNEL"));
        values.add(Util.getUserToken());
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        PostHttp(action,key,values);
    }

    //退会员卡
    public void RefundCard2(String ID) {
        String action = "vip/"+"RefundCard2";
        String[] key =new String[]{"UserID","ID","APPID","Version","Channel","Token","TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(""+Util.getUserId());
        // This card refund uses a single ID parameter instead of CardID and Stamp.
        values.add(ID);
        values.add(Constants.APPID);
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add(Util.getAppMetaData(MyApplication.getContext(),"UMENG_CHANNEL"));
        values.add(Util.getUserToken());
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        PostHttp(action,key,values);
    }

    //获取会员卡设置
    public void GetCardSetting() {
        String action = "vip/"+"GetCardSetting";
        String[] key =new String[]{"UserID","APPID","Version","Channel","Token","TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(""+Util.getUserId());
        values.add(Constants.APPID);
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add(Util.getAppMetaData(MyApplication.getContext(),"UMENG_CHANNEL"));
        values.add(Util.getUserToken());
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        PostHttp(action,key,values);
    }

    //获取股宝版沟通信息
    public void SelectGbOrderTxt(String SerialNo){
        String action = "share/"+"SelectGbOrderTxt";
        String[] key =new String[]{"UserId","SerialNo","Version","TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(""+Util.getUserId());
        // A GET through the private GetHttp. The reply is tagged "share/SelectGbOrderTxt", and a
        // failure only dismisses loading.
        values.add(SerialNo);
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        GetHttp(action,key,values);
    }

    //查询游戏模板
    public void TemplatepubInlet(){
        String action = "revision/"+"TemplatepubInlet";
        String[] key =new String[]{"UserID","APPID","Version","Channel","Token","TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(""+Util.getUserId());
        values.add(Constants.APPID);
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add(Util.getAppMetaData(MyApplication.getContext(),"UMENG_CHANNEL"));
        values.add(Util.getUserToken());
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        PostHttp(action,key,values);
    }

    //检测微信二维码
    public void getPlatformSettleInfo() {
        String[] key = new String[]{"TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        // The path starts with "WeChat/" instead of share, revision or vip, and only the TimeStamp
        // is sent.
        String url = "WeChat/" + "GetPlatformSettleInfo";
        GetHttp(url, key, values);
    }

    //密码加密
    public void MD5EnStr(String psw){
        String action = "revision/" + "MD5EnStr2";
        String[] key = new String[]{"Url","TimeStamp"};
        List<String> values = new ArrayList<>();
        // The given text is sent under the key Url together with the TimeStamp.
        values.add(psw);
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        PostHttp(action,key,values);
    }

    //获取个人资料设置(是否接收短信)
    public void GetUserSetting(){
        String action = "share/" + "GetUserSetting";
        String[] key = new String[]{"UserID","Version","OS","TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add("" + Util.getUserId());
        values.add(Util.getVersionName(MyApplication.getContext()));
        // OS is the fixed text "Android".
        values.add("Android");
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        GetHttp(action,key,values);
    }

    //设置个人资料 VIP开关
    public void UserSettingVip(int on){
        String action = "share/" + "UserSettingVip";
        String[] key = new String[]{"UserID","VipOnOff","Version","OS","TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add("" + Util.getUserId());
        // on is sent as VipOnOff in decimal, e.g. 1 becomes "1".
        values.add("" + on);
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add("Android");
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        PostHttp(action,key,values);
    }

    //加价包
    public void RevokeZeroTxt(String RevokePrice,String PriceBase){
        String action = "share/" + "RevokeZeroTxt";
        String[] key = new String[]{"UserID","RevokePrice","OrderPrice","TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add("" + Util.getUserId());
        values.add(RevokePrice);
        // PriceBase is sent under the OrderPrice key.
        values.add(PriceBase);
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        GetHttp(action,key,values);
    }

    //查询个人设置状态
    public void GetUserSmsSetting(){
        String action = "share/" + "GetUserSmsSetting";
        String[] key = new String[]{"UserID","Version","OS","TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add("" + Util.getUserId());
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add("Android");
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        GetHttp(action,key,values);
    }

    /**
     * Sends only UserID and TimeStamp by GET. The reply tag is "share/InsertZeroUserStatistics".
     */
    public void InsertZeroUserStatistics(){
        String action = "share/" + "InsertZeroUserStatistics";
        String[] key = new String[]{"UserID","TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add("" + Util.getUserId());
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        GetHttp(action,key,values);
    }

    //接券
    public void ChooseAcceptTicket(String ticketId){
        String action = "share/" + "ChooseAcceptTicket";
        String[] key = new String[]{"UserID","SerialNo","TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add("" + Util.getUserId());
        // ticketId goes out under the key SerialNo.
        values.add(ticketId);
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        GetHttp(action,key,values);
    }

    //查看可用会员卡数量
    public void GetVipCount(String serialNo){
        String action = "vip/" + "GetVipCount";
        String[] key = new String[]{"UserID","SerialNo","APPID","Version","Channel","Token","TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add("" + Util.getUserId());
        values.add(serialNo);
        // The literal "12" fills the APPID slot here and in several vip calls below, where other
        // calls pass Constants.APPID.
        values.add("12");
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add(Util.getAppMetaData(MyApplication.getContext(),"UMENG_CHANNEL"));
        values.add(Util.getUserToken());
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        PostHttp(action,key,values);
    }

    //会员卡/接券下面的文本
    public void GetseCustomerServiceInfo(String TypeEnum){
        String action = "share/" + "GetseCustomerServiceInfo";
        String[] key = new String[]{"UserID","ShowType","Platform","TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add("" + Util.getUserId());
        // TypeEnum is sent as ShowType, and the UMENG_CHANNEL value as Platform.
        values.add(TypeEnum);
        values.add(Util.getAppMetaData(MyApplication.getContext(),"UMENG_CHANNEL"));
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        GetHttp(action,key,values);
    }

    //购买记录
    public void HisBuyList(int index,int size,int type){
        String action = "vip/" + "HisBuyList";
        String[] key = new String[]{"UserID","PageIndex","PageSize","CardBag","APPID","Version","Channel","Token","TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add("" + Util.getUserId());
        values.add(index+"");
        values.add(size+"");
        // CardBag carries type. PageIndex and PageSize are the decimal strings of index and size,
        // e.g. 1 and 20 become "1" and "20".
        values.add(type+"");
        values.add("12");
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add(Util.getAppMetaData(MyApplication.getContext(),"UMENG_CHANNEL"));
        values.add(Util.getUserToken());
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        PostHttp(action,key,values);
    }

    //历史会员卡
    public void HisCardList(int index,int size){
        String action = "vip/" + "HisCardList";
        String[] key = new String[]{"UserID","PageIndex","PageSize","APPID","Version","Channel","Token","TimeStamp"};
        List<String> values = new ArrayList<>();
        // This call has no CardBag, and APPID comes from Constants.APPID rather than the literal.
        values.add("" + Util.getUserId());
        values.add(index+"");
        values.add(size+"");
        values.add(Constants.APPID);
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add(Util.getAppMetaData(MyApplication.getContext(),"UMENG_CHANNEL"));
        values.add(Util.getUserToken());
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        PostHttp(action,key,values);
    }

    //购买列表
    public void BuyList(int index,int size,int type){
        String action = "vip/" + "BuyList";
        String[] key = new String[]{"UserID","PageIndex","PageSize","CardBag","APPID","Version","Channel","Token","TimeStamp"};
        List<String> values = new ArrayList<>();
        // Same keys as HisBuyList, but posted to vip/BuyList, so the two replies are told apart
        // only by their tags.
        values.add("" + Util.getUserId());
        values.add(index+"");
        values.add(size+"");
        values.add(type+"");
        values.add("12");
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add(Util.getAppMetaData(MyApplication.getContext(),"UMENG_CHANNEL"));
        values.add(Util.getUserToken());
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        PostHttp(action,key,values);
    }

    //会员卡退款
    public void Refund(String buyId){
        String action = "vip/" + "Refund";
        String[] key = new String[]{"UserID","BuyID","APPID","Version","Channel","Token","TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add("" + Util.getUserId());
        // buyId is sent as BuyID.
        values.add(buyId);
        values.add("12");
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add(Util.getAppMetaData(MyApplication.getContext(),"UMENG_CHANNEL"));
        values.add(Util.getUserToken());
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        PostHttp(action,key,values);
    }

    //发布VIP
    public void BuyVip(String vipType,String PaySys,String settingId,String SerialNo,int Channels){
        String action = "vip/" + "BuyNew";
        String[] key = new String[]{"UserID","PayPass","VipType","SettingID","APPID","Version","Channel","Token","SerialNo","Channels","TimeStamp"};
        List<String> values = new ArrayList<>();
        // The action path is vip/BuyNew, so the reply tag is "vip/BuyNew" and not the method name.
        // PaySys fills PayPass, and Channels is sent as a decimal string.
        values.add("" + Util.getUserId());
        values.add(PaySys);
        values.add(vipType);
        values.add(settingId);
        values.add(Constants.APPID);
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add(Util.getAppMetaData(MyApplication.getContext(),"UMENG_CHANNEL"));
        values.add(Util.getUserToken());
        values.add(SerialNo);
        values.add(Channels+"");
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        PostHttp(action,key,values);
    }

    //支付并更名
    public void BuyAndRename(String vipType,String PaySys,String settingId,String SerialNo,int Channels){
        String action = "vip/" + "BuyAndRename";
        String[] key = new String[]{"UserID","PayPass","VipType","SettingID","APPID","Version","Channel","Token","SerialNo","Channels","TimeStamp"};
        List<String> values = new ArrayList<>();
        // Same parameters and order as BuyVip, posted to vip/BuyAndRename.
        values.add("" + Util.getUserId());
        values.add(PaySys);
        values.add(vipType);
        values.add(settingId);
        values.add(Constants.APPID);
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add(Util.getAppMetaData(MyApplication.getContext(),"UMENG_CHANNEL"));
        values.add(Util.getUserToken());
        values.add(SerialNo);
        values.add(Channels+"");
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        PostHttp(action,key,values);
    }

    //一键置顶
    public void FastBuy(String vipType, String paySys, String settingId, String stamp, int type){
        String action = "vip/" + "FastBuy";
        String[] key = new String[]{"UserID","PayPass","VipType","SettingID","Stamp","APPID","Version","Channel","Token","TimeStamp"};
        List<String> values = new ArrayList<>();
        // The request carries Stamp but neither SerialNo nor Channels. The reply tag is
        // "vip/FastBuy".
        values.add("" + Util.getUserId());
        values.add(paySys);
        values.add(vipType);
        values.add(settingId);
        values.add(stamp);
        values.add(Constants.APPID);
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add(Util.getAppMetaData(MyApplication.getContext(),"UMENG_CHANNEL"));
        values.add(Util.getUserToken());
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        PostHttp(action,key,values);
    }

    //查询VIP设置
    public void GetVipSetting(){
        String action = "vip/" + "GetVipSetting";
        String[] key = new String[]{"UserID","APPID","Version","Channel","Token","TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add("" + Util.getUserId());
        values.add("12");
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add(Util.getAppMetaData(MyApplication.getContext(),"UMENG_CHANNEL"));
        values.add(Util.getUserToken());
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        PostHttp(action,key,values);
    }

    //获取接券信息
    public void InfoList(){
        String action = "vip/" + "InfoList";
        String[] key = new String[]{"UserID","APPID","Version","Channel","Token","TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add("" + Util.getUserId());
        values.add("12");
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add(Util.getAppMetaData(MyApplication.getContext(),"UMENG_CHANNEL"));
        values.add(Util.getUserToken());
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        PostHttp(action,key,values);
    }

    public void TicketList(int index,int size){
        String action = "vip/" + "TicketList";
        String[] key = new String[]{"UserID","PageIndex","PageSize","APPID","Version","Channel","Token","TimeStamp"};
        List<String> values = new ArrayList<>();
        // PageIndex and PageSize are sent as decimal strings, with the literal "12" in the APPID
        // slot.
        values.add("" + Util.getUserId());
        values.add(index+"");
        values.add(size+"");
        values.add("12");
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add(Util.getAppMetaData(MyApplication.getContext(),"UMENG_CHANNEL"));
        values.add(Util.getUserToken());
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        PostHttp(action,key,values);
    }

    public void HisTicketList(int index,int size){
        String action = "vip/" + "HisTicketList";
        String[] key = new String[]{"UserID","PageIndex","PageSize","APPID","Version","Channel","Token","TimeStamp"};
        List<String> values = new ArrayList<>();
        // Same request shape as TicketList, posted under vip/HisTicketList.
        values.add("" + Util.getUserId());
        values.add(index+"");
        values.add(size+"");
        values.add("12");
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add(Util.getAppMetaData(MyApplication.getContext(),"UMENG_CHANNEL"));
        values.add(Util.getUserToken());
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        PostHttp(action,key,values);
    }

    //检测是否有可用会员卡
    public void SharePerson(){
        String action = "share/" + "SharePerson";
        String[] key = new String[]{"UserID","TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add("" + Util.getUserId());
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        GetHttp(action,key,values);
    }

    //获取接券或者优惠券信息
    public void Ticket(){
        // The action is share/TicketOrDiscount, so the reply tag differs from the method name.
        String action = "share/" + "TicketOrDiscount";
        String[] key = new String[]{"UserID","TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add("" + Util.getUserId());
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        GetHttp(action,key,values);
    }

    //查询贤者等级
    public void UserLevel() {
        String url = "revision/" + "UserLevel";
        String[] key = new String[]{"UserID", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add("" + Util.getUserId());
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        GetHttp(url, key, values);
    }

    //获取广告
    public void GetAdvertising(){
        String action = "share/" + "GetAdvertising";
        String[] key = new String[]{"Position","UserID","GameID","Platform","Version","TimeStamp"};
        List<String> values = new ArrayList<>();
        // Position is fixed at 6 and GameID is empty. The reply shares the "share/GetAdvertising"
        // tag with the two-argument overload, so a listener cannot tell them apart by tag.
        values.add(6+"");
        values.add("" + Util.getUserId());
        values.add("");
        values.add(Util.getAppMetaData(MyApplication.getContext(),"UMENG_CHANNEL"));
        values.add("2.0");
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        PostHttp(action,key,values);
    }

    //兑换大厅接口按钮显示
    public void MallButton(){
        String action = "share/" + "MallButton";
        String[] key = new String[]{"UserID","TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add("" + Util.getUserId());
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        GetHttp(action, key, values);
    }

    //非会员用户权限
    public void GetNologinUserRight(String gameId){
        String url = "share/" + "GetNologinUserRight";
        String[] key =new String[]{"GameID","TimeStamp"};
        List<String> values = new ArrayList<>();
        // No UserID is sent, only GameID and the TimeStamp.
        values.add(gameId);
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        GetHttp(url,key,values);
    }

    //接券弹窗判断
    public void GetUserZeroAcceptRight(String gameId){
        String url = "share/" + "GetUserZeroAcceptRight";
        String[] key =new String[]{"UserID","GameID","Version","Channels","TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add("" + Util.getUserId());
        values.add(gameId);
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add(Util.getAppMetaData(MyApplication.getInstance(), "UMENG_CHANNEL"));
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        GetHttp(url,key,values);
    }

    //获取游戏图标
    public void GetIconByGameID(String gameId){
        String url = "share/" + "GetIconByGameID";
        String[] key =new String[]{"GameID","TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(gameId);
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        GetHttp(url,key,values);
    }

    //获取游戏列表
    public void GetGameListByUserID(){
        String url = "share/" + "GetGameListByUserID";
        String[] key =new String[]{"UserID","Channels","TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(""+Util.getUserId());
        // The channel value is sent under the Channels key.
        values.add(Util.getAppMetaData(MyApplication.getInstance(), "UMENG_CHANNEL"));
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        GetHttp(url,key,values);
    }

    //判断是否验证
    public void IsGeetest(String moblie,int type) {
        String url = "share/" + "IsGeetest";
        String[] key =new String[]{"OS","Mobile","Type","TimeStamp"};
        List<String> values = new ArrayList<>();
        // OS is the fixed "Android", and type is sent as Type in decimal.
        values.add("Android");
        values.add(moblie);
        values.add(""+type);
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        GetHttp(url,key,values);
    }

    //初始化验证码
    public void GeetestInit() {
        String url = "share/" + "GeetestInit";
        String[] key =new String[]{"UserID","OS","TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(""+Util.getUserId());
        values.add("Android");
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        GetHttp(url,key,values);
    }

    //验证验证码
    public void GeetestSubmit(int type,ArrayList<Integer> GtResults) {
        // Unlike most senders, failures here do nothing: loading is not dismissed and
        // resultListener.error is not called. Non-empty replies are tagged "GeetestSubmit".
        Observable.getInstance()
                .GeetestSubmit(GtResults,""+Util.getUserId(),""+type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String result) {
                        if (result==null||TextUtils.isEmpty(result))return;
                        if (!TextUtils.isEmpty(result)) {
                            resultListener.complete("GeetestSubmit", result);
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
    //获取游戏英雄信息
    public void GetHeroDatas(String gameId) {
        // The action path is revision/GameHeroes, so that string is the reply tag.
        String url = "revision/" + "GameHeroes";
        String[] key =new String[]{"GameID","TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(gameId);
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        GetHttp(url,key,values);
    }

    /**
     * This sends the map through the same call as DGNewPostHttp, but hands the raw string to
     * resultListener with action as tag. The action is not added to the map here, so callers store
     * it under "Action" themselves. Failures dismiss loading and reach resultListener.error.
     */
    public void PostHttpDG(String action, HashMap<String, String> map) {
        Observable.getInstance().DGNewPostHttp(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String result) {
                        if (result==null||TextUtils.isEmpty(result))return;
                        if (!TextUtils.isEmpty(result)) {
                            // action is captured by the inner observer, so the tag is whatever the
                            // caller passed, e.g. Constants.Action_LevelOrderAdd from
                            // LevelOrderAdd.
                            resultListener.complete(action, result);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                        resultListener.error(action);
                    }
                });
    }

    //外接口的网络请求 --- post请求
    public void PostHttp(String action,String[] key,List<String> values) {
        // Posts the keys and values through PostJsonHttp. Non-empty replies are logged with
        // LogUtil.e and tagged with the action path.
        Observable.getInstance()
                .PostJsonHttp(action, key, values)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String result) {
                        if (result==null||TextUtils.isEmpty(result))return;
                        if (!TextUtils.isEmpty(result)) {
                            LogUtil.e(action+"\n"+result);
                            resultListener.complete(action, result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The match is by substring, so any action containing
                        // "GetListKeywordStatus" has its failure reported under that exact tag.
                        // Any other failure only dismisses loading.
                        if (action.contains("GetListKeywordStatus"))resultListener.error("GetListKeywordStatus");
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Tags replies as ODSerialNo + "&" + action, e.g. "A1&" + action for serial "A1". Failures
     * only dismiss loading, and loading is also dismissed on completion.
     */
    private void GetHttpDG(String ODSerialNo,String action, String[] key, List<String> values) {
        Observable.getInstance()
                .GetHttpDG(action,key,values)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            resultListener.complete(ODSerialNo+"&"+action, result);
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

    //获取DG数据 -- get请求
    private void GetHttpDG(String action,String[] key,List<String> values,String SPID) {
        // Tags replies as action + SPID with no separator, as GetSysParam needs. Errors dismiss
        // loading but do not reach resultListener.error.
        Observable.getInstance()
                .GetHttpDG(action,key,values)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            resultListener.complete(action+SPID, result);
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

    //获取DG数据 -- get请求
    private void GetHttpDG(String action,String[] key,List<String> values) {
        // Unlike the other two GetHttpDG overloads, this one reports failures through
        // resultListener.error with the action tag.
        Observable.getInstance()
                .GetHttpDG(action,key,values)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            resultListener.complete(action, result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                        resultListener.error(action);
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }


    //请求--get
    public void GetHttp(String action, String[] key, List<String> values,String extendId) {
        // Dismisses loading as soon as any reply arrives and on error, but not on completion. An
        // exception thrown by the listener is logged instead of reaching RxJava.
        Observable.getInstance()
                .GetHttp(action, key, values)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String result) {
                        Util.dismissLoading();
                        if (result==null||TextUtils.isEmpty(result))return;
                        try {
                            resultListener.complete(action+"&&"+extendId, result);
                        } catch (Exception e) {
                            LogUtil.e("onNext-Exception：" + e.toString());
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

    //请求--get
    private void GetHttp(String action, String[] key, List<String> values) {
        // Private GET sender for the GET calls above. Non-empty replies go to resultListener under
        // the bare action. Loading is dismissed on error or completion, but errors are never
        // reported to the listener.
        Observable.getInstance()
                .GetHttp(action, key, values)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            resultListener.complete(action, result);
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
     * Loading is dismissed when a reply arrives, before the empty check. Replies reach
     * resultListener under the action tag, and failures only dismiss loading.
     */
    public void GetDGHttp(String action, String[] key, List<String> values) {
        Observable.getInstance()
                .GetHttpDG(action, key, values)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String result) {
                        Util.dismissLoading();
                        if (result==null||TextUtils.isEmpty(result))return;
                        if (TextUtils.isEmpty(result))return;
                        resultListener.complete(action, result);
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

    //DG网络请求get
    public void DGNewGetHttp(String action, String[] key, List<String> values) {
        Observable.getInstance()
                .GetHttpDG(action, key, values)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String result) {
                        Util.dismissLoading();
                        if (result==null||TextUtils.isEmpty(result))return;
                        try {
                            JSONObject object = new JSONObject(result);
                            // Result defaults to 1 when the key is missing, null or blank. For
                            // example, {"Result":"0","Err":"ok"} gives code 0 and Err "ok", while
                            // {"Data":[]} gives code 1 and Err "". A numeric Result such as 0 also
                            // works, because getString returns its text form.
                            int resultCode = 1;
                            String ERR = "";
                            if (!object.isNull("Result")) {
                                String res = object.getString("Result");
                                // A non-numeric Result such as "x" makes parseInt throw. The catch
                                // then drops the reply without calling any listener.
                                resultCode = !TextUtils.isEmpty(res) ? Integer.parseInt(res) : 1;
                                // Err is read only when Result exists. If Err is missing then,
                                // getString throws and the reply is dropped the same way.
                                ERR = object.getString("Err");
                            }

                            resulListListener2.complete(action,resultCode,ERR,object,result);
                        } catch (Exception e) {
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

    //DG网络请求
    public void DGNewPostHttp(String action, HashMap<String, String> map) {
        // Same parsing and resulListListener2 delivery as DGNewGetHttp, but the request is the
        // posted map. Callers put the Action entry into the map themselves, as LevelOrderCancel
        // does.
        Observable.getInstance()
                .DGNewPostHttp(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String result) {
                        Util.dismissLoading();
                        if (result==null||TextUtils.isEmpty(result))return;
                        try {
                            JSONObject object = new JSONObject(result);
                            int resultCode = 1;
                            String ERR = "";
                            if (!object.isNull("Result")) {
                                String res = object.getString("Result");
                                resultCode = !TextUtils.isEmpty(res) ? Integer.parseInt(res) : 1;
                                ERR = object.getString("Err");
                            }

                            resulListListener2.complete(action,resultCode,ERR,object,result);
                        } catch (Exception e) {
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


    //JSON参数的post请求
    public void PostHttp(String action, JSONObject object) {
        // This sends a JSON body instead of key and value lists. Failures dismiss loading and
        // reach resultListener.error. Exceptions thrown by the listener are logged rather than passed to
        // RxJava.
        Observable.getInstance()
                .PostForCb(action, object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String result) {
                        // Null or empty replies are dropped without any callback, and loading is
                        // left as it is.
                        if (result==null||TextUtils.isEmpty(result))return;
                        try {
                            resultListener.complete(action, result);
                        } catch (Exception e) {
                            LogUtil.e("onNext-Exception：" + e.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                        resultListener.error(action);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reads the cached game zone list from SPHelper, defaulting to "". Observable.just evaluates
     * its argument immediately, so this read runs on the calling thread and only the Gson parse
     * runs on io.
     */
    public void getGameList() {
        io.reactivex.Observable.just(SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameZoneServerList,""))
                .map(s->{
                    // If fromJsonArray returns null, RxJava's map turns that into an error, which
                    // the empty onError ignores.
                    return GsonTools.fromJsonArray(s, GameZoneServerListBean.class);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<GameZoneServerListBean>>() {
                    // The Disposable is not added to compositeDisposable, so this read is not
                    // cancelled together with the requests.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<GameZoneServerListBean> result) {
                        // A null or empty list delivers nothing. A non-empty one reaches
                        // resulListListener tagged CommonCode.T_GameZoneServerList.
                        if (result!=null&&result.size()>0){
                            resulListListener.complete(CommonCode.T_GameZoneServerList, result);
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

    //拉群
    public void ChatRoomSetting(String roomId){
        String userToken = Util.getUserToken();
        String channel = Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL");
        // roomId must be a decimal integer string. For example, "12a" throws NumberFormatException
        // on the calling thread before any request. This call uses an xUtils callback rather than
        // RxJava, so it is not tracked by compositeDisposable, and its errors and cancellation are
        // ignored.
        Http.ChatRoomSetting(Integer.parseInt(roomId), channel, userToken, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A non-empty result is tagged "ChatRoomSetting". Loading is not dismissed on any
                // path.
                if (!TextUtils.isEmpty(result)){
                    resultListener.complete("ChatRoomSetting", result);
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
}
