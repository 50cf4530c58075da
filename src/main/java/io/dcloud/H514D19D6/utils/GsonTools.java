/*
 * JSON helpers around Gson, plus one fastjson parse. Objects go to text through plain Gson, and
 * text goes back to a single bean, a typed list or a list of maps. changeGsonToBean and
 * fromJsonArray register NullStringToEmptyAdapterFactory, while changeGsonToList and
 * changeGsonToListMaps use plain Gson, so the same text can decode differently depending on the
 * method used. Every call builds its own Gson instance.
 */
package io.dcloud.H514D19D6.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalrifen.jcroom.utlis.NullStringToEmptyAdapterFactory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GsonTools {
    //将对象转成json格式
    public static String createGsonString(Object object) {
        Gson gson = new Gson();
        String gsonString = gson.toJson(object);
        return gsonString;
    }

    /**
     * 将gson字符传转化功能bean对象
     */
    public static <T> T changeGsonToBean(String jsonString, Class<T> cls) {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<T>());
        Gson gson = builder.create();
        T t = gson.fromJson(jsonString, cls);
        return t;
    }

    /**
     * 将gson字符传转化功能bean对象集合
     */
    public static <T> List<T> changeGsonToList(String gsonString, Class<T> cls) {
        Gson gson = new Gson();
        // Building List<cls> at runtime lets Gson create elements of cls instead of generic maps.
        Type type = TypeToken.getParameterized(List.class, cls).getType();
        List<T> list = gson.fromJson(gsonString, type);
        return list;
    }


    //将json字符换成List<Map<String,Object>>
    public static List<Map<String, Object>> changeGsonToListMaps(String gsonstring) {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic type. Under default Gson, JSON
        // numbers in these maps come back as Double, so 3 reads as 3.0.
        List<Map<String, Object>> list = gson.fromJson(gsonstring, new TypeToken<List<Map<String, Object>>>() {
        }.getType());
        return list;
    }



    public static <T> List<T> fromJsonArray(String json, Class<T> clazz) throws Exception {
        List<T> list = new ArrayList<>();
        // An empty text (nothing cached yet) gives an empty list; other text that is not a JSON
        // array throws, so callers must catch.
        if (json == null || json.trim().isEmpty()) {
            return list;
        }
        // Parsing the array first and then decoding each element separately means one element's
        // type adapter sees only that element.
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();

        for (final JsonElement elem : array) {
            GsonBuilder builder = new GsonBuilder();
            builder.registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<T>());
            Gson gson = builder.create();
            list.add(gson.fromJson(elem, clazz));
        }
        return list;
    }

    /**
     * Parses a JSON object text with fastjson, which also accepts lenient forms such as unquoted
     * keys.
     */
    public static JSONObject toJsonObject(String json) {
        return JSON.parseObject(json);
    }
}
