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

/**
 * 说明: xUtils3网络框架
 */
public class Http {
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
}
