package io.dcloud.H514D19D6.http;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.Util;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Static request builders for the chat-room, charm, gift, freeze, evaluation and training-gold
 * endpoints. Each one fills its parameters, adds TimeStamp, adds Sign last, and hands the request
 * to the HTTP layer with the caller's callback. Nothing is returned, and results arrive only
 * through the callback.
 */
public class Http {
    /**
     * Requests chat-room settings for GameID. UserID is always taken from Util.getUserId(), not
     * from the caller.
     */
    public static void ChatRoomSettingMore(int GameID,String Channel,String Token, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "doubleRoomTwo/ChatRoomSettingMore");
        JSONObject object = new JSONObject();
        try {
            object.put("UserID",Util.getUserId());
            object.put("GameID",GameID);
            object.put("APPID",21);
            object.put("Version", Util.getVersionName(MyApplication.getContext()));
            object.put("Channel",Channel);
            object.put("Token",Token);
            // The timestamp is a seconds value sent as a string; the "" concatenation forces the
            // string type. getJsonSigns sees that same string, so changing it to a number changes
            // the signed body.
            object.put("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
            // Sign must stay the last field put. getJsonSigns reads the object as it stands at
            // this point, so TimeStamp must already be present, and any field added after this
            // line is sent unsigned.
            object.put("Sign",getJsonSigns(object));
        }catch (JSONException e){
            // A JSONException here is only printed. The request below still posts whatever fields
            // were put before the failure, which may mean a body without Sign.
            e.printStackTrace();
        }
        // 10 * 1000 ms gives a 10 second connect timeout. Only the connect phase is limited here.
        params.setConnectTimeout(10 * 1000);
        // With JSON content switched on, the string set below is sent as the raw request body
        // rather than as form fields.
        params.setAsJsonContent(true);
        params.setBodyContent(object.toString());
        x.http().post(params, callback);
    }

    /*
     *进入聊天室
     * @param GameID 用户GameID（房间号）
     * @param RoomID
     * @param pwd
     * @param Stamp
     * @param IsInvite
     * @param Channel 渠道号
     * @param Token 登录mid（DTOken）
     */
    public static void GoChatRoom(int GameID,int RoomID,int pwd,long Stamp,int IsInvite,String Channel,String Token, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "doubleRoomTwo/GoChatRoom");
        JSONObject object = new JSONObject();
        try {
            object.put("UserID",Util.getUserId());
            object.put("GameID",GameID);
            object.put("RoomID",RoomID);
            object.put("Pwd",pwd);
            object.put("Stamp",Stamp);
            object.put("IsInvite",IsInvite);
            object.put("APPID",21);
            object.put("Version", Util.getVersionName(MyApplication.getContext()));
            object.put("Channel",Channel);
            object.put("Token",Token);
            object.put("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
            object.put("Sign",getJsonSigns(object));
        }catch (JSONException e){
            e.printStackTrace();
        }
        params.setConnectTimeout(10 * 1000);
        params.setAsJsonContent(true);
        params.setBodyContent(object.toString());
        x.http().post(params, callback);
    }
    /*
     *修改房间人数
     * @param RoomID
     * @param Sort
     * @param Operate
     * @param Stamp
     * @param Channel 渠道号
     * @param Token 登录mid（DTOken）
     */
    public static void ModifyRoomMaxValue(int RoomID,int Sort,int Operate,long Stamp,String Channel,String Token, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "doubleRoomTwo/ModifyRoomMaxValue");
        JSONObject object = new JSONObject();
        try {
            object.put("UserID",Util.getUserId());
            object.put("RoomID",RoomID);
            object.put("Sort",Sort);
            object.put("Operate",Operate);
            object.put("Stamp",Stamp);
            object.put("APPID",21);
            object.put("Version", Util.getVersionName(MyApplication.getContext()));
            object.put("Channel",Channel);
            object.put("Token",Token);
            object.put("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
            object.put("Sign",getJsonSigns(object));
        }catch (JSONException e){
            e.printStackTrace();
        }
        params.setConnectTimeout(10 * 1000);
        params.setAsJsonContent(true);
        params.setBodyContent(object.toString());
        x.http().post(params, callback);
    }
    /**
     * 公告接口
     * @param GlobalID
     * @param Title
     * @param Body
     * @param Uid
     * @param Channel
     * @param Token
     * @param callback
     */
    public static void MailAdd(int GlobalID,String Title,String Body,String Uid,String Channel,String Token, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "doubleRoomTwo/MailAdd");
        JSONObject object = new JSONObject();
        try {
            object.put("UserID",Util.getUserId());
            object.put("Title",Title);
            object.put("Body",Body);
            object.put("Uid",Uid);
            object.put("APPID",21);
            object.put("Version", Util.getVersionName(MyApplication.getContext()));
            object.put("Channel",Channel);
            object.put("Token",Token);
            object.put("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
            object.put("Sign",getJsonSigns(object));
        }catch (JSONException e){
            e.printStackTrace();
        }
        params.setConnectTimeout(10 * 1000);
        params.setAsJsonContent(true);
        params.setBodyContent(object.toString());
        x.http().post(params, callback);
    }
    /**
     * 聊天室日志接口
     * @param GameID
     * @param LogType
     * @param Channel
     * @param Token
     * @param callback
     */
    public static void ChatRoomLog(int GameID,int LogType,String Channel,String Token, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "doubleRoomTwo//ChatRoomLog");
        JSONObject object = new JSONObject();
        try {
            object.put("UserID",Util.getUserId());
            // RoomID is always sent as 0 here; only GameID and LogType vary per call.
            object.put("RoomID",0);
            object.put("GameID",GameID);
            object.put("LogType",LogType);
            object.put("APPID",21);
            object.put("Version", Util.getVersionName(MyApplication.getContext()));
            object.put("Channel",Channel);
            object.put("Token",Token);
            object.put("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
            object.put("Sign",getJsonSigns(object));
        }catch (JSONException e){
            e.printStackTrace();
        }
        params.setConnectTimeout(10 * 1000);
        params.setAsJsonContent(true);
        params.setBodyContent(object.toString());
        x.http().post(params, callback);
    }

    /**
     * 修改房间密码接口
     * @param GameID
     * @param RoomID
     * @param Channel
     * @param Token
     * @param callback
     */
    public static void ModifyChatRoomPwd(int GameID,int RoomID,String Channel,String Token, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "doubleRoomTwo/ModifyChatRoomPwd");
        JSONObject object = new JSONObject();
        try {
            object.put("UserID",Util.getUserId());
            object.put("RoomID",RoomID);
            object.put("GameID",GameID);
            object.put("APPID",21);
            object.put("Version", Util.getVersionName(MyApplication.getContext()));
            object.put("Channel",Channel);
            object.put("Token",Token);
            object.put("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
            object.put("Sign",getJsonSigns(object));
        }catch (JSONException e){
            e.printStackTrace();
        }
        params.setConnectTimeout(10 * 1000);
        params.setAsJsonContent(true);
        params.setBodyContent(object.toString());
        x.http().post(params, callback);
    }
    /**
     * 魅力值变更列表
     * @param PageIndex
     * @param PageSize
     * @param ChangeType
     * @param Channel
     * @param Token
     * @param callback
     */
    public static void CharmChangeList(int PageIndex,int PageSize,int ChangeType, String Channel, String Token, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "doubleRoomTwo/CharmChangeList");
        JSONObject object = new JSONObject();
        try {
            object.put("UserID",Util.getUserId());
            object.put("PageIndex",PageIndex);
            object.put("PageSize",PageSize);
            object.put("ChangeType",ChangeType);
            object.put("APPID",21);
            object.put("Version", Util.getVersionName(MyApplication.getContext()));
            object.put("Channel",Channel);
            object.put("Token",Token);
            object.put("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
            object.put("Sign",getJsonSigns(object));
        }catch (JSONException e){
            e.printStackTrace();
        }
        params.setConnectTimeout(10 * 1000);
        params.setAsJsonContent(true);
        params.setBodyContent(object.toString());
        x.http().post(params, callback);
    }

    /**
     * Withdraws charm value. The only caller-supplied secret is PayPass, and it is never sent in
     * plain form.
     */
    public static void CharmChangeWithdraw(String PayPass, String Channel, String Token, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "doubleRoomTwo/CharmChangeWithdraw");
        JSONObject object = new JSONObject();
        try {
            object.put("UserID",Util.getUserId());
            // PayPass is trimmed and passed through encryptionPs with the user's Uid before
            // signing, so the signature covers the encrypted form. A null PayPass throws
            // NullPointerException from trim(). The JSONException catch does not stop it, so it
            // reaches the caller and nothing is sent.
            object.put("PayPass",encryptionPs(PayPass.trim(), Util.getUid()));
            object.put("APPID",21);
            object.put("Version", Util.getVersionName(MyApplication.getContext()));
            object.put("Channel",Channel);
            object.put("Token",Token);
            object.put("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
            object.put("Sign",getJsonSigns(object));
        }catch (JSONException e){
            e.printStackTrace();
        }
        params.setConnectTimeout(10 * 1000);
        params.setAsJsonContent(true);
        params.setBodyContent(object.toString());
        x.http().post(params, callback);
    }
    /**
     * 获取魅力值
     * @param Channel
     * @param Token
     * @param callback
     */
    public static void GetCharmNumber(String Channel, String Token, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "doubleRoomTwo/GetCharmNumber");
        JSONObject object = new JSONObject();
        try {
            object.put("UserID",Util.getUserId());
            object.put("APPID",21);
            object.put("Version", Util.getVersionName(MyApplication.getContext()));
            object.put("Channel",Channel);
            object.put("Token",Token);
            object.put("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
            object.put("Sign",getJsonSigns(object));
        }catch (JSONException e){
            e.printStackTrace();
        }
        params.setConnectTimeout(10 * 1000);
        params.setAsJsonContent(true);
        params.setBodyContent(object.toString());
        x.http().post(params, callback);
    }
    /**
     * 获取礼物列表
     * @param Type
     * @param callback
     */
    public static void getGiftList(int Type, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "doubleRoomTwo/GetGiftList");
        JSONObject object = new JSONObject();
        try {
            // This request carries no UserID, Channel or Token. Only Type and TimeStamp are
            // signed.
            object.put("Type",Type);
            object.put("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
            object.put("Sign",getJsonSigns(object));
        }catch (JSONException e){
            e.printStackTrace();
        }
        params.setConnectTimeout(10 * 1000);
        params.setAsJsonContent(true);
        params.setBodyContent(object.toString());
        x.http().post(params, callback);
    }

    /**
     *
     *赠送礼物
     * @param ChatRoomId
     * @param HostUserID
     * @param GiveNickName
     * @param GiveUserID
     * @param AcceptUserID
     * @param GiftId
     * @param Number
     * @param token
     * @param AcceptUid
     * @param HostUid
     * @param GiveUid
     * @param SerialNo
     * @param GiftSource
     * @param callback
     */
    public static void giveAwayGifts(int ChatRoomId, int HostUserID, String GiveNickName, int GiveUserID, String AcceptUserID, int GiftId, int Number, String token, String AcceptUid, String HostUid, String GiveUid, String SerialNo, int GiftSource, Callback.CommonCallback<String> callback) {
        // Every gift field, including SerialNo and GiftSource, is put before Sign, so all of them
        // are covered by the signature.
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "doubleRoomTwo/GiveAwayGifts");
        JSONObject object = new JSONObject();
        try {
            object.put("ChatRoomId",ChatRoomId);
            object.put("HostUserID",HostUserID);
            object.put("GiveNickName",GiveNickName);
            object.put("GiveUserID",GiveUserID);
            object.put("AcceptUserID",AcceptUserID);
            object.put("GiftId",GiftId);
            object.put("Number",Number);
            // Device is sent as the string "0", not as a number, and it is signed in that form.
            object.put("Device","0");
            object.put("HostUID",HostUid);
            object.put("GiveUID",GiveUid);
            object.put("AcceptUID",AcceptUid);
            object.put("SerialNo",SerialNo);
            object.put("GiftSource",GiftSource);
            object.put("Token",token);
            object.put("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
            object.put("Sign",getJsonSigns(object));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10 * 1000);
        params.setAsJsonContent(true);
        params.setBodyContent(object.toString());
        x.http().post(params, callback);
    }

    /**
     * Uses the HTTP_URLs1 base rather than HTTP_URLs, as a GET with query parameters. Only UserId
     * and TimeStamp are signed.
     */
    public static void GetUserDiamonds( Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs1 +"Diamond/GetDltUserDiamond");
        params.addParameter("UserId", Util.getUserId());
        // The timestamp is added before Sign, because getSigns needs it among the parameters it
        // reads.
        params.addParameter("TimeStamp",""+TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        // getSigns reads the parameters added so far, so Sign is added last. Every parameter meant
        // to be signed must be added above it.
        params.addParameter("Sign",getSigns(params));
        x.http().get(params, callback);
    }

    //获取用户金豆
    public static void GetDltUserGold( Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs1 +"Gold/GetDltUserGold");
        params.addParameter("UserId", Util.getUserId());
        params.addParameter("TimeStamp",""+TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        params.addParameter("Sign",getSigns(params));
        x.http().get(params, callback);
    }

    /**
     * Posts only UserID and TimeStamp, and both are covered by the signature.
     */
    public static void getUserMoneyRelated(Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "share/GetUserMoneyRelated");
        JSONObject object = new JSONObject();
        try {
            object.put("UserID",Util.getUserId());
            object.put("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
            object.put("Sign",getJsonSigns(object));
        }catch (JSONException e){
            e.printStackTrace();
        }
        params.setConnectTimeout(10 * 1000);
        params.setAsJsonContent(true);
        params.setBodyContent(object.toString());
        x.http().post(params, callback);
    }
    /**
     * 获取用户信息设置
     * @param callback
     */
    public static void userInfoSetting(Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "share/UserInfoSetting");
        params.addParameter("UserId", Util.getUserId());
        params.addParameter("Version",Util.getVersionName(MyApplication.getContext()));
        // The token comes from Util.getUserToken() here instead of being passed in by the caller.
        params.addParameter("Token",Util.getUserToken());
        params.addParameter("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        params.addParameter("Sign",getSigns(params));
        x.http().get(params, callback);
    }

    /**
     * 用户金币冻结列表
     * @param Type
     * @param FreezeType
     * @param PageIndex
     * @param PageSize
     * @param callback
     */
    public static void userMoneyFreezeList(int Type, int FreezeType, int PageIndex, int PageSize, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "share/SelectUserMoneyFreeze");
        params.addParameter("UserId", Util.getUserId());
        params.addParameter("Type", Type);
        params.addParameter("FreezeType",FreezeType);
        params.addParameter("PageIndex", PageIndex);
        params.addParameter("PageSize", PageSize);
        params.addParameter("Version",Util.getVersionName(MyApplication.getContext()));
        params.addParameter("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        params.addParameter("Sign",getSigns(params));
        x.http().get(params, callback);
    }
    /**
     * 用户冻结金币详情
     * @param SerialNo
     * @param callback
     */
    public static void selectUserMoneyFreezeDetails(String SerialNo, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "share/SelectUserMoneyFreezeDetails");
        params.addParameter("UserId", Util.getUserId());
        params.addParameter("SerialNo", SerialNo);
        params.addParameter("Version",Util.getVersionName(MyApplication.getContext()));
        params.addParameter("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        params.addParameter("Sign",getSigns(params));
        x.http().get(params, callback);
    }
    /**
     * 记录新用户游戏统计
     * @param GameId
     * @param callback
     */
    public static void insertZeroUserGameStatistics(int GameId, Callback.CommonCallback<String> callback) {
        // Sends UserId and GameId as query parameters, signed together with TimeStamp.
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "share/InsertZeroUserGameStatistics");
        params.addParameter("UserId", Util.getUserId());
        params.addParameter("GameId",GameId);
        params.addParameter("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        params.addParameter("Sign",getSigns(params));
        x.http().get(params, callback);
    }
    /**
     * 查询新用户是否已经评价
     * @param callback
     */
    public static void selectZeroUserIsEvaluate(Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "share/SelectZeroUserIsEvaluate");
        params.addParameter("UserId", Util.getUserId());
        params.addParameter("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        params.addParameter("Sign",getSigns(params));
        x.http().get(params, callback);
    }

    /**
     * 查询评价表
     * @param callback
     */
    public static void selectZeroUserEvaluate(Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "share/SelectZeroUserEvaluate");
        params.addParameter("UserId", Util.getUserId());
        params.addParameter("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        params.addParameter("Sign",getSigns(params));
        x.http().get(params, callback);
    }

    /**
     * 提交新用户评价（签名只用 UserID 和 TimeStamp 计算）
     */
    public static void insertZeroUserEvaluate(int GameId,List<JSONObject> EvaluateList, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "share/InsertZeroUserEvaluate");
        JSONObject object = new JSONObject();
        JSONObject object1 = new JSONObject();
        try {
            // The body key is UserId here, while most JSON requests in this class use UserID.
            object.put("UserId",Util.getUserId());
            object.put("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
            // object1 exists only as input to getJsonSigns and is never sent.
            object1.put("UserID",Util.getUserId());
            object1.put("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
            // The signature is computed from object1, not from the body. object1 holds only UserID
            // and TimeStamp, while the body spells the key UserId, so the signed content is not
            // the same as the sent content.
            object.put("Sign",getJsonSigns(object1));
            // GameId and EvaluateList are put after Sign and are not part of object1, so they are
            // never covered by the signature. Moving them above the Sign line would not change
            // that.
            object.put("GameId",GameId);
            object.put("EvaluateList",EvaluateList);
        }catch (JSONException e){
            e.printStackTrace();
        }
        params.setConnectTimeout(10 * 1000);
        params.setAsJsonContent(true);
        params.setBodyContent(object.toString());
        x.http().post(params, callback);
    }
    /**
     * 查询是否有免费礼物
     */
    public static void CheckUserFreeGift(Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "doubleRoomTwo/CheckUserFreeGift");
        JSONObject object = new JSONObject();
        try {
            // The body key is UserId, and it is signed under that spelling.
            object.put("UserId",Util.getUserId());
            object.put("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
            object.put("Sign",getJsonSigns(object));
        }catch (Exception e){
            e.printStackTrace();
        }
        params.setConnectTimeout(10 * 1000);
        params.setAsJsonContent(true);
        params.setBodyContent(object.toString());
        x.http().post(params, callback);
    }
    /**
     * 排行榜List
     * @param LeaderboardType
     * @param DateType
     * @param callback
     */
    public static void getLeaderboardList(int LeaderboardType, int DateType, Callback.CommonCallback<String> callback) {
        // LeaderboardType and DateType are put first and signed together with UserId and
        // TimeStamp.
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "doubleRoomTwo/GetLeaderboardList");
        JSONObject object = new JSONObject();
        try {
            object.put("LeaderboardType",LeaderboardType);
            object.put("DateType",DateType);
            object.put("UserId",Util.getUserId());
            object.put("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
            object.put("Sign",getJsonSigns(object));
        }catch (Exception e){
            e.printStackTrace();
        }
        params.setConnectTimeout(10 * 1000);
        params.setAsJsonContent(true);
        params.setBodyContent(object.toString());
        x.http().post(params, callback);
    }

    /**
     * The dictionary key is fixed at 1053 and is signed together with TimeStamp.
     */
    public static void getDictList(Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "doubleRoomTwo/GetDictList");
        params.addParameter("Key", 1053);
        params.addParameter("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        params.addParameter("Sign",getSigns(params));
        x.http().get(params, callback);
    }
    /**
     * Only TimeStamp and Sign are sent. The request does not identify the user.
     */
    public static void getRoomInfoSelectWhereList(Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "doubleRoomTwo/GetRoomInfoSelectWhereList");
        params.addParameter("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        params.addParameter("Sign",getSigns(params));
        x.http().get(params, callback);
    }

    /**
     * Requests chat-room manager data. Channel and Token come from the caller, and UserID from
     * Util.getUserId().
     */
    public static void chatRoomManager(String Channel,String Token, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "doubleRoomTwo/ChatRoomManager");
        JSONObject object = new JSONObject();
        try {
            object.put("UserID",Util.getUserId());
            // APPID comes from Constants.AppID here, while the other chat-room requests put the
            // literal 21. If either value changes, keep them in step.
            object.put("APPID",Constants.AppID);
            object.put("Version", Util.getVersionName(MyApplication.getContext()));
            object.put("Channel",Channel);
            object.put("Token",Token);
            object.put("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
            object.put("Sign",getJsonSigns(object));
        }catch (Exception e){
            e.printStackTrace();
        }
        params.setConnectTimeout(10 * 1000);
        params.setAsJsonContent(true);
        params.setBodyContent(object.toString());
        x.http().post(params, callback);
    }

    /**
     * 获取训练金列表
     * @param Type
     * @param Version
     * @param PageIndex
     * @param pageSize
     * @param callback
     */
    public static void selectTrainingGoldList(int Type,String Version,String PageIndex,String pageSize, Callback.CommonCallback<String> callback) {
        // Version is passed in by the caller here, unlike the other requests, which read it from
        // Util.getVersionName().
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "activity/SelectTrainingGoldListNew");
        params.addParameter("UserID",Util.getUserId());
        // Type is turned into a string before it is added. PageIndex and PageSize already arrive
        // from the caller as strings.
        params.addParameter("Type",Type+"");
        params.addParameter("Version",Version);
        params.addParameter("PageIndex",PageIndex);
        params.addParameter("PageSize",pageSize);
        params.addParameter("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        params.addParameter("Sign",getSigns(params));
        x.http().get(params, callback);
    }
    /**
     * 查询训练金变更记录
     * @param Type
     * @param PageIndex
     * @param PageSize
     * @param callback
     */
    public static void selectTrainingGoldRecordList(int Type,int PageIndex,int PageSize, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "activity/SelectTrainingGoldRecordList2");
        params.addParameter("UserID",Util.getUserId());
        params.addParameter("Type",Type);
        // The page number goes out under CurrentPage, not PageIndex.
        params.addParameter("CurrentPage",PageIndex);
        params.addParameter("PageSize",PageSize);
        // The key here is timeStamp in lower camel case. The signature is computed over the
        // parameters under their names as added, so renaming the key changes both what is sent and
        // what is signed.
        params.addParameter("timeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        params.addParameter("Sign",getSigns(params));
        x.http().get(params, callback);
    }
    /**
     * 用户训练金兑换
     * @param TypeId
     * @param callback
     */
    public static void trainingGoldExchange(int TypeId, Callback.CommonCallback<String> callback) {
        // Sends the chosen TypeId under the key Id, then signs what has been added before Sign.
        RequestParams params = new RequestParams(Constants.HTTP_URLs +"activity/TrainingGoldExchange1");
        params.addParameter("UserID",Util.getUserId());
        params.addParameter("Id",TypeId);
        params.addBodyParameter("Version",Util.getVersionName(MyApplication.getContext()));
        params.addParameter("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        params.addParameter("Sign",getSigns(params));
        x.http().get(params, callback);
    }

}
