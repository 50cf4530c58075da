package io.dcloud.H514D19D6.http;
import android.text.TextUtils;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.release.entity.BountyPostEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.BountyEntity;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.Md5EncryptionHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.Util;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class Http {
    private static int OutTime = 3000;

    public static void GetRoomPageList(int pageIndex, String RoomStatus,
                                       String ZoneServerID, String GoodAtPosition, String HomeSegment, String Segment, String TeamModeFilter, String LevelLimitFilter, String IsGo, String zoneType, Callback.CommonCallback<String> callback)
    {
        RequestParams params = new RequestParams(Constants.HTTP_URLs +
                "match/GetRoomPageList3");
        JSONObject o = new JSONObject();
        try {
            o.put("pageIndex", pageIndex + "");
            o.put("pageSize", "20");
            o.put("RoomStatus", RoomStatus);
            o.put("ZoneServerID", ZoneServerID);
            o.put("GoodAtPosition", GoodAtPosition);
            o.put("HomeSegment", HomeSegment);
            o.put("Segment", Segment);
            o.put("TeamModeFilter", TeamModeFilter);
            o.put("LevelLimitFilter", LevelLimitFilter);
            o.put("oderField", "");
            o.put("isAsc", "");
            o.put("isGo", IsGo);
            o.put("ZoneType", zoneType);
            o.put("Version", Constants.HTTP_URL_VERSION);
            o.put("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
            o.put("Sign", getJsonSigns(o));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10000);
        params.setAsJsonContent(true);
        params.setBodyContent(o.toString());
        x.http().post(params, callback);
    }

    public static void GetRoomPageList(String GameID, int pageIndex, String RoomStatus, String ZoneServerID,
                                       String GoodAtPosition, String HomeSegment, String Segment, String TeamModeFilter, String LevelLimitFilter, String IsGo, Callback.CommonCallback<String> callback)
    {
        RequestParams params = new RequestParams(Constants.HTTP_URLs +
                "matchTwo/GetRoomPageList");
        params.addQueryStringParameter("pageIndex", pageIndex + "");
        params.addQueryStringParameter("pageSize", "20");
        params.addQueryStringParameter("GameID", GameID);
        params.addQueryStringParameter("RoomStatus", RoomStatus);
        params.addQueryStringParameter("ZoneServerID", ZoneServerID);
        params.addQueryStringParameter("GoodAtPosition", GoodAtPosition);
        params.addQueryStringParameter("HomeSegment", HomeSegment);
        params.addQueryStringParameter("Segment", Segment);
        params.addQueryStringParameter("TeamModeFilter", TeamModeFilter);
        params.addQueryStringParameter("LevelLimitFilter", LevelLimitFilter);
        params.addQueryStringParameter("oderField", "");
        params.addQueryStringParameter("isAsc", "");
        params.addQueryStringParameter("isGo", IsGo);
        params.addQueryStringParameter("Version", Constants.HTTP_URL_VERSION);
        params.addQueryStringParameter("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        params.addQueryStringParameter("Sign", getSigns(params));
        params.setConnectTimeout(10000);
        x.http().get(params, callback);
    }

    public static void GetMemberList(String RoomNo, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs +
                "match/GetMemberList");
        params.addQueryStringParameter("RoomNo", RoomNo);
        addFixedParam(params);
        params.addQueryStringParameter("Sign", getSigns(params));
        x.http().post(params, callback);
    }//GetMemberList

    public static void QuicklyJoin(String SerialNo, String GoodAtPosition, String HomeSegment, String Segment, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs +
                "match/QuicklyJoin");
        JSONObject o = new JSONObject();
        try {
            o.put("SerialNo", SerialNo);
            o.put("UserID", Util.getUserId() + "");
            o.put("GoodAtPosition", GoodAtPosition);
            o.put("HomeSegment", HomeSegment);
            o.put("Segment", Segment);
            o.put("Version", Constants.HTTP_URL_VERSION);
            o.put("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
            o.put("Sign", getJsonSigns(o));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        params.setConnectTimeout(10000);
        params.setAsJsonContent(true);//传json参数
        params.setBodyContent(o.toString());//json 数据
        x.http().post(params, callback);
    }//QuicklyJoin

    public static void QuicklyJoin(String join_type, String ZoneServerID, String SerialNo, String GoodAtPosition, String HomeSegment, String Segment, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs +
                "matchTwo/QuicklyJoin");
        params.addQueryStringParameter("Type", "1");
        params.addQueryStringParameter("GameID", ZoneServerID);
        params.addQueryStringParameter("SerialNo", SerialNo);
        params.addQueryStringParameter("UserID", Util.getUserId() + "");
        params.addQueryStringParameter("GoodAtPosition", GoodAtPosition);
        params.addQueryStringParameter("HomeSegment", HomeSegment);
        params.addQueryStringParameter("Segment", Segment);
        params.addQueryStringParameter("TeamModeFilter", join_type);
        params.addQueryStringParameter("Version", Constants.HTTP_URL_VERSION);
        params.addQueryStringParameter("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        params.addQueryStringParameter("Sign", getSigns(params));
        params.setConnectTimeout(10000);
        x.http().post(params, callback);
    }//QuicklyJoin

    public static void IsMeetTheRoom(String SerialNo, String GoodAtPosition, String HomeSegment, String Segment, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs +
                "match/IsMeetTheRoom");
        JSONObject o = new JSONObject();
        try {
            o.put("SerialNo", SerialNo);
            o.put("UserID", Util.getUserId() + "");
            o.put("GoodAtPosition", GoodAtPosition);
            o.put("HomeSegment", HomeSegment);
            o.put("Segment", Segment);
            o.put("Version", Constants.HTTP_URL_VERSION);
            o.put("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
            o.put("Sign", getJsonSigns(o));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        params.setConnectTimeout(10000);
        params.setAsJsonContent(true);//传json参数
        params.setBodyContent(o.toString());//json 数据

        x.http().post(params, callback);
    }//IsMeetTheRoom

    public static void isRoomMember(Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs +
                "match/isRoomMember");
        params.addQueryStringParameter("UserID", Util.getUserId() + "");
        addFixedParam(params);
        params.addQueryStringParameter("Sign", getSigns(params));
        params.setConnectTimeout(OutTime);
        x.http().post(params, callback);
    }//isRoomMember


    public static void SendMsg(String RoomNo, String Msg, String Type, String Nickname, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs +
                "match/SendMsg");
        params.addQueryStringParameter("RoomNo", RoomNo);
        params.addQueryStringParameter("Msg", Msg);
        params.addQueryStringParameter("Type", Type);
        params.addQueryStringParameter("UserID", Util.getUserId() + "");
        params.addQueryStringParameter("Nickname", Nickname);
        addFixedParam(params);
        params.addQueryStringParameter("Sign", getSigns(params));
        x.http().post(params, callback);
    }//SendMsg

    public static void GetMsgList(String RoomNo, long SendDate, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs +
                "match/GetMsgList");
        params.addQueryStringParameter("RoomNo", RoomNo);
        params.addQueryStringParameter("UserID", Util.getUserId() + "");
        params.addQueryStringParameter("SendDate", SendDate + "");
        addFixedParam(params);
        params.addQueryStringParameter("Sign", getSigns(params));
        x.http().post(params, callback);
    }//GetMsgList

    public static void GetMsgListNew(String RoomNo, long SendDate, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs +
                "match/GetMsgList");
        JSONObject o = new JSONObject();
        try {
            o.put("RoomNo", RoomNo);
            o.put("UserID", Util.getUserId() + "");
            o.put("SendDate", SendDate);
            o.put("Version", Constants.HTTP_URL_VERSION);
            o.put("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
            o.put("Sign", getJsonSigns(o));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        params.setConnectTimeout(10000);
        params.setAsJsonContent(true);//传json参
        params.setBodyContent(o.toString());//json 数据
        x.http().post(params, callback);
    }//GetMsgListNew


    public static void GetRoomInfo(String RoomNo, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs +
                "match/GetRoomInfo");
        params.addQueryStringParameter("RoomNo", RoomNo);
        addFixedParam(params);
        params.addQueryStringParameter("Sign", getSigns(params));
        x.http().post(params, callback);
    }//GetRoomInfo

    public static void IsRanking(String SerialNo, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs +
                "match/IsRanking");
        params.addQueryStringParameter("SerialNo", SerialNo);
        addFixedParam(params);
        params.addQueryStringParameter("Sign", getSigns(params));
        x.http().post(params, callback);
    }//IsRanking


    public static void GetNotice(String IsApp, String GameID, String level, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs +
                "share/GetNotice");
        params.addQueryStringParameter("IsApp", IsApp);
        params.addQueryStringParameter("UserId", Util.getUserId() + "");
        params.addQueryStringParameter("GameID", GameID);
        params.addQueryStringParameter("Level", level);
        addFixedParam(params);
        params.addQueryStringParameter("Sign", getSigns(params));
        x.http().post(params, callback);
    }//GetNotice

    //新公告
    public static void GetNoticeUnion(String IsApp, String GameID, String level, String advertisingSpace, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs +
                "share/GetNotice");


        JSONObject o = new JSONObject();
        try {
            o.put("IsApp", IsApp);
            o.put("AdvertisingSpace", advertisingSpace);
            o.put("UserId", Util.getUserId() + "");
            o.put("GameID", GameID);
            o.put("Level", level);
            o.put("Version", Constants.HTTP_URL_VERSION);
            o.put("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
            o.put("Sign", getJsonSigns(o));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(OutTime);
        params.setAsJsonContent(true);//传json参数
        params.setBodyContent(o.toString());//json 数据
        x.http().post(params, callback);
    }//GetNoticeUnion

    public static void CheckStr(String str, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs +
                "activity/CheckStr2");
        JSONObject o = new JSONObject();
        try {
            o.put("Str", str);
            o.put("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
            o.put("Sign", getJsonSigns(o));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10000);
        params.setAsJsonContent(true);//传json参数
        params.setBodyContent(o.toString());//json 数据
        x.http().post(params, callback);
    }//CheckStr

    public static void LevelOrderCancelReason(String type,  Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs +
                "share/LevelOrderCancelReason");
        params.addQueryStringParameter("type", type);
        addFixedParam(params);
        params.addQueryStringParameter("Sign", getSigns(params));
        x.http().post(params, callback);
    }//LevelOrderCancelReason

    public static void GetSysParam(String SPID, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);
        params.addQueryStringParameter("Action", Constants.GetSysParam);
        params.addQueryStringParameter("SPID", SPID);
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }//GetSysParam

    public static void RealNameOnOff(int Type, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs +
                "share/RealNameOnOff");
        params.addQueryStringParameter("UserID", Util.getUserId() + "");
        params.addQueryStringParameter("Type", Type + "");
        params.addQueryStringParameter("OS", Constants.OS);
        params.addQueryStringParameter("Version", Util.getVersionName(MyApplication.getContext()));
        params.addQueryStringParameter("Channel", Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
        addFixedParam(params);
        params.addQueryStringParameter("Sign", getSigns(params));
        x.http().get(params, callback);
    }

    public static void ImgBase64Upload(String base64, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs +
                "share/ImgBase64Upload1");
        //Content-Type: application/json

        JSONObject o = new JSONObject();
        try {

            JSONArray array = new JSONArray();
            JSONObject object1 = new JSONObject();
            object1.put("value", base64.replace("\n", ""));
            array.put(object1);
            o.put("file", array);
            String SysTick = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "";
            o.put("TimeStamp", SysTick);
            o.put("Sign", Md5EncryptionHelper.getMD5(SysTick + Constants.SignKey));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10000);
        params.setAsJsonContent(true);//传json参
        params.setBodyContent(o.toString().replace("\\/","/"));//json 数据

        x.http().post(params, callback);
    }   //ImgBase64Upload

    /**
     * 悬赏批量下单接口
     */
    public static void AddRewardBatch(String SerialNo, String status, List<BountyPostEntity> entityList, BountyEntity.ResultDTO.RewardOrderModelListDTO cusBounty, Callback.CommonCallback<String> callback) {

        RequestParams params = new RequestParams(Constants.HTTP_URLs +
                "order/AddRewardBatch");
        JSONObject o = new JSONObject();
        StringBuilder signData = new StringBuilder();
        try {
            String sts = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "";
            o.put("UserID", Util.getUserId() + "");
            o.put("SerialNo", SerialNo);
            o.put("Status", status);
            JSONArray array = new JSONArray();
            if (entityList.size() > 0) {
                for (BountyPostEntity entity : entityList) {
                    JSONObject object = new JSONObject();
                    object.put("Title", entity.getTitle());
                    object.put("RateNum", entity.getRateNum());
                    object.put("Price", entity.getPrice());
                    object.put("OrderType", entity.getOrderType());

                    array.put(object);
                }
            }
            //添加自定义的
            if (cusBounty != null && !TextUtils.isEmpty(cusBounty.getCusContent()) && cusBounty.isIscheck() == true) {
                JSONObject object = new JSONObject();
                object.put("Title", cusBounty.getCusContent());
                object.put("RateNum", "0");
                if (cusBounty.getRewardOrderModelNumberList() != null && cusBounty.getRewardOrderModelNumberList().size() > 0) {
                    object.put("Price", cusBounty.getRewardOrderModelNumberList().get(0).getRewardPrice());
                } else {
                    object.put("Price", 0);
                }
                object.put("OrderType", "14");
                object.put("IsNeedImg", cusBounty.getIsNeedImg());

                array.put(object);
            }
            o.put("List", array);

            o.put("APPID", Constants.APPID);
            o.put("Version", Util.getVersionName(MyApplication.getContext()));
            o.put("Channel", Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
            o.put("Token", Util.getUserToken());
            o.put("TimeStamp", sts);

            String sign = Md5EncryptionHelper.getMD5(org.apache.commons.lang3.StringEscapeUtils.unescapeJava(signData.append(Util.getUserId() + "").append(SerialNo).append(status).append(Constants.APPID)
                    .append(Util.getVersionName(MyApplication.getContext())).append(Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL")).append(Util.getUserToken()).append(sts).toString() + Constants.SignKey));
            o.put("Sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10000);
        params.setAsJsonContent(true);//传json参
        params.setBodyContent(org.apache.commons.lang3.StringEscapeUtils.unescapeJava(o.toString()));//json 数据

        x.http().post(params, callback);

    }   //AddRewardBatch

    /**
     * 悬赏订单修改接口
     */
    public static void ModifyRewardBatch(String SerialNo, List<BountyPostEntity> entityList, BountyEntity.ResultDTO.RewardOrderModelListDTO cusBounty, String PayPass, Callback.CommonCallback<String> callback) {

        RequestParams params = new RequestParams(Constants.HTTP_URLs +
                "order/ModifyRewardBatch");
        JSONObject o = new JSONObject();
        StringBuilder signData = new StringBuilder();
        try {
            String sts = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "";
            o.put("UserID", Util.getUserId() + "");
            o.put("SerialNo", SerialNo);

            JSONArray array = new JSONArray();
            if (entityList.size() > 0) {
                for (BountyPostEntity entity : entityList) {
                    JSONObject object = new JSONObject();
                    object.put("Title", entity.getTitle());
                    object.put("RateNum", entity.getRateNum());
                    object.put("Price", entity.getPrice());
                    object.put("OrderType", entity.getOrderType());

                    array.put(object);
                }
            }
            if (cusBounty != null && !TextUtils.isEmpty(cusBounty.getCusContent()) && cusBounty.isIscheck() == true) {
                JSONObject object = new JSONObject();
                object.put("Title", cusBounty.getCusContent());
                object.put("RateNum", "0");
                if (cusBounty.getRewardOrderModelNumberList() != null && cusBounty.getRewardOrderModelNumberList().size() > 0) {
                    object.put("Price", cusBounty.getRewardOrderModelNumberList().get(0).getRewardPrice());
                } else {
                    object.put("Price", 0);
                }
                object.put("OrderType", "14");
                object.put("IsNeedImg", cusBounty.getIsNeedImg());

                array.put(object);
            }
            o.put("List", array);
            o.put("PayPass", encryptionPs(PayPass.trim(), Util.getUid()));
            o.put("APPID", Constants.APPID);
            o.put("Version", Util.getVersionName(MyApplication.getContext()));
            o.put("Channel", Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
            o.put("Token", Util.getUserToken());
            o.put("TimeStamp", sts);
            //UserID + SerialNo + EncryptionPs(PayPass.Trim(), Uid) + APPID + Version + Channel + Token + TimeStamp
            String sign = Md5EncryptionHelper.getMD5(org.apache.commons.lang3.StringEscapeUtils.unescapeJava(signData.append(Util.getUserId() + "").append(SerialNo).append(encryptionPs(PayPass.trim(), Util.getUid())).append(Constants.APPID)
                    .append(Util.getVersionName(MyApplication.getContext())).append(Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL")).append(Util.getUserToken()).append(sts).toString() + Constants.SignKey));
            o.put("Sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10000);
        params.setAsJsonContent(true);//传json参
        params.setBodyContent(org.apache.commons.lang3.StringEscapeUtils.unescapeJava(o.toString()));//json 数据

        x.http().post(params, callback);

    }   //ModifyRewardBatch


    public static void ImgBase64Uploadnew(String base64, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs +
                "share/IdCardIdentity");
        //Content-Type: application/json

        JSONObject o = new JSONObject();
        try {

            JSONArray array = new JSONArray();
            JSONObject object1 = new JSONObject();
            object1.put("value", base64.replace("\n", ""));
            array.put(object1);
            o.put("file", array);
            String SysTick = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "";
            o.put("TimeStamp", SysTick);
            o.put("type", "1");
            o.put("Sign", Md5EncryptionHelper.getMD5(SysTick + Constants.SignKey));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10000);
        params.setAsJsonContent(true);//传json参
        params.setBodyContent(o.toString().replace("\\/","/"));//json 数据

        x.http().post(params, callback);
    }   //ImgBase64Uploadnew

    public static void addidcard(String base64, String realName, String idCard, String verifyCode, String userId, String gameId, String applySource, String birthDay, String address, String repetition, String idCardImg, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs +
                "share/IdCardAdd");

        JSONObject o = new JSONObject();
        try {

            JSONArray array = new JSONArray();
            JSONObject object1 = new JSONObject();
            object1.put("value", base64.replace("\n", ""));
            array.put(object1);
            o.put("file", array);
            String SysTick = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "";
            o.put("TimeStamp", SysTick);
            o.put("realName", realName);
            o.put("idCard", idCard);
            o.put("verifyCode", verifyCode);
            o.put("userId", userId);
            o.put("gameId", gameId);
            o.put("applySource", applySource);
            o.put("birthDay", birthDay);
            o.put("address", address);

            o.put("Sign", Md5EncryptionHelper.getMD5(SysTick + Constants.SignKey));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10000);
        params.setAsJsonContent(true);//传json参
        params.setBodyContent(o.toString().replace("\\/","/"));//json 数据

        x.http().post(params, callback);
    }   //addidcard
}
