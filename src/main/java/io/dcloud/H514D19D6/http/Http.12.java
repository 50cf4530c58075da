package io.dcloud.H514D19D6.http;
import android.text.TextUtils;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.PriceTextUtil;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.Util;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class Http {


    public static void selectActivityConfigList(Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "activity/SelectActivityConfigList");
        params.addParameter("Type", 1);
        String time = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "";
        params.addParameter("TimeStamp", time);
        String Signs = getSigns(params);
        params.addParameter("Sign", Signs);
        x.http().get(params, callback);
    }

    public static void getUserPropsInfo(int userId, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "doubleRoomTwo/GetUserPropsInfo");
        params.addParameter("UserID", userId);
        String time = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "";
        params.addParameter("TimeStamp", time);
        String Signs = getSigns(params);
        params.addParameter("Sign", Signs);
        x.http().get(params, callback);
    }

    /**
     * 查询是否为自动接单用户
     *
     * @param userId
     * @param callback
     */
    public static void selectIsAutomaticAccept(int userId, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "revision/SelectIsAutomaticAccept");
        params.addParameter("UserID", userId);
        String time = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "";
        params.addParameter("TimeStamp", time);
        String Signs = getSigns(params);
        params.addParameter("Sign", Signs);
        x.http().get(params, callback);
    }

    /**
     * 查询自动接单价格类型
     *
     * @param userId
     * @param gameId
     * @param callback
     */
    public static void SelectAutomaticAcceptPriceType(int userId, int gameId, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "revision/SelectAutomaticAcceptPriceType");
        params.addParameter("UserID", userId);
        params.addParameter("GameId", gameId);
        String time = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "";
        params.addParameter("TimeStamp", time);
        String Signs = getSigns(params);
        params.addParameter("Sign", Signs);
        x.http().get(params, callback);
    }


    /**
     * 查询自动接单分成比例
     *
     * @param userId
     * @param callback
     */
    public static void SelectAutomaticAcceptPercentage(int userId, int gameId, String gameLevelType, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "revision/SelectAutomaticAcceptPercentage");
        params.addParameter("UserID", userId);
        params.addParameter("GameId", gameId);
        params.addParameter("GameLevelType", gameLevelType);
        String time = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "";
        params.addParameter("TimeStamp", time);
        String Signs = getSigns(params);
        params.addParameter("Sign", Signs);
        x.http().get(params, callback);
    }

    /**
     * 查询是否为挂机号用户
     *
     * @param userId
     * @param callback
     */
    public static void SelectIsHangSignUser(String userId, String gameId, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "order/SelectIsHangSignUser");
        params.addParameter("UserID", userId);
        params.addParameter("GameId", gameId);
        String time = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "";
        params.addParameter("TimeStamp", time);
        String Signs = getSigns(params);
        params.addParameter("Sign", Signs);
        x.http().get(params, callback);
    }

    /**
     * 搜索自动接单个数
     *
     * @param callback
     */
    public static void selectUserAutomaticAcceptCount(int UserId, int GameId, int ZoneID, int ServerId, int PGType, int LevelType, String GroupType, String AppointHeros, String StartName, String EndName, int StartPoint, int EndPoint, int PriceType, double MinPrice, int TimeType,
                                                      int MinTime, int MaxTime, String IsHeros, String IsMarkup, String GameLevelType, String IsLimit, String SelectSide, String IsAcceptHang, String IsFierce, String InsuranceList, String IsLiveStream, String IsCarCrash, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "revision/SelectUserAutomaticAcceptCount");

        JSONObject jsonObj = new JSONObject();
        JSONObject jsonObjSign = new JSONObject();
        try {
            jsonObjSign.put("UserId", UserId);
            jsonObj.put("UserId", UserId);
            jsonObj.put("GameId", GameId);
            jsonObj.put("ZoneID", ZoneID);
            jsonObj.put("ServerID", ServerId);
            jsonObj.put("PGType", PGType);
            jsonObj.put("LevelType", LevelType);
            jsonObj.put("GroupType", GroupType);
            jsonObj.put("AppointHeros", AppointHeros);
            jsonObj.put("StartName", StartName);
            jsonObj.put("EndName", EndName);
            jsonObj.put("StartPoint", StartPoint);
            jsonObj.put("EndPoint", EndPoint);
            jsonObj.put("PriceType", PriceType);
            jsonObj.put("MinPrice", MinPrice);
            jsonObj.put("TimeType", TimeType);
            jsonObj.put("MinTime", MinTime);
            jsonObj.put("MaxTime", MaxTime);
            jsonObj.put("IsHeros", IsHeros);
            jsonObj.put("IsMarkup", IsMarkup);
            jsonObj.put("GameLevelType", GameLevelType);
            jsonObj.put("IsLimit", IsLimit);
            jsonObj.put("SelectSide", SelectSide);
            jsonObj.put("IsAcceptHang", IsAcceptHang);
            jsonObj.put("IsFierce", IsFierce);
            jsonObj.put("InsuranceList", InsuranceList);
            jsonObj.put("IsLiveStream", IsLiveStream);
            jsonObj.put("IsCarCrash", IsCarCrash);

            String time = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "";
            jsonObj.put("TimeStamp", time);

            // the sign covers only the user id and the time stamp
            jsonObjSign.put("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
            String Signs = getJsonSigns(jsonObjSign);
            jsonObj.put("Sign", Signs);

        } catch (Exception e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10 * 1000);
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObj.toString());
        x.http().post(params, callback);
    }

    /**
     * 添加和修改自动接单配置
     *
     * @param callback
     */
    public static void selectUserAutomaticAccept(int UserId, int GameId, int ZoneID, int ServerId, int PGType, int LevelType, String GroupType, String AppointHeros, String StartName, String EndName, String StartTime, int StartPoint, int EndPoint, int PriceType, double MinPrice, int TimeType,
                                                 int MinTime, int MaxTime, int AcceptTimeType, int Duration, int IsAccept, int AutomaticId, String Action, int OrderType, String IsHeros, int YesterdayAcceptCount, String IsMarkup, int PriceReductionRate, int PriceReductionMM, int IsSubsidy,
                                                 String GameLevelType, String IsLimit, int Insurance, String SelectSide, String IsAcceptHang, String IsFierce, String InsuranceList, String IsLiveStream, String IsCarCrash, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "revision/UserAutomaticAccept");
        JSONObject jsonObj = new JSONObject();
        JSONObject jsonObjSign = new JSONObject();
        try {
            jsonObjSign.put("UserId", UserId);
            jsonObj.put("UserId", UserId);
            jsonObj.put("GameId", GameId);
            jsonObj.put("ZoneID", ZoneID);
            jsonObj.put("ServerID", ServerId);
            jsonObj.put("PGType", PGType);
            jsonObj.put("LevelType", LevelType);
            jsonObj.put("GroupType", GroupType);
            jsonObj.put("AppointHeros", AppointHeros);
            jsonObj.put("StartName", StartName);
            jsonObj.put("EndName", EndName);
            jsonObj.put("StartTime", StartTime);
            jsonObj.put("StartPoint", StartPoint);
            jsonObj.put("EndPoint", EndPoint);
            jsonObj.put("PriceType", PriceType);
            jsonObj.put("MinPrice", MinPrice);
            jsonObj.put("TimeType", TimeType);
            jsonObj.put("MinTime", MinTime);
            jsonObj.put("MaxTime", MaxTime);
            jsonObj.put("AcceptTimeType", AcceptTimeType);
            jsonObj.put("Duration", Duration);
            jsonObj.put("IsAccept", IsAccept);
            jsonObj.put("AutomaticId", AutomaticId);
            jsonObj.put("Action", Action);
            jsonObj.put("OrderType", OrderType);
            jsonObj.put("IsHeros", IsHeros);
            jsonObj.put("YesterdayAcceptCount", YesterdayAcceptCount);
            jsonObj.put("IsMarkup", IsMarkup);
            jsonObj.put("PriceReductionRate", PriceReductionRate);
            jsonObj.put("PriceReductionMM", PriceReductionMM);
            jsonObj.put("IsSubsidy", IsSubsidy + "");
            jsonObj.put("GameLevelType", GameLevelType);
            jsonObj.put("IsLimit", IsLimit);
            jsonObj.put("Insurance", Insurance + "");
            jsonObj.put("SelectSide", SelectSide + "");
            jsonObj.put("IsAcceptHang", IsAcceptHang);
            jsonObj.put("IsFierce", IsFierce);
            jsonObj.put("InsuranceList", InsuranceList);
            jsonObj.put("IsLiveStream", IsLiveStream);
            jsonObj.put("IsCarCrash", IsCarCrash);

            String time = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "";
            jsonObj.put("TimeStamp", time);

            // the sign covers only the user id and the time stamp
            jsonObjSign.put("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
            String Signs = getJsonSigns(jsonObjSign);
            jsonObj.put("Sign", Signs);

        } catch (Exception e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10 * 1000);
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObj.toString());
        x.http().post(params, callback);
    }

    /**
     * 查询自动接单配置
     *
     * @param UserId
     * @param callback
     */
    public static void selectAutomaticAccept(int UserId, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "revision/SelectAutomaticAccept");
        params.addParameter("UserID", UserId);
        params.addParameter("Version", Util.getVersionName(MyApplication.getContext()));
        params.addParameter("OS", "Android");
        String time = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "";
        params.addParameter("TimeStamp", time);
        String Signs = getSigns(params);
        params.addParameter("Sign", Signs);
        x.http().get(params, callback);
    }

    /**
     * 修改自动接单配置状态
     *
     * @param callback
     */
    public static void updateAutomaticAccept(int UserId, String Ids, int Enable, String payass, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "revision/UpdateAutomaticAccept");
        params.addParameter("UserID", UserId);
        params.addParameter("Ids", Ids);
        params.addParameter("Enable", Enable);
        if (!TextUtils.isEmpty(payass)) {
            params.addParameter("Payass", Http.encryptionPs(payass.trim(), Util.getUid()));
        } else {
            params.addParameter("Payass", payass);
        }
        params.addParameter("APPID", Constants.APPID);
        params.addParameter("Version", Util.getVersionName(MyApplication.getContext()));
        params.addParameter("Channels", Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
        params.addParameter("OS", "Android");
        String time = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "";
        params.addParameter("TimeStamp", time);
        String Signs = getSigns(params);
        params.addParameter("Sign", Signs);
        x.http().get(params, callback);
    }

    /**
     * 修改自动接单配置状态
     *
     * @param callback
     */
    public static void updateAutomaticAccept(int UserId, String Ids, int Enable, String payass, String IsIgnore, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "revision/UpdateAutomaticAccept");
        params.addParameter("UserID", UserId);
        params.addParameter("Ids", Ids);
        params.addParameter("Enable", Enable);
        if (!TextUtils.isEmpty(payass)) {
            params.addParameter("Payass", Http.encryptionPs(payass.trim(), Util.getUid()));
        } else {
            params.addParameter("Payass", payass);
        }
        params.addParameter("APPID", Constants.APPID);
        params.addParameter("Version", Util.getVersionName(MyApplication.getContext()));
        params.addParameter("Channels", Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
        params.addParameter("OS", "Android");
        params.addParameter("IsIgnore", IsIgnore);
        String time = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "";
        params.addParameter("TimeStamp", time);
        String Signs = getSigns(params);
        params.addParameter("Sign", Signs);
        x.http().get(params, callback);
    }

    /**
     * 删除自动接单配置
     *
     * @param callback
     */
    public static void deleteAutomaticAccept(int UserId, String Ids, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "revision/DeleteAutomaticAccept");
        params.addParameter("UserID", UserId);
        params.addParameter("Ids", Ids);
        String time = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "";
        params.addParameter("TimeStamp", time);
        String Signs = getSigns(params);
        params.addParameter("Sign", Signs);
        x.http().get(params, callback);
    }

    /**
     * 查询自动接单的价格列表
     *
     * @param GameID
     * @param StartName
     * @param EndName
     * @param ZoneID
     * @param LevelType
     * @param Percentage
     * @param callback
     */
    public static void selectUserAutomaticAcceptPriceList(int GameID, String StartName, String EndName, int ZoneID, int LevelType, double Percentage, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "revision/SelectUserAutomaticAcceptPriceList");
        params.addParameter("UserId", Util.getUserId());
        params.addParameter("GameID", GameID);
        params.addParameter("StartName", StartName);
        params.addParameter("EndName", EndName);
        params.addParameter("ZoneID", ZoneID);
        params.addParameter("LevelType", LevelType);
        if (PriceTextUtil.getInstance().isDecimal(Percentage)) {
            params.addParameter("Percentage", Percentage + "");
        } else {
            params.addParameter("Percentage", ((int) Percentage) + "");
        }

        String time = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "";
        params.addParameter("TimeStamp", time);
        String Signs = getSigns(params);
        params.addParameter("Sign", Signs);
        x.http().get(params, callback);
    }

    /**
     * 查询自动接单的进度条
     *
     * @param UserId
     * @param callback
     */
    public static void selectUserAutomaticAcceptProgress(int UserId, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "revision/SelectUserAutomaticAcceptProgress");
        params.addParameter("UserId", UserId);
        String time = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "";
        params.addParameter("TimeStamp", time);
        String Signs = getSigns(params);
        params.addParameter("Sign", Signs);
        x.http().get(params, callback);
    }

    /**
     * 查询短信模板
     *
     * @param UserId
     * @param callback
     */
    public static void SmsTemplate(int UserId, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "share/SmsTemplate");
        params.addParameter("UserID", UserId);
        params.addParameter("Version", Util.getVersionName(MyApplication.getContext()));
        params.addParameter("OS", "Android");
        String time = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "";
        params.addParameter("TimeStamp", time);
        String Signs = getSigns(params);
        params.addParameter("Sign", Signs);
        x.http().get(params, callback);
    }

    /**
     * 查询高价单配置
     */
    public static void selectUserAutomaticAcceptHighPrice(String Ids, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "revision/SelectUserAutomaticAcceptHighPrice");
        params.addParameter("UserId", Util.getUserId());
        params.addParameter("Ids", Ids);
        String time = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "";
        params.addParameter("TimeStamp", time);
        String Signs = getSigns(params);
        params.addParameter("Sign", Signs);
        x.http().get(params, callback);
    }

    /**
     * 代练服务搜索之后返回的搜索结果列表
     *
     * @param SearchInfo 搜索内容
     * @param callback
     */
    public static void getTrainingManageList(String SearchInfo, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "vendorBill/GetTrainingManageList");

        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("UserID", Util.getUserId());
            jsonObj.put("SearchInfo", SearchInfo);
            String time = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "";
            jsonObj.put("TimeStamp", time);
            String Signs = Http.getJsonSigns(jsonObj);
            jsonObj.put("Sign", Signs);

        } catch (Exception e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10 * 1000);
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObj.toString());
        x.http().post(params, callback);
    }

    /**
     * 大神分组新增或编辑
     *
     * @param callback
     */
    public static void focusUserGroupEdit(int id, String name, int sort, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "vendorBill/FocusUserGroupEdit");
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("Id", id);
            jsonObj.put("UserID", Util.getUserId());
            jsonObj.put("Name", name);
            jsonObj.put("Sort", sort);
            String time = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "";
            jsonObj.put("TimeStamp", time);
            String Signs = Http.getJsonSigns(jsonObj);
            jsonObj.put("Sign", Signs);

        } catch (Exception e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10 * 1000);
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObj.toString());
        x.http().post(params, callback);
    }

    /**
     * 大神分组删除
     *
     * @param callback
     */
    public static void focusUserGroupDel(int id, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "vendorBill/FocusUserGroupDel");

        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("Id", id);
            String time = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "";
            jsonObj.put("TimeStamp", time);
            String Signs = Http.getJsonSigns(jsonObj);
            jsonObj.put("Sign", Signs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10 * 1000);
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObj.toString());
        x.http().post(params, callback);
    }

    /**
     * 大神分组修改
     *
     * @param callback
     */
    public static void focusUserGroupUpd(int id, int GroupId, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "vendorBill/FocusUserGroupUpd");
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("Id", id);
            jsonObj.put("GroupId", GroupId);
            String time = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "";
            jsonObj.put("TimeStamp", time);
            String Signs = Http.getJsonSigns(jsonObj);
            jsonObj.put("Sign", Signs);

        } catch (Exception e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10 * 1000);
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObj.toString());
        x.http().post(params, callback);
    }

    /**
     * 拉黑名单里面选择拉黑的客户后,返回的结果
     *
     * @param SearchInfo
     * @param callback
     */
    public static void getTrainingManageSearchList(String SearchInfo, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "vendorBill/GetTrainingManageSearchList");

        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("UserID", Util.getUserId());
            jsonObj.put("SearchInfo", SearchInfo);
            String time = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "";
            jsonObj.put("TimeStamp", time);
            String Signs = Http.getJsonSigns(jsonObj);
            jsonObj.put("Sign", Signs);

        } catch (Exception e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10 * 1000);
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObj.toString());
        x.http().post(params, callback);
    }

    /**
     * 搜索拉黑用户
     *
     * @param SearchInfo
     * @param callback
     */
    public static void blackUserList(String SearchInfo, int PageIndex, int PageSize, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "vendorBill/BlackUserList");
        params.addParameter("UserID", Util.getUserId());
        params.addParameter("SearchInfo", SearchInfo);
        params.addParameter("PageIndex", PageIndex);
        params.addParameter("PageSize", PageSize);
        String time = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "";
        params.addParameter("TimeStamp", time);
        String Signs = getSigns(params);
        params.addParameter("Sign", Signs);
        x.http().get(params, callback);
    }

    /**
     * 完成金额统计/查询
     *
     * @param callback
     */
    public static void getOrderIncomeStatisticsList(String sDate, String eDate, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "vendorBill/GetOrderIncomeStatisticsList");

        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("UserId", Util.getUserId());
            jsonObj.put("sDate", sDate);
            jsonObj.put("eDate", eDate);
            String time = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "";
            jsonObj.put("TimeStamp", time);
            String Signs = Http.getJsonSigns(jsonObj);
            jsonObj.put("Sign", Signs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10 * 1000);
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObj.toString());
        x.http().post(params, callback);
    }

    /**
     * 订单买卖—— 根据游戏ID 订单类型 ，代练列表
     *
     * @param GameId
     * @param callback
     */
    public static void getOrderTypeAndTrainingList(int GameId, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "vendorBill/GetOrderTypeAndTrainingList");
        params.addParameter("GameId", GameId);
        String time = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "";
        params.addParameter("TimeStamp", time);
        String Signs = getSigns(params);
        params.addParameter("Sign", Signs);
        x.http().get(params, callback);
    }

    /**
     * 根据游戏ID，服务类型获取公示账款列表
     *
     * @param GameID
     * @param ServerType
     * @param callback
     */
    public static void getPublicPriceList(int GameID, String ServerType, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "vendorBill/GetPublicPriceList");

        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("GameID", GameID);
            jsonObj.put("ServerType", ServerType);
            String time = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "";
            jsonObj.put("TimeStamp", time);
            String Signs = Http.getJsonSigns(jsonObj);
            jsonObj.put("Sign", Signs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10 * 1000);
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObj.toString());
        x.http().post(params, callback);
    }

    /**
     * 新-公示账款任选英雄单独列表
     *
     * @param GameID
     * @param ServerType
     * @param callback
     */
    public static void getPublicPriceHeroesList(int GameID, String ServerType, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "vendorBill/GetPublicPriceHeroesList");

        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("GameID", GameID);
            jsonObj.put("ServerType", ServerType);
            String time = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "";
            jsonObj.put("TimeStamp", time);
            String Signs = Http.getJsonSigns(jsonObj);
            jsonObj.put("Sign", Signs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10 * 1000);
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObj.toString());
        x.http().post(params, callback);
    }


}
