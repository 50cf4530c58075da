package io.dcloud.H514D19D6.http;

import android.os.Build;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.NetUtil;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.Util;
import java.util.LinkedHashMap;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 网络请求工具类
 */
public class Http {

    // 根据用户ID获取用户的身份信息
    public static void GetRoomMemberInfoByUserID(String UserID, String GameID,
                                                 Callback.CommonCallback<String> callback) {
        // This query uses the UserID passed in by the caller, not the signed-in user.
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "doubleRoomTwo/GetRoomMemberInfoByUserID");
        params.addQueryStringParameter("UserID", UserID);
        params.addQueryStringParameter("GameID", GameID);
        // TimeStamp is read fresh on each call and added just before Sign, so it is among the
        // fields handed to getSigns.
        params.addQueryStringParameter("TimeStamp", "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        // Sign is added only after every other query field, so getSigns receives the complete set.
        // A field added after this line is not in the params that getSigns gets. Every signed
        // method in this class follows this order.
        params.addQueryStringParameter("Sign", Http.getSigns(params));
        // The connect timeout is in milliseconds: 10 * 1000 gives 10 seconds.
        params.setConnectTimeout(10 * 1000);
        x.http().get(params, callback);
    }
    // 判断用户是否关注
    public static void IsUserFocus(String FocusUserID,
                                   Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "doubleRoomTwo/IsUserFocus");
        // UserID here always comes from Util.getUserId(). Only FocusUserID is taken from the
        // caller.
        params.addQueryStringParameter("UserID", "" + Util.getUserId());
        params.addQueryStringParameter("FocusUserID", FocusUserID);
        params.addQueryStringParameter("TimeStamp", "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        params.addQueryStringParameter("Sign", Http.getSigns(params));
        params.setConnectTimeout(10 * 1000);
        x.http().get(params, callback);
    }
    // 更新房间位置状态
    public static void UpdateRoomPositionStatus(String RoomID, String OperationType,
                                                String Position,
                                                Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "doubleRoomTwo/UpdateRoomPositionStatus");
        params.addQueryStringParameter("RoomID", RoomID);
        params.addQueryStringParameter("OperationType", OperationType);
        params.addQueryStringParameter("Position", Position);
        params.addQueryStringParameter("TimeStamp", "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        params.addQueryStringParameter("Sign", Http.getSigns(params));
        params.setConnectTimeout(10 * 1000);
        x.http().get(params, callback);
    }

    /***
     * 更新网易token
     */
    public static void UpdateWangYiToken(String WangYiToken,
                                         Callback.CommonCallback<String> callback){
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "WangYiYun/UpdateWangYiToken");
        JSONObject object = new JSONObject();
        try {
            // UserID is always the signed-in user from Util.getUserId(), sent as a string.
            object.put("UserID", "" + Util.getUserId());
            object.put("WangYiToken", WangYiToken);
            object.put("TimeStamp", "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
            // Sign is put last into the JSON object, so getJsonSigns sees UserID, WangYiToken and
            // TimeStamp. Any key put after it is not in the object that getJsonSigns receives.
            object.put("Sign", getJsonSigns(object));
        }catch (JSONException e){
            e.printStackTrace();
        }
        params.setConnectTimeout(10 * 1000);
        // The JSON string, with Sign inside it, is sent as the POST body rather than as query
        // fields.
        params.setAsJsonContent(true);
        params.setBodyContent(object.toString());
        x.http().post(params, callback);
    }

    /**
     * 发送自动回复消息
     */
    public static void sendAutoMsg(String Accid, String ToAccid,
                                   Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "WangYiYun/SendAttachAutoReplyMsg");
        JSONObject object = new JSONObject();
        try {
            object.put("Accid", Accid);
            object.put("ToAccid", ToAccid);
            object.put("TimeStamp", "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
            object.put("Sign", getJsonSigns(object));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10 * 1000);
        // The body is the JSON text with Accid, ToAccid, TimeStamp and Sign. Nothing is sent in
        // the query string.
        params.setAsJsonContent(true);
        params.setBodyContent(object.toString());
        x.http().post(params, callback);
    }

    /**
     * Creates a room through doubleRoomTwo/CreateRoom. Every argument is sent as a query field on
     * a GET, signed the same way as the other room calls.
     */
    public static void CreateRoom2(String Title,
                                   String SerialNo,
                                   String ZoneServerID,
                                   String UserID,
                                   String GameID,
                                   String GoodAtPosition,
                                   String HomeSegment,
                                   String Segment,
                                   String LevelLimit,
                                   Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "doubleRoomTwo/CreateRoom");
        // RoomType is always "1" for rooms created through this method.
        params.addQueryStringParameter("RoomType", "1");
        params.addQueryStringParameter("Title", Title);
        params.addQueryStringParameter("SerialNo", SerialNo);
        params.addQueryStringParameter("ZoneServerID", ZoneServerID);
        params.addQueryStringParameter("UserID", UserID);
        params.addQueryStringParameter("GameID", GameID);
        params.addQueryStringParameter("GoodAtPosition", GoodAtPosition);
        params.addQueryStringParameter("HomeSegment", HomeSegment);
        params.addQueryStringParameter("Segment", Segment);
        params.addQueryStringParameter("LevelLimit", LevelLimit);
        params.addQueryStringParameter("TimeStamp", "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        params.addQueryStringParameter("Sign", Http.getSigns(params));
        params.setConnectTimeout(10 * 1000);
        x.http().get(params, callback);
    }

    /**
     * 根据订单流水号判断是否为工作室订单
     */
    public static void isStudioOrder(String SerialNo,
                                     Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "WangYiYun/IsStudioOrder");
        params.addQueryStringParameter("SerialNo", SerialNo);
        params.addQueryStringParameter("TimeStamp", "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        params.addQueryStringParameter("Sign", Http.getSigns(params));
        params.setConnectTimeout(10 * 1000);
        x.http().get(params, callback);
    }

    /**
     * 根据订单流水号获取用户信息
     */
    public static void GetUserInfoBySerialNo(String SerialNo,
                                             Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "WangYiYun/GetUserInfoBySerialNo");
        params.addQueryStringParameter("SerialNo", SerialNo);
        params.addQueryStringParameter("TimeStamp", "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        params.addQueryStringParameter("Sign", Http.getSigns(params));
        params.setConnectTimeout(10 * 1000);
        x.http().get(params, callback);
    }

    /**
     * 判断是否被拉黑
     */
    public static void IsBlackUser(String Accid, String ToAccid,
                                   Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "WangYiYun/IsBlackUser");
        params.addQueryStringParameter("Accid", Accid);
        params.addQueryStringParameter("ToAccid", ToAccid);
        params.addQueryStringParameter("TimeStamp", "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        params.addQueryStringParameter("Sign", Http.getSigns(params));
        params.setConnectTimeout(10 * 1000);
        x.http().get(params, callback);
    }

    /**
     * 修改在线接单
     */
    public static void LevelOrderUrlModify(String SerialNo, String ZoneServerID, String Title, int TimeLimit, int Price,
                                           int Ensure1, int Ensure2, String PayPass,
                                           String NonceStr,
                                           String Channels,
                                           Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "revision/LevelOrderUrlModify");
        JSONObject object = new JSONObject();
        try {
            object.put("SerialNo", SerialNo);
            // UserID is put as Util.getUserId() returns it, with no string conversion. The
            // query-string methods prefix it with "".
            object.put("UserID", Util.getUserId());
            object.put("ZoneServerID", ZoneServerID);
            object.put("Title", Title);
            object.put("TimeLimit", TimeLimit);
            object.put("Price", Price);
            object.put("Ensure1", Ensure1);
            object.put("Ensure2", Ensure2);
            // PayPass must not be null, since equals is called on it. An empty password is sent as
            // an empty string. Anything else is trimmed and passed with Util.getUid() to
            // encryptionPs. A password of only spaces is not empty here, so it reaches
            // encryptionPs as "" after trimming.
            if (PayPass.equals("")){
                object.put("PayPass", "");
            }else {
                object.put("PayPass",  encryptionPs(PayPass.trim(), Util.getUid()));
            }
            object.put("NonceStr", NonceStr);
            object.put("APPID", 21);
            object.put("Channels", Channels);
            object.put("Version", "1.0");
            object.put("TimeStamp", "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
            // Sign is put only after every other key, including APPID, Version and TimeStamp, so
            // getJsonSigns sees them all.
            object.put("Sign", Http.getJsonSigns(object));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10 * 1000);
        params.setAsJsonContent(true);
        params.setBodyContent(object.toString());
        x.http().post(params, callback);
    }

    /**
     * 新增在线接单
     */
    public static void LevelOrderUrlAdd(String ZoneServerID, String Title, int TimeLimit, int Price,
                                        int Ensure1, int Ensure2, String PayPass,
                                        String NonceStr,
                                        String Channels,
                                        Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "revision/LevelOrderUrlAdd");
        JSONObject object = new JSONObject();
        try {
            object.put("UserID", Util.getUserId());
            object.put("ZoneServerID", ZoneServerID);
            object.put("Title", Title);
            object.put("TimeLimit", TimeLimit);
            object.put("Price", Price);
            object.put("Ensure1", Ensure1);
            object.put("Ensure2", Ensure2);
            // Same PayPass rule as LevelOrderUrlModify: null throws, "" is sent as it is, and any
            // other value is trimmed and passed with Util.getUid() to encryptionPs.
            if (PayPass.equals("")){
                object.put("PayPass", "");
            }else {
                object.put("PayPass",  encryptionPs(PayPass.trim(), Util.getUid()));
            }
            object.put("NonceStr", NonceStr);
            object.put("APPID", 21);
            object.put("Channels", Channels);
            object.put("Version", "1.0");
            object.put("TimeStamp", "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
            // Sign comes last so getJsonSigns receives every other key. Keys added after it would
            // not be in the object it was given.
            object.put("Sign", Http.getJsonSigns(object));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10 * 1000);
        params.setAsJsonContent(true);
        params.setBodyContent(object.toString());
        x.http().post(params, callback);
    }

    /**
     * 在线接单列表
     */
    public static void LevelOrderUrlList(int PageIndex, int PageSize, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "revision/LevelOrderUrlList");
        JSONObject object = new JSONObject();
        try {
            object.put("UserID", Util.getUserId());
            object.put("PageIndex", 1);
            object.put("PageSize", 20);
            object.put("OS", "Android");
            object.put("Version", "4.5.0");
            object.put("TimeStamp", "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
            object.put("Sign", Http.getJsonSigns(object));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10 * 1000);
        params.setAsJsonContent(true);
        params.setBodyContent(object.toString());
        x.http().post(params, callback);
    }

    /**
     * 在线接单详情
     */
    public static void levelOrderUrlDetail(String SerialNo, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "revision/LevelOrderUrlDetail");
        JSONObject object = new JSONObject();
        try {
            object.put("SerialNo", SerialNo);
            object.put("UserID", Util.getUserId());
            object.put("OS", "Android");
            object.put("Version", "4.5.0");
            object.put("TimeStamp", "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
            object.put("Sign", Http.getJsonSigns(object));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10 * 1000);
        params.setAsJsonContent(true);
        params.setBodyContent(object.toString());
        x.http().post(params, callback);
    }

    /**
     * 在线接单下单
     */
    public static void levelOrderAdd(String SerialNo, String Stamp,
                                     String Channels,
                                     String GameMobile,
                                     String GameAcc,
                                     String GamePass,
                                     String PayPass,
                                     String NonceStr,
                                     String Actor,
                                     Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "revision/LevelOrderAdd");
        JSONObject object = new JSONObject();
        try {
            object.put("UserID", Util.getUserId());
            object.put("SerialNo", SerialNo);
            object.put("Stamp", Stamp);
            object.put("Channels", Channels);
            object.put("Version", "1.0");
            // Same PayPass rule as the other order methods: null throws, "" is sent unchanged, and
            // any other value is trimmed and passed to encryptionPs.
            if (PayPass.equals("")){
                object.put("PayPass", "");
            }else {
                object.put("PayPass",  encryptionPs(PayPass.trim(), Util.getUid()));
            }

            object.put("GameMobile", GameMobile);
            object.put("GameAcc", GameAcc);
            object.put("GamePass", GamePass);
            object.put("Actor", Actor);
            object.put("APPID", 21);
            object.put("NonceStr", NonceStr);
            object.put("TimeStamp", "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
            // Sign is put after GamePass, Actor, APPID, NonceStr and TimeStamp, so all of them are
            // in the object passed to getJsonSigns.
            object.put("Sign", Http.getJsonSigns(object));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10 * 1000);
        params.setAsJsonContent(true);
        params.setBodyContent(object.toString());
        x.http().post(params, callback);
    }


    /**
     * 取消在线接单
     */
    public static void levelOrderUrlDel(String SerialNo, String Stamp, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "revision/LevelOrderUrlDel");
        JSONObject object = new JSONObject();
        try {
            object.put("UserID", Util.getUserId());
            object.put("SerialNo", SerialNo);
            object.put("Stamp", Stamp);
            object.put("OS", "Android");
            object.put("Version", "4.5.0");
            object.put("TimeStamp", "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
            object.put("Sign", Http.getJsonSigns(object));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10 * 1000);
        params.setAsJsonContent(true);
        params.setBodyContent(object.toString());
        x.http().post(params, callback);
    }

    /**
     * 支付校验
     */
    public static void oneScoreCheckPay(String NonceStr, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "revision/OneScoreCheckPay");
        JSONObject object = new JSONObject();
        try {
            object.put("UserID", Util.getUserId());
            object.put("NonceStr", NonceStr);
            object.put("Version", "4.5.0");
            object.put("OS", "Android");
            object.put("TimeStamp", "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
            object.put("Sign", Http.getJsonSigns(object));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10 * 1000);
        params.setAsJsonContent(true);
        params.setBodyContent(object.toString());
        x.http().post(params, callback);
    }

    // 确认下单
    public static void LevelOrderAddConfirm(String ODSerialNo,
                                            String TicketID,
                                            String PayPass,
                                            String NonceStr,
                                            String DiscountID,
                                            Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);
        // LinkedHashMap keeps entries in insertion order, so the order of the puts below is the
        // order in which they reach addEndParams2.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("Action", "LevelOrderAdd_Confirm");
        map.put("ODSerialNo", ODSerialNo);
        map.put("TicketID", TicketID);
        // PayPass must not be null. Only a non-empty value goes through encryptionPs before
        // entering the map.
        if (PayPass.equals("")){
            map.put("PayPass", "");
        }else {
            map.put("PayPass",  encryptionPs(PayPass.trim(), Util.getUid()));
        }

        map.put("DiscountID", DiscountID);
        map.put("NonceStr", NonceStr);
        // addEndParams2 runs after every field is in the map. The map is attached to params
        // nowhere else in this method, and only params is posted.
        addEndParams2(map, params);
        x.http().post(params, callback);
    }

    /**
     * 用户等级
     */
    public static void UpperUserLevel(String GameID,Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "share/UpperUserLevel");
        params.addQueryStringParameter("UserID", "" + Util.getUserId());
        params.addQueryStringParameter("GameID", GameID);
        params.addQueryStringParameter("Ver", "1.0");
        params.addQueryStringParameter("TimeStamp", "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        params.addQueryStringParameter("Sign", Http.getSigns(params));
        // No connect timeout is set here, so the library default applies. MoneyChangeList2,
        // MoneyChangeDetails, InsertAppInformationLog3 and GoRoom2 behave the same way.
        x.http().get(params, callback);
    }

    /**
     * 金额明细列表
     */
    public static void MoneyChangeList2(int Type, int PageIndex, int PageSize, Callback.CommonCallback<String> callback) {
        // UserId here uses a lower-case "d", unlike the doubleRoomTwo calls. The key is passed to
        // getSigns exactly as written.
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "share/SelectUserMoneyChange");
        params.addParameter("UserId", Util.getUserId());
        params.addParameter("Type", Type);
        params.addParameter("PageIndex", PageIndex);
        params.addParameter("PageSize", PageSize);
        // The version sent is the app's own version name, read from the application context on
        // each call.
        params.addParameter("Version", Util.getVersionName(MyApplication.getContext()));
        params.addParameter("TimeStamp", "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        params.addParameter("Sign", getSigns(params));
        x.http().get(params, callback);
    }

    /**
     * 明细详情
     */
    public static void MoneyChangeDetails(String SerialNo, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "share/SelectUserMoneyChangeDetails");
        params.addParameter("UserId", Util.getUserId());
        params.addParameter("SerialNo", SerialNo);
        params.addParameter("Version", Util.getVersionName(MyApplication.getContext()));
        params.addParameter("TimeStamp", "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        params.addParameter("Sign", getSigns(params));
        x.http().get(params, callback);
    }

    /**
     * 记录应用信息日志
     */
    public static void InsertAppInformationLog3(int EventType, int UserID, String Identifier, Callback.CommonCallback<String> callback) {
        // NetworkHardwareIp and MacIp are never assigned after this, so they are always sent as
        // empty strings.
        String NetworkHardwareIp = "";
        String MacIp = "";
        String NetworkSignal = "";
        String SignalSource = "";
        // getNetWorkStatus is queried again for each branch. A status of 1 sets both NetworkSignal
        // and SignalSource to "wifi". Statuses 2 to 5 set only NetworkSignal. Any other value
        // leaves both empty.
        if (NetUtil.getNetWorkStatus(MyApplication.getInstance()) == 1) {
            NetworkSignal = "wifi";
            SignalSource = "wifi";
        } else if (NetUtil.getNetWorkStatus(MyApplication.getInstance()) == 2) {
            NetworkSignal = "2G";
        } else if (NetUtil.getNetWorkStatus(MyApplication.getInstance()) == 3) {
            NetworkSignal = "3G";
        } else if (NetUtil.getNetWorkStatus(MyApplication.getInstance()) == 4) {
            NetworkSignal = "4G";
        } else if (NetUtil.getNetWorkStatus(MyApplication.getInstance()) == 5) {
            NetworkSignal = "5G";
        }
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "share/InsertAppInformationLog");
        params.addParameter("UserId", UserID);
        params.addParameter("EventType", EventType);//事件类型
        params.addParameter("Model", Util.getSystemModel());//品牌型号
        params.addParameter("SystemVer", Build.VERSION.RELEASE);//系统版本
        // IdentificationCode is always sent empty.
        params.addParameter("IdentificationCode", "");
        params.addParameter("Identifier", Identifier);
        params.addParameter("NetworkHardwareIp", NetworkHardwareIp);//网络硬件Ip
        params.addParameter("MacIp", MacIp);//物理地址
        params.addParameter("Version", Util.getVersionName(MyApplication.getContext()));//应用版本号
        params.addParameter("NetworkSignal", NetworkSignal);//网络信号
        params.addParameter("SignalSource", SignalSource);//信号源
        params.addParameter("TimeStamp", "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        // Sign is added after all eleven fields above, including the empty ones, so getSigns
        // receives them all.
        params.addParameter("Sign", getSigns(params));
        x.http().get(params, callback);
    }

    /**
     * 支付信息
     */
    public static void GetPayInfo2(String PayID, String Amount, String NonceStr, String preConsultId, String payOperationInfo,
                                   Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);
        params.addQueryStringParameter("Action", Constants.Action_GetPayInfo);
        params.addQueryStringParameter("NonceStr", NonceStr);
        params.addQueryStringParameter("PayID", PayID);
        // UID comes from Util.getUid(), not from the caller.
        params.addQueryStringParameter("UID", Util.getUid());
        params.addQueryStringParameter("Amount", Amount);
        params.addQueryStringParameter("preConsultId", preConsultId);
        params.addQueryStringParameter("payOperationInfo", payOperationInfo);

        // addFixedParams runs after all request fields are added. Unlike the other GET methods, no
        // TimeStamp or Sign is added here directly.
        addFixedParams(params);
        x.http().get(params, callback);
    }


    /**
     * 双排房间分页列表
     */
    public static void GetRoomPageList2(String GameID,
                                        int pageIndex,
                                        String userId,
                                        String ZoneServerID,
                                        String GoodAtPosition,
                                        String HomeSegment,
                                        String Segment,
                                        String LevelLimitFilter,
                                        String OrderType,
                                        String IsGo,
                                        String SearchType,
                                        String LevelSearchType,
                                        Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "doubleRoomTwo/GetRoomPageList");
        params.addQueryStringParameter("pageIndex", "" + pageIndex);
        // Page size is fixed at 20 per request. Only pageIndex comes from the caller.
        params.addQueryStringParameter("pageSize", "20");
        params.addQueryStringParameter("UserID", "" + Util.getUserId());
        params.addQueryStringParameter("GameID", GameID);
        params.addQueryStringParameter("ZoneServerID", ZoneServerID);
        params.addQueryStringParameter("GoodAtPosition", GoodAtPosition);
        params.addQueryStringParameter("HomeSegment", HomeSegment);
        params.addQueryStringParameter("Segment", Segment);
        params.addQueryStringParameter("LevelLimitFilter", LevelLimitFilter);
        // OrderField is always sent empty. Only OrderType is taken from the caller.
        params.addQueryStringParameter("OrderField", "");
        params.addQueryStringParameter("OrderType", OrderType);
        params.addQueryStringParameter("IsGo", IsGo);
        params.addQueryStringParameter("SearchType", SearchType);
        params.addQueryStringParameter("LevelSearchType", LevelSearchType);
        // TimeStamp is converted to a string by appending "", then added just before Sign.
        params.addQueryStringParameter("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        params.addQueryStringParameter("Sign", Http.getSigns(params));
        params.setConnectTimeout(10 * 1000);
        x.http().get(params, callback);
    }

    /**
     * 进入双排房间
     */
    public static void GoRoom2(String RoomID, String SerialNo, String UserID, String GameID, String GoodAtPosition,
                               String HomeSegment,
                               String Segment,

                               Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "doubleRoomTwo/GoRoom");
        params.addQueryStringParameter("RoomID", RoomID);
        params.addQueryStringParameter("SerialNo", SerialNo);
        params.addQueryStringParameter("UserID", UserID);
        params.addQueryStringParameter("GameID", GameID);
        params.addQueryStringParameter("GoodAtPosition", GoodAtPosition);
        params.addQueryStringParameter("HomeSegment", HomeSegment);
        params.addQueryStringParameter("Segment", Segment);

        // TimeStamp is followed directly by Sign, so no room field is added after the signature is
        // built.
        params.addQueryStringParameter("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        params.addQueryStringParameter("Sign", Http.getSigns(params));
        x.http().get(params, callback);
    }
}
