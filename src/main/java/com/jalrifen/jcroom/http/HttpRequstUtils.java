/*
 * Prepares signed request parameters and decodes responses. urlAddQuery adds a timestamp,
 * MD5-signs the joined values plus SignKey and builds a full GET URL; urlAddBody signs a form POST
 * map the same way. getHttpMapFunction unwraps the server's Tag, Message and Data envelope, and
 * uploadImgs builds multipart parts.
 */
package com.jalrifen.jcroom.http;

import android.content.Context;
import android.text.TextUtils;

import com.jalrifen.jcroom.constants.JcRoomConstants;
import io.dcloud.H514D19D6.utils.Md5EncryptionHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.Util;

import io.reactivex.rxjava3.functions.Function;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 请求参数封装
 *
 */
public class HttpRequstUtils {

    /**
     * get请求转化
     */
    public static String urlAddQuery(String url, LinkedHashMap<String, String> queryList, Context context) {
        // The signature source is the raw values in map iteration order, so the LinkedHashMap's
        // insertion order decides the signature.
        String code = "";//签名原文 url参数值拼接
        String path = url;
        url = url + "?";
        if (queryList == null) {
            queryList = new LinkedHashMap<>();
        }
        long timestamp = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond());
        // This writes into the caller's map; an existing TimeStamp key keeps its position but gets
        // the new value.
        queryList.put("TimeStamp", "" + timestamp);
        for (Map.Entry<String, String> entry : queryList.entrySet()) {
            // 礼物列表接口的Type参数不参与签名
            if (!path.endsWith("Gift/GetList") || !"Type".equals(entry.getKey())) {
                code = code + entry.getValue();
            }

            url = url + entry.getKey() + "=" + encodeQueryValue(entry.getValue()) + "&";

        }

        code += JcRoomConstants.SignKey;
        code = Md5EncryptionHelper.getMD5(code);
        // The loop leaves a trailing &, so {X=1} gives ?X=1&TimeStamp=T&Sign=md5("1"+T+SignKey).
        url += "Sign=" + code;
        url += "&ODM=" + Util.getAppMetaData(context, "UMENG_CHANNEL");
        return url;
    }

    private static String encodeQueryValue(String value) {
        try {
            // String.valueOf turns a null value into the text null; UTF-8 is always supported, so
            // the catch only returns the raw text.
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    /**
     * post请求转化
     */
    public static Map<String, String> urlAddBody(LinkedHashMap<String, String> body) {
        String code = "";//签名原文 body参数值拼接
        Map<String, String> queryList = new HashMap<String, String>();
        long timestamp = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond());
        // body must not be null and gains a TimeStamp entry; unlike the GET variant, no key is
        // excluded and no ODM value is added.
        body.put("TimeStamp", "" + timestamp);
        for (Map.Entry<String, String> entry : body.entrySet()) {
            queryList.put(entry.getKey(), entry.getValue());
            code = code + entry.getValue();
        }
        code += JcRoomConstants.SignKey;
        code = Md5EncryptionHelper.getMD5(code);
        queryList.put("Sign", code);
        return queryList;
    }

    /**
     * 处理网络请求结果 返回json或 Exception
     */
    public static Function<ResponseBody, String> getHttpMapFunction() {
        return new Function<ResponseBody, String>() {
            @Override
            public String apply(@io.reactivex.rxjava3.annotations.NonNull ResponseBody responseBody) throws Exception {
                String res = responseBody.string();
                if (TextUtils.isEmpty(res)) {
                    throw new Exception("数据为空!");
                }
                JSONObject jsonObject = new JSONObject(res);

                // Any Tag other than 1 becomes an exception carrying Message and Tag, so only Tag
                // 1 passes on; a missing Tag throws JSONException.
                if (jsonObject.getInt("Tag") != 1) {
                    throw new Exception(jsonObject.getString("Message") + ":(" + jsonObject.getString("Tag") + ")");
                }
                // A missing or JSON null Data yields an empty string; an object or array Data is
                // returned as its JSON text.
                return jsonObject.isNull("Data") ? "" : jsonObject.getString("Data");
            }
        };
    }

    /**
     * 多图上传封装
     */
    public static Map<String, RequestBody> uploadImgs(List<String> images) {
        Map<String, RequestBody> map = new HashMap<>();
        for (String image : images) {
            File file = new File(image);
            RequestBody responseBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The key closes the part name and adds a filename, so the header reads name="file";
            // filename="x.jpg"; two images with the same file name share a key, and the later one
            // wins.
            String fileName = "file\"; filename=\"" + file.getName();
            map.put(fileName, responseBody);
        }
        return map;
    }

}
