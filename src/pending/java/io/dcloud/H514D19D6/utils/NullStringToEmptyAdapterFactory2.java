/*
 * Gson factory that hands String values to StringNullAdapter and Boolean values to
 * BooleanNullAdapter. Returning null for every other type lets Gson fall back to its remaining
 * factories.
 */
package io.dcloud.H514D19D6.utils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

//Gson解析时，String和Boolean字段交给对应的空值适配器处理
public class NullStringToEmptyAdapterFactory2<T> implements TypeAdapterFactory {
    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        // Boolean.class matches only the boxed type, so primitive boolean fields are not matched
        // and keep Gson's default handling.
        if (rawType == String.class || rawType == Boolean.class) {
            if (rawType == Boolean.class) {
                return (TypeAdapter<T>) new BooleanNullAdapter();
            }
            if (rawType == String.class) {
                return (TypeAdapter<T>) new StringNullAdapter();
            }
        }
        return null;
    }
}
