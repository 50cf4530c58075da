package io.dcloud.H514D19D6.http;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.NetUtil;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.Util;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Static request builders on top of xUtils. Each method targets Constants.HTTP_URLs plus an
 * endpoint path and stamps the request with TimeStamp and Sign. It then sends the request
 * asynchronously and returns nothing; the outcome arrives only through the CommonCallback. The
 * share/ endpoints use GET query parameters signed by getSigns. The order/, newUser/ and
 * doubleRoomTwo/ endpoints POST a JSON body signed by getJsonSigns.
 */
public class Http {

    // 收集手机信息
    public static void InsertAppInformationLog(int EventType, Callback.CommonCallback<String> callback){
        // Falls back to "" when no oaid has been stored, so Identifier can go out empty.
        String oaId = SPHelper.getFixedString(MyApplication.getContext(),"oaid","");//获取oaid
        String NetworkSignal = "",SignalSource = "";//网络类型（WIFI,2G,3G,4G,5G）信号来源
        //wifi 1，2G 2，3G 3，4G 4，5G 5
        int checkNet = NetUtil.getNetWorkStatus(MyApplication.getInstance());
        // Only wifi fills SignalSource. For 2G to 5G it stays empty, and any status outside 1 to 5
        // leaves both NetworkSignal and SignalSource as empty strings.
        if (checkNet == 1){
            NetworkSignal = "wifi";
            SignalSource="wifi";
        }else if (NetUtil.getNetWorkStatus(MyApplication.getInstance())==2){
            NetworkSignal = "2G";
        }else if (NetUtil.getNetWorkStatus(MyApplication.getInstance())==3){
            NetworkSignal = "3G";
            SignalSource="";
        }else if (NetUtil.getNetWorkStatus(MyApplication.getInstance())==4){
            NetworkSignal = "4G";
            SignalSource="";
        }else if (NetUtil.getNetWorkStatus(MyApplication.getInstance())==5){
            NetworkSignal = "5G";
            SignalSource="";
        }

        RequestParams params = new RequestParams(Constants.HTTP_URLs + "share/InsertAppInformationLog");
        params.addParameter("UserId",Util.getUserId()); // 用户uid
        params.addParameter("EventType",EventType); // 事件类型
        params.addParameter("Model",Util.getSystemModel()); // 手机型号
        params.addParameter("SystemVer",android.os.Build.VERSION.RELEASE); // 系统版本
        // IdentificationCode, NetworkHardwareIp and MacIp are always sent, always as empty
        // strings.
        params.addParameter("IdentificationCode",""); // 识别码
        params.addParameter("Identifier",oaId); // 识别码（OAID）
        params.addParameter("NetworkHardwareIp",""); // 网络硬件IP
        params.addParameter("MacIp",""); // Mac地址IP
        params.addParameter("Version",Util.getVersionName(MyApplication.getContext())); // 版本号
        params.addParameter("NetworkSignal",NetworkSignal); // 网络类型（WIFI,2G,3G,4G,5G）
        params.addParameter("SignalSource",SignalSource); // 信号来源
        // TimeStamp is whole seconds, turned into a decimal string by the + "" concatenation.
        // Every request in this class builds it the same way.
        params.addParameter("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + ""); // 时间戳 精确到秒
        // Sign has to be the last parameter added. getSigns reads the parameters already on
        // params, so anything added after this line would not be part of the signature input.
        params.addParameter("Sign",Http.getSigns(params)); // 签名

        // The callback is handed to xUtils as is. Success, error and cancel all arrive there, not
        // as a return value.
        x.http().get(params, callback);
    }

    // 收集手机信息
    public static void InsertAppInformationLog(int EventType){
        // Builds the same request as the overload that takes a callback, field for field.
        String oaId = SPHelper.getFixedString(MyApplication.getContext(),"oaid","");//获取oaid
        String NetworkSignal = "",SignalSource = "";//网络类型（WIFI,2G,3G,4G,5G）信号来源
        //wifi 1，2G 2，3G 3，4G 4，5G 5
        int checkNet = NetUtil.getNetWorkStatus(MyApplication.getInstance());
        // Same mapping as the overload above: only wifi sets SignalSource, and an unknown status
        // sends both fields empty.
        if (checkNet == 1){
            NetworkSignal = "wifi";
            SignalSource="wifi";
        }else if (NetUtil.getNetWorkStatus(MyApplication.getInstance())==2){
            NetworkSignal = "2G";
        }else if (NetUtil.getNetWorkStatus(MyApplication.getInstance())==3){
            NetworkSignal = "3G";
            SignalSource="";
        }else if (NetUtil.getNetWorkStatus(MyApplication.getInstance())==4){
            NetworkSignal = "4G";
            SignalSource="";
        }else if (NetUtil.getNetWorkStatus(MyApplication.getInstance())==5){
            NetworkSignal = "5G";
            SignalSource="";
        }

        RequestParams params = new RequestParams(Constants.HTTP_URLs + "share/InsertAppInformationLog");
        params.addParameter("UserId",Util.getUserId()); // 用户uid
        params.addParameter("EventType",EventType); // 事件类型
        params.addParameter("Model",Util.getSystemModel()); // 手机型号
        params.addParameter("SystemVer",android.os.Build.VERSION.RELEASE); // 系统版本
        params.addParameter("IdentificationCode",""); // 识别码
        params.addParameter("Identifier",oaId); // 识别码（OAID）
        params.addParameter("NetworkHardwareIp",""); // 网络硬件IP
        params.addParameter("MacIp",""); // Mac地址IP
        params.addParameter("Version",Util.getVersionName(MyApplication.getContext())); // 版本号
        params.addParameter("NetworkSignal",NetworkSignal); // 网络类型（WIFI,2G,3G,4G,5G）
        params.addParameter("SignalSource",SignalSource); // 信号来源
        params.addParameter("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + ""); // 时间戳 精确到秒
        params.addParameter("Sign",Http.getSigns(params)); // 签名

        x.http().get(params, callback);
    }

    // 进度图片列表
    public static void rewardProgressImgList(String serialNo,String channel,String token,Callback.CommonCallback<String> callback){
        RequestParams params = new RequestParams(Constants.HTTP_URLs  + "order/RewardProgressImgList");

        JSONObject objectData = new JSONObject();
        try {
            objectData.put("UserID",Util.getUserId());
            objectData.put("SerialNo",serialNo);
            // APPID is the same fixed 21 in every JSON body of this class.
            objectData.put("APPID",21);
            objectData.put("Version", Util.getVersionName(MyApplication.getContext()));
            objectData.put("Channel",channel); // 渠道编码
            objectData.put("Token",token); // 令牌
            objectData.put("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + ""); // 获取时间戳
            // Same ordering rule for JSON bodies: every field must be put before Sign. A field put
            // after this line is sent but was not part of what getJsonSigns saw.
            objectData.put("Sign",Http.getJsonSigns(objectData));
        } catch (JSONException e) {
            // A failing put is only printed here. The request below is still sent with whatever
            // fields were put before the failure, which can mean a body without Sign.
            e.printStackTrace();
        }

        // 10 * 1000 = 10 000 ms, a 10 s limit on establishing the connection. The read timeout is
        // left at the library default. Every POST in this class uses the same value.
        params.setConnectTimeout(10 * 1000);
        // Together with setBodyContent below, this makes the request body the JSON text of
        // objectData instead of form fields.
        params.setAsJsonContent(true);
        params.setBodyContent(objectData.toString());
        // Asynchronous; this method returns before any response arrives.
        x.http().post(params, callback);
    }

    // 批量上传进度图片
    public static void addProgressImgBatch(String serialNo, String data,String channel,String token,Callback.CommonCallback<String> callback){
        RequestParams params = new RequestParams(Constants.HTTP_URLs  + "order/AddProgressImgBatch");

        JSONObject objectData = new JSONObject();
        try {
            objectData.put("UserID",Util.getUserId());
            objectData.put("SerialNo",serialNo);
            objectData.put("APPID",21);
            objectData.put("Version", Util.getVersionName(MyApplication.getContext()));
            objectData.put("Channel",channel); // 渠道编码
            objectData.put("Token",token); // 令牌
            objectData.put("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + ""); // 获取时间戳
            // Sign is computed here from the fields already in the object. The List put on the
            // next line is added afterwards, so it is not part of what that Sign was computed
            // from.
            objectData.put("Sign",Http.getJsonSigns(objectData));
            // data is a String, so List is sent as one JSON string value, not as a nested array or
            // object.
            objectData.put("List",data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        params.setConnectTimeout(10 * 1000);
        params.setAsJsonContent(true);
        params.setBodyContent(objectData.toString());
        x.http().post(params, callback);
    }

    // 详情
    public static void rewardDetail(String serialNo,String channel,String token,Callback.CommonCallback<String> callback){
        RequestParams params = new RequestParams(Constants.HTTP_URLs  + "order/RewardDetail");

        JSONObject objectData = new JSONObject();
        try {
            objectData.put("UserID",Util.getUserId());
            objectData.put("SerialNo",serialNo);
            objectData.put("APPID",21);
            objectData.put("Version", Util.getVersionName(MyApplication.getContext()));
            objectData.put("Channel",channel); // 渠道编码
            objectData.put("Token",token); // 令牌
            objectData.put("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + ""); // 获取时间戳
            objectData.put("Sign",Http.getJsonSigns(objectData));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        params.setConnectTimeout(10 * 1000);
        params.setAsJsonContent(true);
        params.setBodyContent(objectData.toString());
        x.http().post(params, callback);
    }

    // 更新状态
    public static void updateRewardState(String serialNo,int type,String channel,String token,String PayPass,Callback.CommonCallback<String> callback){
        RequestParams params = new RequestParams(Constants.HTTP_URLs  + "order/UpdateRewardState");

        JSONObject objectData = new JSONObject();
        try {
            objectData.put("UserID",Util.getUserId());
            objectData.put("SerialNo",serialNo);
            // Status carries the type argument as a number.
            objectData.put("Status",type);
            // PayPass must not be null, because equals is called on it. Only the exact empty
            // string skips encryption. A value like "  " is not equal to "", so it is trimmed to
            // "" and still goes through encryptionPs with Util.getUid().
            if (PayPass.equals("")){
                objectData.put("PayPass","");
            }else {
                // The password is trimmed before encryption, so leading and trailing spaces never
                // reach the server.
                objectData.put("PayPass",encryptionPs(PayPass.trim(),Util.getUid()));
            }

            objectData.put("APPID",21);
            objectData.put("Version", Util.getVersionName(MyApplication.getContext()));
            objectData.put("Channel",channel); // 渠道编码
            objectData.put("Token",token); // 令牌
            objectData.put("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + ""); // 获取时间戳
            objectData.put("Sign",Http.getJsonSigns(objectData));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        params.setConnectTimeout(10 * 1000);
        params.setAsJsonContent(true);
        params.setBodyContent(objectData.toString());
        x.http().post(params, callback);
    }

    // 删除进度图片
    public static void delRewardProgressImg(String serialNo,String channel,String token,Callback.CommonCallback<String> callback){
        RequestParams params = new RequestParams(Constants.HTTP_URLs  + "order/DelRewardProgressImg");

        JSONObject objectData = new JSONObject();
        try {
            objectData.put("UserID",Util.getUserId());
            objectData.put("SerialNo",serialNo);
            objectData.put("APPID",21);
            objectData.put("Version", Util.getVersionName(MyApplication.getContext()));
            objectData.put("Channel",channel); // 渠道编码
            objectData.put("Token",token); // 令牌
            objectData.put("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + ""); // 获取时间戳
            objectData.put("Sign",Http.getJsonSigns(objectData));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        params.setConnectTimeout(10 * 1000);
        params.setAsJsonContent(true);
        params.setBodyContent(objectData.toString());
        x.http().post(params, callback);
    }

    // 新用户任务选择任务类型
    public static void newUserServiceType(int serviceType,String channel,String token,String UnionId,Callback.CommonCallback<String> callback){
        RequestParams params = new RequestParams(Constants.HTTP_URLs  + "newUser/ServiceType");

        JSONObject objectData = new JSONObject();
        try {
            objectData.put("UserID",Util.getUserId());
            objectData.put("ServiceType",serviceType);
            // UnionId is forwarded as given. A null here leaves the key out of the body, since
            // JSONObject.put with a null value removes the key.
            objectData.put("UnionId",UnionId);
            objectData.put("APPID",21);
            objectData.put("Version", Util.getVersionName(MyApplication.getContext()));
            objectData.put("Channel",channel); // 渠道编码
            objectData.put("Token",token); // 令牌
            objectData.put("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + ""); // 获取时间戳
            objectData.put("Sign",Http.getJsonSigns(objectData));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        params.setConnectTimeout(10 * 1000);
        params.setAsJsonContent(true);
        params.setBodyContent(objectData.toString());
        x.http().post(params, callback);
    }

    // 新用户任务设置
    public static void newUserSetting(String channel,String token,Callback.CommonCallback<String> callback){
        RequestParams params = new RequestParams(Constants.HTTP_URLs  + "newUser/Setting");

        JSONObject objectData = new JSONObject();
        try {
            objectData.put("UserID",Util.getUserId());
            objectData.put("APPID",21);
            objectData.put("Version", Util.getVersionName(MyApplication.getContext()));
            objectData.put("Channel",channel); // 渠道编码
            objectData.put("Token",token); // 令牌
            objectData.put("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + ""); // 获取时间戳
            objectData.put("Sign",Http.getJsonSigns(objectData));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        params.setConnectTimeout(10 * 1000);
        params.setAsJsonContent(true);
        params.setBodyContent(objectData.toString());
        x.http().post(params, callback);
    }

    // 新用户任务已读
    public static void newUserRead(String channel,String token,String unionId,Callback.CommonCallback<String> callback){
        RequestParams params = new RequestParams(Constants.HTTP_URLs  + "newUser/Read");

        JSONObject objectData = new JSONObject();
        try {
            objectData.put("UserID",Util.getUserId());
            // Same as newUserServiceType: a null unionId leaves the UnionId key out of the body.
            objectData.put("UnionId",unionId);
            objectData.put("APPID",21);
            objectData.put("Version", Util.getVersionName(MyApplication.getContext()));
            objectData.put("Channel",channel); // 渠道编码
            objectData.put("Token",token); // 令牌
            objectData.put("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + ""); // 获取时间戳
            objectData.put("Sign",Http.getJsonSigns(objectData));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        params.setConnectTimeout(10 * 1000);
        params.setAsJsonContent(true);
        params.setBodyContent(objectData.toString());
        x.http().post(params, callback);
    }

    // 获取金币列表
    public static void GetCoinList(Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "share/GetCoinList");
        // GET with only UserId, TimeStamp and Sign. There is no APPID, Version, Channel or Token,
        // unlike the JSON posts.
        params.addParameter("UserId", Util.getUserId());
        params.addParameter("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // Added after UserId and TimeStamp so both are included in what getSigns reads.
        params.addParameter("Sign", Http.getSigns(params));
        x.http().get(params, callback);
    }

    // 创建房间
    public static void CreateRoom3(int GameId, String Title, String ZoneServerId, String
            ZoneServerName, int Segment, int LevelLimit, String channel, String Toke, int Mode, int RankCount, String Positions, String Segments, String Require, int Type, int From, Callback.CommonCallback<String
            > callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "doubleRoomTwo/CreateChatRoom1");

        JSONObject objectData = new JSONObject();
        try {
            objectData.put("UserID", Util.getUserId());
            objectData.put("GameID", GameId);
            objectData.put("Title",Title);
            objectData.put("ZoneServerId",ZoneServerId);
            objectData.put("ZoneServerName",ZoneServerName);
            objectData.put("Segment",Segment);
            objectData.put("LevelLimit",LevelLimit);
            objectData.put("Mode",Mode);
            objectData.put("RankCount",RankCount);
            objectData.put("Positions",Positions);
            objectData.put("Segments",Segments);
            objectData.put("Require",Require);
            objectData.put("APPID", 21);
            objectData.put("Version",Util.getVersionName(MyApplication.getContext())); // 版本号
            objectData.put("Channel",channel); // 渠道编码
            objectData.put("Token",Toke); // 令牌
            objectData.put("Type", Type);
            objectData.put("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + ""); // 获取时间戳
            objectData.put("Sign",Http.getJsonSigns(objectData));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        params.setConnectTimeout(10 * 1000);
        params.setAsJsonContent(true);
        params.setBodyContent(objectData.toString());
        x.http().post(params, callback);
    }
    
    // 退出房间
    public static void OutRoom3(int UserId,String roomId,int GameId,String channel,String token,Callback.CommonCallback<String> callback){
        RequestParams params = new RequestParams(Constants.HTTP_URLs  + "doubleRoomTwo/OutChatRoom");

        JSONObject objectData = new JSONObject();
        try {
            // Sends the caller-supplied UserId. Every other method here uses Util.getUserId().
            objectData.put("UserID",UserId);
            objectData.put("RoomID",roomId); // 房间id
            objectData.put("GameID",GameId); // 游戏id
            objectData.put("APPID",21);
            objectData.put("Version", Util.getVersionName(MyApplication.getContext()));
            objectData.put("Channel",channel); // 渠道编码
            objectData.put("Token",token); // 令牌
            objectData.put("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + ""); // 获取时间戳
            objectData.put("Sign",Http.getJsonSigns(objectData));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        params.setConnectTimeout(10 * 1000);
        params.setAsJsonContent(true);
        params.setBodyContent(objectData.toString());
        x.http().post(params, callback);
    }
    
    // 获取房间信息
    public static void ChatRoomDetail(String roomId,String channel,String token,Callback.CommonCallback<String> callback){
        RequestParams params = new RequestParams(Constants.HTTP_URLs  + "doubleRoomTwo/ChatRoomDetail");

        JSONObject objectData = new JSONObject();
        try {
            objectData.put("UserID",Util.getUserId());
            objectData.put("RoomID",roomId); // 房间id
            objectData.put("APPID",21);
            objectData.put("Version", Util.getVersionName(MyApplication.getContext()));
            objectData.put("Channel",channel); // 渠道编码
            objectData.put("Token",token); // 令牌
            objectData.put("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + ""); // 获取时间戳
            objectData.put("Sign",Http.getJsonSigns(objectData));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        params.setConnectTimeout(10 * 1000);
        params.setAsJsonContent(true);
        params.setBodyContent(objectData.toString());
        x.http().post(params, callback);
    }

    // 修改房间信息
    public static void ModifyChatRoom3(int GameID, int RoomID, String Title, int Password, String ZoneServerId, int Segment, String NActor, long Stamp,int LevelLimit,String channel,String token,int RankCount,String Positions,String Segments,String Require,int Mode,int From,Callback.CommonCallback<String> callback){
        RequestParams params = new RequestParams(Constants.HTTP_URLs  + "/doubleRoomTwo/ModifyChatRoom1");

        JSONObject objectData = new JSONObject();
        try {
            objectData.put("UserID",Util.getUserId());
            // RoomID is an int here, while ChatRoomDetail and OutRoom3 send it as a String. The
            // JSON type therefore differs between these endpoints.
            objectData.put("RoomID",RoomID);
            objectData.put("GameID",GameID);
            objectData.put("Title",Title);
            // Password is an int, so it is sent as a JSON number. Leading zeros of a numeric code
            // cannot survive in this form.
            objectData.put("Password",Password); // 密码
            objectData.put("ZoneServerId",ZoneServerId);
            objectData.put("Segment",Segment);
            objectData.put("LevelLimit",LevelLimit);
            objectData.put("NActor",NActor);
            // Stamp is a long passed in by the caller and is separate from the TimeStamp set
            // below.
            objectData.put("Stamp",Stamp);
            objectData.put("RankCount",RankCount);
            objectData.put("Positions",Positions);
            objectData.put("Segments",Segments);
            objectData.put("Require",Require);
            objectData.put("Mode",Mode);

            objectData.put("APPID",21);
            objectData.put("Version", Util.getVersionName(MyApplication.getContext()));
            objectData.put("Channel",channel); // 渠道编码
            objectData.put("Token",token); // 令牌
            // The server's Type field is filled from the From argument in this method.
            objectData.put("Type",From);
            objectData.put("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + ""); // 获取时间戳
            objectData.put("Sign",Http.getJsonSigns(objectData));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        params.setConnectTimeout(10 * 1000);
        params.setAsJsonContent(true);
        params.setBodyContent(objectData.toString());
        x.http().post(params, callback);
    }

    // 获取麦序
    public static void GetOrderActor(int GameID,String channel,String token,Callback.CommonCallback<String> callback){
        RequestParams params = new RequestParams(Constants.HTTP_URLs  + "doubleRoomTwo/GetOrderActor");

        JSONObject objectData = new JSONObject();
        try {
            objectData.put("UserID",Util.getUserId());
            objectData.put("GameID",GameID); // 游戏id
            objectData.put("APPID",21);
            objectData.put("Version", Util.getVersionName(MyApplication.getContext()));
            objectData.put("Channel",channel); // 渠道编码
            objectData.put("Token",token); // 令牌
            objectData.put("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + ""); // 获取时间戳
            objectData.put("Sign",Http.getJsonSigns(objectData));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        params.setConnectTimeout(10 * 1000);
        params.setAsJsonContent(true);
        params.setBodyContent(objectData.toString());
        x.http().post(params, callback);
    }

    // 快速进群
    public static void GoChatRoomQuickly(int GameId,String ZoneServerId,int Segment,int LevelLimit,int Mode,String channel,String token,String RankCount,String Positions,String Require,int Type,Callback.CommonCallback<String> callback){
        RequestParams params = new RequestParams(Constants.HTTP_URLs  + "doubleRoomTwo/GoChatRoomQuickly1");

        JSONObject objectData = new JSONObject();
        try {
            objectData.put("UserID",Util.getUserId());
            objectData.put("GameID",GameId); // 游戏id
            objectData.put("ZoneServerId",ZoneServerId);
            objectData.put("Segment",Segment);
            objectData.put("LevelLimit",LevelLimit);
            objectData.put("Mode",Mode);
            // RankCount is a String parameter here, so it is serialized as a JSON string.
            // CreateRoom3 sends it as a JSON number.
            objectData.put("RankCount",RankCount);
            objectData.put("Positions",Positions);
            objectData.put("Require",Require);
            objectData.put("APPID",21);
            objectData.put("Version", Util.getVersionName(MyApplication.getContext()));
            objectData.put("Channel",channel); // 渠道编码
            objectData.put("Token",token); // 令牌
            objectData.put("Type",Type);
            objectData.put("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + ""); // 获取时间戳
            objectData.put("Sign",Http.getJsonSigns(objectData));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        params.setConnectTimeout(10 * 1000);
        params.setAsJsonContent(true);
        params.setBodyContent(objectData.toString());
        x.http().post(params, callback);
    }


    // 快速进群
    public static void GoChatRoomQuickly3(String Sex,Callback.CommonCallback<String> callback){
        RequestParams params = new RequestParams(Constants.HTTP_URLs  + "doubleRoomTwo/GoChatRoomQuickly2");

        JSONObject objectData = new JSONObject();
        try {
            objectData.put("UserID",Util.getUserId());
            objectData.put("Sex", Sex);
            objectData.put("APPID",21);
            // Unlike the other POSTs, this method fills Version, Channel and Token itself. Version
            // comes from Constants.HTTP_URL_VERSION rather than the app's version name. Channel
            // comes from the UMENG_CHANNEL manifest meta-data, and Token from Util.getUserToken().
            objectData.put("Version",Constants.HTTP_URL_VERSION);
            // The manifest meta-data is read on every call. Util.getAppMetaData decides what is
            // sent when UMENG_CHANNEL is absent.
            objectData.put("Channel",Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL")); // 渠道编码
            objectData.put("Token",Util.getUserToken()); // 令牌
            objectData.put("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + ""); // 获取时间戳
            objectData.put("Sign",Http.getJsonSigns(objectData));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        params.setConnectTimeout(10 * 1000);
        params.setAsJsonContent(true);
        params.setBodyContent(objectData.toString());
        x.http().post(params, callback);
    }

    // 用户好友列表
    public static void friendsList(int GameId,int PageIndex,int PageSize,String channel,String token,Callback.CommonCallback<String> callback){
        RequestParams params = new RequestParams(Constants.HTTP_URLs  + "doubleRoomTwo/FriendsList");

        JSONObject objectData = new JSONObject();
        try {
            objectData.put("UserID",Util.getUserId());
            // PageIndex and PageSize are forwarded unchanged, with no range checks on this side. A
            // zero or negative value goes to the server as given.
            objectData.put("PageIndex",PageIndex); // 页码
            objectData.put("PageSize",PageSize); // 每页条数
            objectData.put("APPID",21);
            objectData.put("Version", Util.getVersionName(MyApplication.getContext()));
            objectData.put("Channel",channel); // 渠道编码
            objectData.put("Token",token); // 令牌
            objectData.put("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + ""); // 获取时间戳
            objectData.put("Sign",Http.getJsonSigns(objectData));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        params.setConnectTimeout(10 * 1000);
        params.setAsJsonContent(true);
        params.setBodyContent(objectData.toString());
        x.http().post(params, callback);
    }

    // 获取房间配置
    public static void ChatRoomSetting(int GameId,String channel,String token,Callback.CommonCallback<String> callback){
        RequestParams params = new RequestParams(Constants.HTTP_URLs  + "doubleRoomTwo/ChatRoomSetting");

        JSONObject objectData = new JSONObject();
        try {
            objectData.put("UserID",Util.getUserId());
            objectData.put("GameID",GameId); // 游戏id
            objectData.put("APPID",21);
            objectData.put("Version", Util.getVersionName(MyApplication.getContext()));
            objectData.put("Channel",channel); // 渠道编码
            objectData.put("Token",token); // 令牌
            objectData.put("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + ""); // 获取时间戳
            objectData.put("Sign",Http.getJsonSigns(objectData));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        params.setConnectTimeout(10 * 1000);
        params.setAsJsonContent(true);
        params.setBodyContent(objectData.toString());
        x.http().post(params, callback);
    }

}
