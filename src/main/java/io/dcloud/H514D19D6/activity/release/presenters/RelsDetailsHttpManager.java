/*
 * Builds the network requests behind the order-release screen and feeds most replies back into
 * that screen's state. Most request methods build a key array with a value list matched by
 * position, or a HashMap for the level-order add and modify calls. They pass it to shared helpers
 * that subscribe on the IO scheduler, deliver on the main thread and add the subscription to the
 * host activity's compositeDisposable. Replies are routed by an endpoint tag: dispRuslt handles
 * GetHttp and PostJsonHttp replies, dispDGRuslt handles GetHttpDG and DGNewPostHttp replies, and
 * httpErr and jsonErr pick a fallback per tag. The handlers read and write fields of the
 * ReleaseOrderActivity passed to setSpcActivity, so that setter must run before requests that use
 * it.
 */
package io.dcloud.H514D19D6.activity.release.presenters;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.history.entity.HotSearchWord;
import io.dcloud.H514D19D6.activity.merchant.entity.ReceivOrderSetEntity;
import io.dcloud.H514D19D6.activity.merchant.entity.TakeOrdGameListEntity;
import io.dcloud.H514D19D6.activity.order.OrderManagerActivity;
import io.dcloud.H514D19D6.activity.order.entity.ShareOrderBean;
import io.dcloud.H514D19D6.activity.release.ReleaseOrderActivity;
import io.dcloud.H514D19D6.activity.release.entity.BountyPostEntity;
import io.dcloud.H514D19D6.activity.release.entity.KillOrderBean;
import io.dcloud.H514D19D6.activity.release.entity.MultiPriceEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.BountyEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.OrderRequireEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.SpecialReqPop;
import io.dcloud.H514D19D6.activity.user.account.bean.CouponBean;
import io.dcloud.H514D19D6.activity.user.entity.RechareTypeModel;
import io.dcloud.H514D19D6.bean.BountyDetail2;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.entity.BasicsBean1;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.entity.UserLockModel;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.view.dialog.UserLockDialog;
import io.dcloud.H514D19D6.view.newdialog.ConfirmationDialog;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 * Holds no request state of its own beyond references set after construction. Callers create it
 * with a BaseActivity, then call setSpcActivity, and optionally setSpcPop and setResultListener,
 * before firing requests whose replies update the release screen.
 */
public class RelsDetailsHttpManager {
    /**
     * Supplies the compositeDisposable that the shared helpers, the batch bounty calls and the
     * member-list call add their subscriptions to. It also supplies the fragment manager for the
     * keyword-warning dialog.
     */
    private BaseActivity activity;
    /**
     * Null until setSpcActivity is called. The coupon, keyword and order-submission builders read
     * it directly, and nearly every reply branch writes results into it.
     */
    private ReleaseOrderActivity relsOrderAc;
    /**
     * Optional; only GetMyMemberListList reads it, and it skips the update when the field is null.
     */
    private SpecialReqPop specialReqPop;

    public static final String Aciton_PayMarketingConsult = "applets/PayMarketingConsultV2";
    public static final String Aciton_GetPayInfo = "GetPayInfo";
    /**
     * Set as the Action on the ObsResultBean that http_CheckWarcraftClassicCertification passes to
     * PostHttp_Other.
     */
    public static final String Aciton_CheckWarcraftClassicCertification = "gameCertification/CheckWarcraftClassicCertification";
    /**
     * Optional observer that only GetHttp notifies, after dispRuslt has handled a non-empty reply.
     * PostHttp and the DG helpers never call it.
     */
    private ResultListener resultListener;

    /**
     * Only the host activity is captured here; relsOrderAc, specialReqPop and resultListener stay
     * null until their setters run.
     */
    public RelsDetailsHttpManager(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Must be called before any method that reads relsOrderAc or before replies arrive whose
     * handlers write into it.
     */
    public void setSpcActivity(ReleaseOrderActivity activity){
        this.relsOrderAc = activity;
    }
    /**
     * Only the member-count reply in GetMyMemberListList uses this popup.
     */
    public void setSpcPop(SpecialReqPop specialReqPop){
        this.specialReqPop = specialReqPop;
    }

    /**
     * Passing null turns the notification off, because GetHttp checks for null before calling
     * complete.
     */
    public void setResultListener(ResultListener resultListener){
        this.resultListener = resultListener;
    }

    /**
     * Sends the certification check only when AuthGameID is 101 and does nothing for any other ID,
     * so mlistener gets no callback then. Unlike the other requests, the reply goes to the
     * caller's listener and disposable container instead of dispRuslt.
     */
    public void http_CheckWarcraftClassicCertification(NewResultListener<ObsResultBean> mlistener, CompositeDisposable compositeDisposable, int AuthGameID ){
        if (AuthGameID == 101){
           // HttpMapUtils receives the ID as text to build the parameter map, and the result bean
           // carries the certification action.
           NewObservable.getInstance().PostHttp_Other(mlistener,compositeDisposable, HttpMapUtils.getInstance().CheckWarcraftClassicCertification("" + AuthGameID),
                    ObsResultBean.build().setAction(
                    Aciton_CheckWarcraftClassicCertification));

        }
    }

    /**保存渠道跳转统计
     */
    public void  VendorBillChannelStatisticsSave(int PubType,int Type){
        // Keys and values are paired by position: the Nth value is sent under the Nth key. Any
        // added or removed field must be changed in both places and in the same order.
        String[] keys = {"UserID", "PubType", "Type", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add(PubType + "");
        values.add(Type + "");
        // TimeStamp is the current time, formatted as a second-resolution date string and then
        // converted back to seconds by TimeUtil. The same expression recurs in the other requests
        // that carry a TimeStamp key.
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // Posted as JSON through PostHttp, whose reply goes to dispRuslt under this path as its
        // tag.
        PostHttp("vendorBill/VendorBillChannelStatisticsSave", keys, values);
    }

    /**是否同意发布修为订单
     *
     * @param IsAgree 0-不同意 1-同意
     * @param SerialNo 订单序列号
     */
    public void LevelOrderAddData(int IsAgree,String SerialNo) {
        // Unlike the plain queries, this call also sends APPID, the app version name, the channel
        // name read from application meta-data and the user token.
        String[] keys = {"UserID", "IsAgree", "SerialNo", "APPID", "Version", "Channel", "Token", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add(IsAgree + "");
        values.add(SerialNo + "");
        values.add(Constants.APPID);
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add(Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
        values.add(Util.getUserToken());
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        PostHttp("order/LevelOrderAddData", keys, values);
    }
    /**
     * 获取游戏列表(有接单设置的)
     */
    public void GetReceivOrderGameList() {
        String[] keys = {"TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // In dispRuslt, a ReturnCode of 1 scans the game list and shows the take-order settings
        // row if any listed ID equals the release screen's game ID.
        PostHttp("vendorBill/GetReceivOrderGameList", keys, values);
    }
    /**
     * 是否展示征文
     */
    public void GameCertificationAdvertSwitch(String gameId,String levelType) {
        String[] keys = {"GameId", "LevelType", "Version", "OS", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(gameId);
        values.add(levelType);
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add(Constants.OS);
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // GameId and LevelType pass through as given, and OS comes from Constants.OS. A ReturnCode
        // of 1 in the reply makes the release screen call showWzSettleView.
        PostHttp("gameCertification/GameCertificationAdvertSwitch", keys, values);
    }

    /**
     * 获取接单商户配置
     */
    public void GetReceivOrderSetList(int gameId) {
        String[] keys = {"UserID", "GameID", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add(gameId + "");
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // The reply is used only when the release screen already holds a nonzero
        // ReceiveOrderSetInfoId. dispRuslt then finds the entry with that ID and writes its
        // thresholds into the hint text.
        PostHttp("vendorBill/GetReceivOrderSetList", keys, values);
    }

    /**
     * 充值
     */
    public void ReChargeQuota(String Bal) {
        String[] keys = {"UserID", "Bal", "Version", "OS", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add(Bal);
        values.add(Util.getVersionName(MyApplication.getContext()));
        // OS is the literal "Android" here rather than Constants.OS.
        values.add("Android");
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // Sent as GET. On ReturnCode "1" the reply branch passes Result and Message to the release
        // screen, otherwise it toasts Message. A parse failure and a network failure both toast
        // the same payment-error text.
        GetHttp("revision/ReChargeQuota", keys, values);
    }
    /**
     *  赏单信息查询接口
     */
    public void SelectRewardOrderMode(String gameId, String title, String price, int isPub, String levelType, int channel) {
        String Uri = "order/";
        // The path is the "order/" prefix plus the action name, giving
        // "order/SelectRewardOrderMode", which dispRuslt also matches with contains.
        Uri += "SelectRewardOrderMode";

        // Keys are sent exactly as spelled, so this request uses UserId while most others use
        // UserID.
        String[] keys = {"UserId", "GameID", "Title", "Price", "Version", "IsPub", "LevelType", "Channel","TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add(gameId);
        values.add(title);
        values.add(price);
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add(isPub + "");
        values.add(levelType);
        values.add(channel + "");
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // On ReturnCode 1, dispRuslt stores the result as the screen's bountyEntity and shows the
        // bounty view. For an existing order being modified it then calls RewardDetail with that
        // order's serial number; otherwise it opens the bounty popup only when resetBunty is set.
        PostHttp(Uri, keys, values);
    }


    /**
     *  获取赏单列表
     */
    public void RewardDetail(String serialNo) {
        String Uri = "order/";
        Uri += "RewardDetail";

        String[] keys = {"UserID", "SerialNo", "APPID", "Version", "Channel", "Token", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add(serialNo);
        // APPID is sent as the fixed text "21" here, while AddReward and LevelOrderAddData send
        // Constants.APPID.
        values.add("21");
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add(Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
        values.add(Util.getUserToken());
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // A ReturnCode of 1 hands the result list to setPurchasedCheck. Because dispRuslt matches
        // with contains, any later tag that includes "RewardDetail" and misses the earlier
        // branches would also land in that branch.
        PostHttp(Uri, keys, values);
    }

    /**
     *  一口价赏单
     */
    public void AddReward(String serialNo, BountyPostEntity entity, String status) {
        // Posts one fixed-price bounty for the order. Numeric entity fields become text by
        // concatenation, and status is sent unchanged.
        String Uri = "order/";
        Uri += "AddReward";

        String[] keys = {"UserID", "SerialNo", "Title", "RateNum", "Price", "OrderType", "Status",
                "APPID", "Version", "Channel", "Token", "TimeStamp"};

        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add(serialNo);
        values.add(entity.getTitle());
        values.add(entity.getRateNum() + "");
        values.add(entity.getPrice() + "");
        values.add(entity.getOrderType() + "");
        values.add(status);
        values.add(Constants.APPID);
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add(Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
        values.add(Util.getUserToken());
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        PostHttp(Uri, keys, values);
    }

    /**
     *  批量添加赏单
     *
     */
    public void AddRewardBatch(String ODSerialNo,String serialNos,List<BountyPostEntity> list, BountyEntity.ResultDTO.RewardOrderModelListDTO model) {
           // Observable.AddRewardBatch builds the request. The reply is logged and passed to
           // dispRuslt under the tag "AddRewardBatch" rather than a path. A failure reaches
           // httpErr, whose fallback branch shows the generic network toast for this tag.
           Observable.getInstance().AddRewardBatch(ODSerialNo,serialNos,list,model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable goes into the host activity's container, so clearing that
                        // container cancels this request.
                        activity.compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String o) {
                        if (o == null || TextUtils.isEmpty(o)) {
                            return;
                        }
                        LogUtil.e("AddRewardBatch="+o);
                        dispRuslt("AddRewardBatch", o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        httpErr("AddRewardBatch");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 选择定价模式 下一步
     */
    public void SelectOrderPriceContent(String OrderType, String GameID, String PreferredPrice,
                                        String OrderPrice, String TimeLimit, String IsPub,
                                        String LevelType2, String MinPrice, String HowPrice) {
        // The final path is "share/SelectOrderPriceContentV3", sent as GET. All twelve values pass
        // through as given, in the same order as the keys.
        String Uri = "share/";
        Uri += "SelectOrderPriceContentV3";
        String[] keys = {"UserID", "OrderType", "GameId", "PreferredPrice", "OrderPrice", "TimeLimit", "IsPub", "LevelType2", "Version", "MinPrice", "HowPrice", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add(OrderType);  // 订单类型
        values.add(GameID);     // 游戏ID
        values.add(PreferredPrice);     // 客户出价
        values.add(OrderPrice);         // 订单定价
        values.add(TimeLimit);          // 订单时限
        values.add(IsPub);              // 发布模式
        values.add(LevelType2);
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add(MinPrice);
        values.add(HowPrice);
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // In dispRuslt the reply reaches the multi-price fragment only when that fragment exists.
        // A Result1 PriceType of 1 passes the whole entity to it; any other type only resets its
        // old-price hint.
        GetHttp(Uri, keys, values);
    }

    /**
     * 获取特殊要求开关显示信息
     */
    public void GetOrderRequire(String gameId, String orderType, String orderMode, String levelType2, String tier) {
        // Keys and values line up so that levelType2 travels as Category and tier as Sessions.
        String[] keys = {"GameID", "OrderType", "OrderMode", "Category", "Sessions", "TimeStamp"};
        String Uri = "share/";
        Uri += "GetOrderRequireV2";
        List<String> values = new ArrayList<>();
        values.add(gameId + "");    // 游戏id
        values.add(orderType + "");
        values.add(orderMode + "");
        // Category 的 1 和 2 互换后提交
        if (levelType2.equals("1")){
            levelType2 = "2";
        }else if (levelType2.equals("2")){
            levelType2 = "1";
        }
        values.add(levelType2 + "");
        values.add(tier);
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");

        // On ReturnCode 1 with a non-empty result, the reply goes to the release screen through
        // setPopResultEt(2, entity).
        GetHttp(Uri, keys, values);
    }

    /**
     * 获取标题联想词
     */
    public void HotSearchWord(int gameId) {
        String[] keys = {"GameID", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(gameId + "");
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // dispRuslt matches the reply by "HotSearchWord1". It copies Message into serSugPrice and
        // Result1 into serWrSugPrice without checking ReturnCode.
        GetHttp("share/HotSearchWord1", keys, values);
    }

    /**
     * 设置渠道版本
     */
    public void SetChannelVersion(String SerialNo) {
        String[] keys = {"UserID", "SerialNo", "Channel", "Version", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add(SerialNo);
        values.add(Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // Sent as GET with the channel name from application meta-data and the app version name.
        GetHttp("revision/SetChannelVersion", keys, values);
    }

    /**
     * 查询用户的实名认证状态
     */
    public void GetIDCardStatus() {
        String[] keys = {"UserId", "Version", "OS", "Channel", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add(Constants.OS);
        values.add(Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // The reply drives the next release step. ReturnCode -2 opens a dialog whose buttons
        // report code 1019 to the screen's listener, and -3 shows an information dialog. Any other
        // code continues with getUserInfoLists(1) when an order is being modified, or goQuickPay
        // otherwise.
        PostHttp("share/GetIDCardStatus1", keys, values);
    }

    /**
     * 获取支付数据
     */
    public void ChoosePubTicketNew(String isMd, String price, String goodprice) {
        // Values come from the release screen, not from parameters. OrderType is the intent's
        // category, and IsPub is "3" when EnterType is 2 and "1" otherwise.
        String OrderType = relsOrderAc.intentEntity.getCategory() + "";
        String GameID = relsOrderAc.GameID + "";
        String IsPub1 = relsOrderAc.intentEntity.getEnterType() == 2 ? "3" : "1";

        String[] keys = {"UserID", "IsInGoodprice", "Price", "TicketID", "IsPub", "GameID", "IsTuoGuan", "ShopID", "OrderType", "Goodprice", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add(isMd);
        values.add(price);    // 订单金额
        // TicketID, IsTuoGuan and ShopID are fixed at "2", "0" and "0" for this request.
        values.add("2");
        values.add(IsPub1);
        values.add(GameID);
        values.add("0");
        values.add("0");
        values.add(OrderType);
        values.add(goodprice);
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // On ReturnCode "1" the coupon list is merged into availableList and UseCpList and the
        // payment dialog opens. For any other code, a parse failure or a network failure, the
        // handlers only dismiss loading, so no dialog appears.
        GetHttp("share/ChoosePubTicketNew4", keys, values);
    }

    /**
     * 发单关键词过滤
     */
    public void IsContainKeyWord() {
        // Checks the title and current-info text against the keyword filter. OrderType is always
        // "1" here and RequireInfo always empty.
        String GameID = relsOrderAc.GameID + "";
        String Title = relsOrderAc.getTaskTitle();
        String currInfo = relsOrderAc.intentEntity.getCurrInfo();
        String[] keys = {"OrderType", "GameID", "Title", "CurrInfo", "RequireInfo", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(1+"");         // 订单类型
        values.add(GameID);             // 游戏id
        values.add(Title);         // 订单标题
        values.add(currInfo);            // 当前信息
        values.add("");      // 要求信息
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // Only a cancel in the warning dialog stops the release. ReturnCode 1 shows the matched
        // text with a continue button that calls nextRelease, and any other code calls nextRelease
        // at once. jsonErr and httpErr also call nextRelease.
        PostHttp("share/IsContainKeyWord", keys, values);
    }

    /**
     * 获取系统参数
     */
    public void GetSysParam(String SPID) {
        String Uri = Constants.GetSysParam;
        String[] keys2 = {"SPID"};
        List<String> values2 = new ArrayList<>();
        values2.add(SPID);
        // Uses the four-argument GetHttpDG, which appends SPID to the dispatch tag. dispDGRuslt
        // handles only a tag containing both "GetSysParam" and "1113", storing Value in the
        // screen's value field.
        GetHttpDG(Uri, keys2, values2, SPID);
    }

    /**
     * 获取游戏英雄
     */
    public void GameHeroes(String gameId,String orderType) {
        String Uri = "revision/";
        Uri += "GameHeroes";
        String[] keys = {"GameID", "OrderType","TimeStamp"};

        List<String> values = new ArrayList<>();
        values.add(gameId);
        values.add(orderType);
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // Sent as GET to "revision/GameHeroes" with the game ID and order type as given.
        GetHttp(Uri, keys, values);
    }

    /**
     * 大单选择定价模式
     */
    public void ChoosePubTicketChat(String isMd,String price) {
        // Same key layout as ChoosePubTicketNew, with Tier in place of OrderType and Goodprice.
        // Here TicketID comes from the screen, IsPub is "3" for EnterType 2 and "0" otherwise, and
        // ShopID is "1".
        String[] keys = {"UserID", "IsInGoodprice", "Price", "TicketID", "IsPub", "GameID", "IsTuoGuan", "ShopID", "Tier", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add(isMd);
        values.add(price);    // 订单金额
        values.add(relsOrderAc.TicketID);
        values.add(relsOrderAc.intentEntity.getEnterType() == 2 ? "3" : "0");
        values.add(relsOrderAc.GameID + "");
        values.add("0");
        values.add("1");
        // Tier is "1" only when DuanSessions is 1 and EnterType is 2; every other combination
        // sends "0".
        values.add(relsOrderAc.intentEntity.getDuanSessions() == 1 && relsOrderAc.intentEntity.getEnterType() == 2 ? "1" : "0");
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // The payment dialog opens on success, on a non-"1" ReturnCode, on a parse failure and on
        // a network failure. dispRuslt calls showPayForDialog(1) after an optional coupon merge,
        // and jsonErr and httpErr call it too.
        GetHttp("share/ChoosePubTicketChat", keys, values);
    }


    /**
     * 获取我的修为发单信息
     */
    public void  LevelOrderDetail(String odSerialNo, int IsPublish) {
        String Uri = Constants.Action_LevelOrderDetail;
        String[] keys = {"ODSerialNo", "IsPublish"};
        List<String> values = new ArrayList<>();
        values.add(odSerialNo);
        values.add(IsPublish + "");
        // Sent through GetHttpDG without a timestamp. A reply with a Result key counts as a
        // failure and redirects to login on the logged-out or expired codes. Otherwise the body
        // becomes the screen's orderDeatilsBean, the kill message is sent and ShareOrder follows
        // with the order's serial number and IsPub. Any exception there dismisses loading and
        // returns to the order list.
        GetHttpDG(Uri, keys, values);
    }

    /**
     * QQ授权绑定
     */
    public void UserInfoUpdate(String nickName, String email, String qq, String mobile, String loginMode, String iconIndex, String mySign, String mySet, String iconUrl) {
        String Uri = Constants.Action_UserInfoUpdate;
        String[] keys = {"NickName","Email","QQ","Mobile","LoginMode","IconIndex","MySign","MySet","IconUrl"};
        List<String> values = new ArrayList<>();
        values.add(nickName);
        values.add(email);
        values.add(qq);
        values.add(mobile);
        values.add(loginMode);
        values.add(iconIndex);
        values.add(mySign);
        values.add(mySet);
        values.add(iconUrl);
        // The DG reply matters only on failure, where the Err text is written to the log; success
        // triggers nothing further.
        GetHttpDG(Uri, keys, values);
    }

    /**
     * 一分订单支付状态校验
     *
     */
    public void OneScoreCheckPay(String NonceStr) {
        String[] keys = {"UserID", "NonceStr", "Version", "OS","TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add(NonceStr);
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add("Android");
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // When the reply's ReturnCode is 1, dispRuslt submits the order with an empty password. It
        // calls ModifyOrderRelease when intentEntity has a follow-invoice bean and ModifyOrder is
        // not -1, and AddOrderRelease with typeFlag 0 otherwise.
        PostHttp("revision/OneScoreCheckPay", keys, values);
    }

    /**
     * 分享接口后增加分享点击记录
     */
    public void ShareOrderClick() {

        String Uri = Constants.ShareOrderClick;
        String[] keys = {"UserID", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        // Sent as GET with only the user ID and timestamp.
        GetHttp(Uri, keys, values);
    }

    /**
     * 分享接口
     */
    public void ShareOrder(String serialNo,int Z) {
        String Uri = Constants.ShareOrder;
        String[] keys = {"UserID", "SerialNo", "Z","TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add(serialNo);
        // Z is sent as decimal text; LevelOrderDetail's reply handler passes the order's IsPub
        // value here.
        values.add(Z + "");
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        // A reply with ReturnCode "1" and a non-empty Result array has its first element parsed as
        // ShareOrderBean and passed to shareRueslt; later elements are ignored.
        GetHttp(Uri, keys, values);
    }

    /**
     * 获取用户名称及渠道标识
     */
    public void GetUserInfoBySerialNo(String serialNo){
        String[] keys = {"SerialNo","TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(serialNo);
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        // Called after IsStudioOrder reports true. The reply is parsed as KillOrderBean and sent
        // with the follow-invoice serial number through seedKillMsg.
        GetHttp("WangYiYun/GetUserInfoBySerialNo", keys, values);
    }

    /**
     * 充值单
     */
    public void GetRechargerice(){
        String[] keys = {"TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        // On ReturnCode "1", the Result array becomes a list of RechareTypeModel passed to the
        // release screen's own ReChargeQuota method; otherwise Message is toasted.
        GetHttp("share/RechargeDesc", keys, values);
    }
    /**
     * 是否工作室订单
     */
    public void IsStudioOrder(String serialNo){
        String[] keys = {"SerialNo","TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(serialNo);
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        // A ReturnCode of 1 with a true Result triggers GetUserInfoBySerialNo for the followed
        // order; false or any other code ends the chain.
        GetHttp("WangYiYun/IsStudioOrder", keys, values);
    }

    /**
     * 获取用户信息列表
     */
    public void getUserInfoList() {
        String Uri = Constants.Action_UserInfoList;
        // Sends no keys at all. The reply is checked for the logged-out and expired codes, which
        // redirect to login and stop. Otherwise the whole body is parsed as UserInfoListBean and
        // passed with the raw text to dispUserInfoDatas.
        GetHttpDG(Uri, new String[]{}, new ArrayList<String>());
    }

    /**
     * 添加成员
     */
    public void AddMember(String uid) {
        String Uri = Constants.AddMember;
        String[] keys = {"MemberUID"};
        List<String> values = new ArrayList<>();
        values.add(uid);
        // Sends only MemberUID through GetHttpDG, with no timestamp.
        GetHttpDG(Uri, keys, values);
    }

    /**
     * 发布修为
     */
    public void LevelOrderAdd(String zoneServerId, String title, String price, String timeLimit, String price1, String price2, String GameMobile,
                              String payPass, String mobile, String qq, String limitAccept, String basePrice, String targetServer, String targetCamp,
                              String memo, String groups, String actors, String sameCity, int rePublish, String members, String TicketID, String ReCode,
                              String overPrice, String defaultLevelType2, int AutoAppoint, String OrderMaster, String Insurance, String MaxClaimAmount,
                              String GuildId, String HostId, String FeeRate, String GuildUserId, String ChatRoomId, String IsRpriceMembers, String category,
                              String IsStudio, String NonceStr, int PayType, String GbSettleDate,String ExtStr,int ISMerchant,
                              int receiveOrderSetInfoId,String discountId,int  IsNeedExtraDeposit,
                              String transTime) {
        // Builds the form as a raw HashMap instead of key arrays, so entries can be left out.
        // SameCity, TicketID, ReCode, the guild and host fields, GbSettleDate and TransTime are
        // added only when non-empty. The Action entry holds the same constant that PostHttpDG
        // receives as its dispatch tag.
        HashMap map = new HashMap();
        map.put("Action", Constants.Action_LevelOrderAdd);
        map.put("NonceStr", NonceStr);
        // The caller's PayType is sent as IsPrepare; AddOrderRelease passes its typeFlag here.
        map.put("IsPrepare", PayType + "");        // 是否预发布
        map.put("ZoneServerID", zoneServerId);   // 服务器ID
        map.put("Title", title);                // 标题
        map.put("Price", price);                   // 定价
        map.put("TimeLimit", timeLimit);             // 时限
        map.put("Ensure1", price1);               // 保证金1
        map.put("Ensure2", price2);               // 保证金2
        // GameMobile, mobile and the following contact field are trimmed, so all three must be
        // non-null.
        map.put("GameMobile", GameMobile.trim());         // 游戏账号
        // payPass must be non-null. An empty password is sent as an empty string; any other is
        // trimmed and encrypted by Http.encryptionPs with the user's UID.
        if (payPass.equals("")){
            map.put("PayPass", "");
        }else {
            map.put("PayPass", Http.encryptionPs(payPass.trim(), Util.getUid()));        // 支付密码
        }
        map.put("Mobile", mobile.trim());                 // 手机号
        map.put("QQ", qq.trim());                         // qq
        map.put("LimitAccept", limitAccept);      // 接单限制
        map.put("BasePrice", basePrice);
        map.put("Label1", targetServer);
        map.put("Label2", targetCamp);
        map.put("Memo", memo);
        map.put("Groups", groups);                       // 分组
        map.put("RePublish", rePublish + "");       // 是否重新发布
        map.put("Members", members);            // 成员
        map.put("IsStudio", IsStudio);
           LogUtil.e("Actors:" + actors);
        // Actors is sent as Base64 of the string's bytes in the platform default charset, with
        // NO_WRAP so no line breaks are inserted.
        byte[] encode = Base64.encode(actors.getBytes(), Base64.NO_WRAP);
        map.put("Actors", new String(encode));
        if (!TextUtils.isEmpty(sameCity)) {
            map.put("SameCity", sameCity);
        }
        if (!TextUtils.isEmpty(TicketID)) {
            map.put("TicketID", TicketID);
        }
        if (!TextUtils.isEmpty(ReCode)) {
            map.put("ReCode", ReCode);
        }
        map.put("OverPrice", overPrice);        // 溢价
        map.put("LevelType2", defaultLevelType2);    // 修为分类
        map.put("AutoAppoint", AutoAppoint + "");   // 指派发单
        map.put("Master", OrderMaster);          // 指定大神
        map.put("Insurance", Insurance);           // 订单险数额
        map.put("MaxClaimAmount", MaxClaimAmount);   // 最高理赔金额
        if (!TextUtils.isEmpty(GuildId)) {
            map.put("GuildId", GuildId + "");
        }
        if (!TextUtils.isEmpty(HostId)) {
            map.put("HostId", HostId + "");
        }
        if (!TextUtils.isEmpty(FeeRate)) {
            map.put("FeeRate", FeeRate + "");
        }
        if (!TextUtils.isEmpty(GuildUserId)) {
            // The guild-user and chat-room keys start with a lowercase letter, unlike the other
            // keys, and are sent exactly so.
            map.put("guildUserId", GuildUserId + "");
        }
        if (!TextUtils.isEmpty(ChatRoomId)) {
            map.put("chatRoomId", ChatRoomId + "");
        }
        map.put("IsRpriceMembers", IsRpriceMembers);
        // OrderType 的 1 和 2 互换后提交
        if (category.equals("1")){
            category = "2";
        }else if (category.equals("2")){
            category = "1";
        }
        map.put("OrderType", category);
        if (!TextUtils.isEmpty(GbSettleDate)) {
            map.put("GbSettleDate", GbSettleDate + "");
        }
        map.put("ExtStr", ExtStr );
        // The integer flags and IDs are sent as decimal text. discountId is whatever the caller
        // built, "0" when no discount coupon applies.
        map.put("IsMerchant", ISMerchant + ""); // 是否商户
        map.put("ReceiveOrderSetInfoId", receiveOrderSetInfoId + ""); // ReceiveOrderSetInfoId
        map.put("DiscountID",discountId  + ""); // DiscountID
        map.put("IsNeedExtraDeposit",IsNeedExtraDeposit  + ""); // IsNeedExtraDeposit
        if (!TextUtils.isEmpty(transTime)) {
            map.put("TransTime", transTime + "");
        }
        PostHttpDG(Constants.Action_LevelOrderAdd, map);
    }

    /**
     * 修改修为
     */
    public void LevelOrderModify(String odSerialNo, String title, String price, String timeLimit, String price1, String price2,
                                 String GameMobile, String payPass, String mobile, String qq, String limitAccept, String basePrice, String targetServer,
                                 String targetCamp, String memo, String groups, String actors, String sameCity, String members, String TicketID,
                                 String ReCode, String overPrice, int AutoAppoint, String OrderMaster, String Insurance, String MaxClaimAmount,
                                 String defaultLevelType2, String IsRpriceMembers, String category, String GbSettleDate, String ExtStr,int ISMerchant,
                                 int receiveOrderSetInfoId,String discountId,String NonceStr,int  IsNeedExtraDeposit,String transTime) {
        // Compared with LevelOrderAdd, this sends ODSerialNo instead of ZoneServerID and has no
        // RePublish, IsStudio or guild fields. It adds NonceStr only when non-empty and trims most
        // values, so every trimmed argument must be non-null.
        HashMap map = new HashMap();
        map.put("Action", Constants.Action_LevelOrderModify);
        if (!TextUtils.isEmpty(NonceStr)){
            map.put("NonceStr", NonceStr);
        }
        map.put("ODSerialNo", odSerialNo.trim());    // 修为订单序列号
        map.put("Title", title.trim());                // 标题
        map.put("Price", price.trim());                   // 定价
        map.put("TimeLimit", timeLimit.trim());             // 时限
        map.put("Ensure1", price1.trim());               // 保证金1
        map.put("Ensure2", price2.trim());               // 保证金2
        map.put("GameMobile", GameMobile.trim());         // 游戏账号
        // Unlike LevelOrderAdd, the password is encrypted even when empty; ModifyOrderRelease
        // passes an empty password after the quick-pay check.
        map.put("PayPass", Http.encryptionPs(payPass.trim(), Util.getUid()));        // 支付密码
        map.put("Mobile", mobile.trim());                 // 手机号
        map.put("QQ", qq.trim());                         // qq
        map.put("LimitAccept", limitAccept.trim());      // 接单限制
        map.put("BasePrice", basePrice.trim());
        map.put("Label1", targetServer.trim());
        map.put("Label2", targetCamp.trim());
        map.put("Memo", memo.trim());
        map.put("Groups", groups.trim());                       // 分组

        // Actors is Base64-encoded with NO_WRAP, the same way as in LevelOrderAdd.
        byte[] encode = Base64.encode(actors.getBytes(), Base64.NO_WRAP);
        map.put("Actors",new String(encode) );            // 参赛角色
        if (!TextUtils.isEmpty(sameCity)) {
            map.put("SameCity", sameCity.trim());              // 是否同城
        }
        if (!TextUtils.isEmpty(TicketID)) {
            map.put("TicketID", TicketID);
        }
        if (!TextUtils.isEmpty(ReCode)) {
            map.put("ReCode", ReCode);
        }
        map.put("Members", members);            // 成员
        map.put("OverPrice", overPrice);        // 溢价
        map.put("LevelType2", defaultLevelType2);    // 修为分类

        map.put("AutoAppoint", AutoAppoint + "");   // 指派发单
        map.put("Master", OrderMaster);          // 指定大神

        map.put("Insurance", Insurance);           // 订单险数额
        map.put("MaxClaimAmount", MaxClaimAmount);   // 最高理赔金额

        map.put("IsRpriceMembers", IsRpriceMembers);

        // OrderType 的 1 和 2 互换后提交
        if (category.equals("1")){
            category = "2";
        }else if (category.equals("2")){
            category = "1";
        }
        map.put("OrderType", category);

        if (!TextUtils.isEmpty(GbSettleDate)) {
            map.put("GbSettleDate", GbSettleDate + "");
        }
        map.put("ExtStr", ExtStr );
        map.put("IsMerchant", ISMerchant + ""); // 是否商户
        map.put("ReceiveOrderSetInfoId", receiveOrderSetInfoId + ""); // ReceiveOrderSetInfoId
        map.put("DiscountID",discountId  + ""); // DiscountID
        map.put("IsNeedExtraDeposit",IsNeedExtraDeposit  + ""); // IsNeedExtraDeposit
        if (!TextUtils.isEmpty(transTime)) {
            map.put("TransTime", transTime + "");
        }
        // The Action_LevelOrderModify branch of dispDGRuslt handles the reply. On success it takes
        // the share serial number from the followed order rather than from the reply.
        PostHttpDG(Constants.Action_LevelOrderModify, map);
    }

    /**
     * 修改修为
     */
    public void LevelOrderModify_With_ZoneServer(String zoneServerId, String title, String price, String timeLimit, String price1, String price2,
                                                 String GameMobile, String payPass, String mobile, String qq, String limitAccept, String basePrice, String targetServer, String targetCamp,
                                                 String memo, String groups, String actors, String sameCity, int rePublish, String members, String TicketID, String ODSerialNo,
                                                 String ReCode, String overPrice, String defaultLevelType2, int AutoAppoint, String OrderMaster, String Insurance, String MaxClaimAmount,
                                                 String IsRpriceMembers, String category, String GbSettleDate, String ExtStr,int ISMerchant,
                                                 int receiveOrderSetInfoId,String discountId,int  IsNeedExtraDeposit,
                                                 String transTime) {
        // Modifies an order while also sending ZoneServerID and RePublish. There is no NonceStr
        // entry, and the order serial number goes in ODSerialNo.
        HashMap map = new HashMap();
        map.put("Action", Constants.LevelOrderModify_With_ZoneServer);
        map.put("ZoneServerID", zoneServerId);   // 服务器ID
        map.put("Title", title);                // 标题
        map.put("Price", price);                   // 定价
        map.put("TimeLimit", timeLimit);             // 时限
        map.put("Ensure1", price1);               // 保证金1
        map.put("Ensure2", price2);               // 保证金2
        map.put("GameMobile", GameMobile.trim());         // 游戏账号
        // The password is trimmed and encrypted unconditionally, as in LevelOrderModify.
        map.put("PayPass", Http.encryptionPs(payPass.trim(), Util.getUid()));        // 支付密码
        map.put("Mobile", mobile.trim());                 // 手机号
        map.put("QQ", qq.trim());                         // qq
        map.put("LimitAccept", limitAccept);      // 接单限制
        map.put("BasePrice", basePrice);
        map.put("Label1", targetServer);
        map.put("Label2", targetCamp);
        map.put("Memo", memo);
        map.put("Groups", groups);                       // 分组
        map.put("RePublish", rePublish + "");       // 是否重新发布
        map.put("Members", "" + members);            // 成员

        byte[] encode = Base64.encode(actors.getBytes(), Base64.NO_WRAP);
        map.put("Actors",new String(encode) );              // 参赛角色

        if (!TextUtils.isEmpty(sameCity)) {
            map.put("SameCity", sameCity);              // 是否同城
        }
        if (!TextUtils.isEmpty(TicketID)) {
            map.put("TicketID", TicketID);
        }
        if (!TextUtils.isEmpty(ReCode)) {
            map.put("ReCode", ReCode);
        }

        map.put("ODSerialNo", ODSerialNo);           // 修为订单序列号

        map.put("OverPrice", overPrice);        // 溢价
        map.put("LevelType2", defaultLevelType2);    // 修为分类

        map.put("AutoAppoint", AutoAppoint + "");   // 指派发单
        map.put("Master", OrderMaster);          // 指定大神

        map.put("Insurance", Insurance);           // 订单险数额
        map.put("MaxClaimAmount", MaxClaimAmount);   // 最高理赔金额

        map.put("IsRpriceMembers", IsRpriceMembers);

        // category is sent as OrderType unchanged here; the 1 and 2 swap applied by LevelOrderAdd
        // and LevelOrderModify does not happen in this builder.
        map.put("OrderType", category);

        if (!TextUtils.isEmpty(GbSettleDate)) {
            map.put("GbSettleDate", GbSettleDate + "");
        }
        map.put("ExtStr", ExtStr );
        map.put("IsMerchant", ISMerchant + ""); // 是否商户
        map.put("ReceiveOrderSetInfoId", receiveOrderSetInfoId + ""); // ReceiveOrderSetInfoId
        map.put("DiscountID",discountId  + ""); // DiscountID
        map.put("IsNeedExtraDeposit",IsNeedExtraDeposit  + ""); // IsNeedExtraDeposit
        if (!TextUtils.isEmpty(transTime)) {
            map.put("TransTime", transTime + "");
        }
        // Its reply branch in dispDGRuslt reads the share serial number from the reply's Err
        // field. It also removes the saved StoragePageBean preference before showing edit dialog
        // 2.
        PostHttpDG(Constants.LevelOrderModify_With_ZoneServer, map);
    }





    /**
     * Requests the member list with arguments 1 and "0" and reduces the result to its element
     * count. That count goes to the special-requirement popup when one is set; an error leaves the
     * popup unchanged.
     */
    public void GetMyMemberListList() {

        Observable.getInstance().GetMyMemberListList(1, "0")
                .map(list -> ((List) list).size())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        activity.compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Integer integer) {
                       if (specialReqPop != null){
                           // setChannelShow receives only the number of members, not the list
                           // itself.
                           specialReqPop.setChannelShow(integer);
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
     * Shared GET helper. A non-empty reply is dispatched by dispRuslt under Uri and then reported
     * to resultListener if one is set. Loading is also dismissed on error and on completion, and
     * an empty body skips both dispatch and listener.
     */
    private void GetHttp(String Uri, String[] keys, List<String> values) {
        Observable.getInstance().GetHttp(Uri, keys, values)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        activity.compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String o) {
                        if (!TextUtils.isEmpty(o)) {
                            dispRuslt(Uri, o);
                            if (resultListener != null){
                                resultListener.complete(Uri, o);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Dismissal comes before httpErr, which dismisses again before choosing
                        // its per-endpoint fallback.
                        Util.dismissLoading();
                        httpErr(Uri);
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }


    /**
     * DG variant of the GET helper: replies go to dispDGRuslt, and errors only dismiss loading,
     * with no call to httpErr and no toast.
     */
    private void GetHttpDG(String Uri, String[] keys, List<String> values) {
        Observable.getInstance().GetHttpDG(Uri, keys, values)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        activity.compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String o) {
                        if (!TextUtils.isEmpty(o)) {
                            dispDGRuslt(Uri, o);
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
     * Same as the three-argument GetHttpDG, except SPID is appended to the dispatch tag. This lets
     * dispDGRuslt tell system parameters apart while the request still targets Uri.
     */
    private void GetHttpDG(String Uri, String[] keys, List<String> values,String SPID) {
        Observable.getInstance().GetHttpDG(Uri, keys, values)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        activity.compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String o) {
                        if (!TextUtils.isEmpty(o)) {
                            dispDGRuslt(Uri + SPID, o);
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
     * Public POST helper that sends keys and values as JSON through PostJsonHttp. Loading is
     * dismissed inside dispRuslt or httpErr rather than in onComplete, and resultListener is not
     * notified.
     */
    public void PostHttp(String Uri, String[] keys, List<String> values) {
        Observable.getInstance().PostJsonHttp(Uri, keys, values)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        activity.compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String o) {
                        if (o == null || TextUtils.isEmpty(o)) {
                            return;
                        }
                        dispRuslt(Uri, o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        httpErr(Uri);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Errors go to httpErr keyed by Uri. Otherwise the loading dialog is dismissed only inside
     * dispDGRuslt, so that happens only when a non-empty body arrives.
     */
    public void PostHttpDG(String Uri, HashMap<String, String> map) {
        Observable.getInstance().DGNewPostHttp(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        activity.compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String o) {
                        if (o == null || TextUtils.isEmpty(o)) {
                            return;
                        }
                        // Uri serves only as the dispatch tag here; DGNewPostHttp receives just
                        // the map, so the request target comes from the map's Action entry.
                        dispDGRuslt(Uri, o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        httpErr(Uri);
                    }

                    @Override
                    public void onComplete() {


                    }
                });
    }

    /**
     * 一分订单发布修改
     */
    public void ModifyOrderRelease(String psw) {
        // Shows loading first; dispDGRuslt dismisses it when the modify reply arrives, or httpErr
        // does on failure.
        Util.showDialog(relsOrderAc.getSupportFragmentManager());
        boolean other = relsOrderAc.judgeOtherGame();
        // The order serial number is read from the intent's follow-invoice bean, so that bean and
        // its order details must be present.
        final String serialNo = relsOrderAc.intentEntity.getFollowInvoiceBean().getOrderDeatilsBean().getSerialNo();
        String LEVEL_TITLE = relsOrderAc.getTaskTitle();
        String Price1 = relsOrderAc.resultEntity.getPrice1();
        // On the merchant entrance, unless isOtherLeveType is set, the deposits typed into the two
        // price fields replace the values from resultEntity.
        if (relsOrderAc.isMerchantEntrance && !relsOrderAc.isOtherLeveType){
            Price1 = relsOrderAc.et_security_price.getText().toString().trim();
        }
        // A positive Result2 from the multi-price entity is added to the first deposit; for
        // example, Price1 "50" with Result2 30 sends "80". Price1 must be integer text in that
        // case, or parseInt throws.
        if(relsOrderAc.intentEntity.getMultiPriceEntity()!=null&&relsOrderAc.intentEntity.getMultiPriceEntity().getResult2()>0){
            Price1=""+(Integer.parseInt(Price1)+relsOrderAc.intentEntity.getMultiPriceEntity().getResult2());
        }
        String Price2 = relsOrderAc.resultEntity.getPrice2();
        if (relsOrderAc.isMerchantEntrance && !relsOrderAc.isOtherLeveType){
            Price2 = relsOrderAc.et_efficiency_price.getText().toString().trim();
        }

        String GameMobile ="";
        // EnterType 1 fills GameMobile only when gametype is 2, or when GameID is 100 with
        // ThugLoginType 1; otherwise it stays empty. Any other EnterType reads the user-mobile
        // field.
        if (relsOrderAc.intentEntity.getEnterType() == 1) {
            if (relsOrderAc.gametype==2||(relsOrderAc.GameID==100&&relsOrderAc.ThugLoginType==1)){
                GameMobile = relsOrderAc.et_verification_moblie.getText().toString();
            }
        } else {
            GameMobile = relsOrderAc.et_user_mobile.getText().toString();
        }
        String Mobile="";
        // PageType 101 leaves the contact mobile empty, and the contact field after it is always
        // sent empty from this method.
        if (relsOrderAc.intentEntity.getPageType()!= 101){
            Mobile = relsOrderAc.et_sender_moblie.getText().toString();
        }
        String QQ = "";

        int category;
        // Other games are sent with category 0. That skips the labels and memo below and forces
        // OverPrice "0" and LevelType2 "14".
        if(other){
            category=0;
        }else {
            category = relsOrderAc.intentEntity.getCategory();
        }

        boolean isCategoryOne=category == 1;
        String Label1 = "";
        String Label2 = "";
        if (isCategoryOne) {
            String Task= relsOrderAc.intentEntity.getRecommendPrice().getTask();
            // A task text such as "A-B" gives Label1 "A" and Label2 "B". Text without a dash
            // leaves both empty, and anything after a second dash is dropped.
            if(Task.contains("-")){
                Label1 = Task.split("-")[0];
                Label2 = Task.split("-")[1];
            }
        }
        // The delete time has 月 replaced by a dash and 日 removed, so "3月5日" is sent as "3-5";
        // other categories send an empty memo.
        String Memo=isCategoryOne? relsOrderAc.intentEntity.getDeleteTime().replace("月", "-").replace("日", ""):"";
        String Groups = getGroup();
        String Actors = relsOrderAc.relsDatasUtils.getActors(relsOrderAc,relsOrderAc.intentEntity, relsOrderAc.resultEntity);
        String Members =relsOrderAc.intentEntity.getMembers();
        String TicketID = "0";
        // With ChannelType 2 no coupon is sent, and TicketID stays "0".
        if(relsOrderAc.ChannelType!=2){
            TicketID = relsOrderAc.TicketID;
        }
        String Price = relsOrderAc.getReleasePrice();
        // The release price must be integer text, or parseInt throws before anything is sent.
        int orderPrice = Integer.parseInt(Price);
        String DiscountID;
        // With a discount coupon (TicketType "2"), DiscountAmount divided by 10 is the multiplier
        // and the product is rounded up to a whole number. For example, price 99 with
        // DiscountAmount 7 gives 99 × 0.7 = 69.3, sent as 70. The coupon ID then moves from
        // TicketID to DiscountID, so it goes out in only one of the two fields.
        if ("2".equals(relsOrderAc.TicketType)) {
            // 折扣券：按折扣计算价格，券ID作为DiscountID提交
            float aFloat = relsOrderAc.DiscountAmount / (float)10;
            BigDecimal b1 = new BigDecimal(relsOrderAc.getReleasePrice());
            // String.valueOf keeps the float's short decimal text, so 0.7f becomes exactly 0.7
            // instead of the longer binary expansion that a double-based BigDecimal would hold.
            BigDecimal b2 = new BigDecimal(String.valueOf(aFloat));
            orderPrice = b1.multiply(b2).setScale(0, RoundingMode.UP).intValue();
            DiscountID = TicketID;
            TicketID = "0";
        } else {
            DiscountID = "0";
        }
        // Other games send no premium; otherwise PremiumXPrice derives it from the current price
        // and the added percentage.
        String OverPrice=other?"0":""+relsOrderAc.relsDatasUtils.PremiumXPrice(relsOrderAc.currentPrice,relsOrderAc.addPricePercent);

        String OrderMaster =relsOrderAc.intentEntity.getMaster();
        String DefaultLevelType2 = other?"14":relsOrderAc.intentEntity.getLevelType2();

        // TransTime is empty unless the appoint fragment has both options checked; only a
        // non-empty value makes LevelOrderModify add the TransTime key.
        String TransTime = getTransTime();

        // LimitAccept and BasePrice are fixed at "0", and SameCity is empty, so LevelOrderModify
        // leaves out the SameCity key.
        LevelOrderModify(serialNo,
                LEVEL_TITLE, orderPrice + "", relsOrderAc.releaseLimit, Price1, Price2,
                GameMobile, psw, Mobile, QQ, "0",
                "0", Label1, Label2, Memo, Groups,
                Actors, "", Members,
                TicketID, relsOrderAc.intentEntity.getRecode(), OverPrice, relsOrderAc.intentEntity.getAutoAppoint(),
                OrderMaster,relsOrderAc.Insurance,relsOrderAc.MaxClaimAmount,DefaultLevelType2,relsOrderAc.IsRpriceMembers,category + "",
                relsOrderAc.intentEntity.getGbSettleDate(),relsOrderAc.ExtStr,relsOrderAc.IsMerchant,
                relsOrderAc.ReceiveOrderSetInfoId,DiscountID,
                relsOrderAc.nonceStr,relsOrderAc.resultEntity.isNeedExtraDeposit()?1:0,
                TransTime);
    }

    /**
     * 一分订单发布
     */
    public void AddOrderRelease(String psw, int typeFlag) {
        // Gathers the same fields as ModifyOrderRelease and submits a new order through
        // LevelOrderAdd. It adds the zone server, guild, host, fee, chat room and studio values
        // from the intent.
        Util.showDialog(relsOrderAc.getSupportFragmentManager());
        boolean other = relsOrderAc.judgeOtherGame();//判断是否为其他游戏

        // blackUser is cleared before sending; a successful add reply sets it again from the
        // BlackUser field.
        relsOrderAc.blackUser = "";
        String ZoneServerID =  relsOrderAc.intentEntity.getZoneServerID();
        String LEVEL_TITLE = relsOrderAc.getTaskTitle();
        String Price1 = relsOrderAc.resultEntity.getPrice1();
        if (relsOrderAc.isMerchantEntrance && !relsOrderAc.isOtherLeveType){
            Price1 = relsOrderAc.et_security_price.getText().toString().trim();
        }
        if(relsOrderAc.intentEntity.getMultiPriceEntity()!=null&&relsOrderAc.intentEntity.getMultiPriceEntity().getResult2()>0){
            Price1=""+(Integer.parseInt(Price1)+relsOrderAc.intentEntity.getMultiPriceEntity().getResult2());
        }
        String Price2 = relsOrderAc.resultEntity.getPrice2();
        if (relsOrderAc.isMerchantEntrance && !relsOrderAc.isOtherLeveType){
            Price2 = relsOrderAc.et_efficiency_price.getText().toString().trim();
        }
        // Here the account field depends only on EnterType: 2 reads the user-mobile field and any
        // other value the verification field, unlike the modify path, which can leave it empty.
        String GameMobile = (relsOrderAc.intentEntity.getEnterType() == 2 ? relsOrderAc.et_user_mobile : relsOrderAc.et_verification_moblie).getText().toString();
        String Mobile = "";
        String QQ = "";
        if (relsOrderAc.intentEntity.getPageType()!= 101){
            Mobile = relsOrderAc.et_sender_moblie.getText().toString();
        }

        int category;
        if(other){
            category=0;
        }else {
            category = relsOrderAc.intentEntity.getCategory();
        }

        boolean isCategoryOne=category == 1;
        String Label1 = "";
        String Label2 = "";
        if (isCategoryOne) {
            String Task= relsOrderAc.intentEntity.getRecommendPrice().getTask();
            if(Task.contains("-")){
                Label1 = Task.split("-")[0];
                Label2 = Task.split("-")[1];
            }
        }
        String Memo=isCategoryOne? relsOrderAc.intentEntity.getDeleteTime().replace("月", "-").replace("日", ""):"";
        String Groups = getGroup();
        // relsDatasUtils composes the actors text from the screen, intent and result entities;
        // LevelOrderAdd Base64-encodes it.
        String Actors = relsOrderAc.relsDatasUtils.getActors(relsOrderAc,relsOrderAc.intentEntity, relsOrderAc.resultEntity);
        String Members =relsOrderAc.intentEntity.getMembers();
        String TicketID = "0";
        if(relsOrderAc.ChannelType!=2){
            TicketID = relsOrderAc.TicketID;
        }
        int orderPrice = Integer.parseInt(relsOrderAc.getReleasePrice());
        String DiscountID="0";
        // typeFlag 1 drops the coupon and sets the screen's TicketType to "1". That skips the
        // discount branch below, and the value stays set for later calls. The same flag is sent as
        // IsPrepare.
        if(typeFlag==1){
            TicketID = "0";
            relsOrderAc.TicketType="1";
        }
        if ("2".equals(relsOrderAc.TicketType)) {
            // 折扣券：按折扣计算价格，券ID作为DiscountID提交
            float aFloat = relsOrderAc.DiscountAmount / (float)10;
            BigDecimal b1 = new BigDecimal(relsOrderAc.getReleasePrice());
            BigDecimal b2 = new BigDecimal(String.valueOf(aFloat));
            orderPrice = b1.multiply(b2).setScale(0, RoundingMode.UP).intValue();
            DiscountID = TicketID;
            TicketID = "0";
        }
        String OverPrice=other?"0":""+relsOrderAc.relsDatasUtils.PremiumXPrice(relsOrderAc.currentPrice,relsOrderAc.addPricePercent);

        String OrderMaster =relsOrderAc.intentEntity.getMaster();
        String DefaultLevelType2 = other?"14":relsOrderAc.intentEntity.getLevelType2();

        String TransTime = getTransTime();

        // RePublish is 0 for a new order, and typeFlag travels in the PayType slot.
        LevelOrderAdd(ZoneServerID,
                LEVEL_TITLE, orderPrice + "", relsOrderAc.releaseLimit, Price1, Price2,
                GameMobile, psw, Mobile, QQ, "0" ,
                "0", Label1, Label2, Memo, Groups,
                Actors, "", 0, Members,
                TicketID, relsOrderAc.intentEntity.getRecode(), OverPrice, DefaultLevelType2,relsOrderAc.intentEntity.getAutoAppoint(),
                OrderMaster,relsOrderAc.Insurance,relsOrderAc.MaxClaimAmount,
                relsOrderAc.intentEntity.getGuiidId(),relsOrderAc.intentEntity.getHostId(),relsOrderAc.intentEntity.getFeeRate(),
                relsOrderAc.intentEntity.getGuildUserId(),relsOrderAc.intentEntity.getChatRoomId(),relsOrderAc.IsRpriceMembers,
                category + "",relsOrderAc.intentEntity.getIsStudio(),
                relsOrderAc.nonceStr,typeFlag,relsOrderAc.intentEntity.getGbSettleDate(),relsOrderAc.ExtStr,
                relsOrderAc.IsMerchant,relsOrderAc.ReceiveOrderSetInfoId,DiscountID,relsOrderAc.resultEntity.isNeedExtraDeposit()?1:0,
                TransTime);
    }


    /**
     * 一分订单发布修改
     */
    public void LevelOrderModify_With_ZoneServer(String serialNo, String payPass) {
        // Modify path that also sends the zone server; the caller supplies the order serial
        // number, sent as ODSerialNo, and the password.
        Util.showDialog(relsOrderAc.getSupportFragmentManager());
        boolean other = relsOrderAc.judgeOtherGame();
        String ZoneServerID =  relsOrderAc.intentEntity.getZoneServerID();
        String LEVEL_TITLE = relsOrderAc.getTaskTitle();
        String Price1 = relsOrderAc.resultEntity.getPrice1();
        if (relsOrderAc.isMerchantEntrance && !relsOrderAc.isOtherLeveType){
            Price1 = relsOrderAc.et_security_price.getText().toString().trim();
        }
        if(relsOrderAc.intentEntity.getMultiPriceEntity()!=null&&relsOrderAc.intentEntity.getMultiPriceEntity().getResult2()>0){
            Price1=""+(Integer.parseInt(Price1)+relsOrderAc.intentEntity.getMultiPriceEntity().getResult2());
        }
        String Price2 = relsOrderAc.resultEntity.getPrice2();
        if (relsOrderAc.isMerchantEntrance && !relsOrderAc.isOtherLeveType){
            Price2 = relsOrderAc.et_efficiency_price.getText().toString().trim();
        }
        String GameMobile = (relsOrderAc.intentEntity.getEnterType() == 2 ? relsOrderAc.et_user_mobile : relsOrderAc.et_verification_moblie).getText().toString();
        String Mobile = "";
        String QQ = "";
        if (relsOrderAc.intentEntity.getPageType()!= 101){
            Mobile = relsOrderAc.et_sender_moblie.getText().toString();
        }

        int category;
        if(other){
            category=0;
        }else {
            category = relsOrderAc.intentEntity.getCategory();
        }

        boolean isCategoryOne=category == 1;
        String Label1 = "";
        String Label2 = "";
        if (isCategoryOne) {
            String Task= relsOrderAc.intentEntity.getRecommendPrice().getTask();
            if(Task.contains("-")){
                Label1 = Task.split("-")[0];
                Label2 = Task.split("-")[1];
            }
        }
        String Memo=isCategoryOne? relsOrderAc.intentEntity.getDeleteTime().replace("月", "-").replace("日", ""):"";
        String Groups = getGroup();
        String Actors = relsOrderAc.relsDatasUtils.getActors(relsOrderAc,relsOrderAc.intentEntity, relsOrderAc.resultEntity);
        String Members =relsOrderAc.intentEntity.getMembers();
        String TicketID = "0";
        if(relsOrderAc.ChannelType!=2){
            TicketID = relsOrderAc.TicketID;
        }
        int orderPrice = Integer.parseInt(relsOrderAc.getReleasePrice());
        String DiscountID="0";
        // Same discount handling as ModifyOrderRelease, with DiscountID starting at "0".
        if ("2".equals(relsOrderAc.TicketType)) {
            // 折扣券：按折扣计算价格，券ID作为DiscountID提交
            float aFloat = relsOrderAc.DiscountAmount / (float)10;
            BigDecimal b1 = new BigDecimal(relsOrderAc.getReleasePrice());
            BigDecimal b2 = new BigDecimal(String.valueOf(aFloat));
            orderPrice = b1.multiply(b2).setScale(0, RoundingMode.UP).intValue();
            DiscountID = TicketID;
            TicketID = "0";
        }
        String OverPrice=other?"0":""+relsOrderAc.relsDatasUtils.PremiumXPrice(relsOrderAc.currentPrice,relsOrderAc.addPricePercent);

        String OrderMaster =relsOrderAc.intentEntity.getMaster();
        String DefaultLevelType2 = other?"14":relsOrderAc.intentEntity.getLevelType2();

        String TransTime = getTransTime();

        // The builder sends category unchanged as OrderType, unlike the builders behind
        // AddOrderRelease and ModifyOrderRelease, which swap 1 and 2.
        LevelOrderModify_With_ZoneServer(ZoneServerID,
                LEVEL_TITLE, orderPrice + "", relsOrderAc.releaseLimit, Price1, Price2,
                GameMobile, payPass, Mobile, QQ, "0" ,
                "0", Label1, Label2, Memo, Groups,
                Actors, "", 0, Members,
                TicketID, serialNo, relsOrderAc.intentEntity.getRecode(), OverPrice, DefaultLevelType2,relsOrderAc.intentEntity.getAutoAppoint(),
                OrderMaster,relsOrderAc.Insurance,relsOrderAc.MaxClaimAmount,
                relsOrderAc.IsRpriceMembers,category + "",
                relsOrderAc.intentEntity.getGbSettleDate(),relsOrderAc.ExtStr,
                relsOrderAc.IsMerchant,relsOrderAc.ReceiveOrderSetInfoId,DiscountID,
                relsOrderAc.resultEntity.isNeedExtraDeposit()?1:0,
                TransTime);
    }

    /**
     * Picks the Groups value from game type, entry type, members and master, starting from
     * "PARTNER". An order name of 女神陪练 overrides every other result with "GODESSPARTNER".
     */
    public String getGroup(){
        String groups="PARTNER";
        // Other games: an optional game (isOptGame) entered with EnterType 2 and listed in
        // GetRelasePeiGameList becomes "PRIPARTNER" when resultEntity has members, and stays
        // "PARTNER" when it has none. Every other other-game case becomes "OTHER".
        if (relsOrderAc.judgeOtherGame()) {
            if(Util.getInstance().isOptGame(""+relsOrderAc.GameID)){
                List gamelist= Util.getInstance().GetRelasePeiGameList();
                if(relsOrderAc.intentEntity.getEnterType() == 2&&gamelist.contains(""+relsOrderAc.GameID)){
                    // resultEntity's members must be non-null here, because isEmpty is called on
                    // it directly.
                    if(!relsOrderAc.resultEntity.getMembers().isEmpty()){
                        groups="PRIPARTNER";
                    }
                }else {
                    groups="OTHER";
                }
            }else {
                groups="OTHER";
            }
        }else {
            // Normal games not entered with EnterType 2 get "PUBLIC" when neither members nor a
            // master is set, and an empty string otherwise. With EnterType 2, either one gives
            // "PRIPARTNER", and neither keeps "PARTNER". For example, EnterType 1 with members
            // "12" and no master returns "".
            if (relsOrderAc.intentEntity.getEnterType() != 2) {
                groups= TextUtils.isEmpty(relsOrderAc.intentEntity. getMembers()) && TextUtils.isEmpty(relsOrderAc.intentEntity.getMaster()) ? "PUBLIC" : "";
            } else if (!TextUtils.isEmpty(relsOrderAc.intentEntity.getMembers()) || !TextUtils.isEmpty(relsOrderAc.intentEntity.getMaster())) {
                groups="PRIPARTNER";
            }

        }
        if(!TextUtils.isEmpty(relsOrderAc.intentEntity.getOrderName())&&relsOrderAc.intentEntity.getOrderName().equals("女神陪练")){
            groups="GODESSPARTNER";
        }
        return groups;
    }

    public String getTransTime(){
        String transTime="";
        // Both checkDailian and checkZhuanfa must be set on an existing appointFragment; otherwise
        // the empty result makes the builders omit TransTime.
        if (relsOrderAc.appointFragment != null && relsOrderAc.appointFragment.checkDailian && relsOrderAc.appointFragment.checkZhuanfa) {
            transTime = relsOrderAc.intentEntity.getTransTime();
        }

        return transTime;
    }


    /**
     *  批量修改赏单
     *
     */
    public void ModifyRewardBatch(String ODSerialNo, List<BountyPostEntity> list, BountyEntity.ResultDTO.RewardOrderModelListDTO model, String serialNo) {
        // Observable.ModifyRewardBatch builds the request. Replies reach dispRuslt under the tag
        // "ModifyRewardBatch", whose branch only logs the body, and onError takes no action.
        Observable.getInstance().ModifyRewardBatch(ODSerialNo,list,model,serialNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        activity.compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String o) {
                        if (o == null || TextUtils.isEmpty(o)) {
                            return;
                        }
                        if (TextUtils.isEmpty(o)){
                            return;
                        }
                        dispRuslt("ModifyRewardBatch", o);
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
     * Dispatches DG replies by exact tag, except system parameters, which are matched by
     * substring. Any exception, such as a malformed body or a non-numeric Result read with getInt,
     * is caught by the outer block and dropped.
     */
    private void dispDGRuslt(String Uri, String o) {
        try {
            // Add reply: a present Result resets type2 before its code is examined; without
            // Result, an Err text is toasted if present.
            if (Uri.equals(Constants.Action_LevelOrderAdd)) {
                Util.dismissLoading();
                JSONObject jsonObject = new JSONObject(o);
                if (!jsonObject.isNull("Result")) {
                    relsOrderAc.type2=0;
                    if (jsonObject.getInt("Result") == 1) {
                        // When the screen's IsPrepare is 1, a successful add jumps straight to the
                        // order manager and returns, skipping the success bookkeeping below.
                        if (relsOrderAc.IsPrepare==1){// 预发布成功后跳转到订单管理页
                            activity.startActivity(new Intent(relsOrderAc, OrderManagerActivity.class).putExtra("Publish", 0).putExtra("jumpType", 1));
                            return;
                        }
                        if (!TextUtils.isEmpty(jsonObject.getString("Msg"))) {
                            relsOrderAc.Msg = jsonObject.getString("Msg");
                        }
                        // BlackUser, and the Err field used here as the share serial number, are
                        // copied before the task cache is cleared and addBountyOrder and the
                        // success dialog run.
                        relsOrderAc.blackUser=jsonObject.getString("BlackUser");
                        relsOrderAc.shareSerialNo=jsonObject.getString("Err");
                        relsOrderAc.relsSuccess=true;
                        RelsDBUtils.getInstance().deleteAllTaskCacheData(3);
                        relsOrderAc.addBountyOrder();
                        relsOrderAc.addOrderSucDig();
                    } else if (jsonObject.getInt("Result") != CommonCode.LOGIN_OUT && jsonObject.getInt("Result") != CommonCode.LOGIN_Be_verdue) {
                        if (jsonObject.getString("Result").equals("-2")) {
                            relsOrderAc.judBalance(0);
                        }else if (jsonObject.getString("Result").equals("-3") || jsonObject.getString("Result").equals("-6")){
                            new MyDialogHint<>().create(6,-1,2001,"支付密码不正确","重新输入","忘记密码").setMyDialogHintOnclickListener(relsOrderAc.listener).show(relsOrderAc.getSupportFragmentManager(),MyDialogHint.class.getSimpleName());
                        }
                        if (jsonObject.getString("Result").equals("-1")){
                            SelectUserLock();
                        }else {
                            ToastUtils.showShort(jsonObject.getString("Err"));
                        }
                    }
                } else if (!jsonObject.isNull("Err")) {
                    ToastUtils.showShort(jsonObject.getString("Err"));
                }
            } else if (Uri.equals(Constants.Action_LevelOrderModify)) {//修为单修改
                JSONObject jsonObject = new JSONObject(o);
                Util.dismissLoading();
                if (!jsonObject.isNull("Result")) {
                    if (TextUtils.isEmpty(jsonObject.getString("Result"))) {
                        ToastUtils.showShort(jsonObject.getString("Err"));
                    } else {
                        if (jsonObject.getInt("Result") == 1) {
                            if (!TextUtils.isEmpty(jsonObject.getString("Msg"))) {
                                relsOrderAc.Msg = jsonObject.getString("Msg");
                            }
                            relsOrderAc.relsSuccess=true;
                            RelsDBUtils.getInstance().deleteAllTaskCacheData(3);
                            relsOrderAc.shareSerialNo=relsOrderAc.intentEntity. getFollowInvoiceBean().getOrderDeatilsBean().getSerialNo();
                            relsOrderAc.editOrderSucDig(1);
                        } else {
                            if (jsonObject.getInt("Result") == CommonCode.LOGIN_OUT || jsonObject.getInt("Result")==CommonCode.LOGIN_Be_verdue) {
                                Util.ToLogin(relsOrderAc, jsonObject.getInt("Result"));
                            } else if (jsonObject.getInt("Result") == -2) {
                                relsOrderAc.judBalance(0);
                            } else if (jsonObject.getString("Result").equals("-3") || jsonObject.getString("Result").equals("-6")) {
                                new MyDialogHint<>().create(6, -1, 2001, "支付密码不正确", "重新输入", "忘记密码").setMyDialogHintOnclickListener(relsOrderAc.listener).show(relsOrderAc.getAppFragmentManager(), MyDialogHint.class.getSimpleName());
                            } else {
                                ToastUtils.showShort(jsonObject.getString("Err"));
                            }
                        }
                    }
                } else if (!jsonObject.isNull("Err")) {
                    ToastUtils.showShort(jsonObject.getString("Err"));
                }
            } else if(Uri.equals(Constants.LevelOrderModify_With_ZoneServer)){//修为单修改
                Util.dismissLoading();
                JSONObject jsonObject = new JSONObject(o);
                if (!jsonObject.isNull("Result")) {
                    if (TextUtils.isEmpty(jsonObject.getString("Result"))) {
                        ToastUtils.showShort(jsonObject.getString("Err"));
                    } else {
                        if (jsonObject.getInt("Result") == 1) {
                            if (!TextUtils.isEmpty(jsonObject.getString("Msg"))) {
                                relsOrderAc.Msg = jsonObject.getString("Msg");
                            }
                            relsOrderAc.relsSuccess=true;
                            RelsDBUtils.getInstance().deleteAllTaskCacheData(3);
                            relsOrderAc.shareSerialNo=jsonObject.getString("Err");
                            SPHelper.removetDefault(relsOrderAc, "StoragePageBean");
                            relsOrderAc.editOrderSucDig(2);
                        } else {
                            if (jsonObject.getInt("Result") == CommonCode.LOGIN_OUT || jsonObject.getInt("Result")==CommonCode.LOGIN_Be_verdue) {
                                Util.ToLogin(relsOrderAc, jsonObject.getInt("Result"));
                            } else if (jsonObject.getInt("Result") == -2) {
                                relsOrderAc.judBalance(0);
                            } else if (jsonObject.getString("Result").equals("-3") || jsonObject.getString("Result").equals("-6")) {
                                new MyDialogHint<>().create(6, -1, 2001, "支付密码不正确", "重新输入", "忘记密码").setMyDialogHintOnclickListener(relsOrderAc.listener).show(relsOrderAc.getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                            } else {
                                ToastUtils.showShort(jsonObject.getString("Err"));
                            }
                        }
                    }
                } else if (!jsonObject.isNull("Err")) {
                    ToastUtils.showShort(jsonObject.getString("Err"));
                }
            }  else if (Uri.equals(Constants.Action_UserInfoUpdate)) {
                JSONObject jsonObject = new JSONObject(o);

                if (!jsonObject.isNull("Result")) {
                    if (jsonObject.getInt("Result") == 1) {

                    } else {
                        LogUtil.e("QQ绑定未成功 err=" + jsonObject.getString("Err"));
                    }
                }
            }else if (Uri.equals(Constants.Action_UserInfoList)) {
                JSONObject jsonObject = new JSONObject(o);
                Util.dismissLoading();
                if (!jsonObject.isNull("Result")) {
                    int result = jsonObject.getInt("Result");
                    if (result == CommonCode.LOGIN_OUT || result == CommonCode.LOGIN_Be_verdue) {
                        Util.ToLoginAndRetrun(relsOrderAc, result);
                        return;
                    }
                }
                UserInfoListBean userInfoListBean = GsonTools.changeGsonToBean(o, UserInfoListBean.class);
                relsOrderAc.dispUserInfoDatas(userInfoListBean,o);
            } else if (Uri.equals(Constants.Action_LevelOrderDetail)) {
                try {
                    JSONObject jsonObject = new JSONObject(o);
                    if (!jsonObject.isNull("Result")) {
                        if (jsonObject.getInt("Result") == CommonCode.LOGIN_OUT || jsonObject.getInt("Result")== CommonCode.LOGIN_Be_verdue) {
                            Util.ToLogin(relsOrderAc, jsonObject.getInt("Result"));
                        }
                        // Any reply carrying a Result key stops here, so only a bare order-detail
                        // object reaches the parsing below.
                        return;
                    }
                    // Parsing or message-sending failures here are caught by the inner block,
                    // which returns the screen to the order list instead of leaving it waiting.
                    relsOrderAc.orderDeatilsBean = GsonTools.changeGsonToBean(o, OrderDeatilsBean.class);
                    relsOrderAc.relsDatasUtils.sendKillMsg(relsOrderAc.orderDeatilsBean,relsOrderAc.intentEntity);
                    ShareOrder(relsOrderAc.orderDeatilsBean.getSerialNo(),  relsOrderAc.orderDeatilsBean.getIsPub());
                } catch (Exception e) {
                    Util.dismissLoading();
                    relsOrderAc.BackToOrderList();
                    e.printStackTrace();
                }
            } else if (Uri.contains("GetSysParam") && Uri.contains("1113")){
                JSONObject jsonObject = new JSONObject(o);
                if (!jsonObject.isNull("Value")) {
                    relsOrderAc.value=jsonObject.getString("Value");
                }

            }

        } catch (Exception e) {
        }
    }

    /**
     * Dismisses loading first for every reply, then picks a branch. OneScoreCheckPay is matched
     * exactly and all others by substring, in the order written, so a tag containing an earlier
     * branch's text is handled there. Any exception goes to jsonErr with the same tag.
     */
    private void dispRuslt(String Uri, String o) {
        try {
            Util.dismissLoading();

            if (Objects.equals(Uri, "revision/OneScoreCheckPay")) {
                LogUtil.e("快捷支付:" + o);
                if (!TextUtils.isEmpty(o)) {
                    JSONObject jsonObject = new JSONObject(o);
                    if (jsonObject.getInt("ReturnCode") ==1){
                        // The ternary binds after the ||, so the parenthesised test is true only
                        // when the follow-invoice bean exists and ModifyOrder is not -1.
                        if(relsOrderAc.intentEntity!=null&&(relsOrderAc.intentEntity.getFollowInvoiceBean()==null||relsOrderAc.intentEntity.getModifyOrder()==-1?false:true)){
                            ModifyOrderRelease("");
                        }else {
                            AddOrderRelease("", 0);
                        }
                    }
                }

            }else if (Uri.contains("GetUserInfoBySerialNo")){
                KillOrderBean killOrderBean =  GsonTools.changeGsonToBean(o, KillOrderBean.class);
                relsOrderAc.relsDatasUtils.seedKillMsg(killOrderBean,relsOrderAc.intentEntity.getFollowInvoiceBean().getOrderDeatilsBean().getSerialNo());
            } else if (Uri.equals("gameCertification/GameCertificationAdvertSwitch")) {
                BasicsBean basicsBean=GsonTools.changeGsonToBean(o, BasicsBean.class);
                if (basicsBean.getReturnCode()==1){
                    relsOrderAc.showWzSettleView();
                }

            }  else if (Uri.contains("GetReceivOrderGameList")) {
                TakeOrdGameListEntity gameListEntity = GsonTools.changeGsonToBean(o, TakeOrdGameListEntity.class);
                if (gameListEntity.getReturnCode()==1&&gameListEntity.getResult()!=null&&gameListEntity.getResult().size()>0){
                    for (TakeOrdGameListEntity.ResultDTO gameEntity : gameListEntity.getResult()) {
                        // This loop can only make the row visible; a list without the current game
                        // ID leaves it as it was.
                        if (gameEntity.getId()==relsOrderAc.intentEntity.getGameID()){
                            relsOrderAc.rl_take_ord_set.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else if (Uri.contains("GetReceivOrderSetList")) {
                if (relsOrderAc.ReceiveOrderSetInfoId!=0){
                    ReceivOrderSetEntity receivOrderSetEntity = GsonTools.changeGsonToBean(o, ReceivOrderSetEntity.class);
                    if (receivOrderSetEntity.getResult()!=null&&receivOrderSetEntity.getResult().size()>0){
                        for (ReceivOrderSetEntity.ResultDTO resultDTO : receivOrderSetEntity.getResult()) {
                           if (resultDTO.getId()==relsOrderAc.ReceiveOrderSetInfoId){
                               double interventionRate=resultDTO.getInterventionRate();
                               // Example: Score 4.8, InterventionRate 5.6 and OrderNum 20 give
                               // "4.8以上、5%以下、20单以上". The rate is truncated to an integer, and a
                               // rate of 0 or less shows 不限.
                               relsOrderAc.txt_takeord_hint.setText(resultDTO.getScore()+"以上"+"、"+(interventionRate>0?((int)interventionRate)+"%以下":"不限")
                                       +"、"+ resultDTO.getOrderNum()+"单以上");
                               // Stops at the first entry whose ID matches ReceiveOrderSetInfoId.
                               break;
                           }
                        }
                    }
                }
            } else if (Uri.contains("GetOrderRequireV2")) {
                OrderRequireEntity orderRequireEntity = GsonTools.changeGsonToBean(o, OrderRequireEntity.class);
               if (orderRequireEntity.getReturnCode()==1&&orderRequireEntity.getResult()!=null&&!orderRequireEntity.getResult().isEmpty()){
                   relsOrderAc.setPopResultEt(2,orderRequireEntity);
               }
            } else if (Uri.contains("RewardDetail")) {
                BountyDetail2 bountyDetail = GsonTools.changeGsonToBean(o, BountyDetail2.class);
                if (bountyDetail.getReturnCode() == 1) {
                    List<BountyDetail2.Result> result = bountyDetail.getResult();
                    relsOrderAc.setPurchasedCheck(result);
                }

            } else if (Uri.contains("ModifyRewardBatch")) {
                LogUtil.e("ModifyRewardBatch:"+o);
            } else if (Uri.contains("SelectRewardOrderMode")) {
                BountyEntity bountyEntity = GsonTools.changeGsonToBean(o, BountyEntity.class);
                if (bountyEntity.getReturnCode() == 1) {
                    relsOrderAc.bountyEntity=bountyEntity.getResult();
                    if(relsOrderAc.intentEntity.getFollowInvoiceBean()!=null&&relsOrderAc.intentEntity.getModifyOrder()!=-1){
                        //更新赏单模块
                        relsOrderAc.showBountyView();
                        //获取订单已有的赏单数据
                        RewardDetail(relsOrderAc.intentEntity.getFollowInvoiceBean().getOrderDeatilsBean().getSerialNo());

                    }else{
                        // New orders show the bounty view without loading existing bounties; the
                        // popup opens only when resetBunty is set.
                        relsOrderAc.showBountyView();
                        if (relsOrderAc.resetBunty){
                            relsOrderAc.showBountyPop();
                        }
                    }
                }
            } else if (Uri.contains("SelectOrderPriceContentV3")) {
                MultiPriceEntity multiPriceEntity = GsonTools.changeGsonToBean(o, MultiPriceEntity.class);
                if (relsOrderAc.multiPriceTypeFragment != null){
                    if(multiPriceEntity.getResult1().getPriceType()==1){
                        relsOrderAc.multiPriceTypeFragment.handleSelectOrderPriceContentV3Result(multiPriceEntity);
                    }else {
                        relsOrderAc.multiPriceTypeFragment.setOldPriceHintTxt();
                    }
                }
            } else if (Uri.contains("IsContainKeyWord")) {
                BasicsBean1 basicsBean = GsonTools.changeGsonToBean(o, BasicsBean1.class);
                if(basicsBean.getReturnCode()==1){
                    new MyDialogHint<>().create(1,2000,basicsBean.getResult(),"继续发单").setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                        @Override
                        public void dialogconfirm(int position, Object o) {
                            relsOrderAc.nextRelease();
                        }

                        @Override
                        public void dialogCancel(int position, Object o) {
                            Util.dismissLoading();
                        }
                    }).show(activity.getAppFragmentManager(), MyDialogHint.class.getSimpleName());
                }else {
                    relsOrderAc.nextRelease();
                }
            } else if (Uri.contains("ChoosePubTicketChat")) {
                JSONObject jsonObject = new JSONObject(o);
                if (jsonObject.getString("ReturnCode").equals("1")) {
                    List<CouponBean> list = GsonTools.fromJsonArray(jsonObject.getJSONArray("Result").toString(), CouponBean.class);
                    relsOrderAc.relsDatasUtils.Recombination(list, relsOrderAc.availableList, relsOrderAc.UseCpList);
                }
                // Called outside the ReturnCode check, so the payment dialog opens even when no
                // coupons were merged.
                relsOrderAc.showPayForDialog(1);
            } else if (Uri.contains("share/RechargeDesc")) {
                JSONObject jsonObject = new JSONObject(o);
                if ("1".equals(jsonObject.getString("ReturnCode"))) {
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the generic list type, so Gson builds
                    // RechareTypeModel elements rather than maps.
                    ArrayList<RechareTypeModel> typeEntible = gson.fromJson(jsonObject.getJSONArray("Result").toString(), new TypeToken<ArrayList<RechareTypeModel>>() {}.getType());
                    relsOrderAc.ReChargeQuota(typeEntible);
                } else {
                    ToastUtils.showShort(jsonObject.getString("Message"));
                }
            } else if (Uri.contains("IsStudioOrder")) {
                JSONObject jsonObject = new JSONObject(o);
                if (jsonObject.getInt("ReturnCode") == 1) {
                    if (jsonObject.getBoolean("Result")){
                        //获取工作室用户名
                        GetUserInfoBySerialNo(relsOrderAc.intentEntity.getFollowInvoiceBean().getOrderDeatilsBean().getSerialNo());
                    }
                }

            }  else if (Uri.contains(Constants.ShareOrder)) {
                JSONObject jsonObject = new JSONObject(o);

                if (!jsonObject.isNull("ReturnCode")) {
                    if (jsonObject.getString("ReturnCode").equals("1")) {
                        // Only the first Result element is parsed; an empty array produces no
                        // callback.
                        if (jsonObject.getJSONArray("Result").length() > 0) {
                            ShareOrderBean shareOrderBean = GsonTools.changeGsonToBean(jsonObject.getJSONArray("Result").get(0).toString(), ShareOrderBean.class);
                            relsOrderAc.shareRueslt(shareOrderBean);
                        }
                    }
                }
            } else if (Uri.contains("HotSearchWord1")) {
                HotSearchWord serWordBean=GsonTools.changeGsonToBean(o, HotSearchWord.class);
                relsOrderAc.serSugPrice=serWordBean.getMessage();
                relsOrderAc.serWrSugPrice=serWordBean.getResult1();
            } else if (Uri.contains("ReChargeQuota")) {
                JSONObject jsonObject = new JSONObject(o);
                if ("1".equals(jsonObject.getString("ReturnCode"))) {
                    String Message = jsonObject.getString("Message");
                    String Result = jsonObject.getString("Result");
                    relsOrderAc.reuslRecChargeQuota(Result, Message);
                } else {
                    ToastUtils.showShort(jsonObject.getString("Message"));
                }
            } else if (Uri.contains("GetIDCardStatus1")) {
                JSONObject jsonObject = new JSONObject(o);
                int ReturnCode = jsonObject.getInt("ReturnCode");
                String Message = jsonObject.getString("Message");
                if (ReturnCode == -2) {// 未认证
                    Util.dismissLoading();
                    new MyDialogHint<>().create(1, -1, 1019, Message, "取消", "去认证").setMyDialogHintOnclickListener(relsOrderAc.listener).show(relsOrderAc.getSupportFragmentManager()
                            , MyDialogHint.class.getName());
                } else if (ReturnCode == -3) {// 等待认证
                    Util.dismissLoading();
                    ConfirmationDialog.build().setContent(Message).setConfirm("知道了").setCancel("").show(relsOrderAc.getAppFragmentManager(), "");
                } else {
                    // ModifyOrder -1 marks a new order, which goes to quick pay; any other value
                    // reloads user info lists first.
                    if(relsOrderAc.intentEntity.getModifyOrder()!=-1){
                        relsOrderAc.getUserInfoLists(1);
                    }else{

                        relsOrderAc.goQuickPay();

                    }
                }
            }
            else if (Uri.contains("ChoosePubTicketNew4")) {
                JSONObject jsonObject = new JSONObject(o);
                if (jsonObject.getString("ReturnCode").equals("1")) {
                    List<CouponBean> list = GsonTools.fromJsonArray(jsonObject.getJSONArray("Result").toString(), CouponBean.class);
                    relsOrderAc.relsDatasUtils.Recombination(list, relsOrderAc.availableList, relsOrderAc.UseCpList);
                    relsOrderAc.showPayForDialog(1);
                }
            }
        } catch (Exception e) {
            jsonErr(Uri);

        }
    }

    /**
     * Parse-failure fallback, keyed by the request's tag. The payment endpoints toast a payment
     * error, ChoosePubTicketChat still opens the payment dialog and IsContainKeyWord continues the
     * release. GetIDCardStatus1, ChoosePubTicketNew4 and any unlisted tag only dismiss loading,
     * with no toast.
     */
    private void jsonErr(String Uri) {
        Util.dismissLoading();
        if (Uri.contains("ReChargeQuota")) {
            ToastUtils.showShort("支付异常");
        }else if (Uri.contains("GetIDCardStatus1")){

        }else if (Uri.contains("ChoosePubTicketNew4")){

        }else if(Uri.contains("share/RechargeDesc")){
            ToastUtils.showLong("支付异常");
        }else if(Uri.contains("ChoosePubTicketChat")){
            relsOrderAc.showPayForDialog(1);
        }else if (Uri.contains("IsContainKeyWord")){
            relsOrderAc.nextRelease();
        }
    }


    /**
     * Network-failure fallback, like jsonErr, except GetIDCardStatus1 has no branch here. It and
     * any other unlisted tag, such as AddRewardBatch, get the generic network toast.
     */
    private void httpErr(String uri) {
        Util.dismissLoading();
        if (uri.contains("ReChargeQuota")) {
            ToastUtils.showShort("支付异常");
        } else if (uri.contains("ChoosePubTicketNew4")) {

        } else if(uri.contains("share/RechargeDesc")){
            ToastUtils.showLong("支付异常");
        }else if (uri.contains("ChoosePubTicketChat")){
            relsOrderAc.showPayForDialog(1);
        }else if (uri.contains("IsContainKeyWord")){
            relsOrderAc.nextRelease();
        }    else {
            ToastUtils.showShort("网络异常，请稍后再试");
        }
    }


    /**
     *限制用户
     * */
    private  void SelectUserLock(){
        // A user ID of 0 sends nothing; otherwise loading is shown and the lock state for the
        // PubOrder action is fetched through GetHttp1.
        if (Util.getUserId() == 0) {
            return;
        }
        Util.showDialog(relsOrderAc.getSupportFragmentManager());
        String[] keys = {"UserID", "ActionType", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add("PubOrder");
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp1(0, "order/SelectUserLock", keys, values);
    }


    /**
     * Unlike the shared helpers, this subscription is tied to the release screen's lifecycle
     * through bindUntilEvent(DESTROY) and is not added to compositeDisposable. Replies are handled
     * inline instead of through dispRuslt.
     */
    public void GetHttp1(int ui, String Uri, String[] keys, List<String> values) {
        Observable.getInstance().GetHttp(Uri, keys, values)
                .compose(relsOrderAc.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String o) {
                        // Loading is dismissed before parsing, so a malformed body still clears
                        // it; the exception is only printed.
                        Util.dismissLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(o);
                            if (jsonObject.getInt("ReturnCode") == 1) {
                                // Only the first element of the Result array is read. An IsLock of
                                // 1 opens UserLockDialog with the lock text, button text, order
                                // serial number and price; any other value shows nothing.
                                UserLockModel lockdata = GsonTools.changeGsonToBean(jsonObject.getJSONArray("Result").getString(0), UserLockModel.class);
                                String lockComment = lockdata.getLockComment();
                                int isLock = lockdata.getIsLock();
                                String orderSerialNo = lockdata.getOrderSerialNo();
                                String repPrice = lockdata.getRepPrice();
                                String butTxt = lockdata.getButTxt();
                                if (isLock == 1) {
                                    UserLockDialog.create(lockComment,butTxt,orderSerialNo,repPrice).show(relsOrderAc.getSupportFragmentManager(), "");
                                }
                            }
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
}
