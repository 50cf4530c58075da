package io.dcloud.H514D19D6.utils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson adapter for Boolean fields: a JSON null is read as false, and the server's 1/0 and
 * "true"/"1" forms are read as booleans too.
 */
public class BooleanNullAdapter extends TypeAdapter<Boolean> {
    @Override
    public Boolean read(JsonReader reader) throws IOException {
        JsonToken token = reader.peek();
        switch (token) {
            case NULL:
                reader.nextNull();
                return false;
            case NUMBER:
                return reader.nextDouble() != 0;
            case STRING:
                String s = reader.nextString();
                return "true".equalsIgnoreCase(s) || "1".equals(s);
            default:
                return reader.nextBoolean();
        }
    }

    @Override
    public void write(JsonWriter writer, Boolean value) throws IOException {
        writer.value(value != null && value);
    }
}
