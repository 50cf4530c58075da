/*
 * Gson factory that supplies a StringNullAdapter only when the requested raw type is exactly
 * String, and returns null for every other type, which tells Gson to try its other factories.
 */
package com.jalrifen.jcroom.utlis;

import io.dcloud.H514D19D6.utils.StringNullAdapter;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public class NullStringToEmptyAdapterFactory<T> implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<T> rawType = (Class<T>) type.getRawType();
        if (rawType != String.class) {
            return null;
        }
        return (TypeAdapter<T>) new StringNullAdapter();
    }
}
