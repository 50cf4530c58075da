package io.dcloud.H514D19D6.http;
import android.text.TextUtils;
import com.jalrifen.jcroom.utlis.GradeUtils;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.Md5EncryptionHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.Util;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;
import io.dcloud.H514D19D6.utils.SysUtil;
import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import org.xutils.common.Callback.CommonCallback;
import android.util.Base64;
import com.google.gson.Gson;
import io.dcloud.H514D19D6.utils.EscapeUtils;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import org.xutils.common.util.KeyValue;
import io.dcloud.H514D19D6.activity.release.entity.BountyPostEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.BountyEntity;
import org.json.JSONArray;
import java.util.ArrayList;
import android.os.Build;
import io.dcloud.H514D19D6.utils.NetUtil;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.PriceTextUtil;

/**
 * 说明: xUtils3网络框架
 */
public class Http {
    /**
     * This is a connect timeout in milliseconds. Only StartSwitch, ServiceType, SharePerson and
     * getIndex apply it, so changing it affects just those four. Every other request keeps the
     * library default.
     */
    private static int OutTime = 3000;

    protected static String vivokey = "YOUR_VIVO_KEY";
    protected static String otherkey = "YOUR_OTHER_KEY";

    public static void PostJsonHttp(String Action, String[] pamrName, List<String> pamrValue, Callback.CommonCallback<String> callBack) {
        org.xutils.http.RequestParams params = new org.xutils.http.RequestParams(Constants.HTTP_URLs + Action);
        params.setConnectTimeout(10000);
        params.setAsJsonContent(true);

        params.setBodyContent(StringEscapeUtils.unescapeJava(getjsons(Action, pamrName, pamrValue).toString()));

        LogUtil.w("其他人-Post接口-" + Action + "-请求参数：\n" + StringEscapeUtils.unescapeJava(getjsons(Action, pamrName, pamrValue).toString()));


        x.http().post(params, callBack);
    }

    public static void PostJsonHttp_aliauth(String Action, String[] pamrName, List<String> pamrValue, Callback.CommonCallback<String> callBack) {
        org.xutils.http.RequestParams params = new org.xutils.http.RequestParams(Constants.HTTP_URLs2 + Action);
        params.setConnectTimeout(10000);
        params.setAsJsonContent(true);
        params.setBodyContent(StringEscapeUtils.unescapeJava(getAliAuthJsons(Action, pamrName, pamrValue).toString()));
        LogUtil.w("其他人-Post接口-" + Action + "-请求参数：\n" + StringEscapeUtils.unescapeJava(getjsons(Action, pamrName, pamrValue).toString()));

        x.http().post(params, callBack);
    }

    private static JSONObject getAliAuthJsons(String Action, String[] pamrName, List<String> pamrValue) {
        JSONObject Obj = new JSONObject();
        StringBuilder signs = new StringBuilder();
        try {
            for (int i = 0; i < pamrName.length; i++) {
                String s = pamrValue.get(i);
                String key = pamrName[i];
                Obj.put(key, s);
                signs.append(s.trim());
            }
            Obj.put("sign", Md5EncryptionHelper.getMD5(StringEscapeUtils.unescapeJava(signs.toString()) + Constants.SignKey));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return Obj;
    }


    public static void PostType1(String Action, JSONObject jsonObject, Callback.CommonCallback<String> callBack) {
        org.xutils.http.RequestParams params = new org.xutils.http.RequestParams(Constants.HTTP_URLs + Action);
        params.setConnectTimeout(10000);
        params.setAsJsonContent(true);

        params.setBodyContent(StringEscapeUtils.unescapeJava(jsonObject.toString()));

        LogUtil.w("其他人-Post接口-" + Action + "-请求参数：\n" + StringEscapeUtils.unescapeJava(jsonObject.toString()));


        x.http().post(params, callBack);
    }


    // 签名只取最后一个参数值
    public static void PostJsonHttpWx(String Action, String[] pamrName, List<String> pamrValue, Callback.CommonCallback<String> callBack) {
        org.xutils.http.RequestParams params = new org.xutils.http.RequestParams(Constants.HTTP_URLs + Action);

        JSONObject Obj = new JSONObject();
        StringBuilder signs = new StringBuilder();
        try {
            for (int i = 0; i < pamrName.length; i++) {
                String s = pamrValue.get(i);
                String key = pamrName[i];
                Obj.put(key, s);
                signs.append(s.trim());
            }
            Obj.put("Sign", Md5EncryptionHelper.getMD5(pamrValue.get(pamrValue.size() - 1) + Constants.SignKey));


        } catch (JSONException e) {
            e.printStackTrace();
        }

        params.setConnectTimeout(10000);
        params.setAsJsonContent(true);

        params.setBodyContent(Obj.toString());

        LogUtil.w("其他人-Post接口-" + Action + "-请求参数：\n" + Obj.toString());


        x.http().post(params, callBack);
    }


    private static JSONObject getjsons(String Action, String[] pamrName, List<String> pamrValue) {
        JSONObject Obj = new JSONObject();
        StringBuilder signs = new StringBuilder();
        try {

            for (int i = 0; i < pamrName.length; i++) {
                boolean push = true;


                String s = pamrValue.get(i);
                String key = pamrName[i];
                //排除不参与签名的字段
                if ((Action.contains("AddRewardBatch") && key.equals("List")) ||

                        (Action.equals("vip/BuyCard") && key.equals("List")) ||
                        (Action.equals("share/UserSetting1New") && (key.equals("SmsPubAiRefund") || key.equals("SmsHostAiRefund") || key.equals("AiPhoneSwitchTotal") || key.equals("OrderAcceptAiPhoneSwitch")))

                        || (Action.equals("share/UserSettingNew") && key.equals("OrderAcceptAiPhone"))
                        || (Action.equals("share/UserSetting2") && key.equals("smsHostAiRefundMsg"))


                        || key.equals("SmsAcceptAutomaticAccept")
                ) {
                    push = false;
                }


                if (key.equals("PayPass")) {
                    if (Action.equals("vip/BuyNew") && TextUtils.isEmpty(s)) {
                        Obj.put(key, "");
                        signs.append("");
                    } else {
                        Obj.put(key, encryptionPs(s, Util.getUid()));
                        signs.append(encryptionPs(s, Util.getUid()));
                    }
                } else {

                    if (push) {
                        Obj.put(key, s);
                        signs.append(s.trim());
                    } else {
                        Obj.put(key, s);
                    }
                }
            }
            Obj.put("Sign", Md5EncryptionHelper.getMD5(StringEscapeUtils.unescapeJava(signs.toString()) + Constants.SignKey));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return Obj;


    }


    public static void GetHttp(String Action, String[] pamrName, List<String> pamrValue, Callback.CommonCallback<String>
            callBack) {

        org.xutils.http.RequestParams params = new org.xutils.http.RequestParams(Constants.HTTP_URLs + Action);

        StringBuilder signs = new StringBuilder();
        for (int i = 0; i < pamrName.length; i++) {
            String s = pamrValue.get(i);
            String key = pamrName[i];

            //排除不参与签名的字段
            boolean push = true;
            if (((Action.contains("SelectOrderRevoke")) || (Action.contains("SelectOrderDamages"))) && (key.equals("UserId") || key.equals("TimeStamp"))) {
                push = false;
            } else if ((Action.contains("SelectRevokeExtend"))) {
                if (!key.equals("RevokeType") && !key.equals("NewTitle") && !key.equals("EnterPrice"))
                    push = false;
            } else if ((Action.contains("GetUserZeroAcceptRight"))) {
                if (!key.equals("Version") && !key.equals("Channels"))
                    push = false;
            } else if (Action.contains("GetGameListByUserID")) {
                if (key.equals("Channels")) {
                    push = false;
                }
            }

            //排除不参与签名的字段

            if (((Action.contains("SelectOrderRevoke")) || (Action.contains("SelectOrderDamages")))) {
                params.addQueryStringParameter(key, s);

                if (key.equals("UserId") || key.equals("TimeStamp"))
                    signs.append(s.trim());
                continue;
            } else if (Action.contains("SelectRevokeExtendDetection")) {
                params.addQueryStringParameter(key, s);
                signs.append(s.trim());
                continue;
            } else if (Action.contains("SelectRevokeExtend")) {

                params.addQueryStringParameter(key, s);
                if (!key.equals("RevokeType") && !key.equals("NewTitle") && !key.equals("EnterPrice"))
                    signs.append(s.trim());
                continue;
            } else if (Action.contains("GetUserZeroAcceptRight")) {
                params.addQueryStringParameter(key, s);
                if (!key.equals("Version") && !key.equals("Channels"))
                    signs.append(s.trim());
                continue;
            }else if (Action.contains("GetUserZeroAcceptRightV2")) {
                params.addQueryStringParameter(key, s);
                if (!key.equals("Version") && !key.equals("Channels") && !key.equals("OS"))
                    signs.append(s.trim());
                continue;
            } else if (Action.contains("GetGameListByUserID")) {
                params.addQueryStringParameter(key, s);
                if (!key.equals("Channels")) {
                    signs.append(s.trim());
                }
                continue;
            } else if (Action.contains("TGOrderAddByAppVer")) {
                if (key.equals("PayPass")) {
                    if (TextUtils.isEmpty(s)) {
                        params.addQueryStringParameter(key, s);
                        signs.append(s.trim());
                    } else {
                        String body = encryptionPs(s, Util.getUid());
                        params.addQueryStringParameter(key, body);
                        signs.append(body.trim());
                    }
                    continue;
                }
            }


            if (key.equals("PayPass")) {
                if (s.equals("-1")) {
                    params.addQueryStringParameter(key, s);
                    signs.append(s.trim());
                } else {
                    String body = encryptionPs(s, Util.getUid());
                    params.addQueryStringParameter(key, body);
                    signs.append(body.trim());
                }
            } else if (Action.contains("TGOrderCancel") && key.equals("ImgUrl")) {
                params.addQueryStringParameter(key, s);
            } else {
                params.addQueryStringParameter(key, s);
                if (push) {

                    signs.append(s.trim());
                }
            }

        }


        params.addQueryStringParameter("Sign", Md5EncryptionHelper.getMD5(signs + Constants.SignKey));
        params.setConnectTimeout(10000);
        x.http().get(params, callBack);
    }


    /**
     * 盾构post
     *
     * @param map
     * @param callBack
     */
    public static void DGNewPost(HashMap<String, String> map, Callback.CommonCallback<String> callBack) {
        org.xutils.http.RequestParams params = new org.xutils.http.RequestParams(Constants.HTTP_URL);
        //添加固定参数
        addEndParams(map, params);


        x.http().post(params, callBack);
    }

    public static void NewGet(String Action, String[] pamrName, List<String> pamrValue, Callback.CommonCallback<String> callBack) {
        org.xutils.http.RequestParams params = new org.xutils.http.RequestParams(Constants.HTTP_URLs1 + Action);


        StringBuilder sign = new StringBuilder();
        for (int i = 0; i < pamrName.length; i++) {
            params.addQueryStringParameter(pamrName[i], pamrValue.get(i));
            if ("Gift/GetList".equals(Action) && "Type".equals(pamrName[i])) {

            } else {
                sign.append(pamrValue.get(i).trim());
            }

        }
        String Samp = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "";
        params.addQueryStringParameter("TimeStamp", Samp);
        sign.append(Samp.trim());
        params.addQueryStringParameter("Sign", Md5EncryptionHelper.getMD5(sign + Constants.SignKey));
        params.addQueryStringParameter("ODM", Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));

        params.setConnectTimeout(10000);
        x.http().get(params, callBack);
    }

    public static void NewPost(String Action, String[] pamrName, List<String> pamrValue, Callback.CommonCallback<String> callBack) {
        org.xutils.http.RequestParams params = new org.xutils.http.RequestParams(Constants.HTTP_URLs1 + Action);


        StringBuilder sign = new StringBuilder();
        for (int i = 0; i < pamrName.length; i++) {
            String value = pamrValue.get(i);

            if ("PayPass".equals(pamrName[i])) {
                if (!TextUtils.isEmpty(value)) {
                    String s = encryptionPs(value, GradeUtils.getUserID());
                    value = s;
                }
            }
            if ("DltPayPass".equals(pamrName[i])) {
                String s = encryptionPs(value, Util.getUid());
                value = s;
            }
            params.addQueryStringParameter(pamrName[i], value);
            sign.append(value.trim());
        }
        String Samp = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "";
        params.addQueryStringParameter("TimeStamp", Samp);
        sign.append(Samp.trim());
        params.addQueryStringParameter("Sign", Md5EncryptionHelper.getMD5(sign + Constants.SignKey));
        params.addQueryStringParameter("ODM", Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));

        params.setConnectTimeout(10000);
        x.http().post(params, callBack);
    }

    public static void NewPost3(String Action, String[] pamrName, List<String> pamrValue, Callback.CommonCallback<String> callBack) {
        org.xutils.http.RequestParams params = new org.xutils.http.RequestParams(Constants.HTTP_URLs1 + Action);


        StringBuilder sign = new StringBuilder();
        for (int i = 0; i < pamrName.length; i++) {
            String value = pamrValue.get(i);
            if ("PayPass".equals(pamrName[i])) {
                String s = encryptionPs(value, Util.getUid());
                value = s;
            }
            if ("DltPayPass".equals(pamrName[i])) {
                String s = encryptionPs(value, Util.getUid());
                value = s;
            }
            params.addQueryStringParameter(pamrName[i], value);
            sign.append(value.trim());
        }
        String Samp = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "";
        params.addQueryStringParameter("TimeStamp", Samp);
        sign.append(Samp.trim());
        params.addQueryStringParameter("Sign", Md5EncryptionHelper.getMD5(sign + Constants.SignKey));
        params.addQueryStringParameter("ODM", Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));

        params.setConnectTimeout(10000);
        x.http().post(params, callBack);
    }

    public static void NewPost1(String Action, String[] pamrName, List<String> pamrValue, Callback.CommonCallback<String> callBack) {
        org.xutils.http.RequestParams params = new org.xutils.http.RequestParams(Constants.HTTP_URLs2 + Action);


        StringBuilder sign = new StringBuilder();
        for (int i = 0; i < pamrName.length; i++) {
            String value = pamrValue.get(i);
            if ("PayPass".equals(pamrName[i])) {
                String s = encryptionPs(value, GradeUtils.getUserID());
                value = s;
            }
            if ("DltPayPass".equals(pamrName[i])) {
                String s = encryptionPs(value, Util.getUid());
                value = s;
            }
            params.addQueryStringParameter(pamrName[i], value);
            sign.append(value.trim());
        }
        String Samp = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "";
        params.addQueryStringParameter("TimeStamp", Samp);
        sign.append(Samp.trim());
        params.addQueryStringParameter("Sign", Md5EncryptionHelper.getMD5(sign + Constants.SignKey));
        params.addQueryStringParameter("ODM", Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));

        params.setConnectTimeout(10000);
        x.http().post(params, callBack);
    }

    public static void NewPost2(String Action, String[] pamrName, List<String> pamrValue, Callback.CommonCallback<String> callBack) {
        org.xutils.http.RequestParams params = new org.xutils.http.RequestParams(Constants.HTTP_URLs1 + Action);


        StringBuilder sign = new StringBuilder();
        for (int i = 0; i < pamrName.length; i++) {
            String value = pamrValue.get(i);
            if ("PayPass".equals(pamrName[i])) {
                String s = encryptionPs(value, GradeUtils.getUserID());
                value = s;
            }
            if ("DltPayPass".equals(pamrName[i])) {

            }
            params.addBodyParameter(pamrName[i], value);
            sign.append(value.trim());
        }
        String Samp = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "";
        params.addBodyParameter("TimeStamp", Samp);
        sign.append(Samp.trim());
        params.addBodyParameter("Sign", Md5EncryptionHelper.getMD5(sign + Constants.SignKey));
        params.addBodyParameter("ODM", Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));

        params.setConnectTimeout(10000);
        x.http().post(params, callBack);
    }




    public static void NewImPost(String Action, String[] pamrName, List<String> pamrValue, Callback.CommonCallback<String> callBack) {
        org.xutils.http.RequestParams params = new org.xutils.http.RequestParams(Constants.HTTP_URLs2 + Action);


        StringBuilder sign = new StringBuilder();
        for (int i = 0; i < pamrName.length; i++) {
            String value = pamrValue.get(i);
            if ("PayPass".equals(pamrName[i])) {
                String s = encryptionPs(value, GradeUtils.getUserID());
                value = s;
            }

            params.addQueryStringParameter(pamrName[i], value);
            sign.append(value.trim());
        }


        String Samp = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "";
        params.addQueryStringParameter("TimeStamp", Samp);

        sign.append(Samp.trim());
        params.addQueryStringParameter("Sign", Md5EncryptionHelper.getMD5(sign + Constants.SignKey));
        params.addQueryStringParameter("ODM", Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));

        params.setConnectTimeout(10000);
        x.http().post(params, callBack);
    }

    /**
     * 使用指定的服务器地址 post
     *
     * @param HTTP_URLs
     * @param Action
     * @param pamrName
     * @param pamrValue
     * @param callBack
     */
    public static void GetHttp(String HTTP_URLs, String Action, String[] pamrName, List<String> pamrValue, Callback
            .CommonCallback<String> callBack) {

        org.xutils.http.RequestParams params = new org.xutils.http.RequestParams(HTTP_URLs + Action);

        StringBuilder signs = new StringBuilder();
        for (int i = 0; i < pamrName.length; i++) {
            String s = pamrValue.get(i);
            String key = pamrName[i];
            if (key.equals("PayPass")) {
                if (s.equals("-1")) {
                    params.addQueryStringParameter(key, s);
                    signs.append(s.trim());
                } else {
                    String body = encryptionPs(s, Util.getUid());
                    params.addQueryStringParameter(key, body);
                    signs.append(body.trim());
                }
            } else if (Action.contains("TGOrderCancel") && key.equals("ImgUrl")) {
                params.addQueryStringParameter(key, s);
            } else {
                params.addQueryStringParameter(key, s);
                signs.append(s.trim());
            }

        }


        params.addQueryStringParameter("Sign", Md5EncryptionHelper.getMD5(signs + Constants.SignKey));
        params.setConnectTimeout(10000);
        x.http().post(params, callBack);

    }

    /**
     * 使用指定的服务器地址 get
     *
     * @param HTTP_URLs
     * @param Action
     * @param pamrName
     * @param pamrValue
     * @param callBack
     */
    public static void ZGetHttp(String HTTP_URLs, String Action, String[] pamrName, List<String> pamrValue, Callback
            .CommonCallback<String> callBack) {

        org.xutils.http.RequestParams params = new org.xutils.http.RequestParams(HTTP_URLs + Action);

        StringBuilder signs = new StringBuilder();
        for (int i = 0; i < pamrName.length; i++) {
            String s = pamrValue.get(i);
            String key = pamrName[i];
            if (key.equals("PayPass")) {
                if (s.equals("-1")) {
                    params.addQueryStringParameter(key, s);
                    signs.append(s.trim());
                } else {
                    String body = encryptionPs(s, Util.getUid());
                    params.addQueryStringParameter(key, body);
                    signs.append(body.trim());
                }
            } else if (Action.contains("TGOrderCancel") && key.equals("ImgUrl")) {
                params.addQueryStringParameter(key, s);
            } else {
                params.addQueryStringParameter(key, s);
                signs.append(s.trim());
            }

        }


        params.addQueryStringParameter("Sign", Md5EncryptionHelper.getMD5(signs + Constants.SignKey));
        params.setConnectTimeout(10000);
        x.http().get(params, callBack);

    }


    /**
     * 盾构拼接请求请求地址  get
     */
    public static void GetHttpDL(String Action, String[] key, List<String> list, Callback.CommonCallback<String>
            callback) {

        RequestParams params = new RequestParams(Constants.HTTP_URL);
        params.addQueryStringParameter("Action", Action);
        if (key != null && list != null) {
            for (int i = 0; i < key.length; i++) {
                String s = list.get(i);
                if (key[i].equals("PayPass")) {
                    if (s.equals("-1")) {
                        params.addQueryStringParameter(key[i], s);
                    } else {
                        String body = encryptionPs(s, Util.getUid());
                        params.addQueryStringParameter(key[i], body);
                    }
                } else {
                    params.addQueryStringParameter(key[i], s);
                }
            }
        }
        params = addFixedParams(params);
        String sign = getSign(params);
        params.addQueryStringParameter("Sign", sign);
        params.setConnectTimeout(10000);
        x.http().get(params, callback);
    }

    public static void GetHttpDL(String http, String Action, String[] key, List<String> list, Callback.CommonCallback<String>
            callback) {

        RequestParams params = new RequestParams(http);
        params.addQueryStringParameter("Action", Action);
        if (key != null && list != null) {
            for (int i = 0; i < key.length; i++) {
                String s = list.get(i);
                if (key[i].equals("PayPass")) {
                    if (s.equals("-1")) {
                        params.addQueryStringParameter(key[i], s);
                    } else {
                        String body = encryptionPs(s, Util.getUid());
                        params.addQueryStringParameter(key[i], body);
                    }
                } else {
                    params.addQueryStringParameter(key[i], s);
                }
            }
        }
        params = addFixedParams(params);
        String sign = getSign(params);
        params.addQueryStringParameter("Sign", sign);
        params.setConnectTimeout(10000);
        x.http().get(params, callback);
    }


    /**
     * 盾构拼接请求请求地址  get
     */
    public static void GetHttpDL2(String Action, String[] key, List<String> list, Callback.CommonCallback<String>
            callback) {
        RequestParams params = new RequestParams(Constants.GeeTestHttp);
        StringBuilder signs = new StringBuilder();
        for (int i = 0; i < key.length; i++) {
            String s = list.get(i);
            params.addQueryStringParameter(key[i], s);
            signs.append(s.trim());
        }

        params.addQueryStringParameter("Sign", Md5EncryptionHelper.getMD5(signs + Constants.SignKey));
        params.setConnectTimeout(10000);
        x.http().get(params, callback);
    }


    public static void GetHttpDL3(Callback.CommonCallback<String>
                                          callback) {

        RequestParams params = new RequestParams(Constants.Zone);
        params.setConnectTimeout(10000);
        x.http().get(params, callback);
    }


    /**
     * 添加固定参数
     */
    public static RequestParams addFixedParams(RequestParams params) {
        params.addQueryStringParameter("UserID", Util.getUserId() + "");
        params.addQueryStringParameter("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        params.addQueryStringParameter("Ver", "1.0");
        params.addQueryStringParameter("AppOS", Constants.OS);
        params.addQueryStringParameter("AppID", Constants.AppID);
        params.addQueryStringParameter("AppVer", Util.getVersionName(MyApplication.getContext()));

        params.addQueryStringParameter("ODM", Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));

        params.setConnectTimeout(10000);
        params.setMaxRetryCount(3);
        params.setCacheMaxAge(0);
        return params;
    }


    private static Callback.CommonCallback callback = new Callback.CacheCallback() {
        @Override
        public boolean onCache(Object result) {
            return false;
        }

        @Override
        public void onSuccess(Object result) {
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
        }

        @Override
        public void onCancelled(Callback.CancelledException cex) {
        }

        @Override
        public void onFinished() {
        }
    };

    /**
     * 带时间戳
     */
    public static RequestParams addFixedParam(RequestParams mParams) {
        
		mParams.addQueryStringParameter("TimeStamp", ""+TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
		mParams.setConnectTimeout(10*1000);
		mParams.setMaxRetryCount(3);
		mParams.setCacheMaxAge(0);
		return mParams;
    }

    /**
     * 词典列表
     */
    public static void DictList(Callback.CommonCallback<String> callback) {
        RequestParams params=new RequestParams(Constants.HTTP_URL);
        params.addQueryStringParameter("Action",Constants.Action_DictList);
        addFixedParams(params);
        x.http().get(params, callback);
    }

    
    
    /**
     * 通过验证用户收货等级
     */
    public static void UserAcceptLevel(Callback.CommonCallback<String> callback) {
        RequestParams params=new RequestParams(Constants.HTTP_URL);
        params.addQueryStringParameter("Action",Constants.Action_UserAcceptLevel);
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    
    
    /*
     * 生成短连接
     */
    public static void getShareUrl(String lurl,Callback.CommonCallback<String> callback) {
    	 RequestParams params=new RequestParams(Constants.HTTP_URLs + "J/api.ashx");
    	 params.addQueryStringParameter("url",lurl);
    	 x.http().get(params, callback);
    }

    
    /**
     * 生成二维码及长链接，分享绑定emif
     * @param serialNo
     * @param z
     * @param callback
     */
    public static void getShareOrder(String serialNo,int z,Callback.CommonCallback<String> callback) {
    	RequestParams params=new RequestParams(Constants.HTTP_URLs+Constants.ShareOrder);
    	params.addQueryStringParameter("UserID",""+Util.getUserId());
        params.addQueryStringParameter("SerialNo",serialNo);
        params.addQueryStringParameter("Z",""+z);
        addFixedParam(params);
        params.addQueryStringParameter("Sign", getSigns(params));
        x.http().get(params, callback);
    	
    }

    
    /**
     * 生成二维码及长链接分享
     * @param serialNo
     * @param sharType
     * @param callback
     */
    public static void getShareOrderV2(String serialNo,int sharType,Callback.CommonCallback<String> callback) {
    	RequestParams params=new RequestParams(Constants.HTTP_URLs+Constants.ShareOrderV2);
    	params.addQueryStringParameter("UserID",""+Util.getUserId());
        params.addQueryStringParameter("SerialNo",serialNo);
        params.addQueryStringParameter("ShareType",""+sharType);
        addFixedParam(params);
        params.addQueryStringParameter("Sign", getSigns(params));
        x.http().get(params, callback);
    }

    
    
    /**
     * 分享推广链接点击人次
     * @param callback
     */
    public static void ShareOrderClick(Callback.CommonCallback<String> callback) {
    	RequestParams params=new RequestParams(Constants.HTTP_URLs+Constants.ShareOrderClick);
    	params.addQueryStringParameter("UserID",""+Util.getUserId());
        addFixedParam(params);
        params.addQueryStringParameter("Sign", getSigns(params));
        x.http().get(params, callback);
    }

    
    //收益排行榜
    public static void SelectUserIncomeRanking(int type,Callback.CommonCallback<String> callback) {
    	RequestParams params=new RequestParams(Constants.HTTP_URLs+"share/SelectUserIncomeRanking");
    	params.addQueryStringParameter("UserID",""+Util.getUserId());
        params.addQueryStringParameter("Type",""+ type);
        addFixedParam(params);
        params.addQueryStringParameter("Sign", getSigns(params));
        x.http().get(params, callback);
    	 
    }

    
    //收益榜单规则
    public static void IncomeRankingParam(Callback.CommonCallback<String> callback){
    	RequestParams params=new RequestParams(Constants.HTTP_URLs+"share/IncomeRankingParam");
    	params.addQueryStringParameter("UserID",""+Util.getUserId());
        addFixedParam(params);
        params.addQueryStringParameter("Sign", getSigns(params));
        x.http().get(params, callback);
    }

    
    
    //清除代练服务帮助提示
    public static void OrderDeleteServiceHelp(String serialNO,Callback.CommonCallback<String> callback){
    	RequestParams params=new RequestParams(Constants.HTTP_URLs+"order/OrderDeleteServiceHelp");
    	params.addQueryStringParameter("UserId",""+Util.getUserId());
    	params.addQueryStringParameter("SerialNo", serialNO);
    	addFixedParam(params);
    	params.addQueryStringParameter("Sign",getSigns(params));
    	 x.http().get(params, callback);
    	 
    }

    
    //记录用户点击榜单
    public static void InserUserIncomeRanking(int ranking,int type,Callback.CommonCallback<String> callback){
    	
    	RequestParams params=new RequestParams(Constants.HTTP_URLs+"share/InserUserIncomeRanking");
    	params.addQueryStringParameter("UserID",""+Util.getUserId());
        params.addQueryStringParameter("UseUserId",""+ranking);
        params.addQueryStringParameter("Type",""+ type);
        addFixedParam(params);
        params.addQueryStringParameter("Sign", getSigns(params));
        x.http().get(params, callback);
    }

    
   /**
    * 点击分享页(v2版本接口)
    * @param ShareType
    * @param ShareRoadType
    * @param callback
    */
    public static void ShareOrderLinkClickV2(int ShareType,int ShareRoadType,Callback.CommonCallback<String> callback){
    	 RequestParams params=new RequestParams(Constants.HTTP_URLs+"share/ShareOrderLinkClickV2");
         params.addQueryStringParameter("UserID",""+Util.getUserId());
         params.addQueryStringParameter("ShareType", ""+ShareType);
         params.addQueryStringParameter("ShareRoadType", ""+ShareRoadType);
         addFixedParam(params);
         params.addQueryStringParameter("Sign", getSigns(params));
         x.http().get(params, callback);    
    }

    
    
    /**
     * 通过分享码成功分享记录(v2版本接口)
     * @param SignKey
     * @param channel
     * @param callback
     */
    public static void ShareOrderClickV2(String SignKey,int channel,Callback.CommonCallback<String> callback){
    	 RequestParams params=new RequestParams(Constants.HTTP_URLs+"share/ShareOrderClickV2");
         params.addQueryStringParameter("UserID",""+Util.getUserId());
         params.addQueryStringParameter("Channel", ""+channel);
         params.addQueryStringParameter("OS",Constants.OS);
         params.addQueryStringParameter("SignKey",SignKey);
         addFixedParam(params);
         params.addQueryStringParameter("Sign", getSigns(params));
         x.http().get(params, callback); 
    }

    
    /**
     * 	通过分享码连接成功分享记录(v1版本接口)
     * @param SignKey
     * @param channel
     * @param callback
     */
    public static void ShareOrderClick1(String SignKey,int channel,Callback.CommonCallback<String> callback){
    	RequestParams params=new RequestParams(Constants.HTTP_URLs+Constants.ShareOrderClick1);
    	params.addQueryStringParameter("Channel", ""+channel);
    	params.addQueryStringParameter("OS",Constants.OS);
        params.addQueryStringParameter("SignKey",SignKey);
        addFixedParam(params);
        params.addQueryStringParameter("Sign", getSigns(params));
        x.http().get(params, callback);
    }

    
    /**
     * 用户抽红包券及优惠券
     * @param callback
     */
    public static void SelectUserlevelShare(Callback.CommonCallback<String> callback){
    	
    	
    	RequestParams params=new RequestParams(Constants.HTTP_URLs+"share/SelectUserlevelShare");
    	params.addQueryStringParameter("UserID",""+Util.getUserId());
    	addFixedParam(params);
    	params.addQueryStringParameter("Sign", getSigns(params));
        x.http().get(params, callback);
    	
    }

    
    /**
     * 通过口令成功分享记录(v1版本接口)
     * @param kouling
     * @param channel
     * @param callback
     */
    public static void vFactionInstructions(String kouling,int channel,Callback.CommonCallback<String> callback){
    	RequestParams params=new RequestParams(Constants.HTTP_URLs + "J/api.ashx");
    	params.addQueryStringParameter("UserID",""+Util.getUserId());
    	params.addQueryStringParameter("Channel", ""+channel);
    	params.addQueryStringParameter("kouling", kouling);

        x.http().get(params, callback);
    }

    
    
    /**
     * app版本更新
     */
    public static void AppUpdate(String comChannels, String type, Callback.CommonCallback<String> callback) {
        RequestParams params=new RequestParams(Constants.HTTP_URL);
        params.addQueryStringParameter("Action",Constants.Action_AppUpdate);
        params.addQueryStringParameter("version",""+Util.getVersionName(MyApplication.getContext()));
        params.addQueryStringParameter("Channels",comChannels);
        params.addQueryStringParameter("type",type);
        params.addQueryStringParameter("UserID",""+Util.getUserId());
        x.http().get(params, callback);
    }

    /**
     * 推送ID更新
     * @param ClientId 推送ID
     * @param ClientToken 推送Token
     * @param callback
     */
    public static void ClientIdUpdate(String ClientId,String ClientToken,Callback.CommonCallback<String> callback)
    {
    	String odm2=getOdm();
        RequestParams params=new RequestParams(Constants.HTTP_URL);
        params.addQueryStringParameter("Action",Constants.Action_ClientIdUpdate);
        params.addQueryStringParameter("ClientId", ClientId);
        params.addQueryStringParameter("ClientToken", ClientToken);
        params.addQueryStringParameter("ODM2", odm2);
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        params.setConnectTimeout(OutTime);
        x.http().get(params, callback);
    }

    //系统名称对应的厂商：小米 华为 魅族 OPPO VIVO
    public static String getOdm(){
    	String name=SysUtil.getName();
    	 if(name.equals("MIUI"))
         {
             return "xiaomi";
         }
         else if(name.equals("EMUI"))
         {
             return "Huawei";
         }
         else if(name.equals("FLYME"))
         {
             return "meizu";
         }
         else if(name.equals("OPPO"))
         {
             return "oppo";
         }
         else if(name.equals("VIVO"))
         {
             return "Vivo";
         }else
         {
        	 return name;
         }

    }

    /**
     * 登录
     */
    public static void UserLogin(String loginID, String  pass, String verifyStr,Callback.CommonCallback<String> callback) {
        RequestParams params=new RequestParams(Constants.HTTP_URL);
        params.addQueryStringParameter("Action",Constants.Action_UserLogin);
        params.addQueryStringParameter("LoginID",loginID);
        pass=encryptionPs(pass, loginID);
        params.addQueryStringParameter("Pass",pass);
        params.addQueryStringParameter("OS",Constants.OS+"("+Util.getSystemVersion()+")");
        params.addQueryStringParameter("verifystr",verifyStr==null?"":verifyStr);
        params.addQueryStringParameter("HD", Util.getUniqueID());
        params.addQueryStringParameter("PhoneType",Util.getSystemModel());
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        params.setConnectTimeout(10*1000);
        x.http().get(params, callback);
    }

    
    /**
     * 注册
     */
    public static void UserRegister(String mobile,String pass,String ImageCode,String PayPassword,String Question,String Answer,String QQ,String sellerAffid, int IsReCode, Callback.CommonCallback<String> callback) {
        RequestParams params=new RequestParams(Constants.HTTP_URL);
        params.addQueryStringParameter("Action",Constants.Action_UserRegister);
        params.addQueryStringParameter("Mobile",mobile.trim());
        params.addQueryStringParameter("Pass",pass.trim());
        params.addQueryStringParameter("ImageCode","1234");
        params.addQueryStringParameter("OS",Constants.OS);
        params.addQueryStringParameter("Rand","");
        params.addQueryStringParameter("VerifyStr",ImageCode.trim());
        params.addQueryStringParameter("PayPassword", PayPassword);
        params.addQueryStringParameter("Question", Question);
        params.addQueryStringParameter("Answer", Answer);
        params.addQueryStringParameter("QQ", QQ);
        if(!TextUtils.isEmpty(sellerAffid)){
            params.addQueryStringParameter("AFFID", sellerAffid);
        }
        params.addQueryStringParameter("Channels", Util.getAppMetaData(MyApplication.getInstance(), "UMENG_CHANNEL"));
        params.addQueryStringParameter("IsReCode", ""+IsReCode);
        addFixedParams(params);

        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    
    
    /**
     * 判断手机号是否已绑定
     */
    public static void DataValid(String mobile, Callback.CommonCallback<String> callback) {
        RequestParams params=new RequestParams(Constants.HTTP_URL);
        params.addQueryStringParameter("Action",Constants.Action_DataValid);
        params.addQueryStringParameter("CheckType","BindMobile");//检查类型 BindMobile 手机绑定 BindMail 邮箱绑定
        params.addQueryStringParameter("DataValue",mobile);//检查数值
        addFixedParams(params);

        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    
    /**
     * 验证用户支付密码
     * 接口名称：VerifyPayPass  
     * @param payPassword
     * @param callback
     */
    public static void VerifyPayPass(String payPassword, Callback.CommonCallback<String> callback) {
        RequestParams params=new RequestParams(Constants.HTTP_URL);
        params.addQueryStringParameter("Action",Constants.Action_VerifyPayPass);
        params.addQueryStringParameter("PayPass",encryptionPs(payPassword,Util.getUid()));
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    
    /**
     * 	发送短信验证码
     * 接口名称: sendsms     
     * @param ReceiveUserID
     * @param UseType
     * @param UserID2
     * @param password
     * @param callback
     */
    public static void sendsms(String ReceiveUserID, int UseType,int UserID2, String password, Callback.CommonCallback<String> callback) {
        RequestParams params=new RequestParams(Constants.HTTP_URL);
        params.addQueryStringParameter("Action",Constants.Action_sendsms);
        params.addQueryStringParameter("ImageCode","IMAGE_CODE_PLACEHOLDER");
        if(UseType!=17){
    		params.addQueryStringParameter("CodeLength","4");
    	}
        params.addQueryStringParameter("Mobile",ReceiveUserID);
        params.addQueryStringParameter("SmsStyle",""+UserID2);
        params.addQueryStringParameter("Rand",""+Math.random());
        params.addQueryStringParameter("UseType",""+UseType);
        params.addQueryStringParameter("UserID2", password);
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    
    /**
     * 申请成为陪练详细标准
     * @param callback
     */
    public static void PartnerStandard(Callback.CommonCallback<String> callback) {
        RequestParams params=new RequestParams(Constants.HTTP_URL);
        params.addQueryStringParameter("Action",Constants.Action_PartnerStandard);
        addFixedParams(params);

        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    /**
     * 申请陪练
     * @param GameId
     * @param callback
     */
    public static void PartnerApply(int GameId,Callback.CommonCallback<String> callback) {
        RequestParams params=new RequestParams(Constants.HTTP_URL);
        params.addQueryStringParameter("Action",Constants.Action_PartnerApply);
        params.addQueryStringParameter("UserID",""+Util.getUserId());
        params.addQueryStringParameter("GameID",String.valueOf(GameId));
        params.addQueryStringParameter("TimeStamp",""+TimeUtil.getSecondsFromDate());
        params.addQueryStringParameter("Ver","1.0");
        params.addQueryStringParameter("AppOS",Constants.OS);
        params.addQueryStringParameter("AppID",Constants.AppID);
        params.setConnectTimeout(10*1000);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    
    /**
     * 退出陪练
     * @param callback
     */
    public static void PartnerApplyQuit(Callback.CommonCallback<String> callback) {
        RequestParams params=new RequestParams(Constants.HTTP_URL);
        params.addQueryStringParameter("Action",Constants.Action_PartnerApplyQuit);
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    
    
    /**
     * 修改提现卡
     * @param UserBankID 提现卡ID
     * @param BankID 银行ID
     * @param BankUser 开户人姓名
     * @param BankAcc 银行账号
     * @param VerifyStr 验证码
     * @param callback
     */
    public static void UserBankUpdate(String UserBankID,String BankID, String BankUser, String BankAcc, String VerifyStr,Callback.CommonCallback<String> callback) {
        RequestParams params=new RequestParams(Constants.HTTP_URL);
        params.addQueryStringParameter("Action",Constants.Action_UserBankUpdate);
        params.addQueryStringParameter("UserBankID",UserBankID);
        params.addQueryStringParameter("BankID",BankID);
        params.addQueryStringParameter("BankUser",BankUser);
        params.addQueryStringParameter("BankAcc",BankAcc);
        params.addQueryStringParameter("VerifyStr",VerifyStr);
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    
    /**
     * 添加提现卡
     * @param BankID
     * @param BankUser
     * @param BankAcc
     * @param VerifyStr
     * @param callback
     */
    public static void UserBankAdd(String BankID,String BankUser, String BankAcc,String VerifyStr, Callback.CommonCallback<String> callback) {
        RequestParams params=new RequestParams(Constants.HTTP_URL);
        params.addQueryStringParameter("Action",Constants.Action_UserBankAdd);
        params.addQueryStringParameter("BankID",BankID);
        params.addQueryStringParameter("BankUser",BankUser);
        params.addQueryStringParameter("BankAcc",BankAcc);
        params.addQueryStringParameter("VerifyStr",VerifyStr);
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);

    }

    /**
     * 获取交易密码是修改交易密码的地址
     */
    public static void GetLoginID(String UserID,Callback.CommonCallback<String> callback) {
        RequestParams params=new RequestParams(Constants.HTTP_URL);
        params.addQueryStringParameter("Action",Constants.Action_GetLoginID);
        params.addQueryStringParameter("LoginID",UserID);
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    
    /**
     *
     *获取游戏列表
     */
    public static void GetUserInfoList(Callback.CommonCallback<String> callback) {
        RequestParams params=new RequestParams(Constants.HTTP_URL);
        params.addQueryStringParameter("Action",Constants.Action_UserInfoList);
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    

    /**
     * 苹果版游戏代练的游戏ID
     */
    public static void GetShowOrderGame(Callback.CommonCallback<String> callback) {
        RequestParams params=new RequestParams(Constants.HTTP_URL);
        params.addQueryStringParameter("Action",Constants.Action_GetShowOrderGame);
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    
    
    /**
     * 等级代练订单列表
     * @param IsPub 1-可承接订单列表 0-我发布的订单列表 2-我的代练列表  3-充值等级订单列表  4、等级组队订单列表
     * @param GameID 游戏ID
     * @param ZoneID 游戏大区
     * @param ServerID 游戏区服
     * @param SearchStr 搜索关键字（车牌号或下单人号码）
     * @param Sort_Str 排序(Price)，价格排序(Publish)，发布时间倒序(PublishA)，发布时间正序
     * @param PageIndex 页码
     * @param PageSize 每页展示的条数
     * @param Price_Str 价格范围，例如(1-1000)
     * @param PubCancel 0-不显示已作废订单，1-显示已作废订单
     * @param SettleHour 搜索结算时间的总小时数 结算时间（订单用户选择的时间节点）
     * @param FilterType 0-不过滤，1-过滤路人订单，2-过滤伙伴的订单
     * @param PGType 订单类型 0-坦克订单，1-成就订单
     * @param Focused 0 都有 1.机动组
     * @param AcceptLevel 1，大于自己等级的订单, 0所有订单
     * @param Score1 低分
     * @param Score2 高分
     * @param LevelType2 1：轻车订单 2：重车订单 3：火炮订单 4：稀有订单
     * @param callback
     */
    
    public static void LevelOrderList(String PageIndex,String PageSize, String IsPub,  String GameID,  String ZoneID,String ServerID, String SearchStr, String Sort_Str,  String Price_Str, String PubCancel, String SettleHour,int FilterType,int PGType,String Focused,String STier,String ETier,String LevelType2,String Score1,String Score2,String AcceptLevel,String OrderType,String PubRecommend,String ShowNoEnsure,Callback.CommonCallback<String> callback)
    {
    	
        RequestParams params=new RequestParams(Constants.HTTP_URL);
        params.addQueryStringParameter("Action",Constants.Action_LevelOrderList);
        params.addQueryStringParameter("IsPub",IsPub);
        params.addQueryStringParameter("GameID",GameID);
        params.addQueryStringParameter("ZoneID",ZoneID);
        params.addQueryStringParameter("ServerID",ServerID);
        params.addQueryStringParameter("SearchStr",SearchStr);
        params.addQueryStringParameter("Sort_Str",Sort_Str);
        params.addQueryStringParameter("PageIndex",PageIndex);
        params.addQueryStringParameter("PageSize",PageSize);
        params.addQueryStringParameter("Price_Str",Price_Str);
        params.addQueryStringParameter("PubCancel", PubCancel);
        params.addQueryStringParameter("SettleHour", SettleHour);
        params.addQueryStringParameter("FilterType", ""+FilterType);
        params.addQueryStringParameter("PGType", ""+PGType);
        params.addQueryStringParameter("Focused", Focused);
        params.addQueryStringParameter("STier", STier);
        params.addQueryStringParameter("ETier", ETier);
		if(FilterType==1){
			params.addQueryStringParameter("AcceptLevel",AcceptLevel);
		}
        params.addQueryStringParameter("Score1",TextUtils.isEmpty(Score1)?"0":Score1);
        params.addQueryStringParameter("Score2",TextUtils.isEmpty(Score2)?"0":Score2);
        if(!TextUtils.isEmpty(LevelType2))
        {
        	params.addQueryStringParameter("LevelType2",LevelType2);
        }
        params.addQueryStringParameter("OrderType", OrderType);
        params.addQueryStringParameter("PubRecommend", PubRecommend);
        params.addQueryStringParameter("ShowNoEnsure", ShowNoEnsure);//显示垫款
        
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

   
    
    /**
     * 等级代练订单列表
     * @param IsPub 1-可承接订单列表 0-我发布的订单列表 2-我的代练列表  3-充值等级订单列表  4、等级组队订单列表
     * @param GameID 游戏ID
     * @param ZoneID 游戏大区
     * @param ServerID 游戏区服
     * @param SearchStr 搜索关键字（车牌号或下单人号码）
     * @param Sort_Str 排序(Price)，价格排序(Publish)，发布时间倒序(PublishA)，发布时间正序
     * @param PageIndex 页码
     * @param PageSize 每页展示的条数
     * @param Price_Str 价格范围，例如(1-1000)
     * @param PubCancel 0-不显示已作废订单，1-显示已作废订单
     * @param SettleHour 搜索结算时间的总小时数 结算时间（订单用户选择的时间节点）
     * @param FilterType 0-不过滤，1-过滤路人订单，2-过滤伙伴的订单
     * @param PGType 订单类型 0-坦克订单，1-成就订单
     * @param callback
     */
    public static void LevelOrderList(String PageIndex,String PageSize,
				 				      String IsPub,
				 				      String GameID,
				 				      String ZoneID,
				 				      String ServerID,
				 				      String SearchStr,
				 				      String Sort_Str,
				 				      String Price_Str,
				 				      String PubCancel,
				 				      String SettleHour,
				 				      int FilterType,
				 				      int PGType,
				 				      Callback.CommonCallback<String> callback) {
        RequestParams params=new RequestParams(Constants.HTTP_URL);
        params.addQueryStringParameter("Action",Constants.Action_LevelOrderList);
        params.addQueryStringParameter("IsPub",IsPub);
        params.addQueryStringParameter("GameID",GameID);
        params.addQueryStringParameter("ZoneID",ZoneID);
        params.addQueryStringParameter("ServerID",ServerID);
        params.addQueryStringParameter("SearchStr",SearchStr);
        params.addQueryStringParameter("Sort_Str",Sort_Str);
        params.addQueryStringParameter("PageIndex",PageIndex);
        params.addQueryStringParameter("PageSize",PageSize);
        params.addQueryStringParameter("Price_Str",Price_Str);
        params.addQueryStringParameter("PubCancel", PubCancel);
        params.addQueryStringParameter("SettleHour", SettleHour);
        params.addQueryStringParameter("FilterType", ""+FilterType);
        params.addQueryStringParameter("PGType", ""+PGType);
        params.addQueryStringParameter("Focuse", "-1");

        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    
    
    /**
     * 等级代练订单列表
     * @param IsPub 1-可承接订单列表 0-我发布的订单列表 2-我的代练列表  3-充值等级订单列表  4、等级组队订单列表
     * @param GameID 游戏ID
     * @param ZoneID 游戏大区
     * @param ServerID 游戏区服
     * @param SearchStr 搜索关键字（车牌号或下单人号码）
     * @param Sort_Str 排序(Price)，价格排序(Publish)，发布时间倒序(PublishA)，发布时间正序
     * @param PageIndex 页码
     * @param PageSize 每页展示的条数
     * @param Price_Str 价格范围，例如(1-1000)
     * @param PubCancel 0-不显示已作废订单，1-显示已作废订单
     * @param SettleHour 搜索结算时间的总小时数 结算时间（订单用户选择的时间节点）
     * @param FilterType 0-不过滤，1-过滤路人订单，2-过滤伙伴的订单
     * @param PGType 订单类型 0-坦克订单，1-成就订单
     * @param LevelType 为空时不传
     * @param callback
     */
    public static void LevelOrderList(String PageIndex,String PageSize,
                                      String IsPub,
                                      String GameID,
                                      String ZoneID,
                                      String ServerID,
                                      String SearchStr,
                                      String Sort_Str,
                                      String Price_Str,
                                      String PubCancel,
                                      String SettleHour,
                                      int FilterType,
                                      int PGType,
                                      String LevelType,
                                      Callback.CommonCallback<String> callback) {
        RequestParams params=new RequestParams(Constants.HTTP_URL);
        params.addQueryStringParameter("Action",Constants.Action_LevelOrderList);
        params.addQueryStringParameter("IsPub",IsPub);
        params.addQueryStringParameter("GameID",GameID);
        params.addQueryStringParameter("ZoneID",ZoneID);
        params.addQueryStringParameter("ServerID",ServerID);
        params.addQueryStringParameter("SearchStr",SearchStr);
        params.addQueryStringParameter("Sort_Str",Sort_Str);
        params.addQueryStringParameter("PageIndex",PageIndex);
        params.addQueryStringParameter("PageSize",PageSize);
        params.addQueryStringParameter("Price_Str",Price_Str);
        params.addQueryStringParameter("PubCancel", PubCancel);
        params.addQueryStringParameter("SettleHour", SettleHour);
        params.addQueryStringParameter("FilterType", ""+FilterType);
        params.addQueryStringParameter("PGType", ""+PGType);
        params.addQueryStringParameter("Focuse", "-1");
        if(!TextUtils.isEmpty(LevelType))
        {
        	params.addQueryStringParameter("LevelType",LevelType);
        }
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    
    // 相似订单列表，游戏ID为394时带上标题
    public static void LevelOrderList_Similar(String SerialNo,String Title, String IsPub,  String GameID,String STier,String ETier,String LevelType,  Callback.CommonCallback<String> callback) {
        RequestParams params=new RequestParams(Constants.HTTP_URL);
        params.addQueryStringParameter("Action",Constants.LevelOrderList_Similar);
        params.addQueryStringParameter("IsPub",IsPub);
        params.addQueryStringParameter("GameID",GameID);
        params.addQueryStringParameter("STier", STier);
        params.addQueryStringParameter("ETier", ETier);
        if(!TextUtils.isEmpty(LevelType))
        {
        	params.addQueryStringParameter("LevelType",LevelType);
        }
        if(GameID.equals("394")){
        	 params.addQueryStringParameter("Title",Title);
        }
        params.addQueryStringParameter("SerialNo",SerialNo);
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    /**
     * 订单列表
     *
     * @param pageIndex
     * @param pageSize
     * @param isPub
     * @param callback
     */

    public static void GetLevelOrderMyList(String pageIndex, String pageSize, String isPub, String status, String cs,
                                           String gameid, String typeName, String searchTxt, Callback.CommonCallback<String> callback) {
        // Requests to HTTP_URL pick the endpoint with an Action parameter and always pair
        // addFixedParams with getSign. Requests to HTTP_URLs pick it by path and pair
        // addFixedParam with getSigns. No method in this class mixes the two pairs.
        RequestParams entity = new RequestParams(Constants.HTTP_URL);
        entity.addQueryStringParameter("Action", Constants.Action_LevelOrderMyList);
        entity.addQueryStringParameter("Publish", isPub);
        entity.addQueryStringParameter("Status", status);
        entity.addQueryStringParameter("CancelStatus", cs);
        entity.addQueryStringParameter("GameID", gameid);
        // The typeName argument is what fills OverDays. The same holds in the second overload.
        entity.addQueryStringParameter("OverDays", typeName);
        entity.addQueryStringParameter("SearchStr", searchTxt);
        entity.addQueryStringParameter("PageIndex", pageIndex);
        entity.addQueryStringParameter("PageSize", pageSize);
        // GameMobile is always sent with an empty value, so the key is present in every request of
        // this overload.
        entity.addQueryStringParameter("GameMobile", "");
        addFixedParams(entity);
        // Sign is added last, after addFixedParams, so getSign receives the entity with every
        // other parameter already in place. A parameter added after this line is not in the entity
        // that getSign was given. The same order is kept in every method of this class.
        entity.addQueryStringParameter("Sign", getSign(entity));
        x.http().get(entity, callback);
    }

    /**
     * @param pageIndex
     * @param pageSize
     * @param isPub
     * @param status
     * @param cs
     * @param gameid       游戏id
     * @param typeName     筛选
     * @param searchTxt
     * @param sDate
     * @param eDate        结束时间
     * @param fishStatus
     * @param gameIDList
     * @param callback
     */
    public static void GetLevelOrderMyList(String pageIndex, String pageSize, String isPub, String status, String cs,
                                           String gameid, String typeName, String searchTxt, String sDate, String eDate,
                                           String fishStatus, String gameIDList, Callback.CommonCallback<String> callback) {
        // This overload sends the same parameters as the one above, in the same order, and then
        // adds sDate, eDate, FishStatusList and GameIDList.
        RequestParams entity = new RequestParams(Constants.HTTP_URL);
        entity.addQueryStringParameter("Action", Constants.Action_LevelOrderMyList);
        entity.addQueryStringParameter("Publish", isPub);
        entity.addQueryStringParameter("Status", status);
        entity.addQueryStringParameter("CancelStatus", cs);
        entity.addQueryStringParameter("GameID", gameid);
        entity.addQueryStringParameter("OverDays", typeName);
        entity.addQueryStringParameter("SearchStr", searchTxt);
        entity.addQueryStringParameter("PageIndex", pageIndex);
        entity.addQueryStringParameter("PageSize", pageSize);
        entity.addQueryStringParameter("GameMobile", "");
        // The "" + prefix turns a null argument into the four-character text "null" instead of
        // passing null on. For example, a null sDate is sent as sDate=null. Only these four
        // parameters get this treatment. The first overload passes every argument unchanged.
        entity.addQueryStringParameter("sDate", "" + sDate);
        entity.addQueryStringParameter("eDate", "" + eDate);
        entity.addQueryStringParameter("FishStatusList", "" + fishStatus);
        entity.addQueryStringParameter("GameIDList", "" + gameIDList);
        addFixedParams(entity);
        entity.addQueryStringParameter("Sign", getSign(entity));
        x.http().get(entity, callback);
    }

    /**
     * 好评分享
     */
    public static void getGoodLevelOrder(String id, String pageIndex, String pageSize, Callback.CommonCallback<String> callback) {
        // The endpoint is built by plain string concatenation, with no separator inserted.
        // HTTP_URLs must already end where the path begins, and this holds for every HTTP_URLs
        // call.
        RequestParams entity = new RequestParams(Constants.HTTP_URLs+ Constants.ShareGoodLevelOrder);
        entity.addQueryStringParameter("GameID", id);
        entity.addQueryStringParameter("PageIndex", pageIndex);
        entity.addQueryStringParameter("PageSize", pageSize);
        addFixedParam(entity);
        entity.addQueryStringParameter("Sign", getSigns(entity));
        x.http().get(entity, callback);
    }

    public static void getShareAD1(Callback.CommonCallback<String> callback) {
        RequestParams entity = new RequestParams(Constants.HTTP_URLs + Constants.ShareAD1);
        addFixedParam(entity);
        entity.addQueryStringParameter("Sign", getSigns(entity));
        x.http().get(entity, callback);
    }

    public static void getShareAD2(Callback.CommonCallback<String> callback) {
        RequestParams entity = new RequestParams(Constants.HTTP_URLs +  Constants.ShareAD2);
        addFixedParam(entity);
        entity.addQueryStringParameter("Sign", getSigns(entity));
        x.http().get(entity, callback);
    }

    public static void ShareMD5EnStr(String searchTxt, String gameId, String isPub, String orderNo, Callback.CommonCallback<String> callback) {

        RequestParams mapParams = new RequestParams(Constants.HTTP_URLs + Constants.MD5EnStr);
        mapParams.addQueryStringParameter("SearchTxt", searchTxt);
        mapParams.addQueryStringParameter("GameID", gameId);
        mapParams.addQueryStringParameter("IsPub", isPub);
        // Str is sent with the same fixed text on every call, whatever the other arguments are.
        mapParams.addQueryStringParameter("Str", "$*$");
        mapParams.addQueryStringParameter("SourceOrder", orderNo);
        addFixedParam(mapParams);
        mapParams.addQueryStringParameter("Sign", getSigns(mapParams));
        x.http().get(mapParams, callback);
    }

    public static void StartPage(Callback.CommonCallback<String> callback) {

        RequestParams mapParams = new RequestParams(Constants.HTTP_URLs + Constants.StartPage);
        // The user ID is read from Util at call time rather than passed in. StartSwitch and
        // ServiceType are the exceptions: they send the userid their caller supplies.
        mapParams.addQueryStringParameter("UserID", "" + Util.getUserId());
        addFixedParam(mapParams);
        mapParams.addQueryStringParameter("Sign", getSigns(mapParams));
        // This connect timeout is 100 ms, far shorter than the 3000 ms OutTime used by other
        // calls. If the connection is not set up in time, the request ends through the callback's
        // error path.
        mapParams.setConnectTimeout(100);
        x.http().get(mapParams, callback);
    }

    public static void ShareOrderImg(String type, String orderId, int status,
                                     Callback.CommonCallback<String> callback) {

        RequestParams mapParams = new RequestParams(Constants.HTTP_URLs + Constants.ShareOrderImg);
        mapParams.addQueryStringParameter("IsSame", type);
        mapParams.addQueryStringParameter("UserID", "" + Util.getUserId());
        mapParams.addQueryStringParameter("SerialNo", orderId);
        // The int status is sent as its decimal text under the name Z. For example, 3 becomes Z=3.
        mapParams.addQueryStringParameter("Z", "" + status);
        addFixedParam(mapParams);
        mapParams.addQueryStringParameter("Sign", getSigns(mapParams));
        x.http().get(mapParams, callback);
    }

    public static void SameOrder(String searchTxt, String gameId, int isPub, Callback.CommonCallback<String> callback) {

        RequestParams mapParams = new RequestParams(Constants.HTTP_URLs + Constants.SameOrder);
        mapParams.addQueryStringParameter("SearchTxt", searchTxt);
        mapParams.addQueryStringParameter("GameID", gameId);
        // Parameter names are sent exactly as written, and their casing differs between endpoints.
        // This call uses Ispub, while ShareMD5EnStr and LevelOrderCountGame use IsPub. Keep each
        // spelling as it is.
        mapParams.addQueryStringParameter("Ispub", "" + isPub);
        addFixedParam(mapParams);
        mapParams.addQueryStringParameter("Sign", getSigns(mapParams));
        x.http().get(mapParams, callback);
    }

    public static void StartSwitch(String userid, Callback.CommonCallback<String> callback) {

        RequestParams mapParams = new RequestParams(Constants.HTTP_URLs + Constants.StartSwitch);
        mapParams.addQueryStringParameter("UserID", userid);
        addFixedParam(mapParams);
        mapParams.addQueryStringParameter("Sign", getSigns(mapParams));
        mapParams.setConnectTimeout(OutTime);
        x.http().get(mapParams, callback);
    }

    // 消息
    public static void MailMarkRead(String ids, Callback.CommonCallback<String> callback) {

        RequestParams mapParams = new RequestParams(Constants.HTTP_URLs + Constants.MailMarkRead);
        mapParams.addQueryStringParameter("UserID", "" + Util.getUserId());
        mapParams.addQueryStringParameter("MailIDs", ids);
        addFixedParam(mapParams);
        mapParams.addQueryStringParameter("Sign", getSigns(mapParams));
        x.http().get(mapParams, callback);
    }

    public static void AllMailMarkRead(Callback.CommonCallback<String> callback) {

        RequestParams mapParams = new RequestParams(Constants.HTTP_URLs + Constants.AllMailMarkRead);
        mapParams.addQueryStringParameter("UserID", "" + Util.getUserId());
        addFixedParam(mapParams);
        mapParams.addQueryStringParameter("Sign", getSigns(mapParams));
        x.http().get(mapParams, callback);
    }

    public static void MailMarkDelete(String ids, Callback.CommonCallback<String> callback) {

        RequestParams mapParams = new RequestParams(Constants.HTTP_URLs + Constants.MailMarkDelete);
        mapParams.addQueryStringParameter("UserID", "" + Util.getUserId());
        mapParams.addQueryStringParameter("MailIDs", ids);
        addFixedParam(mapParams);
        mapParams.addQueryStringParameter("Sign", getSigns(mapParams));
        x.http().get(mapParams, callback);
    }

    /**
     * 上传用户选择状态
     *
     * @param type
     * @param callback
     */
    public static void StatisticsBtn(String type, Callback.CommonCallback<String> callback) {

        RequestParams mapParams = new RequestParams(Constants.HTTP_URLs + Constants.StatisticsBtn);

        mapParams.addQueryStringParameter("UserID", "" + Util.getUserId());
        mapParams.addQueryStringParameter("Type", type);
        addFixedParam(mapParams);
        mapParams.addQueryStringParameter("Sign", getSigns(mapParams));
        x.http().get(mapParams, callback);
    }

    /**
     * @param type
     * @param callback
     */
    public static void HelpCenter(String type, Callback.CommonCallback<String> callback) {
        RequestParams mapParams = new RequestParams(Constants.HTTP_URLs + Constants.HelpCenter);

        mapParams.addQueryStringParameter("DisplayType", type);
        addFixedParam(mapParams);
        mapParams.addQueryStringParameter("Sign", getSigns(mapParams));
        x.http().get(mapParams, callback);
    }

    public static void HelpCenterClick(String did, Callback.CommonCallback<String> callback) {
        RequestParams mapParams = new RequestParams(Constants.HTTP_URLs + Constants.HelpCenterClick);
        mapParams.addQueryStringParameter("UserID", "" + Util.getUserId());
        mapParams.addQueryStringParameter("ID", did);
        addFixedParam(mapParams);
        mapParams.addQueryStringParameter("Sign", getSigns(mapParams));
        x.http().get(mapParams, callback);
    }

    public static void LifeHelpCenterClick(String did, Callback.CommonCallback<String> callback) {
        RequestParams mapParams = new RequestParams(Constants.HTTP_URLs + Constants.LifeHelpCenterClick);
        mapParams.addQueryStringParameter("UserID", "" + Util.getUserId());
        mapParams.addQueryStringParameter("ID", did);
        addFixedParam(mapParams);
        mapParams.addQueryStringParameter("Sign", getSigns(mapParams));
        x.http().get(mapParams, callback);
    }

    public static void HelpCenterSearch(String type, String key, Callback.CommonCallback<String> callback) {

        RequestParams mapParams = new RequestParams(Constants.HTTP_URLs + Constants.HelpCenterSearch);
        mapParams.addQueryStringParameter("DisplayType", type);
        mapParams.addQueryStringParameter("Title", key);
        addFixedParam(mapParams);
        mapParams.addQueryStringParameter("Sign", getSigns(mapParams));
        x.http().get(mapParams, callback);
    }

    public static void HelpCenterSearch1(String type, String key, Callback.CommonCallback<String> callback) {

        RequestParams mapParams = new RequestParams(Constants.HTTP_URLs + Constants.HelpCenterSearch1);
        mapParams.addQueryStringParameter("DisplayType", type);
        mapParams.addQueryStringParameter("Title", key);
        addFixedParam(mapParams);
        mapParams.addQueryStringParameter("Sign", getSigns(mapParams));
        x.http().get(mapParams, callback);
    }

    public static void LifeHelpCenterSearch(String key, Callback.CommonCallback<String> callback) {

        RequestParams mapParams = new RequestParams(Constants.HTTP_URLs + Constants.LifeHelpCenterSearch);
        mapParams.addQueryStringParameter("Title", key);
        addFixedParam(mapParams);
        mapParams.addQueryStringParameter("Sign", getSigns(mapParams));
        x.http().get(mapParams, callback);
    }

    public static void ServiceType(String userid, String type, Callback.CommonCallback<String> callback) {
        RequestParams mapParams = new RequestParams(Constants.HTTP_URLs + Constants.ServiceType);

        mapParams.addQueryStringParameter("UserID", userid);
        mapParams.addQueryStringParameter("ServiceType", type);
        addFixedParam(mapParams);
        mapParams.addQueryStringParameter("Sign", getSigns(mapParams));
        mapParams.setConnectTimeout(OutTime);
        x.http().get(mapParams, callback);
    }

    public static void LevelOrderCountGame(String pub, Callback.CommonCallback<String> callback) {

        RequestParams entity = new RequestParams(Constants.HTTP_URL);
        entity.addQueryStringParameter("Action", Constants.Action_LevelOrderCountGame);
        entity.addQueryStringParameter("IsPub", pub);
        addFixedParams(entity);
        entity.addQueryStringParameter("Sign", getSign(entity));
        x.http().get(entity, callback);
    }

    public static void LevelOrderCheck(String serialno, String stamp, Callback.CommonCallback<String> callback) {
        RequestParams entity = new RequestParams(Constants.HTTP_URL);
        entity.addQueryStringParameter("Action", Constants.Action_LevelOrderCheck);
        entity.addQueryStringParameter("ODSerialNo", serialno);
        entity.addQueryStringParameter("Stamp", stamp);
        addFixedParams(entity);
        entity.addQueryStringParameter("Sign", getSign(entity));
        x.http().get(entity, callback);
    }

    public static void LevelOrderCount(String game, Callback.CommonCallback<String> callback) {
        RequestParams entity = new RequestParams(Constants.HTTP_URL);
        entity.addQueryStringParameter("Action", Constants.Action_LevelOrderCount);
        entity.addQueryStringParameter("GameID", game);
        addFixedParams(entity);
        entity.addQueryStringParameter("Sign", getSign(entity));
        x.http().get(entity, callback);
    }

    public static void LevelOrderMessageList(String serialno, int max, int sid, Callback.CommonCallback<String> callback) {
        RequestParams entity = new RequestParams(Constants.HTTP_URL);
        entity.addQueryStringParameter("Action", Constants.Action_LevelOrderMessageList);
        entity.addQueryStringParameter("ODSerialNo", serialno);
        // Both ints are sent as decimal text. For example, max 20 and sid 0 become Max=20 and
        // SID=0.
        entity.addQueryStringParameter("Max", "" + max);
        entity.addQueryStringParameter("SID", "" + sid);
        addFixedParams(entity);
        entity.addQueryStringParameter("Sign", getSign(entity));
        x.http().get(entity, callback);
    }

    public static void SharePerson(Callback.CommonCallback<String> callback) {

        RequestParams mapParams = new RequestParams(Constants.HTTP_URLs + "share/SharePerson");
        mapParams.addQueryStringParameter("UserID", "" + Util.getUserId());
        addFixedParam(mapParams);
        mapParams.addQueryStringParameter("Sign", getSigns(mapParams));
        mapParams.setConnectTimeout(OutTime);
        x.http().get(mapParams, callback);
    }

    public static void getIndex(Callback.CommonCallback<String> callback) {

        RequestParams mapParams = new RequestParams(Constants.HTTP_URLs + "share/Index");
        mapParams.addQueryStringParameter("UserID", "" + Util.getUserId());
        addFixedParam(mapParams);
        mapParams.addQueryStringParameter("Sign", getSigns(mapParams));
        mapParams.setConnectTimeout(OutTime);
        x.http().get(mapParams, callback);
    }

    public static void getCreateShare(Callback.CommonCallback<String> callback) {

        RequestParams mapParams = new RequestParams(Constants.HTTP_URLs + "share/CreateShare");
        mapParams.addQueryStringParameter("UserID", "" + Util.getUserId());
        addFixedParam(mapParams);
        mapParams.addQueryStringParameter("Sign", getSigns(mapParams));
        x.http().get(mapParams, callback);
    }

    /**
     * 推广连接复制
     *
     * @param callback
     */
    public static void SetShareCopy(Callback.CommonCallback<String> callback) {
        RequestParams mapParams = new RequestParams(Constants.HTTP_URLs + "share/SetShareCopy");
        mapParams.addQueryStringParameter("UserID", "" + Util.getUserId());
        addFixedParam(mapParams);
        mapParams.addQueryStringParameter("Sign", getSigns(mapParams));

        x.http().get(mapParams, callback);
    }

    public static void ShareClick(Callback.CommonCallback<String> callback) {
        RequestParams mapParams = new RequestParams(Constants.HTTP_URLs + "share/ShareClick");
        mapParams.addQueryStringParameter("UserID", "" + Util.getUserId());
        addFixedParam(mapParams);
        mapParams.addQueryStringParameter("Sign", getSigns(mapParams));

        x.http().get(mapParams, callback);
    }

    /**
     * 获取实名认证信息
     *
     * @param callback
     */
    public static void IdCardInfo(Callback.CommonCallback<String> callback) {
        RequestParams mapParams = new RequestParams(Constants.HTTP_URLs + "share/IdCardInfo");
        mapParams.addQueryStringParameter("UserID", "" + Util.getUserId());
        addFixedParam(mapParams);
        mapParams.addQueryStringParameter("Sign", getSigns(mapParams));

        x.http().get(mapParams, callback);
    }

    public static void IdCardInfo1(Callback.CommonCallback<String> callback) {
        RequestParams mapParams = new RequestParams(Constants.HTTP_URLs + "share/IdCardInfo1");
        mapParams.addQueryStringParameter("UserID", "" + Util.getUserId());
        addFixedParam(mapParams);
        mapParams.addQueryStringParameter("Sign", getSigns(mapParams));

        x.http().get(mapParams, callback);
    }

    /**
     * @param name     真实名字
     * @param id       身份证号
     * @param callback
     */
    public static void Certification(String name, String id, Callback.CommonCallback<String> callback) {
        RequestParams mapParams = new RequestParams(Constants.HTTP_URLs + "share/Certification");
        mapParams.addQueryStringParameter("UserID", "" + Util.getUserId());
        // trim() is called on name and id without a null check. A null argument throws
        // NullPointerException on the caller's thread, and nothing is sent. Leading and trailing
        // blanks are removed before the values are signed.
        mapParams.addQueryStringParameter("RealName", name.trim());
        mapParams.addQueryStringParameter("IDCard", id.trim());
        addFixedParam(mapParams);
        mapParams.addQueryStringParameter("Sign", getSigns(mapParams));

        x.http().get(mapParams, callback);
    }

    /**
     * @param name         真实名字
     * @param id           身份证号
     * @param url1         正面链接
     * @param url2         未使用
     * @param callback
     */
    public static void Validate(String name, String id, String url1, String url2,
                                Callback.CommonCallback<String> callback) {
        RequestParams mapParams = new RequestParams(Constants.HTTP_URLs + "share/Validate1");
        mapParams.addQueryStringParameter("UserID", "" + Util.getUserId());
        // Same as Certification: a null name, id or url1 throws before the request is built. Only
        // url1 is sent, as Positive. The endpoint path is share/Validate1.
        mapParams.addQueryStringParameter("RealName", name.trim());
        mapParams.addQueryStringParameter("IDCard", id.trim());
        mapParams.addQueryStringParameter("Positive", url1.trim());
        addFixedParam(mapParams);
        mapParams.addQueryStringParameter("Sign", getSigns(mapParams));

        x.http().get(mapParams, callback);
    }

    public static void AuthIDCard(String name, String id, String url1, int type, String gameid,
                                  Callback.CommonCallback<String> callback) {
        RequestParams mapParams = new RequestParams(Constants.HTTP_URL);
        // The action name is written as a literal here, not taken from Constants as in the other
        // HTTP_URL calls.
        mapParams.addQueryStringParameter("Action", "AuthIDCard");
        // A null name, id or url1 throws NullPointerException here. The int type is sent as its
        // decimal text, so 2 becomes ApplySource=2.
        mapParams.addQueryStringParameter("RealName", name.trim());
        mapParams.addQueryStringParameter("IDCard", id.trim());
        mapParams.addQueryStringParameter("Positive", url1.trim());
        mapParams.addQueryStringParameter("ApplySource", "" + type);
        mapParams.addQueryStringParameter("GameID", gameid);
        addFixedParams(mapParams);
        mapParams.addQueryStringParameter("Sign", getSign(mapParams));

        x.http().get(mapParams, callback);
    }

    public static void Withdraw(String code, Callback.CommonCallback<String> callback) {
        RequestParams mapParams = new RequestParams(Constants.HTTP_URLs + "share/Withdraw");
        mapParams.addQueryStringParameter("UserID", "" + Util.getUserId());
        // A null code throws NullPointerException before any request is made. Surrounding blanks
        // are trimmed off before signing.
        mapParams.addQueryStringParameter("VerifyCode", code.trim());
        addFixedParam(mapParams);
        mapParams.addQueryStringParameter("Sign", getSigns(mapParams));

        x.http().get(mapParams, callback);
    }

    public static void getBinefitReport(int type, Callback.CommonCallback<String> callback) {
        RequestParams mapParams = new RequestParams(Constants.HTTP_URLs + "share/BinefitReport");
        mapParams.addQueryStringParameter("UserID", "" + Util.getUserId());
        // The int type is sent unchecked as its decimal text.
        mapParams.addQueryStringParameter("Type", "" + type);
        addFixedParam(mapParams);
        mapParams.addQueryStringParameter("Sign", getSigns(mapParams));
        x.http().get(mapParams, callback);
    }

    /**
     * @param index
     * @param size
     * @param level
     * @param type
     * @param callback
     */
    public static void getOrderList(int index, int size, int level, int type, Callback.CommonCallback<String> callback) {
        RequestParams mapParams = new RequestParams(Constants.HTTP_URLs + "share/OrderList");
        // Page values are sent as decimal text. For example, index 1 and size 10 become
        // PageIndex=1 and PageSize=10. No range check is made here, so zero or negative values are
        // sent as they are.
        mapParams.addQueryStringParameter("PageIndex", "" + index);
        mapParams.addQueryStringParameter("PageSize", "" + size);
        mapParams.addQueryStringParameter("UserID", "" + Util.getUserId());
        mapParams.addQueryStringParameter("Level", "" + level);
        mapParams.addQueryStringParameter("Type", "" + type);
        addFixedParam(mapParams);
        mapParams.addQueryStringParameter("Sign", getSigns(mapParams));
        x.http().get(mapParams, callback);
    }

    public static void getRankList(int type, Callback.CommonCallback<String> callback) {
        RequestParams mapParams = new RequestParams(Constants.HTTP_URLs + "share/Rank");
        mapParams.addQueryStringParameter("Type", "" + type);
        addFixedParam(mapParams);
        mapParams.addQueryStringParameter("Sign", getSigns(mapParams));
        x.http().get(mapParams, callback);
    }

    public static void LevelOrderModifySpecial(String serialno, String pubType, String isagree,
                                               String password, Callback.CommonCallback<String> callback) {
        RequestParams entity = new RequestParams(Constants.HTTP_URL);
        entity.addQueryStringParameter("Action", Constants.Action_LevelOrderModify_Special);
        entity.addQueryStringParameter("ODSerialNo", serialno);
        entity.addQueryStringParameter("Kind", pubType);
        entity.addQueryStringParameter("Val", isagree);
        // The password is not sent as given. It first goes through encryptionPs together with
        // Util.getUid(), and only that result is placed in PayPass.
        entity.addQueryStringParameter("PayPass", encryptionPs(password, Util.getUid()));
        addFixedParams(entity);
        entity.addQueryStringParameter("Sign", getSign(entity));
        x.http().get(entity, callback);
    }

    public static void LevelOrderMessageAdd(String serialno, String msg, Callback.CommonCallback<String> callback) {
        RequestParams entity = new RequestParams(Constants.HTTP_URL);
        entity.addQueryStringParameter("Action", Constants.Action_LevelOrderMessageAdd);
        entity.addQueryStringParameter("ODSerialNo", serialno);
        // A null msg throws NullPointerException. The trimmed text is what gets signed and sent.
        entity.addQueryStringParameter("Msg", msg.trim());
        // Math.random() yields a fresh value in [0, 1) on each call. Two identical messages
        // therefore never produce the same query string. It is added before Sign, so it is part of
        // what getSign receives.
        entity.addQueryStringParameter("t", "" + Math.random());
        addFixedParams(entity);
        entity.addQueryStringParameter("Sign", getSign(entity));
        x.http().get(entity, callback);
    }

    public static void LevelOrderProgressList(String serialno, Callback.CommonCallback<String> callback) {
        RequestParams entity = new RequestParams(Constants.HTTP_URL);
        entity.addQueryStringParameter("Action", Constants.Action_LevelOrderProgressList);
        entity.addQueryStringParameter("ODSerialNo", serialno);
        addFixedParams(entity);
        entity.addQueryStringParameter("Sign", getSign(entity));
        x.http().get(entity, callback);
    }

    public static void imageDel(String serialno, Callback.CommonCallback<String> callback) {
        RequestParams entity = new RequestParams(Constants.HTTP_URL);
        entity.addQueryStringParameter("Action", Constants.Action_LevelOrderProgressDel);
        entity.addQueryStringParameter("ID", serialno);
        addFixedParams(entity);
        entity.addQueryStringParameter("Sign", getSign(entity));
        x.http().get(entity, callback);
    }

    public static void LevelOrderProgressAdd(String serialno, String desc, String url, Callback.CommonCallback<String> callback) {
        // desc and url are passed without trimming or null checks. What a null value becomes in
        // the query is left to RequestParams.
        RequestParams entity = new RequestParams(Constants.HTTP_URL);
        entity.addQueryStringParameter("Action", Constants.Action_LevelOrderProgressAdd);
        entity.addQueryStringParameter("ODSerialNo", serialno);
        entity.addQueryStringParameter("Msg", desc);
        entity.addQueryStringParameter("Img", url);
        addFixedParams(entity);
        entity.addQueryStringParameter("Sign", getSign(entity));
        x.http().get(entity, callback);
    }

    public static void UserInfoUpdate(String NickName, String Email, String QQ, String Mobile, String LoginMode,
                                      String IconIndex, String MySign, String MySet, String IconUrl,
                                      Callback.CommonCallback<String> callback) {
        // All nine profile fields are sent on every call, each under its own name and without
        // trimming.
        RequestParams entity = new RequestParams(Constants.HTTP_URL);
        entity.addQueryStringParameter("Action", Constants.Action_UserInfoUpdate);
        entity.addQueryStringParameter("NickName", NickName);
        entity.addQueryStringParameter("Email", Email);
        entity.addQueryStringParameter("QQ", QQ);
        entity.addQueryStringParameter("Mobile", Mobile);
        entity.addQueryStringParameter("LoginMode", LoginMode);
        entity.addQueryStringParameter("IconIndex", IconIndex);
        entity.addQueryStringParameter("MySign", MySign);
        entity.addQueryStringParameter("MySet", MySet);
        entity.addQueryStringParameter("IconUrl", IconUrl);
        addFixedParams(entity);
        entity.addQueryStringParameter("Sign", getSign(entity));
        x.http().get(entity, callback);
    }

    public static void addPhoto(String ODSerialNo, String Msg, File Img, MultipartDataRequestTask.MultipartRequestCallBack<String> callBack) {

        Map<String, Object> addParams = new HashMap<>();
        addParams.put("Action", Constants.Action_LevelOrderProgressAdd);
        addParams.put("ODSerialNo", ODSerialNo);
        addParams.put("Msg", Msg);
        addParams.put("Img", Img);
        addParams.put("UserID", Util.getUserId() + "");
        addParams.put("TimeStamp", "" + TimeUtil.getSecondsFromDate());
        addParams.put("Ver", "1.0");
        addParams.put("AppOS", Constants.OS);
        addParams.put("AppID", Constants.AppID);
        String sign = Constants.Action_LevelOrderProgressAdd.trim() + ODSerialNo.trim() + Msg.trim() + Img + Util.getUserId() + TimeUtil.getSecondsFromDate() + Util.getVersionName(MyApplication.getContext()) + Constants.OS + Constants.AppID;
        String key = Constants.SignKey + sign + Util.getUserToken();
        String iSign = Md5EncryptionHelper.getMD5(key);
        addParams.put("Sign" ,iSign);
        Thread mThread = new Thread(new MultipartDataRequestTask(Constants.HTTP_URL, null,addParams, callBack));
        mThread.start();
    }

    public static void GetSTS(CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        params.addQueryStringParameter("Action", Constants.Action_GetSTS);
        params.addQueryStringParameter("Region", "cn-hangzhou");
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    public static void GetSTS(String region,CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        params.addQueryStringParameter("Action", Constants.Action_GetSTS);
        params.addQueryStringParameter("Region", region);
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    public static void LevelOrderDetail(String ODSerialNo, int IsPublish, final CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        params.addQueryStringParameter("Action", Constants.Action_LevelOrderDetail);
        params.addQueryStringParameter("ODSerialNo", ODSerialNo);
        params.addQueryStringParameter("IsPublish", "" + IsPublish);
        addFixedParams(params);

        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    public static void LevelOrderAccept(String ODSerialNo, String stamp, String payPass, String ticketID, String VisitType,
                                        String Insurance, String MaxClaimAmount, String NonceStr, String
                                                NoEnsure, int isWXPay, int WxPayPriceType, String sourceType, final CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        params.addQueryStringParameter("Action", Constants.Action_LevelOrderAccept);
        params.addQueryStringParameter("NonceStr", NonceStr);
        params.addQueryStringParameter("ODSerialNo", ODSerialNo);
        params.addQueryStringParameter("VisitType", VisitType);
        params.addQueryStringParameter("Stamp", stamp);
        if (payPass.equals("")) {
            params.addQueryStringParameter("PayPass", "");
        } else {
            params.addQueryStringParameter("PayPass", encryptionPs(payPass, Util.getUid()));
        }
        if (!TextUtils.isEmpty(ticketID)) {
            params.addQueryStringParameter("TicketID", ticketID);
        }
        params.addQueryStringParameter("Insurance", Insurance);
        params.addQueryStringParameter("MaxClaimAmount", MaxClaimAmount);
        params.addQueryStringParameter("NoEnsure",NoEnsure);

        params.addQueryStringParameter("IsWx", "" + WxPayPriceType);


        if (TextUtils.isEmpty(sourceType)) {
            params.addQueryStringParameter("SourceType", "0");
        } else {
            params.addQueryStringParameter("SourceType", sourceType);
        }


        addFixedParams(params);
        if (isWXPay == 1) {
            // 渠道不同，签名所用的Key不同
            if(Util.getAppMetaData(MyApplication.getContext(),"UMENG_CHANNEL").equals("vivo")){
                params.addQueryStringParameter("Sign", getSignss(params, vivokey));

            }else{
                params.addQueryStringParameter("Sign", getSignss(params, otherkey));
            }
        } else {
            params.addQueryStringParameter("Sign", getSign(params));
        }

        x.http().get(params, callback);
    }

    /**
     * 定单取消
     */
    public static void LevelOrderCancel(String ODSerialNo, String Flag, String PayLevelBal, String
            RepEnsureBal, String Comment, String payPass, final CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        params.addQueryStringParameter("Action", Constants.Action_LevelOrderCancel);
        params.addQueryStringParameter("ODSerialNo", ODSerialNo);
        params.addQueryStringParameter("Flag", Flag);
        params.addQueryStringParameter("PayLevelBal", PayLevelBal);
        params.addQueryStringParameter("RepEnsureBal", RepEnsureBal);
        params.addQueryStringParameter("Comment", Comment);
        params.addQueryStringParameter("PayPass", encryptionPs(payPass, Util.getUid()));
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    /**
     * 结单
     */
    public static void LevelOrderOver(String ODSerialNo, String Flag, String ODPayPass, final CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        params.addQueryStringParameter("Action", Constants.Action_LevelOrderOver);
        params.addQueryStringParameter("ODSerialNo", ODSerialNo);
        params.addQueryStringParameter("Flag", Flag);
        params.addQueryStringParameter("PayPass", encryptionPs(ODPayPass, Util.getUid()));
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    /**
     * 申请仲裁
     */
    public static void LevelOrderRequestArbitration(String ODSerialNo, final CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        params.addQueryStringParameter("Action", Constants.Action_LevelOrderRequestArbitration);
        params.addQueryStringParameter("ODSerialNo", ODSerialNo);
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    /**
     * 定单锁定与解锁定
     */
    public static void LevelOrderLock(String ODSerialNo, String Reason, String Locked, final CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        params.addQueryStringParameter("Action", Constants.Action_LevelOrderLock);
        params.addQueryStringParameter("ODSerialNo", ODSerialNo);
        params.addQueryStringParameter("Reason", Reason);
        params.addQueryStringParameter("Locked", Locked);
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    /**
     * 定单异常
     */
    public static void LevelOrderAbnormal(String ODSerialNo, String Reason, String flag, final CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        params.addQueryStringParameter("Action", Constants.Action_LevelOrderAbnormal);
        params.addQueryStringParameter("ODSerialNo", ODSerialNo);
        params.addQueryStringParameter("Reason", Reason);
        params.addQueryStringParameter("Flag", flag);
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    /**
     * 删除定单
     */
    public static void LevelOrderDelSelf(String ODSerialNo, String Reason, final CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        params.addQueryStringParameter("Action", Constants.Action_LevelOrderDelSelf);
        params.addQueryStringParameter("ODSerialNo", ODSerialNo);
        params.addQueryStringParameter("Reason", Reason);
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    /**
     * 客服微信
     */
    public static void Wxcustomer(CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        params.addQueryStringParameter("Action", Constants.Action_WXCustomer);

        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    /**
     * 在线人数
     *
     */
    public static void UserOnline(CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        params.addQueryStringParameter("Action", Constants.Action_UserOnline);

        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    /**
     * 伙伴数量
     *
     */
    public static void PartnerCount(CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        params.addQueryStringParameter("Action", Constants.Action_PartnerCount);

        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    /**
     * 获取未读消息的数量
     *
     */
    public static void MailUnRead(CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        params.addQueryStringParameter("Action", Constants.Action_MailUnRead);

        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    /**
     * 获取未读活动
     *
     */
    public static void ActivityUnRead(CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        params.addQueryStringParameter("Action", Constants.Action_ActivityUnRead);

        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    /**
     * 账户明细
     * 获取用户个人账户资金变动记录
     *
     * @param sDate         开始日
     */
    public static void MoneyChangeList(String sDate, String eDate, int ChangeType, String RelaSerialNo, int
            PageIndex, int PageSize, final CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        params.addQueryStringParameter("Action", Constants.Action_MoneyChangeList);
        params.addQueryStringParameter("sDate", sDate);
        params.addQueryStringParameter("eDate", eDate);
        params.addQueryStringParameter("ChangeType", "" + ChangeType);
        params.addQueryStringParameter("RelaSerialNo", RelaSerialNo);
        params.addQueryStringParameter("PageIndex", "" + PageIndex);
        params.addQueryStringParameter("PageSize", "" + PageSize);

        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    /**
     * 提现记录
     */
    public static void UserWithdrawList(String sDate, String eDate, int status, String RelaSerialNo, int
            PageIndex, int PageSize, final CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        params.addQueryStringParameter("Action", Constants.Action_UserWithdrawList);
        params.addQueryStringParameter("UserID", Util.getUserId() + "");
        params.addQueryStringParameter("sDate", sDate);
        params.addQueryStringParameter("eDate", eDate);
        params.addQueryStringParameter("Status", "" + status);
        params.addQueryStringParameter("RelaSerialNo", RelaSerialNo);
        params.addQueryStringParameter("PageIndex", "" + PageIndex);
        params.addQueryStringParameter("PageSize", "" + PageSize);
        params.addQueryStringParameter("TimeStamp", "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        params.addQueryStringParameter("Ver", "1.0");
        params.addQueryStringParameter("AppOS", Constants.OS);
        params.addQueryStringParameter("AppID", Constants.AppID);

        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    /**
     * 冻结资金明细
     */


    public static void UserMoneyFreezeList(String sDate, String eDate, int status, String ODSerialNo, int
            FreezeType, int PageIndex, int PageSize, final CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        params.addQueryStringParameter("Action", Constants.Action_UserMoneyFreezeList);
        params.addQueryStringParameter("UserID", Util.getUserId() + "");
        params.addQueryStringParameter("sDate", sDate);
        params.addQueryStringParameter("eDate", eDate);
        params.addQueryStringParameter("Status", "" + status);
        params.addQueryStringParameter("FreezeType", "" + FreezeType);
        params.addQueryStringParameter("RelaSerialNo", ODSerialNo);
        params.addQueryStringParameter("PageIndex", "" + PageIndex);
        params.addQueryStringParameter("PageSize", "" + PageSize);


        params.addQueryStringParameter("TimeStamp", "" + TimeUtil.getSecondsFromDate());
        params.addQueryStringParameter("Ver", "1.0");
        params.addQueryStringParameter("AppOS", Constants.OS);
        params.addQueryStringParameter("AppID", Constants.AppID);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    /**
     * 获取站内信
     */
    public static void MailList(int PageIndex, int PageSize, String Sort, final CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        params.addQueryStringParameter("Action", Constants.Action_MailList);
        params.addQueryStringParameter("PageIndex", "" + PageIndex);
        params.addQueryStringParameter("PageSize", "" + PageSize);
        params.addQueryStringParameter("Sort", Sort);
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    /**
     * 修改站内信为已读
     */
    public static void MailHaveRead(String ReadMailID, final CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        params.addQueryStringParameter("Action", Constants.Action_MailHaveRead);
        params.addQueryStringParameter("ReadMailID", ReadMailID);

        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    public static void Copywriting(final CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL + "vip/Copywriting");

        Map<String, Object> addParams = new HashMap<>();
        addParams.put("UserID", Util.getUserId() + "");
        addParams.put("AppID", Constants.AppID);
        addParams.put("Version", Util.getVersionName(MyApplication.getContext()));
        addParams.put("Channel", Util.getAppMetaData(MyApplication.getContext(),"UMENG_CHANNEL"));
        addParams.put("Token", Util.getUserToken());
        addParams.put("TimeStamp", "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        addParams.put("Sign", getSign(params));
        x.http().post(params, callback);
    }

    /**
     * 提现接口
     */
    public static void UserWithdrawApply(String bal, String password, final CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        params.addQueryStringParameter("Action", Constants.Action_UserWithdrawApply);
        params.addQueryStringParameter("Bal", bal.trim());
            params.addQueryStringParameter("PayPass", encryptionPs(password, Util.getUid()));
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    /**
     * 微信提现接口
     */
    public static void WX_UserWithdrawApply(String bal, String password, final CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        params.addQueryStringParameter("Action", "WX_UserWithdrawApply");
        params.addQueryStringParameter("Bal", bal.trim());
        params.addQueryStringParameter("PayPass", encryptionPs(password, Util.getUid()));
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    /**
     * 修改登录密码
     *
     * @param ChangeType   验证方式:0原密码
     * @param VerifyStr    当选择0时是原密码
     * @param NewPassword  新密码
     * @param Token        加密原密码和新密码所用的Key
     * @param VPasswordKey 生成VPassword所用的Key
     */
    public static void UserChangePassword(String ChangeType, String VerifyStr, String NewPassword, String
            UserID2, String Token, String VPasswordKey, final CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        params.addQueryStringParameter("Action", Constants.Action_UserChangePassword);
        params.addQueryStringParameter("UserID2", UserID2);
        params.addQueryStringParameter("ChangeType", ChangeType);
        params.addQueryStringParameter("VerifyStr", ChangeType.equals("0") ? encryptionPs(VerifyStr, Token) : VerifyStr);
        params.addQueryStringParameter("NewPassword", encryptionPs(NewPassword, Token));
        params.addQueryStringParameter("VPassword", encryptionPs(NewPassword, VPasswordKey));
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    /**
     * 修改支付密码
     *
     * @param ChangeType  验证方式:0原密码
     * @param VerifyStr   当选择0时是原密码
     * @param NewPassword 新密码
     */
    public static void UserChangePayPassword(String ChangeType, String VerifyStr, String NewPassword,
            final CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        params.addQueryStringParameter("Action", Constants.Action_UserChangePayPassword);
        params.addQueryStringParameter("ChangeType", ChangeType);
        params.addQueryStringParameter("VerifyStr", ChangeType.equals("0") ? encryptionPs(VerifyStr.trim(), Util.getUid()) : VerifyStr.trim());
        params.addQueryStringParameter("NewPayPassword", encryptionPs(NewPassword, Util.getUid()));
        params.addQueryStringParameter("VPassword", encryptionPs(NewPassword, Util.getLoginID()));
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    /**
     * 修改安全问题
     *
     * @param OldQuestion 原安全问题
     * @param OldAnswer   原安全问题答案
     * @param NewQuestion 新安全问题
     * @param NewAnswer   新安全问题答案
     */
    public static void UserChangeSecQuestion(String OldQuestion, String OldAnswer, String NewQuestion, String
            NewAnswer, final CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        params.addQueryStringParameter("Action", Constants.Action_UserChangeSecQuestion);
        params.addQueryStringParameter("OldQuestion", OldQuestion);
        params.addQueryStringParameter("OldAnswer", OldAnswer);
        params.addQueryStringParameter("NewQuestion", NewQuestion);
        params.addQueryStringParameter("NewAnswer", NewAnswer);
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    /**
     * 修改绑定手机
     *
     * @param OldBindMobile 原手机号码
     * @param BindMobile    绑定的新手机
     * @param Answer        安全问题答案
     * @param VerifyStr     新手机验证码
     * @param RechargeNo    动态密码
     * @param PayPass       支付密码
     */
    public static void userChangeBindMobile(String OldBindMobile, String BindMobile, String Answer, String
            RechargeNo, String PayPass, String VerifyStr, final CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        params.addQueryStringParameter("Action", Constants.Action_UserChangeBindMobile);
        params.addQueryStringParameter("OldBindMobile", OldBindMobile);
        params.addQueryStringParameter("BindMobile", BindMobile);
        params.addQueryStringParameter("Answer", Answer);
        params.addQueryStringParameter("RechargeNo", RechargeNo);
        params.addQueryStringParameter("PayPass", encryptionPs(PayPass.trim(), Util.getUid()));
        params.addQueryStringParameter("VerifyStr", VerifyStr);
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    /**
     * 账户安全中心的验证
     */
    public static void UserVerifySpecial(String VerifyType, String VerifyStr, final CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        params.addQueryStringParameter("Action", Constants.Action_UserVerifySpecial);
        params.addQueryStringParameter("VerifyType", VerifyType);
        params.addQueryStringParameter("VerifyStr", VerifyStr);
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    public static void UserTipForChangePass(String LoginID, final CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        params.addQueryStringParameter("Action", Constants.Action_UserTipForChangePass);
        params.addQueryStringParameter("LoginID", LoginID);
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    /**
     * 手机绑定
     */

    public static void UserBindMobile(String BindType, String BindMobile, String VerifyStr, final CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        params.addQueryStringParameter("Action", Constants.Action_UserBindMobile);
        params.addQueryStringParameter("BindType", BindType);
        params.addQueryStringParameter("BindMobile", BindMobile);
        params.addQueryStringParameter("VerifyStr", VerifyStr);
        addFixedParams(params);
        params.addQueryStringParameter("Sign", getSign(params));
        x.http().get(params, callback);
    }

    /**
     * 意见反馈
     */
    public static void FeedBackAdd(String text, String contact, final CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        Map<String, String> addParams = new LinkedHashMap<>();
        addParams.put("Action", Constants.Action_FeedBackAdd);
        addParams.put("Source", Constants.OS);
        addParams.put("Feedback", text.trim());
        addParams.put("UserID", Util.getUserId() + "");
        addParams.put("TimeStamp", "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        addParams.put("Ver", "1.0");
        addParams.put("AppOS", Constants.OS);
        addParams.put("AppID", Constants.AppID);
        String iSign = getMapSign((LinkedHashMap<String, String>) addParams);
        addParams.put("Sign", iSign);
        try {
            params.setRequestBody(new UrlEncodedParamsBody(addParams, "utf-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10 * 1000);
        x.http().post(params, callback);
    }

    /**
     * 意见反馈
     */
    public static void FeedBackAdds(String text, String typeID,String ODSerialNo,String problemType, final CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);

        Map<String, String> addParams = new LinkedHashMap<>();
        addParams.put("Action", Constants.Action_FeedBackAdd);
        addParams.put("typeID", typeID);
        addParams.put("ODSerialNo", ODSerialNo);
        addParams.put("Source", Constants.OS);
        addParams.put("Feedback", text.trim());
        addParams.put("ProblemType",problemType.trim());
        addParams.put("UserID", Util.getUserId() + "");
        addParams.put("TimeStamp", "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        addParams.put("Ver", "1.0");
        addParams.put("AppOS", Constants.OS);
        addParams.put("AppID", Constants.AppID);
        addParams.put("AppVer",Util.getVersionName(MyApplication.getContext()));
        String iSign = getMapSign((LinkedHashMap<String, String>) addParams);
        addParams.put("Sign", iSign);
        try {
            params.setRequestBody(new UrlEncodedParamsBody(addParams, "utf-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10 * 1000);
        x.http().post(params, callback);
    }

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

    /**
     * 发布单（其他游戏旧版发布页）
     */
    public static void LevelOrderAdd(String zoneServerId, String title, String price, String timeLimit, String ensure1, String ensure2,
                                     String gameMobile, String payPassword, String mobile, String qq, String limitAccept, String basePrice,
                                     String label1, String label2, String groups, String actors, String sameCity, int rePublish, String members,
                                     String ticketId, String reCode, String overPrice, String levelType2, int autoAppoint, String master,
                                     String insurance, String maxClaimAmount, Callback.CommonCallback<String> httpListener) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Action", Constants.Action_LevelOrderAdd);
        hashMap.put("ZoneServerID", zoneServerId);
        hashMap.put("RePublish", rePublish + "");
        putOthersOrderParams(hashMap, title, price, timeLimit, ensure1, ensure2, gameMobile, payPassword, mobile, qq, limitAccept, basePrice,
                label1, label2, groups, actors, sameCity, members, ticketId, reCode, overPrice, levelType2, autoAppoint, master, insurance, maxClaimAmount);
        Http.addEndParams(hashMap, params);
        x.http().post(params, httpListener);
    }

    /**
     * 带区服修改订单（其他游戏旧版发布页）
     */
    public static void LevelOrderModify_With_ZoneServer(String zoneServerId, String title, String price, String timeLimit, String ensure1, String ensure2,
                                                        String gameMobile, String payPassword, String mobile, String qq, String limitAccept, String basePrice,
                                                        String label1, String label2, String groups, String actors, String sameCity, int rePublish, String members,
                                                        String ticketId, String odSerialNo, String reCode, String overPrice, String levelType2, int autoAppoint,
                                                        String master, String insurance, String maxClaimAmount, Callback.CommonCallback<String> httpListener) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Action", Constants.LevelOrderModify_With_ZoneServer);
        hashMap.put("ZoneServerID", zoneServerId);
        hashMap.put("RePublish", rePublish + "");
        hashMap.put("ODSerialNo", odSerialNo);
        putOthersOrderParams(hashMap, title, price, timeLimit, ensure1, ensure2, gameMobile, payPassword, mobile, qq, limitAccept, basePrice,
                label1, label2, groups, actors, sameCity, members, ticketId, reCode, overPrice, levelType2, autoAppoint, master, insurance, maxClaimAmount);
        Http.addEndParams(hashMap, params);
        x.http().post(params, httpListener);
    }

    /**
     * 修改订单（其他游戏旧版发布页）
     */
    public static void LevelOrderModify(String odSerialNo, String title, String price, String timeLimit, String ensure1, String ensure2,
                                        String gameMobile, String payPassword, String mobile, String qq, String limitAccept, String basePrice,
                                        String label1, String label2, String groups, String actors, String sameCity, String members,
                                        String ticketId, String reCode, String overPrice, int autoAppoint, String master, String insurance,
                                        String maxClaimAmount, String levelType2, Callback.CommonCallback<String> httpListener) {
        RequestParams params = new RequestParams(Constants.HTTP_URL);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Action", Constants.Action_LevelOrderModify);
        hashMap.put("ODSerialNo", odSerialNo.trim());
        putOthersOrderParams(hashMap, title, price, timeLimit, ensure1, ensure2, gameMobile, payPassword, mobile, qq, limitAccept, basePrice,
                label1, label2, groups, actors, sameCity, members, ticketId, reCode, overPrice, levelType2, autoAppoint, master, insurance, maxClaimAmount);
        Http.addEndParams(hashMap, params);
        x.http().post(params, httpListener);
    }

    private static void putOthersOrderParams(HashMap<String, String> hashMap, String title, String price, String timeLimit, String ensure1,
                                             String ensure2, String gameMobile, String payPassword, String mobile, String qq, String limitAccept,
                                             String basePrice, String label1, String label2, String groups, String actors, String sameCity,
                                             String members, String ticketId, String reCode, String overPrice, String levelType2, int autoAppoint,
                                             String master, String insurance, String maxClaimAmount) {
        hashMap.put("Title", title.trim());
        hashMap.put("Price", price.trim());
        hashMap.put("TimeLimit", timeLimit.trim());
        hashMap.put("Ensure1", ensure1.trim());
        hashMap.put("Ensure2", ensure2.trim());
        hashMap.put("GameMobile", gameMobile.trim());
        hashMap.put("PayPass", TextUtils.isEmpty(payPassword) ? "" : encryptionPs(payPassword.trim(), Util.getUid()));
        hashMap.put("Mobile", mobile.trim());
        hashMap.put("QQ", qq.trim());
        hashMap.put("LimitAccept", limitAccept);
        hashMap.put("BasePrice", basePrice);
        hashMap.put("Label1", label1);
        hashMap.put("Label2", label2);
        hashMap.put("Groups", groups);
        hashMap.put("Actors", Base64.encodeToString(actors.getBytes(), Base64.NO_WRAP));
        if (!TextUtils.isEmpty(sameCity)) {
            hashMap.put("SameCity", sameCity);
        }
        hashMap.put("Members", members);
        if (!TextUtils.isEmpty(ticketId)) {
            hashMap.put("TicketID", ticketId);
        }
        if (!TextUtils.isEmpty(reCode)) {
            hashMap.put("ReCode", reCode);
        }
        hashMap.put("OverPrice", overPrice);
        hashMap.put("LevelType2", levelType2);
        hashMap.put("AutoAppoint", autoAppoint + "");
        hashMap.put("Master", master);
        hashMap.put("Insurance", insurance);
        hashMap.put("MaxClaimAmount", maxClaimAmount);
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
            String value = paramsNoBody.get(i).getValueStrOrNull();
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
            String value = paramsNoBody.get(i).getValueStrOrNull();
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
            String value = paramsNoBody.get(i).getValueStrOrNull();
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
            String value = paramsNoBody.get(i).getValueStrOrNull();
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

    public static void ImgBase64Uploads(String imgbase64, Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "share/ImgBase64Upload");
        JSONObject s = new JSONObject();
        try {
            JSONArray array =new JSONArray();

            JSONObject o = new JSONObject();
				o.put("value",imgbase64.replace("\n", ""));
				array.put(o);
				s.put("file",array);


            String TimeStamp = "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond());
            s.put("TimeStamp", TimeStamp);
            s.put("Sign", Md5EncryptionHelper.getMD5(TimeStamp + Constants.SignKey));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        p.setConnectTimeout(10000);
        p.setAsJsonContent(true);
        p.setBodyContent(s.toString().replace("\\/", "/"));
        x.http().post(p, cb);
    }

    public static void GeetestSubmitToken(ArrayList<Integer> anss, String serialNo, String UserId, String id, Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "share/GeetestSubmitToken2");
        JSONObject s = new JSONObject();
        try {
            JSONArray array =new JSONArray();
            for (int i = 0; i < 9; i++) {
                JSONObject o = new JSONObject();
				if (anss.contains(i)) {
						o.put("Answer",("1"));
						array.put(o);
				} else {
						o.put("Answer","0");
						array.put(o);
				}
             }
				s.put("file",array);

            String TimeStamp = "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond());
            s.put("SerialNo", serialNo);
            s.put("UserID", UserId);
            s.put("ID", id);
            s.put("TimeStamp", TimeStamp);
            s.put("Sign", Md5EncryptionHelper.getMD5(TimeStamp + Constants.SignKey));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        p.setConnectTimeout(10000);
        p.setAsJsonContent(true);
        p.setBodyContent(s.toString());
        x.http().post(p, cb);
    }

    public static void GeetestSubmit(ArrayList<Integer> anss, String UserId, String id, Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "share/GeetestSubmit");
        JSONObject s = new JSONObject();
        try {
            JSONArray array =new JSONArray();
            for (int i = 0; i < 9; i++) {
                JSONObject o = new JSONObject();
				if (anss.contains(i)) {
						o.put("Answer","1");
						array.put(o);
				} else {
						o.put("Answer","0");
						array.put(o);
				}
             }

            String TimeStamp = "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond());

            s.put("UserID", UserId);
            s.put("ID", id);
            s.put("file", array);
            s.put("TimeStamp", TimeStamp);
            s.put("Sign", Md5EncryptionHelper.getMD5(TimeStamp + Constants.SignKey));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        p.setConnectTimeout(10000);
        p.setAsJsonContent(true);
        p.setBodyContent(s.toString());
        x.http().post(p, cb);
    }

    public static void SwitchApp(String s, Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "activity/switchApp1");
        p.addQueryStringParameter("code", s);
        p.setConnectTimeout(OutTime);
        x.http().post(p, cb);
    }

    public static void ZhimaCustomerCertificationInitialize(String name, String IDCard, Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "share/ZhimaCustomerCertificationInitialize");
        JSONObject s = new JSONObject();
        try {
            s.put("Name", name);
            s.put("IDCard", IDCard);
            s.put("UserId", "" + Util.getUserId());
            s.put("Version", Constants.ZMRZ_VERSION);
            s.put("TimeStamp", "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
            s.put("Sign", getJsonSigns(s));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        p.setConnectTimeout(10000);
        p.setAsJsonContent(true);
        p.setBodyContent(s.toString());
        x.http().post(p, cb);
    }

    public static void ZhimaCustomerCertificationCertify(String No, String SerialNo, String route, Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "share/ZhimaCustomerCertificationCertify");
        JSONObject s = new JSONObject();
        try {
            s.put("No", No);
            s.put("Type", "0");
            s.put("SerialNo", SerialNo);
            s.put("route", route);
            s.put("IsPublish", "2");
            s.put("Version", Constants.ZMRZ_VERSION);
            s.put("TimeStamp", "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
            s.put("Sign", getJsonSigns(s));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        p.setConnectTimeout(10000);
        p.setAsJsonContent(true);
        p.setBodyContent(s.toString());
        x.http().post(p, cb);
    }

    public static void GetIDCardStatus(String IDCard, Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "share/GetIDCardStatus");
        JSONObject s = new JSONObject();
        try {
            s.put("UserId", "" + Util.getUserId());
            s.put("SerialNo", IDCard);
            s.put("Version", Util.getVersionName(MyApplication.getContext()));
            s.put("Channel", Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
            s.put("TimeStamp", "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
            s.put("Sign", getJsonSigns(s));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        p.setConnectTimeout(10000);
        p.setAsJsonContent(true);
        p.setBodyContent(s.toString());
        x.http().post(p, cb);
    }

    public static void GetIDCardStatus1(Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "share/GetIDCardStatus1");
        JSONObject s = new JSONObject();
        try {
            s.put("UserId", "" + Util.getUserId());
            s.put("Version", Util.getVersionName(MyApplication.getContext()));
            s.put("OS", Constants.OS);
            s.put("Channel", Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
            s.put("TimeStamp", "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
            s.put("Sign", getJsonSigns(s));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        p.setConnectTimeout(10000);
        p.setAsJsonContent(true);
        p.setBodyContent(s.toString());
        x.http().post(p, cb);
    }

    public static void CertificationQuery(Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "share/CertificationQuery");
        JSONObject s = new JSONObject();
        try {
            s.put("UserID", "" + Util.getUserId());
            s.put("Version", Constants.ZMRZ_VERSION);
            s.put("TimeStamp", "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
            s.put("Sign", getJsonSigns(s));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        p.setConnectTimeout(10000);
        p.setAsJsonContent(true);
        p.setBodyContent(s.toString());
        x.http().post(p, cb);
    }

    public static void EstimatedTime(Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "share/EstimatedTime");
        addFixedParam(p);
        p.addQueryStringParameter("Sign", getSigns(p));
        p.setConnectTimeout(10000);
        x.http().post(p, cb);
    }

    public static void Invitation(String IsPublish, Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "share/Invitation");
        p.addQueryStringParameter("UserID", "" + Util.getUserId());
        p.addQueryStringParameter("IsPublish", IsPublish);
        addFixedParam(p);
        p.addQueryStringParameter("Sign", getSigns(p));
        p.setConnectTimeout(10000);
        x.http().post(p, cb);
    }

    public static void InsertInvite(String GroupSN, Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "share/InsertInvite");
        p.addQueryStringParameter("UserID", "" + Util.getUserId());
        p.addQueryStringParameter("IsPublish", GroupSN);
        addFixedParam(p);
        p.addQueryStringParameter("Sign", getSigns(p));
        p.setConnectTimeout(10000);
        x.http().post(p, cb);
    }

    public static void GetListKeywordStatus(Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "share/GetListKeywordStatus");
        p.setConnectTimeout(OutTime);
        x.http().post(p, cb);
    }

    public static void ChoosePubTicketNew(String pType, String GameID, String IsInGoodprice, String Price, String TicketID, String IsPub, String IsTuoGuan, String shopId, String SetPrice, Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "share/ChoosePubTicketNew4");
        p.addQueryStringParameter("UserID", "" + Util.getUserId());
        p.addQueryStringParameter("IsInGoodprice", IsInGoodprice);
        p.addQueryStringParameter("Price", Price);
        p.addQueryStringParameter("TicketID", TicketID);
        p.addQueryStringParameter("IsPub", IsPub);
        p.addQueryStringParameter("GameID", GameID);
        p.addQueryStringParameter("IsTuoGuan", IsTuoGuan);
        p.addQueryStringParameter("ShopID", shopId);
        p.addQueryStringParameter("OrderType", pType);
        p.addQueryStringParameter("Goodprice", SetPrice);
        addFixedParam(p);
        p.addQueryStringParameter("Sign", getSigns(p));
        p.setConnectTimeout(10000);
        x.http().post(p, cb);
    }

    public static void ChoosePubTicketNew5(String pType, String GameID, String IsInGoodprice, String Price, String TicketID, String IsPub, String IsTuoGuan, String shopId, String SetPrice, Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "share/ChoosePubTicketNew5");
        p.addQueryStringParameter("UserID", "" + Util.getUserId());
        p.addQueryStringParameter("IsInGoodprice", IsInGoodprice);
        p.addQueryStringParameter("Price", Price);
        p.addQueryStringParameter("TicketID", TicketID);
        p.addQueryStringParameter("IsPub", IsPub);
        p.addQueryStringParameter("GameID", GameID);
        p.addQueryStringParameter("IsTuoGuan", IsTuoGuan);
        p.addQueryStringParameter("ShopID", shopId);
        p.addQueryStringParameter("OrderType", pType);
        p.addQueryStringParameter("Goodprice", SetPrice);
        p.addQueryStringParameter("AppVer", Util.getVersionName(MyApplication.getContext()));
        addFixedParam(p);
        p.addQueryStringParameter("Sign", getSigns(p));
        p.setConnectTimeout(10000);
        x.http().post(p, cb);
    }

    public static void ChoosePubTicketChat(String GameID, String IsInGoodprice, String Price, String TicketID, String IsPub, String IsTuoGuan, String shopId, String Tier, Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "share/ChoosePubTicketChat");
        p.addQueryStringParameter("UserID", "" + Util.getUserId());
        p.addQueryStringParameter("IsInGoodprice", IsInGoodprice);
        p.addQueryStringParameter("Price", Price);
        p.addQueryStringParameter("TicketID", TicketID);
        p.addQueryStringParameter("IsPub", IsPub);
        p.addQueryStringParameter("GameID", GameID);
        p.addQueryStringParameter("IsTuoGuan", IsTuoGuan);
        p.addQueryStringParameter("ShopID", shopId);
        p.addQueryStringParameter("Tier", Tier);
        addFixedParam(p);
        p.addQueryStringParameter("Sign", getSigns(p));
        p.setConnectTimeout(10000);
        x.http().post(p, cb);
    }

    public static void Ticket(Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "share/TicketOrDiscount");
        p.addQueryStringParameter("UserID", "" + Util.getUserId());
        addFixedParam(p);
        p.addQueryStringParameter("Sign", getSigns(p));
        p.setConnectTimeout(OutTime);
        x.http().post(p, cb);
    }

    public static void HistoryTicket(int pageIndex, int pageSize, Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "share/HistoryTicket1");
        p.addQueryStringParameter("UserID", "" + Util.getUserId());
        p.addQueryStringParameter("pageSize", "" + pageSize);
        p.addQueryStringParameter("pageIndex", "" + pageIndex);
        addFixedParam(p);
        p.addQueryStringParameter("Sign", getSigns(p));
        p.setConnectTimeout(10000);
        x.http().post(p, cb);
    }

    public static void ChooseAcceptTicket(String Name, Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "share/ChooseAcceptTicket");
        p.addQueryStringParameter("UserID", "" + Util.getUserId());
        p.addQueryStringParameter("SerialNo", Name);
        addFixedParam(p);
        p.addQueryStringParameter("Sign", getSigns(p));
        p.setConnectTimeout(10000);
        x.http().post(p, cb);
    }

    public static void ChoosePubTicket(String GameID, String IsInGoodprice, String Price, String TicketID, String IsPub, Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "share/ChoosePubTicket3");
        p.addQueryStringParameter("UserID", "" + Util.getUserId());
        p.addQueryStringParameter("IsInGoodprice", IsInGoodprice);
        p.addQueryStringParameter("Price", Price);
        p.addQueryStringParameter("TicketID", TicketID);
        p.addQueryStringParameter("IsPub", IsPub);
        p.addQueryStringParameter("GameID", GameID);
        addFixedParam(p);
        p.addQueryStringParameter("Sign", getSigns(p));
        p.setConnectTimeout(10000);
        x.http().post(p, cb);
    }

    public static void EnterPage(Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "revision/EnterPage");
        p.addQueryStringParameter("UserID", "" + Util.getUserId());
        addFixedParam(p);
        p.addQueryStringParameter("Sign", getSigns(p));
        p.setConnectTimeout(OutTime);
        x.http().post(p, cb);
    }

    public static void InvoiceImg(Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "revision/InvoiceImg");
        addFixedParam(p);
        p.addQueryStringParameter("Sign", getSigns(p));
        p.setConnectTimeout(OutTime);
        x.http().post(p, cb);
    }

    public static void Sider(Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "revision/Slider1");
        addFixedParam(p);
        p.addQueryStringParameter("Sign", getSigns(p));
        p.setConnectTimeout(OutTime);
        x.http().post(p, cb);
    }

    public static void Sider1(Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "revision/GetReleaseOrder");
        addFixedParam(p);
        p.addQueryStringParameter("Sign", getSigns(p));
        p.setConnectTimeout(OutTime);
        x.http().post(p, cb);
    }

    public static void MailList(String CreateUserID, int pageSize, int pageIndex, Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "revision/" + Constants.Action_MailList);
        p.addQueryStringParameter("UserID", "" + Util.getUserId());
        p.addQueryStringParameter("CreateUserID", CreateUserID);
        p.addQueryStringParameter("pageSize", "" + pageSize);
        p.addQueryStringParameter("pageIndex", "" + pageIndex);
        p.addQueryStringParameter("SheBei", "0");
        p.addQueryStringParameter("Token", Util.getUserToken());
        addFixedParam(p);
        p.addQueryStringParameter("Sign", getSigns(p));
        x.http().get(p, cb);
    }

    public static void UnReadCount(Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "revision/UnReadCount1");
        p.addQueryStringParameter("UserID", "" + Util.getUserId());
        addFixedParam(p);
        p.addQueryStringParameter("Sign", getSigns(p));
        p.setConnectTimeout(OutTime);
        x.http().get(p, cb);
    }

    public static void ClearUnReadCount(Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "revision/ClearUnReadCount");
        p.addQueryStringParameter("UserID", "" + Util.getUserId());
        addFixedParam(p);
        p.addQueryStringParameter("Sign", getSigns(p));
        x.http().get(p, cb);
    }

    public static void ClearUnReadCountSN(String SerialNo, Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "revision/ClearUnReadCount");
        p.addQueryStringParameter("SerialNo", SerialNo);
        p.addQueryStringParameter("UserID", "" + Util.getUserId());
        addFixedParam(p);
        p.addQueryStringParameter("Sign", getSigns(p));
        x.http().get(p, cb);
    }

    public static void OrderMsgList(Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "revision/OrderMsgList");
        p.addQueryStringParameter("UserID", "" + Util.getUserId());
        p.addQueryStringParameter("SheBei", "0");
        p.addQueryStringParameter("Token", Util.getUserToken());
        addFixedParam(p);
        p.addQueryStringParameter("Sign", getSigns(p));
        p.setConnectTimeout(OutTime);
        x.http().get(p, cb);
    }

    public static void PushMsg(String title, String content, String userStr, Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "revision/PushMsg");
        p.addQueryStringParameter("UserID", "" + Util.getUserId());
        p.addQueryStringParameter("Title", title);
        p.addQueryStringParameter("Content", content);
        p.addQueryStringParameter("Para", userStr);
        addFixedParam(p);
        p.addQueryStringParameter("Sign", getSigns(p));
        x.http().get(p, cb);
    }

//====获取自动结算时间===
	public static void GetAutoSettleHour(String GameID, String PType, Callback.CommonCallback<String> cb) {
		RequestParams p = new RequestParams(Constants.HTTP_URL);
		p.addQueryStringParameter("Action", Constants.GetAutoSettleHour);
		p.addQueryStringParameter("GameID", GameID);
		p.addQueryStringParameter("PType", PType);
		addFixedParams(p);
		p.addQueryStringParameter("Sign", getSign(p));
		x.http().get(p, cb);
	}

    //======获取商城入口=====
    public static void GetMallInfo(Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "mallTwo/GetMallCategory");
        JSONObject s = new JSONObject();
        try {
            s.put("Version", "1.0");
            s.put("TimeStamp", "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
            s.put("Sign", getJsonSigns(s));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        p.setConnectTimeout(10000);
        p.setAsJsonContent(true);
        p.setBodyContent(s.toString());
        x.http().post(p, cb);
    }

    public static void GoMall(int categoryID, Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "mallTwo/GoCategory");
        JSONObject s = new JSONObject();
        try {
            s.put("CategoryID", "" + categoryID);
            s.put("UserID", "" + Util.getUserId());
            s.put("Version", "1.0");
            s.put("TimeStamp", "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
            s.put("Sign", getJsonSigns(s));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        p.setConnectTimeout(10000);
        p.setAsJsonContent(true);
        p.setBodyContent(s.toString());
        x.http().post(p, cb);
    }

    public static void GetMallAD(int categoryID, Callback.CommonCallback<String> cb) {
        RequestParams p = new RequestParams(Constants.HTTP_URLs + "mallTwo/GetMallAD");
        JSONObject s = new JSONObject();
        try {
            s.put("CategoryID", "" + categoryID);
            s.put("UserID", "" + Util.getUserId());
            s.put("Version", "1.0");
            s.put("TimeStamp", "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
            s.put("Sign", getJsonSigns(s));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        p.setConnectTimeout(10000);
        p.setAsJsonContent(true);
        p.setBodyContent(s.toString());
        x.http().post(p, cb);
    }

    /**
     * Posts MallID, Version and TimeStamp to mallTwo/GoCategory. The int goes out as its decimal
     * string, e.g. 3 becomes "3".
     */
    public static void GetGameList(int mallid, final Callback.CommonCallback<String> callback) {

        RequestParams params = new RequestParams(Constants.HTTP_URLs + "mallTwo/GoCategory");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("MallID",mallid+"");
            jsonObject.put("Version","1.0");

            // The timestamp is taken at the moment each request is built and sent as a decimal
            // string.
            jsonObject.put("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
            // Sign is computed from the object as it stands at this point, so it must be the last
            // field put. Anything added after this line would still be sent but would not be seen
            // by getJsonSigns. The same order holds in every POST method below.
            jsonObject.put("Sign", getJsonSigns(jsonObject));
        } catch (JSONException e) {
            // The exception is only printed. The request below is still built and posted with
            // whatever fields were put before the failure, which may leave out Sign.
            e.printStackTrace();
        }
        // 10000 ms is a 10-second limit on connecting only; it does not cap how long the response
        // may take.
        params.setConnectTimeout(10000);
        // The body is the JSON text of the object, sent as JSON content rather than as form
        // fields.
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObject.toString());
        x.http().post(params, callback);
    }

    /**
     * @param pagesize   有多少据
     */
    public static void GetProductPageList(int pageindex, int pagesize, int category, String isCurrency, String external,
                                          String spuid, String search, String order, String back, int usrid,
                                          final Callback.CommonCallback<String> callback) {

        RequestParams params = new RequestParams(Constants.HTTP_URLs + "mallTwo/GetProductPageList1");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("PageIndex",pageindex+"");
            jsonObject.put("PageSize",pagesize+"");
            jsonObject.put("CategoryID",category+"");
            // isCurrency is sent as BrandID. The +"" turns a null into the text "null" rather than
            // dropping the key.
            jsonObject.put("BrandID",isCurrency+"");
            // With org.json, put with a null value removes the key. A null external, spuid,
            // search, order or back is therefore left out of the body and out of the data the
            // signature is computed from.
            jsonObject.put("ExternalSource",external);
            jsonObject.put("SpuID",spuid);
            jsonObject.put("SearchInfo",search);
            jsonObject.put("OrderType",order);
            jsonObject.put("IsCollection",back);


            // UserID is put as a JSON number here, while most methods send Util.getUserId()+"" as
            // a string. For example 42 goes out as 42, not "42".
            jsonObject.put("UserID",usrid);
            jsonObject.put("Version","1.0");


            jsonObject.put("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
            jsonObject.put("Sign", getJsonSigns(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10000);
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObject.toString());
        x.http().post(params, callback);
    }

    public static void GetMallProductSpu(int categoryid, String external, final Callback.CommonCallback<String> callback) {

        RequestParams params = new RequestParams(Constants.HTTP_URLs + "mallTwo/GetMallProductSpu");
        JSONObject jsonObject = new JSONObject();
        try {
            // -1 means no category and is sent as an empty string, not "-1". Any other value goes
            // as its decimal string, e.g. 5 becomes "5".
            jsonObject.put("CategoryID",categoryid==-1?"":(categoryid+""));
            // A null external becomes the string "null" here because of the +"".
            jsonObject.put("BrandID",external+"");

            jsonObject.put("Version","1.0");


            jsonObject.put("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
            jsonObject.put("Sign", getJsonSigns(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10000);
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObject.toString());
        x.http().post(params, callback);
    }

    public static void GetOrderCodeProductSkuInfo(int skuid, int mallid, final Callback.CommonCallback<String> callback) {

        RequestParams params = new RequestParams(Constants.HTTP_URLs + "mallTwo/GetOrderCodeProductSkuInfo");
        JSONObject jsonObject = new JSONObject();
        try {
            // The argument named skuid is sent as CategoryID and mallid as ProductSkuID.
            jsonObject.put("CategoryID",skuid+"");
            jsonObject.put("ProductSkuID",mallid+"");

            jsonObject.put("UserID",Util.getUserId()+"");
            jsonObject.put("Version","1.0");
            jsonObject.put("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");

            jsonObject.put("Sign", getJsonSigns(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10000);
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObject.toString());
        x.http().post(params, callback);
    }

    public static void ProductShareRecord(int skuid, int mallid, final Callback.CommonCallback<String> callback) {

        RequestParams params = new RequestParams(Constants.HTTP_URLs + "mallTwo/ProductSkuShareRecord");
        JSONObject jsonObject = new JSONObject();
        try {
            // The arguments arrive as (skuid, mallid) but are put as mallid for CategoryID and
            // skuid for ProductSkuID.
            jsonObject.put("CategoryID",mallid+"");
            jsonObject.put("ProductSkuID",skuid+"");

            jsonObject.put("UserID",Util.getUserId()+"");
            jsonObject.put("Version","1.0");
            jsonObject.put("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");

            jsonObject.put("Sign", getJsonSigns(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10000);
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObject.toString());
        x.http().post(params, callback);
    }

    public static void GenerateProductShareUrl(int categoryid, int productskuid,String title, int sharetype,
                                          final Callback.CommonCallback<String> callback) {

        RequestParams params = new RequestParams(Constants.HTTP_URLs + "mallTwo/GenerateProductShareUrl");
        JSONObject jsonObject = new JSONObject();
        try {
            // Either ID equal to -1 is sent as an empty string. This body carries no UserID and no
            // Version.
            jsonObject.put("CategoryID",categoryid==-1?"":(categoryid+""));
            jsonObject.put("ProductSkuID",productskuid==-1?"":(productskuid+""));

            jsonObject.put("Title",title);
            jsonObject.put("ShareType",sharetype+"");
            jsonObject.put("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");

            jsonObject.put("Sign", getJsonSigns(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10000);
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObject.toString());
        x.http().post(params, callback);
    }

  //我的订单
    public static void GetOrderPageList(int pageindex, int pagesize,String type,
                                              final Callback.CommonCallback<String> callback) {

        RequestParams params = new RequestParams(Constants.HTTP_URLs + "mallTwo/GetOrderPageList");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("PageIndex",pageindex+"");
            jsonObject.put("PageSize",pagesize+"");
            jsonObject.put("UserID",Util.getUserId()+"");
            jsonObject.put("Title",type);
            // The Token comes from Util.getUserToken(). If it is null, org.json drops the key from
            // the body and from the signed data.
            jsonObject.put("Device","0");
            jsonObject.put("Token",Util.getUserToken());

            jsonObject.put("Version","1.0");
            jsonObject.put("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
            jsonObject.put("Sign", getJsonSigns(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10000);
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObject.toString());
        x.http().post(params, callback);
    }

    public static void GetOrderInfo(String ordercode,
                                    final Callback.CommonCallback<String> callback) {

        RequestParams params = new RequestParams(Constants.HTTP_URLs + "mallTwo/GetOrderInfo");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserID",Util.getUserId()+"");
            jsonObject.put("OrderCode",ordercode);
            jsonObject.put("Device","0");
            jsonObject.put("Token",Util.getUserToken());

            jsonObject.put("Version","1.0");
            jsonObject.put("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
            jsonObject.put("Sign", getJsonSigns(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10000);
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObject.toString());
        x.http().post(params, callback);
    }

    public static void GetOrderAccountInfo(String ordercode,
                                    final Callback.CommonCallback<String> callback) {

        // Unlike the other order calls, this one posts under the mall path, not mallTwo.
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "mall/GetOrderAccountInfo");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserID",Util.getUserId()+"");
            jsonObject.put("OrderCode",ordercode);
            jsonObject.put("Device","0");
            jsonObject.put("Token",Util.getUserToken());

            jsonObject.put("Version","1.0");
            jsonObject.put("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
            jsonObject.put("Sign", getJsonSigns(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10000);
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObject.toString());
        x.http().post(params, callback);
    }

    public static void GetRecommendProduct(int categoryid, int type,
                                           final Callback.CommonCallback<String> callback) {

        RequestParams params = new RequestParams(Constants.HTTP_URLs + "mallTwo/GetRecommendProduct");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CategoryID",categoryid+"");
            jsonObject.put("Type",type+"");
            jsonObject.put("UserID",Util.getUserId()+"");

            jsonObject.put("Device","0");
            jsonObject.put("Token",Util.getUserToken());

            jsonObject.put("Version","1.0");
            jsonObject.put("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
            jsonObject.put("Sign", getJsonSigns(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10000);
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObject.toString());
        x.http().post(params, callback);
    }

    /**
     * 删除订单
     */
    public static void DelOrderByOrderCode(String ordercode,
                                           final Callback.CommonCallback<String> callback) {

        RequestParams params = new RequestParams(Constants.HTTP_URLs + "mallTwo/DelOrderByOrderCode");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserID",Util.getUserId()+"");
            jsonObject.put("OrderCode",ordercode);

            jsonObject.put("Device","0");
            jsonObject.put("Token",Util.getUserToken());

            jsonObject.put("Version","1.0");
            jsonObject.put("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
            jsonObject.put("Sign", getJsonSigns(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10000);
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObject.toString());
        x.http().post(params, callback);
    }

    public static void OrderPay(int skuid,String sku,String paypwd, String callbackurl,String isback,
                                           final Callback.CommonCallback<String> callback) {

        RequestParams params = new RequestParams(Constants.HTTP_URLs + "mallTwo/OrderPay1");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserID",Util.getUserId()+"");
            jsonObject.put("ProductSkuID",skuid+"");
            jsonObject.put("ProductSkuSpec",sku+"");
            // A null paypwd makes trim() throw NullPointerException. The catch below only takes
            // JSONException, so the exception reaches the caller and nothing is posted.
            // Surrounding whitespace is stripped before encryptionPs runs with Util.getUid(), and
            // only its result goes into the body as PayPass.
            jsonObject.put("PayPass",encryptionPs(paypwd.trim(),Util.getUid()));

            jsonObject.put("Device","0");
            jsonObject.put("Token",Util.getUserToken());

            // callbackurl is sent under CollectUserID and isback under Version. In this overload
            // the Version value comes from the caller, not a fixed "1.0".
            jsonObject.put("CollectUserID", callbackurl);
            jsonObject.put("Version", isback);
            jsonObject.put("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
            jsonObject.put("Sign", getJsonSigns(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10000);
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObject.toString());
        x.http().post(params, callback);
    }

    /**
     * Posts to the same OrderPay1 path as the other overload, but always sends Version "2.0" where
     * the other sends the caller's isback. attr goes out as GOODS_ID and age as Roles.
     */
    public static void OrderPay(int skuid,String sku, String attr, String paypwd, String age,String serverarea, String serverlevel,
                                final Callback.CommonCallback<String> callback) {

        RequestParams params = new RequestParams(Constants.HTTP_URLs + "mallTwo/OrderPay1");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserID",Util.getUserId()+"");
            jsonObject.put("ProductSkuID",skuid+"");
            jsonObject.put("ProductSkuSpec",sku+"");
            jsonObject.put("GOODS_ID",attr);
            // As in the other overload, a null paypwd throws out of this method before any request
            // is made. Only the encryptionPs result is sent.
            jsonObject.put("PayPass",encryptionPs(paypwd.trim(),Util.getUid()));
            jsonObject.put("Roles",age);

            jsonObject.put("Device","0");
            jsonObject.put("Token",Util.getUserToken());

            jsonObject.put("Version", "2.0");
            jsonObject.put("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
            jsonObject.put("Sign", getJsonSigns(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10000);
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObject.toString());
        x.http().post(params, callback);
    }

    /**
     * Sends only ProductSkuID, Version and TimeStamp before the Sign, with no user fields.
     */
    public static void GetProductSkuSpec(int skuid,
                                final Callback.CommonCallback<String> callback) {

        RequestParams params = new RequestParams(Constants.HTTP_URLs + "mallTwo/GetProductSkuSpec");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ProductSkuID",skuid+"");

            jsonObject.put("Version", "1.0");
            jsonObject.put("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
            jsonObject.put("Sign", getJsonSigns(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10000);
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObject.toString());
        x.http().post(params, callback);
    }

    public static void GetProductSkuSpecValue(int skuid,
                                         final Callback.CommonCallback<String> callback) {

        RequestParams params = new RequestParams(Constants.HTTP_URLs + "mallTwo/GetProductSkuSpecValue");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ProductSkuID",skuid+"");

            jsonObject.put("Version", "1.0");
            jsonObject.put("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
            jsonObject.put("Sign", getJsonSigns(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10000);
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObject.toString());
        x.http().post(params, callback);
    }

    public static void SetUserStatus(int skuid,
                                              final Callback.CommonCallback<String> callback) {

        RequestParams params = new RequestParams(Constants.HTTP_URLs + "match/SetUserStatus");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserID",Util.getUserId()+"");
            // The argument named skuid is sent as Status.
            jsonObject.put("Status",skuid+"");

            jsonObject.put("Version", "1.0");
            jsonObject.put("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
            jsonObject.put("Sign", getJsonSigns(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10000);
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObject.toString());
        x.http().post(params, callback);
    }

      //幸运钱包申请广告视图
      public static void getWalletAdvertisement(  final Callback.CommonCallback<String> callback) {

          RequestParams params = new RequestParams(Constants.HTTP_URLs + "share/WalletAd ");
          JSONObject jsonObject = new JSONObject();
          try {
              // UserID goes as a JSON number, and this body has no Version field.
              jsonObject.put("UserID",Util.getUserId());
              jsonObject.put("TimeStamp",TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
              jsonObject.put("Sign", getJsonSigns(jsonObject));
          } catch (JSONException e) {
              e.printStackTrace();
          }
          params.setConnectTimeout(10000);
          params.setAsJsonContent(true);
          params.setBodyContent(jsonObject.toString());
          x.http().post(params, callback);
      }

    public static void getRenameNum(final Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "mallTwo/QueryUserRename");
        JSONObject jsonObject = new JSONObject();
        try {
            // UserID is put without +"", so it is sent as a JSON number.
            jsonObject.put("UserID", Util.getUserId());
            jsonObject.put("Version", "1.0");
            jsonObject.put("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
            jsonObject.put("Sign", getJsonSigns(jsonObject));
        } catch (Exception e) {
            e.printStackTrace();
        }

        params.setConnectTimeout(10000);
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObject.toString());
        x.http().post(params, callback);
    }

    public static void specialMallUse(final int mallId, final Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "mallTwo/SpecialMallUse");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserID", Util.getUserId());
            // Both UserID and MallId are JSON numbers here. Note the key spelling MallId, unlike
            // MallID in GetGameList.
            jsonObject.put("MallId", mallId);
            jsonObject.put("Version", "1.0");
            jsonObject.put("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
            jsonObject.put("Sign", getJsonSigns(jsonObject));
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(10000);
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObject.toString());
        x.http().post(params, callback);
    }

    /**
     * 检查版本
     */
    public static void GetSysVersionInfo(final Callback.CommonCallback<String> callback) {
        // Sent as a GET with query parameters. The signature covers the query parameters added
        // before it, not a JSON body.
        RequestParams params = new RequestParams(Constants.HTTP_URLs
                + "revision/GetSysVersionInfo");
        //系统类型
        params.addQueryStringParameter("SystemType", "2");
        // The TimeStamp must be added before Sign so that getSigns sees it among the query
        // parameters. Sign is added last for the same reason in every GET method below.
        params.addQueryStringParameter("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        params.addQueryStringParameter("Sign", getSigns(params));
        // No connect timeout is set, so the library's default applies.
        x.http().get(params, callback);
    }

    /**
     * 双排房间详情
     */
    public static void GetRoomInfo2(String rid, String ms,final Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "doubleRoomTwo/GetRoomInfo");
        params.addQueryStringParameter("RoomID", rid);
        params.addQueryStringParameter("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        params.addQueryStringParameter("Sign", getSigns(params));
        // Among the GET methods, only this one and CloseAbnormalRoom set a 10-second connect
        // timeout. The others rely on the default.
        params.setConnectTimeout(10000);
        x.http().get(params, callback);
    }

    /**
     * 移除双排房间
     */
    public static void CloseAbnormalRoom(String rid, final Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "doubleRoomTwo/CloseAbnormalRoom");
        params.addQueryStringParameter("RoomID", rid);
        params.addQueryStringParameter("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        params.addQueryStringParameter("Sign", getSigns(params));
        params.setConnectTimeout(10000);
        x.http().get(params, callback);
    }

    /**
     * 双排房间的布局
     */
    public static void GetMemberList2(String rid, final Callback.CommonCallback<String> callback) {
        // Query carries RoomID and TimeStamp, then Sign. No connect timeout is set.
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "doubleRoomTwo/GetMemberList");
        params.addQueryStringParameter("RoomID", rid);
        params.addQueryStringParameter("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        params.addQueryStringParameter("Sign", getSigns(params));
        x.http().get(params, callback);
    }

    /**
     * 修改最大房间人数
     */
    public static void ModifyRoomPeoples(String rid, String ms, final Callback.CommonCallback<String>
            callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "doubleRoomTwo/UpdateRoomMaxValue");
        params.addQueryStringParameter("RoomID", rid);
        // ms is sent as OperationType.
        params.addQueryStringParameter("OperationType", ms);
        params.addQueryStringParameter("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        params.addQueryStringParameter("Sign", getSigns(params));
        x.http().get(params, callback);
    }

    /**
     * 退出双排房间
     */
    public static void outRoom2(String rid, String ms, String chan, final Callback.CommonCallback<String>
            callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "doubleRoomTwo/OutRoom");
        params.addQueryStringParameter("RoomID", rid);
        // ms is sent as UserID and chan as Position.
        params.addQueryStringParameter("UserID", ms);
        params.addQueryStringParameter("Position", chan);
        params.addQueryStringParameter("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        params.addQueryStringParameter("Sign", getSigns(params));
        x.http().get(params, callback);
    }

    public static void uptRoom2(String rid ,String rt, String ms,String ag, String ac , final Callback
            .CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "doubleRoomTwo/UptRoom");
        params.addQueryStringParameter("RoomID", rid);
        params.addQueryStringParameter("Title", rt);
        // The short argument names map by position: rt to Title, ms to UserID, ag to Segment, ac
        // to LevelLimit.
        params.addQueryStringParameter("UserID", ms);
        params.addQueryStringParameter("Segment", ag);
        params.addQueryStringParameter("LevelLimit", ac);
        params.addQueryStringParameter("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        params.addQueryStringParameter("Sign", getSigns(params));
        x.http().get(params, callback);
    }

    /**
     * 快速加入双排房间
     */
    public static void QuicklyJoin2(String ro, String ms,String sn, String ag,String isd,String iset,final
                                 Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "doubleRoomTwo/QuicklyJoin");
        // ro is sent as UserID and ms as SerialNo. The remaining arguments map by position: sn to
        // GameID, ag to GoodAtPosition, isd to HomeSegment, iset to Segment.
        params.addQueryStringParameter("UserID", ro);
        params.addQueryStringParameter("SerialNo", ms);
        params.addQueryStringParameter("GameID", sn);
        params.addQueryStringParameter("GoodAtPosition", ag);
        params.addQueryStringParameter("HomeSegment", isd);
        params.addQueryStringParameter("Segment", iset);
        params.addQueryStringParameter("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        params.addQueryStringParameter("Sign", getSigns(params));
        x.http().get(params, callback);
    }

    /**
     * 锁定／解锁 双排房间
     */
    public static void ToggleCloseStat(String ro, String ms, final Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(Constants.HTTP_URLs + "doubleRoomTwo/ToggleCloseStat");
        // ro is sent as RoomID and ms as UserID.
        params.addQueryStringParameter("RoomID", ro);
        params.addQueryStringParameter("UserID", ms);
        params.addQueryStringParameter("TimeStamp", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond())+"");
        params.addQueryStringParameter("Sign", getSigns(params));
        x.http().get(params, callback);
    }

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
