package io.dcloud.H514D19D6.http;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.EscapeUtils;
import io.dcloud.H514D19D6.utils.Md5EncryptionHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.Util;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Http请求
 */
public class Http {

    /**
     * 意见反馈列表
     */
    public static void FeedBackList(int pageIndex, int pageSize, Callback.CommonCallback<String> httpListener) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);
        params.addQueryStringParameter("Action", Constants.Action_FeedBackList);
        params.addQueryStringParameter("PageIndex", pageIndex + "");
        params.addQueryStringParameter("PageSize", pageSize + "");
        Http.addFixedParams(params);
        params.addQueryStringParameter("Sign", Http.getSign(params));
        x.http().get(params, httpListener);
    }

    /**
     * 游戏分区列表
     */
    public static void GameZoneServerList(Callback.CommonCallback<String> httpListener) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);
        params.addQueryStringParameter("Action", Constants.Action_GameZoneServerList);
        Http.addFixedParams(params);
        params.addQueryStringParameter("Sign", Http.getSign(params));
        params.setCacheMaxAge(1000 * 60 * 30);
        x.http().get(params, httpListener);
    }

    /**
     * 游戏分区列表
     */
    public static void GameZoneServerLists(Callback.CommonCallback<String> httpListener) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);
        params.addQueryStringParameter("Action", Constants.Action_GameZoneServerList);
        params.addQueryStringParameter("IsNew", "1");
        Http.addFixedParams(params);
        params.addQueryStringParameter("Sign", Http.getSign(params));
        params.setCacheMaxAge(1000 * 60 * 30);
        x.http().get(params, httpListener);
    }

    /**
     * 获取游戏详细信息
     */
    public static void GameTierlist(Callback.CommonCallback<String> httpListener) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);
        params.addQueryStringParameter("Action", Constants.Action_GameTierlist);
        params.addQueryStringParameter("AppVer", Constants.GAMETIER_VERSION);
        Http.addFixedParams(params);
        params.addQueryStringParameter("Sign", Http.getSign(params));
        x.http().get(params, httpListener);
    }

    /**
     * 推荐报价
     */
    public static void RecommendPrice(String title, String zoneServerId, String priceType, Callback.CommonCallback<String> httpListener) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);
        params.addQueryStringParameter("Action", Constants.Action_RecommendPrice);
        params.addQueryStringParameter("Title", title);
        params.addQueryStringParameter("ZoneServerID", zoneServerId);
        params.addQueryStringParameter("PriceType", priceType);
        Http.addFixedParams(params);
        params.addQueryStringParameter("Sign", Http.getSign(params));
        x.http().get(params, httpListener);
    }

    /**
     * 局部修改
     */
    public static void LevelOrderModify(String odSerialNo, String title, String price, String timeLimit, String ensure1,
                                        String ensure2, String gameMobile, String payPassword,
                                        String mobile, String qq, String limitAccept, String basePrice, String label1, String memo, String groups,
                                        String actors, String catchSegment, String members, String ticketId, String reCode,
                                        String overPrice, int isAutoGroup, String levelType1, String insurance, String maxClaimAmount,
                                        String levelType2, String isRpriceMembers, String orderType, String gbSettleDate,
                                        String extStr, int isMerchant, int getOrderScope, String discountID,
                                        Callback.CommonCallback<String> httpListener) {

        RequestParams params = new RequestParams(Constants.HTTP_URL);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Action", Constants.Action_LevelOrderModify);
        hashMap.put("ODSerialNo", odSerialNo.trim());
        hashMap.put("Title", title.trim());
        hashMap.put("Price", price.trim());
        hashMap.put("TimeLimit", timeLimit.trim());
        hashMap.put("Ensure1", ensure1.trim());
        hashMap.put("Ensure2", ensure2.trim());
        hashMap.put("GameMobile", gameMobile.trim());
        hashMap.put("PayPass", encryptionPs(payPassword.trim(), Util.getUid()));
        hashMap.put("Mobile", mobile.trim());
        hashMap.put("QQ", qq.trim());
        hashMap.put("LimitAccept", limitAccept.trim());
        hashMap.put("BasePrice", basePrice.trim());
        hashMap.put("Label1", label1.trim());
        hashMap.put("Memo", memo.trim());
        hashMap.put("Groups", groups.trim());

        hashMap.put("Actors", Base64.encodeToString(actors.getBytes(), Base64.NO_WRAP));

        if (!TextUtils.isEmpty(catchSegment)) {
            hashMap.put("SameCity", catchSegment.trim());
        }
        if (!TextUtils.isEmpty(ticketId)) {
            hashMap.put("TicketID", ticketId);
        }
        if (!TextUtils.isEmpty(reCode)) {
            hashMap.put("ReCode", reCode);
        }
        hashMap.put("Members", members);
        hashMap.put("OverPrice", overPrice);
        hashMap.put("LevelType2", levelType2);
        hashMap.put("AutoAppoint", isAutoGroup + "");
        hashMap.put("Master", levelType1);
        hashMap.put("Insurance", insurance);
        hashMap.put("MaxClaimAmount", maxClaimAmount);
        hashMap.put("IsRpriceMembers", isRpriceMembers);
        hashMap.put("OrderType", orderType);

        if (!TextUtils.isEmpty(gbSettleDate)) {
            hashMap.put("GbSettleDate", gbSettleDate);
        }
        hashMap.put("ExtStr", extStr);
        hashMap.put("IsMerchant", isMerchant + "");
        hashMap.put("ReceiveOrderSetInfoId", getOrderScope + "");
        hashMap.put("DiscountID", discountID + "");
        Http.addEndParams(hashMap, params);
        x.http().post(params, httpListener);
    }

    public static HashMap<String, String> addEndParams(HashMap<String, String> hashMap, RequestParams params) {
        hashMap.put("UserID", Util.getUserId() + "");
        hashMap.put("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        hashMap.put("Ver", "1.0");
        hashMap.put("AppOS", Constants.OS);
        hashMap.put("AppID", Constants.AppID);
        hashMap.put("AppVer", Util.getVersionName(MyApplication.getContext()));
        hashMap.put("ODM", Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
        hashMap.put("Sign", Http.getMapSigns(hashMap));
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(hashMap));
        // the payment password is kept out of the log
        HashMap<String, String> logMap = new HashMap<>(hashMap);
        logMap.remove("PayPass");
        LogUtil.w("张三Post接口-请求参数：" + new Gson().toJson(logMap));
        params.setConnectTimeout(10 * 1000);
        params.setMaxRetryCount(3);
        params.setCacheMaxAge(0 * 1000);
        return hashMap;
    }

    public static HashMap<String, String> addEndParams2(LinkedHashMap<String, String> hashMap, RequestParams params) {
        hashMap.put("UserID", Util.getUserId() + "");
        hashMap.put("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        hashMap.put("Ver", "1.0");
        hashMap.put("AppOS", Constants.OS);
        hashMap.put("AppID", Constants.AppID);
        hashMap.put("AppVer", Util.getVersionName(MyApplication.getContext()));
        hashMap.put("Sign", Http.getMapSigns(hashMap));
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(hashMap));
        // the payment password is kept out of the log
        HashMap<String, String> logMap = new HashMap<>(hashMap);
        logMap.remove("PayPass");
        LogUtil.w("张三Post接口-请求参数：" + new Gson().toJson(logMap));
        params.setConnectTimeout(10 * 1000);
        params.setMaxRetryCount(3);
        params.setCacheMaxAge(0 * 1000);
        return hashMap;
    }

    public static void GetBrowseBySerialNos(String list, int pageIndex, int pageSize, Callback.CommonCallback<String> httpListener) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "share/GetBrowseBySerialNos");
        JSONObject jsonObject = new JSONObject();
        try {
            String time = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "";
            jsonObject.put("TimeStamp", time);
            jsonObject.put("Sign", Md5EncryptionHelper.getMD5(time + Constants.SignKey));
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
            jsonObject.put("list", "[" + list + "]");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10 * 1000);
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObject.toString().replace("\\/", "/"));
        x.http().post(params, httpListener);
    }

    /**
     * 对头部非ASCII字符进行转码
     */
    private static String encodeHeadInfo(String s) {

        StringBuffer sb = new StringBuffer();
        int len = s.length();
        int i = 0;
        for (i = 0; i < len; i++) {
            char unicode = s.charAt(i);
            if ((unicode > 31 && unicode < 127)) { // 判断是否为可打印ASCII字符
                sb.append(unicode);
            } else {
                sb.append(String.format("\\u%04x", (int) unicode));
            }
        }
        return sb.toString();
    }

    public static String encryptionPs(String ps, String uid) {
        String md5 = Md5EncryptionHelper.getMD5(ps);
        try {
            String str = md5 + uid;
            String utf8 = URLEncoder.encode(str, "GB2312");
            String itf8 = EscapeUtils.unescape(utf8);
            String ios8859 = Md5EncryptionHelper.md5ISO(itf8);
            return ios8859;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return Md5EncryptionHelper.getMD5(md5 + uid);
        }
    }


    public static String getSign(RequestParams params) {
        StringBuilder sb = new StringBuilder();
        List<KeyValue> paramsNoBody = params.getQueryStringParams();
        for (int i = 0; i < paramsNoBody.size(); i++) {
            String value = paramsNoBody.get(i).getValueStr();
            if (value == null) {
                value = "";
            } else {
                value.trim();
            }
            sb.append(value);
        }
        String signatz = Constants.SignKey + sb + Util.getUserToken();
        return Md5EncryptionHelper.getMD5(signatz);
    }

    public static String getSignss(RequestParams params, String userid) {
        StringBuilder sb = new StringBuilder();
        List<KeyValue> paramsNoBody = params.getQueryStringParams();
        for (int i = 0; i < paramsNoBody.size(); i++) {
            String value = paramsNoBody.get(i).getValueStr();
            if (value == null) {
                value = "";
            } else {
                value.trim();
            }
            sb.append(value);
        }
        String signatz = userid + sb + Util.getUserToken();
        return Md5EncryptionHelper.getMD5(signatz);
    }

    public static String getSigns(RequestParams params) {
        StringBuilder sb = new StringBuilder();
        List<KeyValue> paramsNoBody = params.getQueryStringParams();
        for (int i = 0; i < paramsNoBody.size(); i++) {
            String value = paramsNoBody.get(i).getValueStr();
            sb.append(value.trim());
        }
        String signatz = sb + Constants.SignKey;
        return Md5EncryptionHelper.getMD5(signatz);
    }

    public static String getJsonSigns(String... strs) {
        StringBuilder sb = new StringBuilder();
        for (String str : strs) {
            sb.append(str.trim());
        }
        String signatz = sb + Constants.SignKey;
        return Md5EncryptionHelper.getMD5(signatz);
    }

    public static String getJsonSigns(JSONObject jsonObject) {
        StringBuilder sb = new StringBuilder();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            try {
                String key = String.valueOf(keys.next());//获得每个key
                String value = jsonObject.getString(key);//根据key获取value
                sb.append(value.trim());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String signatz = sb + Constants.SignKey;
        return Md5EncryptionHelper.getMD5(signatz);
    }

    public static String getMapSign(LinkedHashMap<String, String> params) {
        StringBuilder sb = new StringBuilder();
        Iterator it = params.keySet().iterator();
        while (it.hasNext()) {
            String value = params.get(it.next());
            sb.append(value.trim());
        }
        String signatz = Constants.SignKey + sb + Util.getUserToken();
        return Md5EncryptionHelper.getMD5(signatz);
    }

    public static String getMapSigns(HashMap<String, String> params) {
        StringBuilder sb = new StringBuilder();
        Iterator it = params.keySet().iterator();
        while (it.hasNext()) {
            sb.append(params.get(it.next()));
        }
        String signatz = Constants.SignKey + sb + Util.getUserToken();
        return Md5EncryptionHelper.getMD5(signatz);
    }

    public static String getBodySign(RequestParams params) {
        StringBuilder sb = new StringBuilder();
        List<KeyValue> paramsNoBody = params.getBodyParams();
        for (int i = 0; i < paramsNoBody.size(); i++) {
            String value = paramsNoBody.get(i).getValueStr();
            sb.append(value.trim());
        }
        return Md5EncryptionHelper.getMD5(Constants.SignKey + sb + Util.getUserToken());
    }

    public static void GetRecnetPracticeList(int pageIndex, Callback.CommonCallback<String> httpListener) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);
        params.addQueryStringParameter("Action", Constants.RecnetPracticeList);
        params.addQueryStringParameter("PageIndex", pageIndex + "");
        params.addQueryStringParameter("PageSize", "20");

        Http.addFixedParams(params);
        String sign = Http.getSign(params);
        params.addQueryStringParameter("Sign", sign);
        x.http().get(params, httpListener);
    }

    public static void GetMyMemberList(int pageIndex, String gorupid, String betteruid, String keywords, Callback.CommonCallback<String> httpListener) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);
        params.addQueryStringParameter("Action", Constants.MyMemberList);
        params.addQueryStringParameter("GroupID", gorupid);
        params.addQueryStringParameter("PageIndex", pageIndex + "");
        params.addQueryStringParameter("PageSize", "20");
        params.addQueryStringParameter("MemberUserID", betteruid);
        params.addQueryStringParameter("NickName", keywords);

        Http.addFixedParams(params);
        String sign = Http.getSign(params);
        params.addQueryStringParameter("Sign", sign);
        x.http().get(params, httpListener);
    }

    public static void AddMember(String muid, Callback.CommonCallback<String> httpListener) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);
        params.addQueryStringParameter("Action", Constants.AddMember);
        params.addQueryStringParameter("MemberUID", muid);

        Http.addFixedParams(params);
        String sign = Http.getSign(params);
        params.addQueryStringParameter("Sign", sign);
        x.http().get(params, httpListener);
    }

    public static void LevelOrderRightInfo(String odNO, Callback.CommonCallback<String> httpListener) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);
        params.addQueryStringParameter("Action", Constants.LevelOrderRightInfo);
        params.addQueryStringParameter("ODSerialNo", odNO);
        Http.addFixedParams(params);
        String sign = Http.getSign(params);
        params.addQueryStringParameter("Sign", sign);
        x.http().get(params, httpListener);
    }

    public static void GetBrowse(int pageIndex, Callback.CommonCallback<String> httpListener) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "share/GetBrowse");
        params.addQueryStringParameter("UserID", Util.getUserId() + "");
        params.addQueryStringParameter("PageIndex", pageIndex + "");
        params.addQueryStringParameter("PageSize", "20");
        params.addQueryStringParameter("Token", Util.getUserToken());
        Http.addFixedParam(params);
        String sign = Http.getSigns(params);
        params.addQueryStringParameter("Sign", sign);
        x.http().get(params, httpListener);
    }
    public static void WholeDelBrowse(Callback.CommonCallback<String> httpListener) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "share/WholeDelBrowse");
        params.addQueryStringParameter("UserID", Util.getUserId() + "");
        Http.addFixedParam(params);
        String sign = Http.getSigns(params);
        params.addQueryStringParameter("Sign", sign);
        x.http().get(params, httpListener);
    }

    public static void DelBrowse(String ids, Callback.CommonCallback<String> httpListener) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "share/DelBrowse");
        params.addQueryStringParameter("IDs", ids);
        Http.addFixedParam(params);
        String sign = Http.getSigns(params);
        params.addQueryStringParameter("Sign", sign);
        x.http().get(params, httpListener);
    }

    public static void AddBrowse(String SerialNo, Callback.CommonCallback<String> httpListener) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "share/AddBrowse");
        params.addQueryStringParameter("UserID", Util.getUserId() + "");
        params.addQueryStringParameter("SerialNo", SerialNo);
        Http.addFixedParam(params);
        String sign = Http.getSigns(params);
        params.addQueryStringParameter("Sign", sign);
        x.http().get(params, httpListener);
    }
    public static void CreateRoom(String Title, String RoomStatus, String SerialNo, String ZoneServerID, String GoodAtPosition,String quyu_id,String TeamMode,String dengji_id,String homeSegment, Callback.CommonCallback<String> httpListener) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "match/CreateRoom");
        params.addQueryStringParameter("Title", Title);
        params.addQueryStringParameter("RoomStatus", RoomStatus);
        params.addQueryStringParameter("SerialNo", SerialNo);
        params.addQueryStringParameter("ZoneServerID", ZoneServerID);
        params.addQueryStringParameter("UserID", Util.getUserId() + "");
        params.addQueryStringParameter("GoodAtPosition", GoodAtPosition);
        params.addQueryStringParameter("HomeSegment", homeSegment);
        params.addQueryStringParameter("Segment", quyu_id);
        params.addQueryStringParameter("TeamMode", TeamMode);
        params.addQueryStringParameter("LevelLimit", dengji_id);
        Http.addFixedParam(params);
        String sign = Http.getSigns(params);
        params.addQueryStringParameter("Sign", sign);
        x.http().post(params, httpListener);
    }
    public static void CreateRoom(String GameID,String Title, String RoomStatus, String SerialNo, String ZoneServerID, String GoodAtPosition,String quyu_id,String TeamMode,String dengji_id,String homeSegment, Callback.CommonCallback<String> httpListener) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "matchTwo/CreateRoom");
        params.addQueryStringParameter("Type", "1");
        params.addQueryStringParameter("GameID", GameID);
        params.addQueryStringParameter("Title", Title);
        params.addQueryStringParameter("RoomStatus", RoomStatus);
        params.addQueryStringParameter("SerialNo", SerialNo);
        params.addQueryStringParameter("ZoneServerID", ZoneServerID);
        params.addQueryStringParameter("UserID", Util.getUserId() + "");
        params.addQueryStringParameter("GoodAtPosition", GoodAtPosition);
        params.addQueryStringParameter("HomeSegment", homeSegment);
        params.addQueryStringParameter("Segment", quyu_id);
        params.addQueryStringParameter("TeamMode", TeamMode);
        params.addQueryStringParameter("LevelLimit", dengji_id);
        Http.addFixedParam(params);
        String sign = Http.getSigns(params);
        params.addQueryStringParameter("Sign", sign);
        x.http().get(params, httpListener);
    }
    public static void UptRoom(String RoomNo, String title, String ds_price, String TeamMode, String dengji_id, Callback.CommonCallback<String> httpListener) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "match/UptRoom");
        params.addQueryStringParameter("RoomNo", RoomNo);
        params.addQueryStringParameter("Title", title);
        params.addQueryStringParameter("UserID", Util.getUserId() + "");
        params.addQueryStringParameter("Segment", ds_price);
        params.addQueryStringParameter("TeamMode", TeamMode);
        params.addQueryStringParameter("LevelLimit", dengji_id);
        Http.addFixedParam(params);
        String sign = Http.getSigns(params);
        params.addQueryStringParameter("Sign", sign);
        x.http().post(params, httpListener);
    }

    public static void GoRoom(String RoomNo, String SerialNo, String GoodAtPosition,String homeSegment,String quyu_id, Callback.CommonCallback<String> httpListener) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "match/GoRoom");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("RoomNo", RoomNo);
            jsonObject.put("SerialNo", SerialNo);
            jsonObject.put("UserID", Util.getUserId() + "");
            jsonObject.put("GoodAtPosition", GoodAtPosition);
            jsonObject.put("HomeSegment", homeSegment);
            jsonObject.put("Segment", quyu_id);
            jsonObject.put("Version", Constants.HTTP_URL_VERSION);
            jsonObject.put("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
            jsonObject.put("Sign", Http.getJsonSigns(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10 * 1000);
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObject.toString());
        x.http().post(params, httpListener);
    }
    public static void GoRoom(String TeamModeFilter,String GameID,String RoomNo, String SerialNo, String GoodAtPosition,String homeSegment,String quyu_id, Callback.CommonCallback<String> httpListener) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "matchTwo/GoRoom");
        params.addQueryStringParameter("Type","1");
        params.addQueryStringParameter("GameID", GameID);
        params.addQueryStringParameter("RoomNo", RoomNo);
        params.addQueryStringParameter("SerialNo", SerialNo);
        params.addQueryStringParameter("UserID", Util.getUserId() + "");
        params.addQueryStringParameter("GoodAtPosition", GoodAtPosition);
        params.addQueryStringParameter("HomeSegment", homeSegment);
        params.addQueryStringParameter("Segment", quyu_id);
        params.addQueryStringParameter("TeamModeFilter", TeamModeFilter);
        params.addQueryStringParameter("Version", Constants.HTTP_URL_VERSION);
        params.addQueryStringParameter("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        params.addQueryStringParameter("Sign", Http.getSigns(params));
        params.setConnectTimeout(10 * 1000);
        x.http().post(params, httpListener);
    }


    public static void OutRoom(String RoomNo, int UserID, Callback.CommonCallback<String> httpListener) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "match/OutRoom");
        params.addQueryStringParameter("RoomNo", RoomNo);
        params.addQueryStringParameter("UserID", UserID + "");
        Http.addFixedParam(params);
        String sign = Http.getSigns(params);
        params.addQueryStringParameter("Sign", sign);
        x.http().post(params, httpListener);
    }


    @Deprecated
    public static void GetRoomPageList(int pageindex, String RoomStatus, String ZoneServerID, String GoodAtPosition,String SegmentFilter,String TeamModeFilter,String LevelLimitFilter, String isGo, Callback.CommonCallback<String> httpListener) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "match/GetRoomPageList");
        params.addQueryStringParameter("pageIndex", pageindex + "");
        params.addQueryStringParameter("pageSize", "20");
        params.addQueryStringParameter("RoomStatus", RoomStatus);
        params.addQueryStringParameter("ZoneServerID", ZoneServerID);
        params.addQueryStringParameter("GoodAtPosition", GoodAtPosition);
        params.addQueryStringParameter("SegmentFilter", SegmentFilter);
        params.addQueryStringParameter("TeamModeFilter", TeamModeFilter);
        params.addQueryStringParameter("LevelLimitFilter", LevelLimitFilter);
        params.addQueryStringParameter("oderField", "");
        params.addQueryStringParameter("isAsc", "");
        params.addQueryStringParameter("isGo", isGo);
        Http.addFixedParam(params);
        String sign = Http.getSigns(params);
        params.addQueryStringParameter("Sign", sign);
        x.http().post(params, httpListener);
    }

}
