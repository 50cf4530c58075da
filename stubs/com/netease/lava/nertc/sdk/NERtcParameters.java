// Stand-in for the NetEase NERtc SDK (com.netease.lava.nertc.sdk.NERtcParameters): key/value engine parameters.
package com.netease.lava.nertc.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Keys here are plain strings, and a value of any type is stored under any key with no check. The
 * NERtc SDK instead keys its parameters with typed NERtcParameters.Key objects.
 */
public class NERtcParameters {
    public static final String KEY_AUTO_SUBSCRIBE_AUDIO = "auto_subscribe_audio";
    public static final String KEY_PUBLISH_SELF_STREAM = "publish_self_stream";

    private final Map<String, Object> values = new HashMap<>();

    public void set(String key, Object value) {
        values.put(key, value);
    }

    public void setBoolean(String key, boolean value) {
        values.put(key, value);
    }

    public Object get(String key) {
        return values.get(key);
    }

    Map<String, Object> values() {
        return values;
    }
}
